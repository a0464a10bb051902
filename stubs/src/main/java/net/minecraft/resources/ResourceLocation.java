// Host stand-in.
package net.minecraft.resources;

/**
 * No validation, unlike Minecraft's.
 */
public record ResourceLocation(String namespace, String path) {
	public String m_135815_() {
		return path;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
