// Stand-in of Minecraft's LevelAccessor (not served here).
package net.minecraft.world.level;

public interface LevelAccessor {
}
