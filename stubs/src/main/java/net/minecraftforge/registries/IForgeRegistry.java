// Host stand-in.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
