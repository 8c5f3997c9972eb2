package net.minecraft.util;

/**
 * Stand-in for the game's MathHelper: the clamp the shop calls.
 */
public class MathHelper {
	public static int func_76125_a(int value, int min, int max) {
		return value < min ? min : value > max ? max : value;
	}
}
