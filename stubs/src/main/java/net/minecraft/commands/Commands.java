// Host stand-in: the host's stop on a dedicated server, then the mods' commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	/**
	 * Registers only stop; the game also registers all other vanilla commands.
	 */
	public Commands(final boolean dedicated) {
		if (dedicated) {
			dispatcher.register(m_82127_("stop").requires(s -> s.m_6761_(4)).executes(c -> {
				c.getSource().m_81354_(new TranslatableComponent("commands.stop.stopping"), true);
				c.getSource().m_81377_().m_7570_(false);
				return 1;
			}));
		}
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(final String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(final String name, final ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public int m_82117_(final CommandSourceStack source, final String command) {
		try {
			return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (final CommandSyntaxException | RuntimeException e) {
			// Printed here; the game sends the failure to the source instead.
			System.out.println("Command failed: " + e.getMessage());
			return 0;
		}
	}
}
