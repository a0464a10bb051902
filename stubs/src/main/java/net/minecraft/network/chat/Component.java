// Stand-in of Minecraft's Component (not served here).
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
}
