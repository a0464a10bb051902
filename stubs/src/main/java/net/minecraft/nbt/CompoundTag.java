// Host stand-in: kept as plain text properties.
package net.minecraft.nbt;

import java.util.Properties;

public class CompoundTag extends Properties {
	public long m_128454_(final String key) {
		return Long.parseLong(getProperty(key, "0"));
	}

	public boolean m_128471_(final String key) {
		return Boolean.parseBoolean(getProperty(key));
	}

	public void m_128356_(final String key, final long value) {
		setProperty(key, Long.toString(value));
	}

	public void m_128379_(final String key, final boolean value) {
		setProperty(key, Boolean.toString(value));
	}
}
