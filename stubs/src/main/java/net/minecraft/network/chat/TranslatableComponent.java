// Host stand-in: without the game's languages its text is its key.
package net.minecraft.network.chat;

public class TranslatableComponent implements Component {
	private final String key;

	public TranslatableComponent(final String key) {
		this.key = key;
	}

	@Override
	public String getString() {
		return key;
	}
}
