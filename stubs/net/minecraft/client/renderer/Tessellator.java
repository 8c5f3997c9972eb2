package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the game's Tessellator: draws the quad straight through GL11.
 */
public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();

	public void func_78382_b() {
		// Draws immediately, unlike the game's buffered Tessellator.
		GL11.glBegin(GL11.GL_QUADS);
	}

	public void func_78377_a(double x, double y, double z) {
		GL11.glVertex3d(x, y, z);
	}

	public void func_78381_a() {
		GL11.glEnd();
	}
}
