// Host stand-in: the stand-in host keeps the SRG names.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
	public static <T> Field findField(final Class<? super T> clazz, final String fieldName) {
		try {
			final Field field = clazz.getDeclaredField(fieldName);
			field.setAccessible(true);
			return field;
		} catch (final NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
	}
}
