// Stand-in of brigadier's Message (not served here).
package com.mojang.brigadier;

public interface Message {
	String getString();
}
