// Host stand-in: prints the text it draws.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public abstract class GuiComponent {
	public static void m_93215_(final PoseStack poseStack, final Font font, final Component text, final int x, final int y, final int colour) {
		m_93208_(poseStack, font, text.getString(), x, y, colour);
	}

	public static void m_93208_(final PoseStack poseStack, final Font font, final String text, final int x, final int y, final int colour) {
		// Prints only, ignoring position, font and colour.
		System.out.println(text);
	}
}
