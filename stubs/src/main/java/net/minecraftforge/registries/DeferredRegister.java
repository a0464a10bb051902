// Host stand-in: fills its objects on the mod bus's registry event.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fmllegacy.RegistryObject;

public class DeferredRegister<T> {
	private final List<Runnable> entries = new ArrayList<>();

	public static <B> DeferredRegister<B> create(final IForgeRegistry<B> registry, final String modid) {
		return new DeferredRegister<>();
	}

	/**
	 * The name is ignored; Forge makes it the registry name and rejects one used twice.
	 */
	public <I extends T> RegistryObject<I> register(final String name, final Supplier<? extends I> supplier) {
		final RegistryObject<I> object = new RegistryObject<>();
		entries.add(() -> object.updateReference(supplier.get()));
		return object;
	}

	public void register(final IEventBus bus) {
		bus.addListener(this::addEntries);
	}

	private void addEntries(final RegistryEvent.Register event) {
		entries.forEach(Runnable::run);
	}
}
