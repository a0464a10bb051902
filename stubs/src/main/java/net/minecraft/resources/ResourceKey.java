// Stand-in of Minecraft's ResourceKey (not served here).
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
	public ResourceLocation m_135782_() {
		return location;
	}
}
