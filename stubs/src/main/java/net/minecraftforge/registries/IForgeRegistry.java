// Stand-in of Forge's IForgeRegistry (not served here).
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
