// Host stand-in: present once the registry event has been posted.
package net.minecraftforge.fmllegacy;

import java.util.Objects;
import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
	private T value;

	public void updateReference(final T value) {
		this.value = value;
	}

	@Override
	public T get() {
		return Objects.requireNonNull(value, "Registry Object not present");
	}
}
