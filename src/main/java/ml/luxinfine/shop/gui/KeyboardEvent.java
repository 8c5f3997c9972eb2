/*
 * An unchangeable record of the typed character, the key code and whether the key went down or up.
 */
package ml.luxinfine.shop.gui;

/**
 * A key press or release as the screen hands it to a dispatcher.
 */
public final class KeyboardEvent {
	public enum Type { PRESS, RELEASE }

	public final char character;
	public final int key;
	public final Type type;

	public KeyboardEvent(char character, int key, Type type) {
		this.character = character;
		this.key = key;
		this.type = type;
	}
}
