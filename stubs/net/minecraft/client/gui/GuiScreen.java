package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

/**
 * Stand-in for the game's GuiScreen: empty hooks, the input routing into them, and the clipboard.
 */
public class GuiScreen extends Gui {
	/**
	 * Kept in memory here; the game reads and writes the system clipboard.
	 */
	private static String clipboard = "";
	public Minecraft field_146297_k;
	private int heldButton = -1;
	private long pressTime;

	public void func_73866_w_() {
	}

	protected void func_146284_a(GuiButton button) {
	}

	public void func_146281_b() {
	}

	/**
	 * Drains the window's input queues into the screen.
	 */
	public void func_146269_k() {
		while (Mouse.next()) func_146274_d();
		while (Keyboard.next()) func_146282_l();
	}

	public void func_146282_l() {
		if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}

	public void func_146274_d() {
		// Screen pixels with y from the top; LWJGL counts y from the bottom.
		int x = Mouse.getEventX();
		// Raw window pixels here; the game also divides both by the GUI scale.
		int y = Display.getHeight() - Mouse.getEventY() - 1;
		int button = Mouse.getEventButton();
		if (Mouse.getEventButtonState()) {
			heldButton = button;
			pressTime = System.currentTimeMillis();
			func_73864_a(x, y, button);
		} else if (button != -1) {
			heldButton = -1;
			func_146286_b(x, y, button);
		} else if (heldButton != -1) func_146273_a(x, y, heldButton, System.currentTimeMillis() - pressTime);
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
	}

	protected void func_73869_a(char typedChar, int keyCode) {
	}

	protected void func_73864_a(int mouseX, int mouseY, int button) {
	}

	protected void func_146286_b(int mouseX, int mouseY, int button) {
	}

	protected void func_146273_a(int mouseX, int mouseY, int button, long timeSinceLastClick) {
	}

	public void func_73876_c() {
	}

	/**
	 * Ctrl held; false with no keyboard, so the code runs headless.
	 */
	public static boolean func_146271_m() {
		// Ctrl only; on macOS the game checks the Command keys.
		return Keyboard.isCreated() && (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL));
	}

	public static boolean func_146272_n() {
		return Keyboard.isCreated() && (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT));
	}

	public static void func_146275_d(String text) {
		clipboard = text;
	}

	public static String func_146277_j() {
		return clipboard;
	}
}
