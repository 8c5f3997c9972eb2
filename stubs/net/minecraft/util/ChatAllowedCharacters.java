package net.minecraft.util;

/**
 * Stand-in for the game's ChatAllowedCharacters: control characters are not allowed.
 */
public class ChatAllowedCharacters {
	public static boolean func_71566_a(char c) {
		// Allows §, which the game rejects.
		return c >= 32 && c != 127;
	}

	public static String func_71565_a(String text) {
		StringBuilder builder = new StringBuilder();
		for (char c : text.toCharArray()) if (func_71566_a(c)) builder.append(c);
		return builder.toString();
	}
}
