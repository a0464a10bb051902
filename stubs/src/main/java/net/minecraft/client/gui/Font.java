// Stand-in of Minecraft's Font (not served here).
package net.minecraft.client.gui;

public class Font {
}
