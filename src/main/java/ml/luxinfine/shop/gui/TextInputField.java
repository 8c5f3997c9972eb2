/*
 * A multiline text box widget that draws and edits text as a list of lines, one string per line.
 * The current line is picked by lineIndex, and the caret column (cursorPosition) and the other end
 * of the selection (selectionEnd) are offsets within that line only, so a selection never spans
 * lines. textboxKeyTyped and mouseClicked turn input into calls to writeText, deleteFromCursor and
 * the cursor setters, which keep the columns in range and adjust a horizontal scrollOffset shared
 * by every drawn line. drawTextBox draws rows starting at firstVisibleLine, and mouseClicked maps
 * a click back to a line through the same field and row height. getText and setText join and split
 * the lines with LineSeparators.SEPARATOR.
 */
package ml.luxinfine.shop.gui;

import java.util.ArrayList;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ChatAllowedCharacters;
import net.minecraft.util.MathHelper;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 ** Multiline text editor
 **/
public final class TextInputField extends Gui
{
	/**
	 * The constructor starts this with one empty line, so lines.get(lineIndex) is valid at index
	 * 0.
	 */
	public final ArrayList<String> lines;
	public final FontRenderer fontRenderer;
	public int xPosition;
	public int yPosition;
	public int width;
	public int height;
	/**
	 * dragging is the editing focus: keys are taken and the caret drawn only while it is set, and
	 * focused decides whether a click may change it.
	 */
	public boolean dragging, focused = true;
	public int lineIndex;
	/**
	 * First row drawn; written by drawTextBox and scrollLines, read by mouseClicked to turn a
	 * click row into a line index.
	 */
	public int firstVisibleLine;
	/**
	 * Column of the caret in the current line; the selection is the range between this and
	 * selectionEnd.
	 */
	public int cursorPosition;
	public int selectionEnd;
	public int enabledTextColor = 14737632;
	public int disabledTextColor = 7368816;
	public boolean enableBackgroundDrawing = true;
	/**
	 * Limit per line, applied by writeText on insert and by setText to each line.
	 */
	public int maxStringLength = 32;
	public int cursorCounter;
	/**
	 * While true, mouseClicked and textboxKeyTyped return false at once and drawTextBox skips the
	 * caret and the selection box.
	 */
	public boolean enabled;
	public boolean bordered = true;
	public boolean visible = true;
	/**
	 * Character offset cut from the start of every drawn line; a line shorter than it is not
	 * drawn.
	 */
	public int scrollOffset;

	public TextInputField(FontRenderer fontRenderer, int xPosition, int yPosition, int width, int height) {
		lines = new ArrayList<>();
		this.fontRenderer = fontRenderer;
		this.xPosition = xPosition;
		this.yPosition = yPosition;
		this.width = width;
		this.height = height;
		lines.add(Strings.EMPTY);
	}


	public void deleteWords(int wordCount)
	{
		// With a selection the selected text is removed instead; otherwise the span up to the word
		// boundary is, and a negative count deletes backwards.
		if(!lines.isEmpty())
			if(selectionEnd != cursorPosition) writeText(Strings.EMPTY);
			else deleteFromCursor(getNthWordFromCursor(wordCount) - cursorPosition);
	}

	/**
	 * Deletes count characters after the caret, or -count before it, merging lines at their edges.
	 * Example: lines "abc" and "de", caret at 3, count 1 gives "abcde"; Backspace at column 0 of
	 * "de" gives the same, caret at 3.
	 */
	public void deleteFromCursor(int count)
	{
		if(!lines.isEmpty())
			if(selectionEnd != cursorPosition) writeText(Strings.EMPTY);
			else
			{
				// start	|=====================	count	=====================|
				//			|===== backwards	count	=====================|
				boolean backwards = count < 0;
				int start = backwards ? cursorPosition + count : cursorPosition;
				int end = backwards ? cursorPosition : cursorPosition + count;
				String text = Strings.EMPTY;
				// start is negative only when deleting back from column 0, and then the join below
				// supplies the text.
				if(start >= 0)
					if(count > 0 && cursorPosition == lines.get(lineIndex).length() && lines.size() > lineIndex + 1)
					{
						text = lines.get(lineIndex) + lines.get(lineIndex + 1);
						lines.remove(lineIndex+1);
					} else text = lines.get(lineIndex).substring(0, start);
				if(end < lines.get(lineIndex).length())
				{
					if(count < 0 && cursorPosition == 0 && lineIndex > 0)
					{
						// join the current line to the end of the previous one
						String current = lines.get(lineIndex);
						lines.remove(lineIndex);
						--lineIndex;
						setCursorPosition(lines.get(lineIndex).length());
						// The caret now sits at the join, so the moveCursorBy below must not move
						// it further.
						count = 0;
						text = lines.get(lineIndex) + current;
					} else text += lines.get(lineIndex).substring(end);
				}
				else if(end == 0 && lines.size() > 1 && lineIndex > 0)
				{
					// An empty line is removed on Backspace and the caret goes to the end of the
					// line above.
					lines.remove(lineIndex--);
					moveCursorToEnd();
					return;
				}
				lines.set(lineIndex, text);
				// selectionEnd equals cursorPosition here, so this steps the caret back over the
				// removed characters.
				if(backwards) moveCursorBy(count);
			}
	}

