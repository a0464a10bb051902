// Host stand-in.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final Map<String, Object> arguments;

	public CommandContext(final S source, final Map<String, Object> arguments) {
		this.source = source;
		this.arguments = arguments;
	}

	public S getSource() {
		return source;
	}

	public <V> V getArgument(final String name, final Class<V> clazz) {
		// A missing name gives null; brigadier throws IllegalArgumentException.
		return clazz.cast(arguments.get(name));
	}
}
