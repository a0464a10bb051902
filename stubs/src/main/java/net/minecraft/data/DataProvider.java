// Host stand-in.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
	void m_6865_() throws IOException;
}
