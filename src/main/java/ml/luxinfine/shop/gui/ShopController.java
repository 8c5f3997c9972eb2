/*
 * Owns one single-line TextInputField2 and its own dispatcher. init registers listeners that
 * forward key and pointer presses to the field and drop releases and drags. initialize must have
 * created the field before any event, render or update arrives, as each of them dereferences it.
 */
package ml.luxinfine.shop.gui;

import net.minecraft.client.gui.FontRenderer;

/**
 * The shop's main view: holds the text field and the layer open over it, if any.
 */
public final class ShopController {
	public final FontRenderer fontRenderer;
	public final EventDispatcher dispatcher = new EventDispatcher();
	public TextInputField2 field;
	/**
	 * Null while no layer is open.
	 */
	public ShopLayer layer;

	public ShopController(FontRenderer fontRenderer) {
		this.fontRenderer = fontRenderer;
	}

	public void init() {
		// The widgets act on presses only, as the game hands them only presses.
		dispatcher.keyboardListeners.add(event -> {
			if (event.type == KeyboardEvent.Type.PRESS) field.keyTyped(event.character, event.key);
		});
		dispatcher.pointerListeners.add(event -> {
			// The field always receives button 0, whatever was pressed.
			if (event.type == PointerEvent.Type.PRESS) field.mouseClicked(event.x, event.y, 0);
		});
	}

	public void initialize() {
		field = new TextInputField2(fontRenderer, 10, 10, 200, 20);
	}

	public void render() {
		field.drawTextBox();
	}

	public void update() {
		field.updateCursorCounter();
	}

	public ShopLayer getLayer() {
		return layer;
	}

	public EventDispatcher getDispatcher() {
		return dispatcher;
	}
}
