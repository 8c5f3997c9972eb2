/*
 * Holds one constant, a single newline character, and nothing else.
 */
package ml.luxinfine.shop.gui;

/**
 * The line break that multi-line text is split on and joined with.
 */
public final class LineSeparators {
	public static final String SEPARATOR = "\n";
}
