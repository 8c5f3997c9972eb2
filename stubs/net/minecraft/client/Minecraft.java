package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the game's Minecraft: the font, the current screen, and a window loop that feeds,
 * ticks and draws the screen. No world, no game.
 */
public class Minecraft {
	public final FontRenderer field_71466_p = new FontRenderer();
	public GuiScreen field_71462_r;

	public void func_147108_a(GuiScreen screen) {
		if (field_71462_r != null) field_71462_r.func_146281_b();
		field_71462_r = screen;
		// A null screen stays null here and ends run, whereas the game opens its main menu when no
		// world is loaded.
		if (screen != null) {
			screen.field_146297_k = this;
			screen.func_73866_w_();
		}
	}

	/**
	 * Gives the game focus back; there is no world here to focus.
	 */
	public void func_71381_h() {
	}

	/**
	 * Opens the window and runs it until no screen is open or the window is closed.
	 */
	public void run() throws LWJGLException {
		Display.setDisplayMode(new DisplayMode(854, 480));
		Display.create();
		// The window keeps its size, so the 2D projection with y down is set once.
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glOrtho(0, Display.getWidth(), Display.getHeight(), 0, -10, 10);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		try {
			while (field_71462_r != null && !Display.isCloseRequested()) {
				GuiScreen screen = field_71462_r;
				screen.func_146269_k();
				screen.func_73876_c();
				GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
				screen.func_73863_a(Mouse.getX(), Display.getHeight() - Mouse.getY() - 1, 0);
				Display.update();
				Display.sync(20);
			}
		} finally {
			Display.destroy();
		}
	}
}
