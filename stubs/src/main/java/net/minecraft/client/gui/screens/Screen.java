// Host stand-in.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
	protected final Component f_96539_;
	protected final Font f_96547_ = new Font();
	/**
	 * Fixed; the game sets the width when initialising screens.
	 */
	public int f_96543_ = 427;

	protected Screen(final Component title) {
		f_96539_ = title;
	}

	public void m_6305_(final PoseStack poseStack, final int mouseX, final int mouseY, final float partialTick) {
	}

	public void m_7333_(final PoseStack poseStack) {
	}

	public void m_96624_() {
	}
}
