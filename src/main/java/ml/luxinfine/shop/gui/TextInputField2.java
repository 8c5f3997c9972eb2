package ml.luxinfine.shop.gui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Editable text field drawn to the display
 */
public final class TextInputField2 extends Gui
{

	public TextInputField2(FontRenderer fontRenderer, int x, int y, int width, int height)
	{
		this.enableBackgroundDrawing = true;
		this.enabled = true;
		this.text = Strings.EMPTY;
		this.maxStringLength = 32;
		this.enabledColor = 14737632;
		this.visible = true;
		this.fontRenderer = fontRenderer;
		this.xPosition = x;
		this.yPosition = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Sets the text of the textField
	 */
	public void setText(String value)
	{
		// Over-long values are cut to maxStringLength. The cursor then goes to the end with no
		// selection.
		if (value.length() > this.maxStringLength)
		{
			this.text = value.substring(0, this.maxStringLength);
		}
		else
		{
			this.text = value;
		}

		this.setCursorPositionEnd();
	}

	/**
	 * Returns the contents of the textbox
	 */
	public String getText()
	{
		return this.text;
	}

	/**
	 * returns the text between the cursor and selectionEnd
	 */
	public String getSelectedText()
	{
		int start = this.cursorPosition < this.selectionEnd ? this.cursorPosition : this.selectionEnd;
		int end = this.cursorPosition < this.selectionEnd ? this.selectionEnd : this.cursorPosition;
		return this.text.substring(start, end);
	}

	/**
	 * Replaces the selection with the given text, filtered and cut to the remaining space
	 */
	public void writeText(String input)
	{
		String result = Strings.EMPTY;
		String filtered = ChatAllowedCharacters.func_71565_a(input);
		int start = Math.min(this.selectionEnd, this.cursorPosition);
		int end = Math.max(this.selectionEnd, this.cursorPosition);
		// The selected length is credited back, whichever end the cursor sits at. For example,
		// max 32, length 30, selection 5..10 gives space 32 - 30 + 5 = 7.
		int space = this.maxStringLength - this.text.length() - (start - end);

		if (this.text.length() > 0)
		{
			result = result + this.text.substring(0, start);
		}

		int written;

		if (space < filtered.length())
		{
			result = result + filtered.substring(0, space);
			written = space;
		}
		else
		{
			result = result + filtered;
			written = filtered.length();
		}

		if (this.text.length() > 0 && end < this.text.length())
		{
			result = result + this.text.substring(end);
		}

		this.text = result;
		// This equals start + written relative to the old cursor. Going through setSelectionPos
		// collapses the selection.
		this.moveCursorBy(start - this.cursorPosition + written);
	}

	public void setEnableBackgroundDrawing(boolean enableBackgroundDrawing)
	{
		this.enableBackgroundDrawing = enableBackgroundDrawing;
	}

	/**
	 * Sets the text colour for this textbox (disabled text will not use this colour)
	 */
	public void setEnabledColor(int color)
	{
		this.enabledColor = color;
	}

	/**
	 * Increments the cursor counter
	 */
	public void updateCursorCounter()
	{
		this.cursorCounter++;
	}

	/**
	 * Sets focus to this gui element
	 */
	public void setFocused(boolean focused){
		if(focused && !this.focused){
			// Restarting the counter makes the cursor show at once on gaining focus.
			this.cursorCounter = 0;
		}
		this.focused = focused;
	}

	/**
	 * Called when the mouse is clicked. The mouse x and y are integer pixels relative to the top-left corner of the screen.
	 */
	public void mouseClicked(final int x, final int y, int button)
	{
		// Any click outside the field removes focus.
		boolean inside = x >= this.xPosition && x < this.xPosition + this.width && y>= this.yPosition && y < this.yPosition + this.height;
		this.setFocused(inside);

		if (this.focused && button == 0)
		{
			int clickX = x - this.xPosition;

			if (this.enableBackgroundDrawing)
			{
				// Matches the 4 pixel text inset used by drawTextBox when the background is drawn.
				clickX -= 4;
			}

			String visibleText = this.fontRenderer.func_78269_a(this.text.substring(this.lineScrollOffset), this.getInnerWidth());
			// A left click collapses the selection at the clicked character.
			this.setSelectionPos(this.fontRenderer.func_78269_a(visibleText, clickX).length() + this.lineScrollOffset);
		}
	}

	/**
	 * Args: keychar, keycode
	 */
	public void keyTyped(char character, int key)
	{
		// Unfocused fields ignore every key.
		if (this.focused)
		{
			switch (character)
			{
				// Anchors at the end and then puts the cursor at 0, selecting the whole text.
				case 1:
					this.setCursorPositionEnd();
					this.setCursorPosition(0);
					return;

				case 3:
					GuiScreen.func_146275_d(this.getSelectedText());
					return;

				case 22:
					// Edits are ignored while disabled, but copying and cursor movement still
					// work.
					if (this.enabled)
					{
						this.writeText(GuiScreen.func_146277_j());
					}

					return;

				case 24:
					GuiScreen.func_146275_d(this.getSelectedText());
					if (this.enabled)
					{
						this.writeText(Strings.EMPTY);
					}

					return;

				default:
					switch (key)
					{
						case Keyboard.KEY_BACK:
							if (GuiScreen.func_146271_m())
							{
								if (this.enabled)
								{
									this.deleteWords(-1);
								}
							}
							else if (this.enabled)
							{
								this.deleteFromCursor(-1);
							}

							return;

						case Keyboard.KEY_HOME:
							if (GuiScreen.func_146272_n())
							{
								this.setCursorPosition(0);
							}
							else
							{
								this.setCursorPositionZero();
							}

							return;

						case Keyboard.KEY_LEFT:
							if (GuiScreen.func_146272_n())
							{
								if (GuiScreen.func_146271_m())
								{
									// Word steps are counted from the cursor, the end that moves,
									// so the selection grows a word at a time.
									this.setCursorPosition(this.getNthWordFromPos(-1, this.getCursorPosition(), true));
								}
								else
								{
									this.setCursorPosition(this.getCursorPosition() - 1);
								}
							}
							else if (GuiScreen.func_146271_m())
							{
								this.setSelectionPos(this.getNthWordOffsetFromCursor(-1));
							}
							else
							{
								this.moveCursorBy(-1);
							}

							return;

						case Keyboard.KEY_RIGHT:
							if (GuiScreen.func_146272_n())
							{
								if (GuiScreen.func_146271_m())
								{
									this.setCursorPosition(this.getNthWordFromPos(1, this.getCursorPosition(), true));
								}
								else
								{
									this.setCursorPosition(this.getCursorPosition() + 1);
								}
							}
							else if (GuiScreen.func_146271_m())
							{
								this.setSelectionPos(this.getNthWordOffsetFromCursor(1));
							}
							else
							{
								this.moveCursorBy(1);
							}

							return;

						case Keyboard.KEY_END:
							if (GuiScreen.func_146272_n())
							{
								this.setCursorPosition(this.text.length());
							}
							else
							{
								this.setCursorPositionEnd();
							}

							return;

						case Keyboard.KEY_DELETE:
							if (GuiScreen.func_146271_m())
							{
								if (this.enabled)
								{
									this.deleteWords(1);
								}
							}
							else if (this.enabled)
							{
								this.deleteFromCursor(1);
							}

							return;

						default:
							if (ChatAllowedCharacters.func_71566_a(character))
							{
								if (this.enabled)
								{
									this.writeText(Character.toString(character));
								}
							}

							return;
					}
			}
		}
	}

	public int getNthWordOffsetFromCursor(int count)
	{
		return this.getNthWordFromCursor(count);
	}

	/**
	 * get the position of the nth word, counted from the selection end
	 */
	public int getNthWordFromCursor(int count)
	{
		return this.getNthWordFromPos(count, this.getSelectionEnd(), true);
	}

	/**
	 * returns the position of the nth word from position; a negative count searches backwards
	 */
	public int getNthWordFromPos(final int numWords, int position, boolean skipSpaces)
	{
		// A negative count walks backwards and zero returns position unchanged. For example, in
		// "ab cd ef" from 0, count 1 gives 3 and count 2 gives 6. Backwards from 6, count 1 gives 3.
		boolean backwards = numWords < 0;
		int count = Math.abs(numWords);

		for (int i = 0; i < count; ++i)
		{
			if (backwards)
			{
				// Going backwards, spaces are skipped first and then the word, so the
				// result lands on a word start.
				while (skipSpaces && position > 0 && this.text.charAt(position - 1) == ' ')
				{
					--position;
				}

				while (position > 0 && this.text.charAt(position - 1) != ' ')
				{
					--position;
				}
			}
			else
			{
				int length = this.text.length();
				// Going forwards, the search jumps to the next space and then past the run of
				// spaces. With no further space it stops at the text end.
				position = this.text.indexOf(' ', position);

				if (position == -1)
				{
					position = length;
				}
				else
				{
					while (skipSpaces && position < length && this.text.charAt(position) == ' ')
					{
						++position;
					}
				}
			}
		}

		return position;
	}

	/**
	 * Deletes the given number of words relative to the cursor position. This is used to allow ctrl+del
	 */
	public void deleteWords(int count)
	{
		if (this.text.length() != 0)
		{
			// With a selection present, only the selection is removed, whatever the count.
			if (this.cursorPosition != this.selectionEnd)
			{
				this.writeText(Strings.EMPTY);
			}
			else
			{
				// The delta is taken from selectionEnd, which equals the cursor here.
				this.deleteFromCursor(this.getNthWordOffsetFromCursor(count) - this.selectionEnd);
			}
		}
	}

	/**
	 * Deletes the given number of characters relative to the cursor position
	 */
	public void deleteFromCursor(int count)
	{
		if (this.text.length() != 0)
		{
			if (this.cursorPosition != this.selectionEnd)
			{
				this.writeText(Strings.EMPTY);
			}
			else
			{
				// A negative count deletes before the cursor and moves it back. A positive count
				// deletes after it and leaves the cursor in place.
				boolean backwards = count < 0;
				int start = backwards ? this.cursorPosition + count : this.cursorPosition;
				int end = backwards ? this.cursorPosition : this.cursorPosition + count;
				String newText = Strings.EMPTY;

				// Overshooting either end just drops that side. For example, "hello" with cursor 1
				// and count -3 becomes "ello", and the cursor is clamped to 0.
				if (start >= 0)
				{
					newText = this.text.substring(0, start);
				}

				if (end < this.text.length())
				{
					newText = newText + this.text.substring(end);
				}

				this.text = newText;

				if (backwards)
				{
					this.moveCursorBy(count);
				}
			}
		}
	}

	/**
	 * Moves the text cursor by a specified number of characters and clears the selection
	 */
	public void moveCursorBy(int offset)
	{
		this.setSelectionPos(this.cursorPosition + offset);
	}

	/**
	 * sets the position of the selection anchor (the selection anchor and the cursor position mark the edges of the selection)
	 */
	public void setSelectionPos(int start)
	{
		// Clamps to 0..length and then puts the cursor on the same spot, so any selection
		// collapses.
		this.selectionEnd = start;
		int length = this.text.length();

		if (this.selectionEnd < 0)
		{
			this.selectionEnd = 0;
		}

		if (this.selectionEnd > length)
		{
			this.selectionEnd = length;
		}

		this.setCursorPosition(this.selectionEnd);
	}

	/**
	 * Moves the cursor to the end of the text
	 */
	public void setCursorPositionEnd()
	{
		this.setSelectionPos(this.text.length());
	}

	/**
	 * Sets the current position of the cursor.
	 */
	public void setCursorPosition(int pos)
	{
		// Moves only the cursor. selectionEnd stays put, which is how shift-style movement extends
		// a selection.
		int length = this.text.length();
		if(pos > length){
			pos = length;
		}else if(pos < 0){
			pos = 0;
		}
		this.cursorPosition = pos;

		// Scrolling is only recomputed when a font renderer is present.
		if (this.fontRenderer != null)
		{
			if (this.lineScrollOffset > length)
			{
				this.lineScrollOffset = length;
			}

			int innerWidth = this.getInnerWidth();
			String visibleText = this.fontRenderer.func_78269_a(this.text.substring(this.lineScrollOffset), innerWidth);
			int lastVisible = visibleText.length() + this.lineScrollOffset;

			if (pos == this.lineScrollOffset)
			{
				this.lineScrollOffset -= this.fontRenderer.func_78262_a(this.text, innerWidth, true).length();
			}

			// Scrolls just far enough that the cursor is the last visible position, or the first
			// one when it moved left of the view.
			if (pos > lastVisible)
			{
				this.lineScrollOffset += pos - lastVisible;
			}
			else if (pos <= this.lineScrollOffset)
			{
				this.lineScrollOffset -= this.lineScrollOffset - pos;
			}

			// Keeps the scroll offset inside 0..length so substring calls on it cannot throw.
			if (this.lineScrollOffset < 0)
			{
				this.lineScrollOffset = 0;
			}

			if (this.lineScrollOffset > length)
			{
				this.lineScrollOffset = length;
			}
		}
	}

	/**
	 * Sets the cursors current position to 0.
	 */
	public void setCursorPositionZero()
	{
		this.setSelectionPos(0);
	}

	/**
	 * Draws the textbox
	 */
	public void drawTextBox()
	{
		if (this.getVisible())
		{
			if (this.getEnableBackgroundDrawing())
			{
				func_73734_a(this.xPosition - 1, this.yPosition - 1, this.xPosition + this.width + 1, this.yPosition + this.height + 1, -6250336);
				func_73734_a(this.xPosition, this.yPosition, this.xPosition + this.width, this.yPosition + this.height, -16777216);
			}

			int color = this.enabled ? this.enabledColor : 7368816;
			int selectionOffset = this.selectionEnd - this.lineScrollOffset;
			int cursorOffset = this.cursorPosition - this.lineScrollOffset;
			String visibleText = this.fontRenderer.func_78269_a(this.text.substring(this.lineScrollOffset), this.getInnerWidth());
			boolean selectionVisible = selectionOffset >= 0 && selectionOffset <= visibleText.length();
			// The cursor blinks in steps of 6 counter ticks: shown at 0..5, hidden at 6..11.
			boolean drawCursor = this.focused && this.cursorCounter / 6 % 2 == 0 && selectionVisible;
			int textX = this.enableBackgroundDrawing ? this.xPosition + 4 : this.xPosition;
			// For example, height 20 puts the text 6 pixels below the top.
			int textY = this.enableBackgroundDrawing ? this.yPosition + (this.height-8) / 2 : this.yPosition; 
			int drawEndX = textX;

			if (cursorOffset > visibleText.length())
			{
				cursorOffset = visibleText.length();
			}

			if (visibleText.length() > 0)
			{
				String leftPart = selectionVisible ? visibleText.substring(0, selectionOffset) : visibleText;
				drawEndX = this.fontRenderer.func_78276_b(leftPart, textX, textY, color);
			}

			boolean notAtEnd = !(this.selectionEnd >= this.text.length() && this.text.length() < this.getMaxStringLength());
			int cursorX = drawEndX;

			// When the anchor is scrolled out of view, the cursor is pinned to the right edge if
			// it lies past the view and to the left edge otherwise.
			if (!selectionVisible)
			{
				cursorX = selectionOffset > 0 ? textX + this.width : textX;
			} 
			else if (notAtEnd)
			{
				cursorX = drawEndX - 1;
				--drawEndX;
			}

			if (visibleText.length() > 0 && selectionVisible && selectionOffset < visibleText.length())
			{
				this.fontRenderer.func_78276_b(visibleText.substring(selectionOffset), drawEndX + 1, textY, color);
			}

			if (drawCursor)
			{
				func_73734_a(cursorX, textY - 1, cursorX + 1, textY + 1 + this.fontRenderer.field_78288_b, -3092272);
			}

			// The highlight runs from the anchor x to the cursor x, and only while a selection
			// exists.
			if (cursorOffset != selectionOffset)
			{
				int cursorEndX = textX + this.fontRenderer.func_78256_a(visibleText.substring(0, cursorOffset));
				this.drawSelectionBox(cursorX, textY - 1, cursorEndX - 1, textY + 1 + this.fontRenderer.field_78288_b);
			}
		}
	}
	
	

	/**
	 * draws the inverted highlight over the selected text
	 */
	public void drawSelectionBox(int startX, int startY, int endX, int endY)
	{
		int temp;

		// Swaps the corners so that start is never less than end on either axis.
		if (startX < endX)
		{
			temp = startX;
			startX = endX;
			endX = temp;
		}

		if (startY < endY)
		{
			temp = startY;
			startY = endY;
			endY = temp;
		}

		// Keeps the highlight from reaching past the right edge of the field.
		if (endX > this.xPosition + this.width)
		{
			endX = this.xPosition + this.width;
		}

		if (startX > this.xPosition + this.width)
		{
			startX = this.xPosition + this.width;
		}

		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glColor4f(0.0F, 0.0F, 255.0F, 255.0F);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_COLOR_LOGIC_OP);
		// Combines with the existing pixels through a logic op instead of painting over them.
		GL11.glLogicOp(GL11.GL_OR_REVERSE);
		tessellator.func_78382_b();
		tessellator.func_78377_a(startX, endY, 0.0D);
		tessellator.func_78377_a(endX, endY, 0.0D);
		tessellator.func_78377_a(endX, startY, 0.0D);
		tessellator.func_78377_a(startX, startY, 0.0D);
		tessellator.func_78381_a();
		// Restores the logic op and texture state that later drawing relies on.
		GL11.glDisable(GL11.GL_COLOR_LOGIC_OP);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	public void setMaxStringLength(int length)
	{
		this.maxStringLength = length;

		// Existing text is cut to the new limit.
		if (this.text.length() > length)
		{
			this.text = this.text.substring(0, length);
			// The cursor and the anchor are pulled back inside the cut text.
			this.selectionEnd = Math.min(this.selectionEnd, length);
			this.setCursorPosition(this.cursorPosition);
		}
	}

	/**
	 * returns the maximum number of character that can be contained in this textbox
	 */
	public int getMaxStringLength()
	{
		return this.maxStringLength;
	}

	/**
	 * returns the current position of the cursor
	 */
	public int getCursorPosition()
	{
		return this.cursorPosition;
	}

	/**
	 * get enable drawing background and outline 
	 */
	public boolean getEnableBackgroundDrawing()
	{
		return this.enableBackgroundDrawing;
	}

	/**
	 * Sets whether or not this textbox is enabled. Disabled textboxes ignore edits and use the disabled colour.
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}



	/**
	 * the side of the selection away from the cursor, if any 
	 */
	public int getSelectionEnd()
	{
		return this.selectionEnd;
	}

	/**
	 * gets the width available for text
	 */
	public int getInnerWidth()
	{
		// Reserves 4 pixels on each side when the background is drawn.
		return this.getEnableBackgroundDrawing() ? this.width  - 8 : this.width ;
	}

	/**
	 * sets true if this textbox is visible
	 */
	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public boolean getVisible()
	{
		return this.visible;
	}
	
	public int xPosition,
		yPosition,
		lineScrollOffset,
		width,
		height,
		enabledColor,
		cursorCounter,
		maxStringLength,
		selectionEnd,
		cursorPosition;

	public boolean enabled, enableBackgroundDrawing, focused,visible;

	public final FontRenderer fontRenderer;
	public String text;
}
