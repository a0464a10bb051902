/*
 * Both hooks read the same ThreadOfLifeManager singleton, cut to whole seconds. Drawing formats
 * that value, and the tick hook compares it with the last second it saw.
 */
package net.pelvoto.mc.mementomori.client;

import javax.annotation.Nonnull;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TranslatableComponent;
import net.pelvoto.mc.mementomori.common.Harpist;

/**
 * Shows the time left of the thread of life, ticking the clock each second.
 */
public final class Countdown extends Screen {
	/**
	 * Starts at -1, which timeLeft can never give, so the first tick always plays the clock.
	 */
	private long shownSecond = -1;

	public Countdown() {
		super(new TranslatableComponent("mementomori.gui.countdown"));
	}

	@Override
	public void m_6305_(@Nonnull final PoseStack poseStack, final int mouseX, final int mouseY, final float partialTicks) {
		this.m_7333_(poseStack);
		final long left = ThreadOfLifeManager.get().timeLeft() / 1000L;
		// Example: 93 784 s left gives 1d 02h 03m 04s; only the day count is not wrapped.
		final String time = String.format("%dd %02dh %02dm %02ds", left / 86400L, left / 3600L % 24L, left / 60L % 60L, left % 60L);
		m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 40, 0xFFFFFF);
		m_93208_(poseStack, this.f_96547_, time, this.f_96543_ / 2, 60, 0xFFFFFF);
		super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
	}

	/**
	 * The clock plays once whenever the second shown changes.
	 */
	@Override
	public void m_96624_() {
		final long second = ThreadOfLifeManager.get().timeLeft() / 1000L;
		if (second == this.shownSecond) return;

		this.shownSecond = second;
		Harpist.pleasePlayYourHarp();
	}
}
