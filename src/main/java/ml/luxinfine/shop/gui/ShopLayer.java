/*
 * Wraps a multi-line TextInputField; the constructor registers listeners on the layer's own
 * dispatcher that forward presses and scroll amounts to it. open builds a fresh editor, so
 * reopening drops earlier text, then sets itself as the controller's only layer, replacing any
 * other; close just clears that reference.
 */
package ml.luxinfine.shop.gui;

/**
 * A layer over the controller holding the multi-line editor; while open it takes the input.
 */
public final class ShopLayer {
	public final ShopController controller;
	public final EventDispatcher dispatcher = new EventDispatcher();
	public TextInputField editor;

	public ShopLayer(ShopController controller) {
		this.controller = controller;
		dispatcher.keyboardListeners.add(event -> {
			if (event.type == KeyboardEvent.Type.PRESS) editor.textboxKeyTyped(event.character, event.key);
		});
		dispatcher.pointerListeners.add(event -> {
			// Always passes button 0, whatever was pressed.
			if (event.type == PointerEvent.Type.PRESS) editor.mouseClicked(event.x, event.y, 0);
		});
		// The editor is created later, in initialize.
		dispatcher.scrollListeners.add(amount -> editor.scrollLines(amount));
	}

	public void initialize() {
		editor = new TextInputField(controller.fontRenderer, 10, 40, 300, 100);
	}

	public void render() {
		editor.drawTextBox();
	}

	public void update() {
		editor.updateCursorCounter();
	}

	public void open() {
		initialize();
		controller.layer = this;
	}

	public void close() {
		controller.layer = null;
	}

	public EventDispatcher getDispatcher() {
		return dispatcher;
	}
}
