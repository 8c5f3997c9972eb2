/*
 * Fans each event out to its listener list in insertion order: keyboard and scroll events reach
 * every listener, while a pointer event stops once a listener marks it handled.
 */
package ml.luxinfine.shop.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Hands each input event to the listeners of a controller or layer, in the order they were added.
 */
public final class EventDispatcher {
	public final List<Consumer<KeyboardEvent>> keyboardListeners = new ArrayList<>();
	public final List<Consumer<PointerEvent>> pointerListeners = new ArrayList<>();
	public final List<ValueListener> scrollListeners = new ArrayList<>();

	public void dispatch(KeyboardEvent event) {
		for (Consumer<KeyboardEvent> listener : keyboardListeners) listener.accept(event);
	}

	public void dispatch(PointerEvent event) {
		for (Consumer<PointerEvent> listener : pointerListeners) {
			// Checked before each call, so an event that arrives already handled reaches no
			// listener at all.
			if (event.handled) return;
			listener.accept(event);
		}
	}

	public void scroll(int amount) {
		for (ValueListener listener : scrollListeners) listener.onValue(amount);
	}
}
