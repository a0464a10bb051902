// Stand-in of Minecraft's PoseStack (not served here).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
