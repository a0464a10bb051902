// Host stand-in: the builders are the command tree's nodes.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	private Predicate<S> requirement = s -> true;
	private Command<S> command;

	public T then(final ArgumentBuilder<S, ?> argument) {
		children.add(argument);
		return getThis();
	}

	public T requires(final Predicate<S> requirement) {
		this.requirement = requirement;
		return getThis();
	}

	public T executes(final Command<S> command) {
		this.command = command;
		return getThis();
	}

	protected abstract T getThis();

	/** Whether this node takes the word, putting what it parses into the arguments. */
	protected abstract boolean accepts(String word, Map<String, Object> arguments) throws CommandSyntaxException;

	/** Follows words[index..] down the children whose requirement the source meets, then runs the command reached. */
	public int run(final String[] words, final int index, final CommandContext<S> context, final Map<String, Object> arguments)
			throws CommandSyntaxException {
		if (index == words.length) {
			if (command != null) return command.run(context);
		} else {
			for (final ArgumentBuilder<S, ?> child : children) {
				if (child.requirement.test(context.getSource()) && child.accepts(words[index], arguments)) {
					return child.run(words, index + 1, context, arguments);
				}
			}
		}
		throw new CommandSyntaxException(() -> "Unknown or incomplete command");
	}
}