	public int getNthWordFromCursor(int numWords)
	{
		return getNthWordFromPos(numWords, getCursorPosition());
	}

	public int getNthWordFromPos(int numWords, int position)
	{
		return getWordPosition(numWords, position, true);
	}

	/**
	 * Searches only the current line and stops at its edges. Example on "ab cd": forward from 0
	 * finds the space at 2 and skips it, giving 3; backward from 5 stops at 3.
	 */
	public int getWordPosition(int numWords, int position, boolean skipWs)
	{
		boolean backwards = numWords < 0;
		int count = Math.abs(numWords);
		for(int i = 0; i < count; ++i)
			if(backwards)
			{
				while(skipWs && position > 0 && lines.get(lineIndex).charAt(position - 1) == ' ') --position;
				while(position > 0 && lines.get(lineIndex).charAt(position - 1) != ' ') --position;
			} else
			{
				int length = lines.get(lineIndex).length();
				position = lines.get(lineIndex).indexOf(' ', position);
				if(position == -1) position = length;
				else while(skipWs && position < length && lines.get(lineIndex).charAt(position) == ' ') ++position;
			}
		return position;
	}

	public void moveCursorBy(int offset) {setCursorPosition(selectionEnd + offset);}

	/**
	 * One call moves at most one line: a column past the end of the line moves to the start of the
	 * next line, and a negative column moves to the end of the previous one. Example: "abc" with
	 * caret at 3 and moveCursorBy(1) goes to column 0 of the next line.
	 */
	public void setCursorPosition(int pos)
	{
		cursorPosition = pos;
		int length = lines.get(lineIndex).length();
		if(cursorPosition > length && lineIndex + 1 < lines.size())
		{
			++lineIndex;
			length = lines.get(lineIndex).length();
			cursorPosition = 0;
			if(scrollOffset > length) scrollOffset = length;
		}
		if(cursorPosition < 0 && lineIndex > 0)
		{
			--lineIndex;
			length = lines.get(lineIndex).length();
			cursorPosition = length;
			if(scrollOffset > length) scrollOffset = length;
		}
		cursorPosition = MathHelper.func_76125_a(cursorPosition, 0, length);
		// Setting selectionEnd to the caret collapses any selection.
		setSelectionPos(cursorPosition);
	}

	public void setMaxStringLength(int length)
	{
		maxStringLength = length;
		// Only the current line is cut; other lines keep their length.
		if(lines.get(lineIndex).length() > length)
		{
			lines.set(lineIndex, lines.get(lineIndex).substring(0, length));
			// The cursor and the selection are pulled back inside the cut line.
			cursorPosition = Math.min(cursorPosition, length);
			setSelectionPos(selectionEnd);
		}
	}

	public void setVisible(boolean visible) {this.visible = visible;}

	public void setDisabledTextColor(int color) {disabledTextColor = color;}

	/**
	 * drawTextBox blinks the caret from this count, 6 counts shown and 6 hidden.
	 */
	public void updateCursorCounter() {++cursorCounter;}

