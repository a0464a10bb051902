// Host stand-in: splits the input into words and walks the tree.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	/**
	 * Returns nothing; brigadier returns the built LiteralCommandNode.
	 */
	public void register(final LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(final String input, final S source) throws CommandSyntaxException {
		final Map<String, Object> arguments = new HashMap<>();
		return root.run(input.split(" "), 0, new CommandContext<>(source, arguments), arguments);
	}
}
