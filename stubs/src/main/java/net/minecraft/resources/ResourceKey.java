// Host stand-in.
package net.minecraft.resources;

/**
 * Holds no registry name.
 */
public record ResourceKey<T>(ResourceLocation location) {
	public ResourceLocation m_135782_() {
		return location;
	}
}
