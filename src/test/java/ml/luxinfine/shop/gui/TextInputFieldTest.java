/*
 * Tests the layer's editor through its key and click entry points: setText cutting, click focus,
 * line split and join, vertical moves, the per-line limit, horizontal scroll and scrollLines.
 */
package ml.luxinfine.shop.gui;

import static org.junit.Assert.*;

import net.minecraft.client.gui.FontRenderer;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class TextInputFieldTest {
	// The layer's editor: bordered, rows 9 pixels high from y 40, text from x 14, 6 pixels a character.
	private final TextInputField editor = new TextInputField(new FontRenderer(), 10, 40, 300, 100);

	private void type(String text) {
		for (char c : text.toCharArray()) editor.textboxKeyTyped(c, 0);
	}

	private void key(int key) {
		editor.textboxKeyTyped((char) 0, key);
	}

	@Test
	public void setTextReplacesTheTextAndCutsLongLines() {
		editor.maxStringLength = 4;
		editor.setText("a\nlonger");
		assertEquals("a\nlong", editor.getText());
		editor.setText("abc\ndefg\nij");
		assertEquals("abc\ndefg\nij", editor.getText());
		editor.lineIndex = 2;
		editor.setText("x");
		assertEquals("x", editor.getText());
		// Expected at 1, the end of the only line.
		assertEquals(1, editor.getCursorPosition());
	}

	@Test
	public void clickGivesTheKeysAndPlacesTheCursor() {
		type("a");
		assertEquals("", editor.getText());
		editor.setText("abc\ndefgh\nij");
		// Row (50-40)/9 = 1 and column (27-14)/6 = 2, so X goes between de and fgh.
		assertTrue(editor.mouseClicked(27, 50, 0));
		type("X");
		assertEquals("abc\ndeXfgh\nij", editor.getText());
		// x 5 lies left of the editor at x 10, and the Y typed afterwards is ignored.
		assertFalse(editor.mouseClicked(5, 50, 0));
		type("Y");
		assertEquals("abc\ndeXfgh\nij", editor.getText());
	}

	@Test
	public void enterSplitsAndBackspaceOrDeleteJoinLines() {
		editor.mouseClicked(20, 45, 0);
		type("abcd");
		key(Keyboard.KEY_LEFT);
		key(Keyboard.KEY_LEFT);
		key(Keyboard.KEY_RETURN);
		assertEquals("ab\ncd", editor.getText());
		// Backspace at the start of cd joins the lines, leaving the cursor at 2, the old end of
		// ab.
		key(Keyboard.KEY_BACK);
		assertEquals("abcd", editor.getText());
		assertEquals(2, editor.getCursorPosition());
		key(Keyboard.KEY_END);
		key(Keyboard.KEY_RETURN);
		type("ef");
		assertEquals("abcd\nef", editor.getText());
		key(Keyboard.KEY_UP);
		key(Keyboard.KEY_END);
		key(Keyboard.KEY_DELETE);
		assertEquals("abcdef", editor.getText());
		editor.setEnableBackgroundDrawing(false);
		key(Keyboard.KEY_RETURN);
		assertEquals("abcdef", editor.getText());
	}

	@Test
	public void upAndDownKeepTheColumnInsideTheLine() {
		editor.mouseClicked(20, 45, 0);
		type("ab");
		key(Keyboard.KEY_RETURN);
		type("abcdef");
		// Column 6 is clamped to 2, the length of ab.
		key(Keyboard.KEY_UP);
		assertEquals(0, editor.lineIndex);
		assertEquals(2, editor.getCursorPosition());
		key(Keyboard.KEY_DOWN);
		// The second Down at the last line changes nothing, and the column is not restored to 6.
		key(Keyboard.KEY_DOWN);
		assertEquals(1, editor.lineIndex);
		assertEquals(2, editor.getCursorPosition());
	}

	@Test
	public void lengthLimitIsPerLine() {
		editor.mouseClicked(20, 45, 0);
		editor.maxStringLength = 3;
		type("abcd");
		key(Keyboard.KEY_RETURN);
		type("de");
		assertEquals("abc\nde", editor.getText());
		editor.maxStringLength = 32;
		editor.setText("abcd\nefgh");
		key(Keyboard.KEY_UP);
		// Cuts the current line under the cursor; the second line stays past the limit.
		editor.setMaxStringLength(2);
		type("x");
		editor.mouseClicked(20, 50, 0);
		type("y");
		assertEquals("ab\nefgh", editor.getText());
	}

	@Test
	public void clickOnALineLeftOfTheScrollKeepsTheCursorInIt() {
		editor.mouseClicked(20, 45, 0);
		editor.maxStringLength = 60;
		type("ab");
		key(Keyboard.KEY_RETURN);
		type("0123456789012345678901234567890123456789012345678901234");
		assertTrue(editor.scrollOffset > 2);
		assertFalse(editor.mouseClicked(20, 45, 0));
		// Row 0 holds only ab; the expected abc shows the cursor kept at that line's end.
		type("c");
		assertEquals("abc", editor.lines.get(0));
	}

	@Test
	public void scrollLinesMovesTheFirstRowWithinTheText() {
		editor.setText("a\nb\nc");
		editor.scrollLines(-120);
		editor.scrollLines(-1);
		editor.scrollLines(-1);
		assertEquals(2, editor.firstVisibleLine);
		editor.scrollLines(120);
		editor.mouseClicked(20, 45, 0);
		assertEquals(1, editor.lineIndex);
	}
}
