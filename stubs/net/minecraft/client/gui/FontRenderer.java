package net.minecraft.client.gui;

/**
 * Stand-in for the game's FontRenderer: 6 pixels a character, each drawn as a filled 5x8 cell.
 */
public class FontRenderer {
	public int field_78288_b = 9;

	public int func_78256_a(String text) {
		return text.length() * 6;
	}

	public String func_78269_a(String text, int width) {
		return func_78262_a(text, width, false);
	}

	/**
	 * The longest start of text that fits in width, or the longest end when reverse.
	 */
	public String func_78262_a(String text, int width, boolean reverse) {
		int count = Math.max(0, Math.min(text.length(), width / 6));
		return reverse ? text.substring(text.length() - count) : text.substring(0, count);
	}

	public int func_78261_a(String text, int x, int y, int color) {
		// No shadow is drawn here; the game's version also draws a darker, offset copy.
		return func_78276_b(text, x, y, color);
	}

	public int func_78276_b(String text, int x, int y, int color) {
		for (char c : text.toCharArray()) {
			if (c != ' ') Gui.func_73734_a(x, y, x + 5, y + 8, color);
			x += 6;
		}
		return x;
	}
}
