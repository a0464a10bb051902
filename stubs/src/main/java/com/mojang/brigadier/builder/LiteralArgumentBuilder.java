// Host stand-in.
package com.mojang.brigadier.builder;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private final String literal;

	protected LiteralArgumentBuilder(final String literal) {
		this.literal = literal;
	}

	public static <S> LiteralArgumentBuilder<S> literal(final String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	@Override
	protected LiteralArgumentBuilder<S> getThis() {
		return this;
	}

	@Override
	protected boolean accepts(final String word, final Map<String, Object> arguments) {
		return literal.equals(word);
	}
}
