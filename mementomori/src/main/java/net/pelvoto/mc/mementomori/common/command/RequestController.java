/*
 * Registers the mementomori root command with the dispatcher carried by a command-registration
 * event and attaches the prolong_life subcommand beneath it.
 */
package net.pelvoto.mc.mementomori.common.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import javax.annotation.Nonnull;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.event.RegisterCommandsEvent;

public final class RequestController {

    public static void onRequestRegistration(@Nonnull final RegisterCommandsEvent event) {
        event.getDispatcher().register(LiteralArgumentBuilder.<CommandSourceStack>literal("mementomori")
                .then(PrayForLongerLifeRequest.register()));
    }
}
