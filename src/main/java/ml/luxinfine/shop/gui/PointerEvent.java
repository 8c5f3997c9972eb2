/*
 * Only the handled flag can change after construction; markHandled sets it and returns the same
 * event, so the call can be chained.
 */
package ml.luxinfine.shop.gui;

/**
 * A mouse press, release or drag in screen pixels.
 */
public final class PointerEvent {
	public enum Type { PRESS, RELEASE, DRAG }

	public final int x;
	public final int y;
	public final Type type;
	/**
	 * A handled event goes to no further listener.
	 */
	public boolean handled;

	public PointerEvent(int x, int y, Type type) {
		this.x = x;
		this.y = y;
		this.type = type;
	}

	public PointerEvent markHandled() {
		handled = true;
		return this;
	}
}