	public void writeText(String text)
	{
		String result = Strings.EMPTY;
		// Characters that ChatAllowedCharacters does not accept are dropped before insertion.
		String filtered = ChatAllowedCharacters.func_71565_a(text);
		int selectStart = Math.min(cursorPosition, selectionEnd);
		int selectEnd = Math.max(cursorPosition, selectionEnd);
		// selectStart - selectEnd is zero or negative, so subtracting it gives the selected
		// characters back as room. Example: limit 32, line 30 long, selection 2..5 leaves 32 - 30
		// + 3 = 5. A line already past the limit (pasted, or kept when the limit was lowered) has none.
		int freeSpace = Math.max(0, maxStringLength - lines.get(lineIndex).length() - (selectStart - selectEnd));
		if(!lines.isEmpty()) result += lines.get(lineIndex).substring(0, selectStart);
		int written;
		if(freeSpace < filtered.length())
		{
			result += filtered.substring(0, freeSpace);
			written = freeSpace;
		} else
		{
			result += filtered;
			written = filtered.length();
		}
		if(!lines.isEmpty() && selectEnd < lines.get(lineIndex).length()) result += lines.get(lineIndex).substring(selectEnd);
		lines.set(lineIndex, result);
		// moveCursorBy counts from selectionEnd, so this offset puts the cursor at selectStart +
		// written. Example: selection 2..5 with selectionEnd 5 and 3 inserted gives 5 + (2 - 5 +
		// 3) = 5.
		moveCursorBy(selectStart - selectionEnd + written);
	}

	public void setText(String text)
	{
		// String.split drops trailing empty strings, so separators at the end of the text add no
		// lines.
		String[] split = text.split(LineSeparators.SEPARATOR);
		for(int i = 0; i < split.length; i++)
		{
			String line = split[i];
			if(line.length() > maxStringLength)
				line = line.substring(0, maxStringLength);
			if(lines.size() <= i)
				lines.add(line);
			else lines.set(i, line);
		}
		// Old lines past the new text go, and the cursor stays on a line that is left.
		lines.subList(split.length, lines.size()).clear();
		lineIndex = Math.min(lineIndex, lines.size() - 1);
		moveCursorToEnd();
	}

	public void drawTextBox()
	{
		if(isVisible())
		{
			if(isBordered())
			{
				// The outer box, one pixel larger on each side, is drawn first so the inner box
				// leaves only a one-pixel frame.
				func_73734_a(xPosition - 1, yPosition - 1, xPosition + width + 1, yPosition + height + 1, -6250336);
				func_73734_a(xPosition, yPosition, xPosition + width, yPosition + height, -16777216);
			}
			int color = enableBackgroundDrawing ? enabledTextColor : disabledTextColor;
			int innerCursorPos = cursorPosition - scrollOffset;
			int innerSelectionEnd = selectionEnd - scrollOffset;
			int startLine = firstVisibleLine;
			// Rows that fit the height, at least 1. Example: height 40 and font height 9 give 4
			// rows.
			int visibleLines = Math.max(1, height / fontRenderer.field_78288_b);
			while(lineIndex >= lines.size() + startLine) firstVisibleLine = ++startLine;
			if(firstVisibleLine < 0) firstVisibleLine = 0;
			// When fewer lines remain than rows, the start is pulled back to fill the box.
			// Example: 10 lines, 4 rows, start 8 becomes 6; with fewer lines than rows the next
			// check sets it to 0.
			if(lines.size() - startLine < visibleLines) startLine = Math.min(lines.size() - visibleLines, lines.size());
			if(startLine < 0) startLine = 0;
			// Kept so that mouseClicked counts rows from the first one drawn.
			firstVisibleLine = startLine;
			for(int ln = startLine; ln < startLine + visibleLines; ++ln)
				if(ln < lines.size())
					if(scrollOffset >= 0 && scrollOffset <= lines.get(ln).length())
					{
						// Only the part of the line from scrollOffset that fits the inner width is
						// drawn.
						String renderedLine = fontRenderer.func_78269_a(lines.get(ln).substring(scrollOffset), getInnerWidth());
						boolean cursorInLine = ln == lineIndex && innerCursorPos >= 0 && innerCursorPos <= renderedLine.length();
						// Example: cursorCounter 0 to 5 shows the caret, 6 to 11 hides it.
						boolean renderCaret = dragging && (cursorCounter / 6 % 2 == 0) && cursorInLine;
						int textboxXPosition = bordered ? xPosition + 4 : xPosition;
						// Rows start at yPosition, as mouseClicked counts them, so they stay inside the box.
						int textboxYPosition = yPosition + fontRenderer.field_78288_b * (ln - startLine);
						int selectEndX = textboxXPosition;
						if(!renderedLine.isEmpty())
						{
							// Text up to the caret is drawn first, and its end x places the caret
							// and the rest of the line, drawn below.
							String preText = cursorInLine ? renderedLine.substring(0, innerCursorPos) : renderedLine;
							selectEndX = fontRenderer.func_78261_a(preText, textboxXPosition, textboxYPosition, color);
						}
						// When the caret is inside the text or the line is full, the caret and the
						// text after it are drawn one pixel further left.
						boolean notAtEnd = ln == lineIndex && 
								(cursorPosition < lines.get(ln).length() || lines.get(ln).length() >= getMaxStringLength());
						int cursorDrawX = selectEndX;
						if(!cursorInLine)
						{
							// A caret scrolled out of the drawn part is put at the right edge if
							// it lies to the right, otherwise at the left edge.
							cursorDrawX = innerCursorPos > 0 ? textboxXPosition + width : textboxXPosition;
						} else if(notAtEnd)
						{
							cursorDrawX = selectEndX - 1;
							--selectEndX;
						}
						if(ln == lineIndex)
						{
							// Clamped so the selection box does not reach past the drawn text.
							if(innerSelectionEnd > renderedLine.length()) innerSelectionEnd = renderedLine.length();
							if(!renderedLine.isEmpty() && cursorInLine && innerCursorPos < renderedLine.length())
								fontRenderer.func_78261_a(renderedLine.substring(innerCursorPos), selectEndX, textboxYPosition, color);
							if(!isEnabled())
							{
								if(renderCaret)
									func_73734_a(cursorDrawX, textboxYPosition - 1, cursorDrawX + 1, 1 + textboxYPosition
											+ fontRenderer.field_78288_b, -3092272);
								if(innerSelectionEnd != innerCursorPos)
								{
									// The selection box runs from the caret x to the x of
									// selectionEnd in the drawn text.
									int selectBoxEndX = textboxXPosition + fontRenderer.func_78256_a(renderedLine.substring(0, innerSelectionEnd));
									drawSelectionBox(cursorDrawX, textboxYPosition - 1, selectBoxEndX - 1, 1
											+ textboxYPosition + fontRenderer.field_78288_b);
								}
							}
						}
					}
		}
	}

