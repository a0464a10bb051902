/*
 * Persists the overworld's lifespan as saved data named "thread_of_life": a birth time, a length
 * and whether a prayer was accepted. birth -1 with length -1 means no decision yet, and birth -2
 * means the world is outside the countdown's control. contact creates or loads the data from the
 * overworld's storage. attach fills an undecided instance once, and acceptPrayer can replace the
 * length once. Each change calls m_77762_ so that m_7176_ writes the new values.
 */
package net.pelvoto.mc.mementomori.common;

import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.pelvoto.mc.mementomori.Gravestone;

public final class Parca extends SavedData {
	private static final String NAME = "thread_of_life";

	private long birth;
	private long length;
	private boolean prayed;

	private Parca() { this(-1); }

	private Parca(final long birth) { this(birth, -1); }

	private Parca(final long birth, final long span) { this(birth, span, false); }

	private Parca(final long birth, final long span, final boolean prayer) {
		this.birth = birth;
		this.length = span;
		this.prayed = prayer;
	}

	@Nonnull
	public static Parca contact(@Nonnull final LevelAccessor levelAccessor) {
		if (!(levelAccessor instanceof ServerLevel level)) throw new IllegalArgumentException("Unable to contact a Parca on the client");
		final var surface = Objects.requireNonNull(level.m_142572_().m_129880_(Level.f_46428_), "Surface does not exist");

		final var storage = surface.m_8895_();
		return storage.m_164861_(Parca::load, Parca::new, Parca.NAME);
	}

	private static Parca load(@Nonnull final CompoundTag tag) {
		final long birth = tag.m_128454_("birth");

		// A stored -2 is kept, with length -1. Any other non-positive birth resets to the
		// undecided state, so the world gets decided again on load.
		if (birth <= 0) {
			if (birth == -2) {
				Gravestone.GRIM_REAPER_MESSENGER.info("The thread of life is long for this world...");
				return new Parca(birth);
			}

			Gravestone.GRIM_REAPER_MESSENGER.error("The thread of life has gone missing! This is not valid: we need to find it!");
			return new Parca(-1, -1);
		}

		final long span = tag.m_128454_("length");

		if (span <= 0) throw new IllegalStateException("Illegal span " + span);

		final boolean prayer = tag.m_128471_("prayer");

		return new Parca(birth, span, prayer);
	}

	public void attach(final long birth, final long span) {
		// Only the fully undecided state accepts values; a second call throws.
		if (this.birth == -1 && this.length == -1) {
			this.birth = birth;
			this.length = span;
			this.prayed = false;
			this.m_77762_(); // We need to save it down
			return;
		}
		throw new IllegalStateException("Already set");
	}

	public boolean hasDecided() {
		// The special -2 value forces the implementation to assume something has already decided
		return this.birth == -2 || this.birth != -1 && this.length != -1;
	}

	public boolean canControl() { return this.birth != -2; }

	public boolean hasPrayed() { return this.prayed; }

	public long birth() { return this.birth; }

	public long measure() { return this.length; }

	public boolean acceptPrayer(final long divinity) {
		if (this.prayed) return false;
		// Rejects more than 365 days: 31,536,000,999 ms divides to 31,536,000 and passes, while
		// 31,536,001,000 fails.
		if ((divinity / 1000) > (60 * 60 * 24 * 365)) return false;

		// An uncontrolled world takes now as its birth, which makes canControl true and starts its
		// countdown.
		if (this.birth == -2) this.birth = System.currentTimeMillis();

		this.length = divinity;
		this.prayed = true;
		this.m_77762_();

		return true;
	}

	@Nonnull
	@Override
	public CompoundTag m_7176_(@Nonnull final CompoundTag compound) {
		compound.m_128356_("birth", this.birth);
		compound.m_128356_("length", this.length);
		compound.m_128379_("prayer", this.prayed);
		return compound;
	}
}
