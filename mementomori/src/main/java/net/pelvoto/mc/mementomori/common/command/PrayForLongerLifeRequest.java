/*
 * Implements a server command that lets a prayer add time to the length of life held by the Parca
 * of the surface dimension. register builds the prolong_life node, whose executor calls setTime.
 * setTime checks, in order, that a length has been decided, that no prayer was made, and that the
 * time window is still open, then hands the duration from parse to acceptPrayer. On success every
 * listed player is sent the new end of life through the network messenger, and parse relies on
 * byId for each unit's length.
 */
package net.pelvoto.mc.mementomori.common.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.PacketDistributor;
import net.pelvoto.mc.mementomori.common.Parca;
import net.pelvoto.mc.mementomori.common.communication.OtherworldlyCommunicationMessenger;
import net.pelvoto.mc.mementomori.common.communication.ThreadOfLifeCommunicator;

/**
 * The prayer for a longer life.
 *
 * <p>Only one prayer can be made, after the length of life has been decided and no later than one real-world day
 * after birth.</p>
 *
 * <h2>Use of the command</h2>
 *
 * <p>The command is run against the surface dimension. It accepts a string formatted as a series of number-unit
 * pairs with no spacing, where the unit is <i>y</i> or <i>Y</i> for years, <i>M</i> for months, <i>d</i> or
 * <i>D</i> for days, <i>h</i> for hours, <i>m</i> for minutes and <i>s</i> for seconds. All the pairs are summed
 * together. <br>
 * For instance</p>
 *
 * <blockquote><p>`/mementomori prolong_life 50h35m`</p></blockquote>
 */
public final class PrayForLongerLifeRequest {

    /**
     * Milliseconds in 24 hours (86,400,000); compared against System.currentTimeMillis, so birth
     * is taken to be in epoch milliseconds.
     */
    private static final long ONE_REAL_WORLD_DAY = 24L * 60L * 60L * 1000L;

    private static final SimpleCommandExceptionType ALREADY_DID = new SimpleCommandExceptionType(
            new TranslatableComponent("mementomori.request.prolong_life.already_did")
    );

    private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(
            new TranslatableComponent("mementomori.request.prolong_life.invalid")
    );

    private static final SimpleCommandExceptionType DO_NOT_PLAY = new SimpleCommandExceptionType(
            new TranslatableComponent("mementomori.request.prolong_life.do_not_play")
    );

    private static final SimpleCommandExceptionType NOT_YET = new SimpleCommandExceptionType(
            new TranslatableComponent("mementomori.request.prolong_life.not_yet")
    );

    private static final SimpleCommandExceptionType TOO_LATE = new SimpleCommandExceptionType(
            new TranslatableComponent("mementomori.request.prolong_life.too_late")
    );

    /**
     * Returns the node instead of registering it, so RequestController can attach it under its
     * root literal; only sources passing m_6761_(4) can use it, and word() limits the argument to
     * one unspaced token.
     */
    static ArgumentBuilder<CommandSourceStack, ?> register() {
        return Commands.m_82127_("prolong_life")
                .requires(s -> s.m_6761_(4))
                .then(Commands.m_82129_("time", StringArgumentType.word())
                        .executes(c -> setTime(c, StringArgumentType.getString(c, "time"))));
    }

    private static int setTime(@Nonnull final CommandContext<CommandSourceStack> context,
                               @Nonnull final String string) throws CommandSyntaxException {
        final var source = context.getSource();
        final var surfaceDimension = Objects.requireNonNull(
                source.m_81377_().m_129880_(Level.f_46428_), "Surface doesn't exist"
        );
        // Every check below goes through this one Parca instance, and its birth and measure are
        // read again after acceptPrayer to build the broadcast.
        final var deity = Parca.contact(surfaceDimension);
        if (!deity.hasDecided()) {
            throw NOT_YET.create();
        }
        if (deity.hasPrayed()) {
            throw ALREADY_DID.create();
        }
        final long birth = deity.birth();
        // The window is skipped when birth is -2; otherwise a call at or after birth plus
        // 86,400,000 ms fails, so a birth of 1,000 allows calls up to time 86,400,999.
        if (birth != -2L && System.currentTimeMillis() >= birth + ONE_REAL_WORLD_DAY) {
            throw TOO_LATE.create();
        }
        // Parsing runs only after the eligibility checks, so an ineligible source with a malformed
        // argument gets the eligibility error.
        final var extension = parse(string);
        if (extension < 0L) {
            throw INVALID.create(); // This should never happen in theory
        }
        // A false result is reported as do_not_play, and nothing is broadcast.
        if (!deity.acceptPrayer(extension)) {
            throw DO_NOT_PLAY.create();
        }
        source.m_81354_(new TranslatableComponent("mementomori.request.prolong_life.accepted"), true);
        // A new message is built for each player from birth plus measure in milliseconds, which
        // create converts to seconds.
        Objects.requireNonNull(source.m_81377_()).m_6846_().m_11314_().forEach(player -> {
            var communication = ThreadOfLifeCommunicator.create(deity.birth() + deity.measure());
            OtherworldlyCommunicationMessenger.sendFireMessage(PacketDistributor.PLAYER.with(() -> player), communication);
        });
        return 1;
    }

    /**
     * Digits accumulate until a non-digit arrives, which closes a pair using that character as its
     * unit; a unit with no digits before it, or digits too large for an int, fails as invalid.
     */
    private static long parse(@Nonnull final String string) throws CommandSyntaxException {
        class Component {
            int number;
            char id;
        }

        final List<Component> components = new ArrayList<>();
        final StringBuilder numberAccumulator = new StringBuilder();
        for (final char c : string.toCharArray()) {
            if ('0' <= c && c <= '9') {
                // Digit
                numberAccumulator.append(c);
            } else {
                // Anything else
                if (numberAccumulator.isEmpty()) {
                    // We need at least a number
                    throw INVALID.create();
                }
                final int number;
                try {
                    number = Integer.parseInt(numberAccumulator.toString());
                } catch (final NumberFormatException e) {
                    throw INVALID.create();
                }
                if (number < 0) {
                    throw INVALID.create();
                }
                var component = new Component();
                component.id = c;
                component.number = number;
                components.add(component);
                numberAccumulator.delete(0, numberAccumulator.length());
            }
        }

        // Start with an extra 999 milliseconds on top of the requested time
        long result = 999L;
        // Each pair adds number times unit seconds times 1000: for 50h35m that is 180,000,000 +
        // 2,100,000 + 999 = 182,100,999 ms, and any long overflow becomes an invalid-argument
        // error.
        for (final Component component : components) {
            final long multiplier = byId(component.id) * 1000L;
            try {
                result = Math.addExact(result, Math.multiplyExact(multiplier, component.number));
            } catch (final ArithmeticException e) {
                throw INVALID.create();
            }
        }

        return result;
    }

    /**
     * Unit length in seconds: lower-case m is minutes and upper-case M is months of 30 days, h and
     * s accept only lower case, a year is 365 days, and any other character rejects the whole
     * argument.
     */
    private static long byId(final char id) throws CommandSyntaxException {
        switch (id) {
            case 's':
                return 1L;
            case 'm':
                return 60L;
            case 'h':
                return 3600L;
            case 'd':
            case 'D':
                return 86400L;
            case 'M':
                return 30L * 86400L;
            case 'y':
            case 'Y':
                return 365L * 86400L;
            default:
                throw INVALID.create();
        }
    }
}