	public void drawSelectionBox(int startX, int startY, int endX, int endY)
	{
		// Corners are swapped so that start holds the larger x and y, whichever order the caller
		// gave.
		if(startX < endX)
		{
			int temp = startX;
			startX = endX;
			endX = temp;
		}
		if(startY < endY)
		{
			int temp = startY;
			startY = endY;
			endY = temp;
		}
		// Both x values are clamped so the box never reaches past the right edge of the widget.
		if(endX > xPosition + width) endX = xPosition + width;
		if(startX > xPosition + width) startX = xPosition + width;
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glColor4f(0.0F, 0.0F, 255.0F, 255.0F);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		// With the OR_REVERSE logic op the quad is combined with the pixels already drawn, and
		// texturing is off so it is a plain color; both are restored afterwards.
		GL11.glEnable(GL11.GL_COLOR_LOGIC_OP);
		GL11.glLogicOp(GL11.GL_OR_REVERSE);
		tessellator.func_78382_b();
		// The four corners of the box are sent as one quad.
		tessellator.func_78377_a(startX, endY, 0.0D);
		tessellator.func_78377_a(endX, endY, 0.0D);
		tessellator.func_78377_a(endX, startY, 0.0D);
		tessellator.func_78377_a(startX, startY, 0.0D);
		tessellator.func_78381_a();
		GL11.glDisable(GL11.GL_COLOR_LOGIC_OP);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	public int getMaxStringLength()
	{
		return maxStringLength;
	}

	public boolean mouseClicked(int mouseX, int mouseY, int button)
	{
		if(isEnabled()) return false;
		else
		{
			boolean onTextbox = mouseX >= xPosition && mouseX < xPosition + width && mouseY >= yPosition && mouseY < yPosition + height;
			// While focused, a click inside sets dragging and a click outside clears it.
			if(focused) setDragging(onTextbox);
			if(dragging && onTextbox && button == 0 && scrollOffset >= 0)
			{
				int localMouseX = mouseX - xPosition;
				if(bordered)
					localMouseX -= 4;
				lineIndex = MathHelper.func_76125_a((mouseY - yPosition) / fontRenderer.field_78288_b + firstVisibleLine, 0, lines.size()-1);
				// A line scrolled wholly out of view takes no click, but the column is kept inside it.
				if(scrollOffset > lines.get(lineIndex).length())
				{
					cursorPosition = selectionEnd = lines.get(lineIndex).length();
					return false;
				}
				// The drawn part of the line is cut again at the click x, and its length plus
				// scrollOffset is the new column.
				setCursorPosition(fontRenderer.func_78269_a(fontRenderer.func_78269_a(lines.get(lineIndex).substring(scrollOffset), getInnerWidth()), localMouseX).length() + scrollOffset);
				return true;
			} else return false;
		}
	}

	public int getInnerWidth() {return isBordered() ? width - 8 : width;}

	public boolean isBordered() {return bordered;}

	public boolean isDragging() {return dragging;}

	public String getText()
	{
		StringBuilder builder = new StringBuilder();
		// Separators go between lines only, so getText after setText gives the same lines back.
		for(int i = 0; i < lines.size(); i++) builder.append(lines.get(i)).append(i < lines.size()-1 ? LineSeparators.SEPARATOR : Strings.EMPTY);
		return builder.toString();
	}

	public void setEnableBackgroundDrawing(boolean enableBackgroundDrawing) {this.enableBackgroundDrawing = enableBackgroundDrawing;}

	public void setEnabledTextColor(int color) {enabledTextColor = color;}

	public String getSelectedText()
	{
		int start = Math.min(cursorPosition, selectionEnd);
		int end = Math.max(cursorPosition, selectionEnd);
		// Only the current line is read, as a selection never spans lines.
		return lines.get(lineIndex).substring(start, end);
	}

	public boolean isVisible() {return visible;}

	public boolean isEnabled() {return enabled;}

	public void setDragging(boolean drag)
	{
		if(drag)
			if(!dragging) cursorCounter = 0;
		dragging = drag;
	}

	public boolean textboxKeyTyped(char character, int key)
	{
		if(isEnabled()) return false;
		else if(!dragging) return false;
		else if(GuiScreen.func_146271_m())
			// Ctrl+A
			if(Keyboard.isKeyDown(Keyboard.KEY_A))
			{
				// Selects the current line only: the caret goes to its end and selectionEnd to 0.
				moveCursorToEnd();
				setSelectionPos(0);
				return true;
				// Ctrl+C
			} else if(Keyboard.isKeyDown(Keyboard.KEY_C))
			{
				GuiScreen.func_146275_d(getSelectedText());
				return true;
				// Ctrl+V
			} else if(Keyboard.isKeyDown(Keyboard.KEY_V))
			{
				if(enableBackgroundDrawing)
				{
					// The first part goes through writeText and its length limit; the remaining
					// parts are inserted as whole lines below, and the cursor ends at the end of
					// the last one.
					String[] paste = GuiScreen.func_146277_j().split(LineSeparators.SEPARATOR);
					// A clipboard of only line breaks splits into no parts.
					writeText(paste.length > 0 ? paste[0] : Strings.EMPTY);
					for(int i = 1; i < paste.length; ++i)
						lines.add(++lineIndex, paste[i]);
					if(paste.length > 1) moveCursorToEnd();
				}
				return true;
				// Ctrl+X
			} else if(Keyboard.isKeyDown(Keyboard.KEY_X))
			{
				GuiScreen.func_146275_d(getSelectedText());
				if(enableBackgroundDrawing) writeText(Strings.EMPTY);
				return true;
			}
		switch(key)
		{
			case Keyboard.KEY_RETURN:
			{
				// Like the other edits, Enter counts as handled but changes nothing while editing is off.
				if(!enableBackgroundDrawing) return true;
				int lineLength = lines.get(lineIndex).length();
				if(cursorPosition == lineLength)
				{
					lines.add(++lineIndex, Strings.EMPTY);
					setCursorPosition(0);
				} else
				{
					String newLine = lines.get(lineIndex).substring(cursorPosition);
					lines.set(lineIndex, lines.get(lineIndex).substring(0, cursorPosition));
					lines.add(++lineIndex, newLine);
					moveCursorToStart();
				}
                return true;
			} case Keyboard.KEY_BACK:
			{
				if(GuiScreen.func_146271_m())
				{
					if(enableBackgroundDrawing) deleteWords(-1);
				}
				else if(enableBackgroundDrawing) deleteFromCursor(-1);
                return true;
			} case Keyboard.KEY_DELETE:
			{
				if(GuiScreen.func_146271_m())
				{
					if(enableBackgroundDrawing) deleteWords(1);
				}
				else if(enableBackgroundDrawing) deleteFromCursor(1);
                return true;
			} case Keyboard.KEY_LEFT:
			{
				if(GuiScreen.func_146272_n())
				{
					// With Shift only selectionEnd moves, by one character or one word, and
					// setSelectionPos keeps it inside the current line.
					if(GuiScreen.func_146271_m()) setSelectionPos(getNthWordFromPos(-1, getSelectionEnd()));
					else setSelectionPos(getSelectionEnd() - 1);
				} else if(GuiScreen.func_146271_m()) setCursorPosition(getNthWordFromCursor(-1));
				else moveCursorBy(-1);
                return true;
			} case Keyboard.KEY_RIGHT:
			{
				if(GuiScreen.func_146272_n())
				{
					if(GuiScreen.func_146271_m()) setSelectionPos(getNthWordFromPos(1, getSelectionEnd()));
					else setSelectionPos(getSelectionEnd() + 1);
				} else if(GuiScreen.func_146271_m()) setCursorPosition(getNthWordFromCursor(1));
				else moveCursorBy(1);
                return true;
			}
			case Keyboard.KEY_DOWN:
			{
				lineIndex = Math.min(lineIndex+1, lines.size()-1);
				// A column past the end of the new line is cut to its end; otherwise the caret is
				// set again at selectionEnd, which also redoes the scroll.
				if(cursorPosition > lines.get(lineIndex).length())
					cursorPosition = selectionEnd = lines.get(lineIndex).length();
				else moveCursorBy(0);
				return true;
			} case Keyboard.KEY_UP:
			{
				lineIndex = Math.max(lineIndex-1, 0);
				if(cursorPosition > lines.get(lineIndex).length())
					cursorPosition = selectionEnd = lines.get(lineIndex).length();
				else moveCursorBy(0);
				return true;
			} case Keyboard.KEY_HOME:
			{
				if(GuiScreen.func_146272_n())
					setSelectionPos(0);
				else moveCursorToStart();
                return true;
			} case Keyboard.KEY_END:
			{
				// With Shift the selection end goes to the line end and the caret stays.
				if(GuiScreen.func_146272_n()) setSelectionPos(lines.get(lineIndex).length());
				else moveCursorToEnd();
                return true;
			}
			default:
			{
				// Characters that ChatAllowedCharacters rejects return false so the caller can
				// handle the key.
				if(ChatAllowedCharacters.func_71566_a(character))
				{
					if(enableBackgroundDrawing) writeText(Character.toString(character));
					return true;
				} else return false;
			}
		}
	}

	public void setBordered(boolean bordered) {this.bordered = bordered;}

	public void moveCursorToStart()
	{
		setCursorPosition(0);
	}

	public void moveCursorToEnd()
	{
		setCursorPosition(lines.get(lineIndex).length());
	}

	public int getSelectionEnd() {return selectionEnd;}

	/**
	 * Clamps the position to the current line, stores it in selectionEnd and scrolls so it stays
	 * inside the drawn width.
	 */
	public void setSelectionPos(int position)
	{
		int length = lines.get(lineIndex).length();
		if(position > length) position = length;
		if(position < 0) position = 0;
		selectionEnd = position;
		if(fontRenderer != null)
		{
			if(scrollOffset > length) scrollOffset = length;
			int frameWidth = getInnerWidth();
			String localText = fontRenderer.func_78269_a(lines.get(lineIndex).substring(scrollOffset), frameWidth);
			int innerSelectionPos = localText.length() + scrollOffset;
			if(position == scrollOffset) scrollOffset -= fontRenderer.func_78262_a(lines.get(lineIndex), frameWidth, true).length();
			// right
			if(position > innerSelectionPos) scrollOffset += position - innerSelectionPos;
			// left
			else if(position <= scrollOffset) scrollOffset -= scrollOffset - position;
			scrollOffset = MathHelper.func_76125_a(scrollOffset, 0, length);
		}
	}

	public void scrollLines(int amount)
	{
		// Only the sign of amount counts: a positive amount scrolls up one line, zero or negative
		// down one, clamped to the lines.
		firstVisibleLine += (amount > 0 ? -1 : 1);
		firstVisibleLine = MathHelper.func_76125_a(firstVisibleLine, 0, lines.size()-1);
	}

	public void setFocused(boolean focused) {this.focused = focused;}

	/**
	 * Returns the character at column cursorPosition - 1 + offset, or a space at column 0 or past
	 * the line end. Example: "abc" with caret at 2 gives 'b' for offset 0, 'c' for 1 and a space
	 * for 2.
	 */
	public char getCharAt(int offset)
	{
		if(getCursorPosition() == 0) return ' ';
		// End row
		else if(lines.get(lineIndex).length() < getCursorPosition() + offset) return ' ';
		// Default
		else return lines.get(lineIndex).charAt(getCursorPosition() - 1 + offset);
	}

	public int getCursorPosition() {return cursorPosition;}

	public void setEnabled(boolean enabled) {this.enabled = enabled;}
}
