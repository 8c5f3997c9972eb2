/*
 * Holds a single shared constant and nothing else.
 */
package ml.luxinfine.shop.gui;

/**
 * Shared string constants.
 */
public final class Strings {
	public static final String EMPTY = "";
}
