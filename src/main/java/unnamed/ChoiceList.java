/*
 * Draws a vertical list of text rows, each optionally preceded by an animated icon, and highlights
 * one selected row. A window of visibleRows rows starting at firstVisible scrolls with the
 * selection unless showAll is set. handleKey moves the selection with wrap-around and reports the
 * chosen text to the listener. animateIcons advances every icon so the owner knows when to
 * repaint.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public class ChoiceList extends Sprite
{
	private int fillColor;

	private int borderColor;

	private ObjectList items;

	private ObjectList itemIcons;

	public int selectedIndex;

	private int padding;

	private boolean rounded;

	private boolean showAll;

	private int firstVisible;

	private int rowHeight;

	private int selectedTextColor;

	private int textColor;

	private int selectedBgColor;

	private Font font;

	private int visibleRows;

	private String currentText;

	private AnimatedIcon currentIcon;

	static
	{
		MultiME.classLoaded("ej");
	}

	public ChoiceList(int width, boolean rounded)
	{
		this.items = null;
		this.itemIcons = null;
		this.selectedIndex = 0;
		this.rounded = false;
		this.visibleRows = 5;
		this.currentIcon = null;
		this.fillColor = 16777215;
		this.borderColor = 3027081;
		this.items = new ObjectList();
		this.padding = 4;
		this.showAll = true;
		this.selectedTextColor = 16777215;
		this.textColor = 16744192;
		this.selectedBgColor = 16744192;
		this.width = width;
		this.rounded = rounded;
		this.font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		// Each row is the font's baseline plus 4 pixels of text allowance plus 4 more. With a
		// baseline of 12 that gives 20.
		this.rowHeight = 4 + (4 + this.font.getBaselinePosition());
	}

	// Always switches to a limited window of visibleRows rows
	public final void setVisibleRows(boolean showAll, int visibleRows)
	{
		this.showAll = false;
		this.visibleRows = visibleRows;
	}

	public final void addItem(String s, AnimatedIcon animatedIcon)
	{
		this.items.add(s);
		// paint looks up an icon at the same index as every item whenever any icon exists, so
		// either every item gets an icon or none does.
		if (animatedIcon != null)
		{
			if (this.itemIcons == null)
			{
				this.itemIcons = new ObjectList();
			}
			this.itemIcons.add(animatedIcon);
			animatedIcon.getHeight();
			// Any icon raises the row height to at least 26 pixels. Rows counted into height
			// before this keep their old size.
			if (this.rowHeight < 26)
			{
				this.rowHeight = 26;
			}
		}
		// The list grows by one row per item until it reaches visibleRows rows. With showAll set
		// it grows without limit.
		if (this.height < this.rowHeight * this.visibleRows || this.showAll)
		{
			this.height += this.rowHeight;
		}
	}

	public final int getPreferredHeight()
	{
		// The extra 7 or 3 pixels match the outline that paint draws beyond height.
		if (this.rounded)
		{
			return this.height + 7;
		}
		return this.height + 3;
	}

	public final void paint(Graphics g)
	{
		int boxX = this.x;
		int boxY = this.y;
		// A rounded list is laid out upward, with its box starting at y minus height. A square
		// list starts at y.
		if (this.rounded)
		{
			boxY -= this.height;
			boxY += 4;
		}
		else {
			boxY += 2;
		}

		g.setColor(this.fillColor);
		if (this.rounded)
		{
			g.fillRoundRect(boxX, boxY - 4, this.width, this.height + 7, 10, 10);
		}
		else {
			g.fillRect(boxX, boxY - 2, this.width, this.height + 3);
		}

		int row = 0;
		int index = this.firstVisible;
		// Draws every item when showAll is set or the items fit. Otherwise it draws only
		// visibleRows rows starting at firstVisible.
		int count = (this.showAll || this.items.size <= this.visibleRows ? this.items.size : this.visibleRows);
		while (row < count)
		{
			// The horizontal room taken by the row's icon, which is its width plus 4.
			int iconSpace = 0;
			if (this.itemIcons != null)
			{
				this.currentIcon = ((AnimatedIcon)this.itemIcons.get(index));
				iconSpace = 4 + this.currentIcon.getWidth();
			}
			this.currentText = ((String)this.items.get(index));
			g.setFont(this.font);
			if (this.selectedIndex - this.firstVisible == row)
			{
				g.setColor(this.selectedBgColor);
				g.fillRect(boxX + 2, boxY + row * this.rowHeight, this.width - 3, this.rowHeight);
				g.setColor(this.selectedTextColor);
				// Text is centred vertically in the row. With a baseline of 12 and an icon row
				// height of 26, the offset is (26 - 16) / 2 = 5.
				g.drawString(this.currentText, iconSpace + boxX + this.padding, boxY + row * this.rowHeight + (this.rowHeight - (4 + this.font.getBaselinePosition())) / 2, 0);
			}
			else
			{
				g.setColor(this.textColor);
				g.drawString(this.currentText, iconSpace + boxX + 3, boxY + row * this.rowHeight + (this.rowHeight - (4 + this.font.getBaselinePosition())) / 2, 0);
			}

			if (this.currentIcon != null)
			{
				// The icon gets a left edge of boxX plus the padding field and a y that centres
				// its height plus 2 within the row, then paint draws it.
				this.currentIcon.setPosition(boxX + this.padding, boxY + row * this.rowHeight + (this.rowHeight - (2 + this.currentIcon.getHeight())) / 2);
				this.currentIcon.paint(g);
			}

			++row;
			++index;
		}


		g.setColor(this.borderColor);
		if (!this.rounded)
		{
			g.drawRect(boxX, boxY - 2, this.width, this.height + 3);
		}
		else {
			g.drawRoundRect(boxX, boxY - 3, this.width, this.height + 5, 10, 10);
			// Two nested rounded outlines give the rounded border a 2-pixel thickness.
			g.drawRoundRect(boxX - 1, boxY - 4, this.width + 2, this.height + 7, 10, 10);
		}
	}

	public final void handleKey(int keyCode, int gameAction)
	{
		// Only UP, DOWN and FIRE are handled, and keyCode is not consulted.
		switch (gameAction)
		{
			case Canvas.UP:
				--this.selectedIndex;
				if (this.selectedIndex < 0)
				{
					// Wrapping up from the first row selects the last row and slides the window so
					// the last row is at the bottom. With 8 items and 5 visible rows, firstVisible
					// becomes 3.
					this.selectedIndex = this.items.size - 1;
					if (!this.showAll && this.visibleRows <= this.selectedIndex)
					{
						this.firstVisible = this.selectedIndex - this.visibleRows + 1;
					}
				}
				if (this.selectedIndex < this.firstVisible && !this.showAll)
				{
					this.firstVisible = this.selectedIndex;
				}
				break;
			case Canvas.DOWN:
				++this.selectedIndex;
				if (this.selectedIndex > this.items.size - 1)
				{
					this.selectedIndex = 0;
					this.firstVisible = 0;
				}
				else if (this.selectedIndex >= this.visibleRows && !this.showAll)
				{
					// Keeps the selection as the window's bottom row. With 5 visible rows, moving
					// down to index 6 sets firstVisible to 2.
					this.firstVisible = this.selectedIndex - this.visibleRows + 1;
				}
				break;
			case Canvas.FIRE:
				if (this.listener != null)
				{
					this.listener.onAction(this, (String)this.items.get(this.selectedIndex));
				}
				break;
		}
	}

	public final String getItem(int index)
	{
		return (String)this.items.get(index);
	}

	public final int getItemCount()
	{
		return this.items.size;
	}

	public final boolean animateIcons()
	{
		boolean changed = false;
		if (this.itemIcons != null)
		{
			for (int i = 0; i < this.itemIcons.size; ++i)
			{
				// The non-short-circuit |= advances every icon even after one has already reported
				// a change.
				changed |= ((AnimatedIcon)this.itemIcons.get(i)).advanceFrame();
			}
		}
		return changed;
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("ej");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
