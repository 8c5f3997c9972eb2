package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the game's Gui: only the rectangle fill that the shop draws with.
 */
public class Gui {
	public static void func_73734_a(int left, int top, int right, int bottom, int argb) {
		// Leaves texturing off, unlike the game, which re-enables it.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f((argb >> 16 & 255) / 255F, (argb >> 8 & 255) / 255F, (argb & 255) / 255F, (argb >>> 24) / 255F);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glVertex2i(left, bottom);
		GL11.glVertex2i(right, bottom);
		GL11.glVertex2i(right, top);
		GL11.glVertex2i(left, top);
		GL11.glEnd();
	}
}
