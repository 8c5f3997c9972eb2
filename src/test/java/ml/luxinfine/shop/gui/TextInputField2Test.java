package ml.luxinfine.shop.gui;

import static org.junit.Assert.*;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;

import org.junit.Test;

public class TextInputField2Test {
	private final TextInputField2 field = new TextInputField2(new FontRenderer(), 10, 10, 200, 20);

	private void type(String text) {
		for (char c : text.toCharArray()) field.keyTyped(c, 0);
	}

	private void key(int code) {
		field.keyTyped((char) 0, code);
	}

	@Test
	public void clickInsideFocusesAndOutsideUnfocuses() {
		field.mouseClicked(20, 15, 0);
		assertTrue(field.focused);
		field.mouseClicked(5, 15, 0);
		assertFalse(field.focused);
	}

	@Test
	public void ignoresKeysWhileUnfocusedOrDisabled() {
		type("a");
		field.setFocused(true);
		field.setEnabled(false);
		type("b");
		key(14);
		assertEquals("", field.getText());
	}

	@Test
	public void typingDeletingAndMovingTheCursor() {
		field.setFocused(true);
		type("abcd");
		key(14);
		key(199);
		key(211);
		key(205);
		type("x");
		key(207);
		key(203);
		type("y");
		assertEquals("bxyc", field.getText());
		assertEquals(3, field.getCursorPosition());
	}

	@Test
	public void lengthLimitAlsoWhenTypingOverASelection() {
		field.setFocused(true);
		field.setMaxStringLength(3);
		type("abcd");
		assertEquals("abc", field.getText());
		// Ctrl+A leaves the cursor at the start of the selection.
		type("\u0001x");
		assertEquals("x", field.getText());
		field.setMaxStringLength(5);
		type("yzab");
		field.setMaxStringLength(2);
		type("\u0003c");
		assertEquals("xy", field.getText());
		assertEquals("", GuiScreen.func_146277_j());
	}

	@Test
	public void clipboardKeys() {
		field.setFocused(true);
		type("ab\u0001\u0003");
		key(207);
		type("\u0016");
		assertEquals("abab", field.getText());
		type("\u0001\u0018");
		assertEquals("", field.getText());
		assertEquals("abab", GuiScreen.func_146277_j());
	}
}
