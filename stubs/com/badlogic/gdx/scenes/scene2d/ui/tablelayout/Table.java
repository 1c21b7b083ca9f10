// Stand-in for libGDX 0.9.6's scene2d.ui.tablelayout Table (headless): cells in rows and columns laid
// out inside the table's bounds (expanded cells share the extra space, the rest is centred), so that
// touches find the right child; a release on the table after a touch down on it calls its ClickListener.
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public class Table extends WidgetGroup
{
	// One place in the table: an actor (or null, a spacer) and its size and alignment settings.
	public static class Cell
	{
		Actor actor;
		int row;
		int column;
		Float width;
		Float height;
		Boolean expandX;
		Boolean expandY;
		Integer align;

		public Cell width(int width)
		{
			this.width = (float) width;
			return this;
		}

		public Cell width(float width)
		{
			this.width = width;
			return this;
		}

		public Cell height(int height)
		{
			this.height = (float) height;
			return this;
		}

		public Cell height(float height)
		{
			this.height = height;
			return this;
		}

		public Cell size(int width, int height)
		{
			this.width = (float) width;
			this.height = (float) height;
			return this;
		}

		public Cell expandX()
		{
			expandX = true;
			return this;
		}

		public Cell expandY()
		{
			expandY = true;
			return this;
		}

		public Cell left()
		{
			align = -1;
			return this;
		}

		public Cell center()
		{
			align = 0;
			return this;
		}

		public Cell right()
		{
			align = 1;
			return this;
		}
	}

	protected final List<Cell> cells = new ArrayList<Cell>();
	protected final Map<Integer, Cell> columnDefaults = new HashMap<Integer, Cell>();
	protected final List<Cell> rowDefaults = new ArrayList<Cell>();
	protected int currentRow;
	protected int currentColumn;
	protected float fixedWidth = -1;
	protected float fixedHeight = -1;
	protected float padTop;
	protected float padLeft;
	protected float padBottom;
	protected float padRight;
	protected ClickListener listener;
	protected boolean pressed;

	public Table()
	{
		super();
		rowDefaults.add(new Cell());
	}

	public Table(String name)
	{
		super(name);
		rowDefaults.add(new Cell());
	}

	// Adds a cell with the actor (null: an empty cell) to the current row.
	public Cell add(Actor actor)
	{
		Cell cell = new Cell();
		cell.actor = actor;
		cell.row = currentRow;
		cell.column = currentColumn++;
		cells.add(cell);
		if (actor != null)
			addActor(actor);
		return cell;
	}

	// Starts a new row (if the current one has cells); returns the new row's defaults.
	public Cell row()
	{
		if (currentColumn > 0)
		{
			currentRow++;
			currentColumn = 0;
			rowDefaults.add(new Cell());
		}
		return rowDefaults.get(currentRow);
	}

	public Cell columnDefaults(int column)
	{
		Cell cell = columnDefaults.get(column);
		if (cell == null)
		{
			cell = new Cell();
			columnDefaults.put(column, cell);
		}
		return cell;
	}

	// The table's own size: at least this much (pack() grows it to fit larger content).
	public Table size(int width, int height)
	{
		fixedWidth = width;
		fixedHeight = height;
		this.width = width;
		this.height = height;
		return this;
	}

	public Table width(String width)
	{
		fixedWidth = Float.parseFloat(width.trim());
		this.width = fixedWidth;
		return this;
	}

	public Table height(String height)
	{
		fixedHeight = Float.parseFloat(height.trim());
		this.height = fixedHeight;
		return this;
	}

	public void setClickListener(ClickListener listener)
	{
		this.listener = listener;
	}

	// The content's size plus padding, and at least the size given with size()/width().
	protected float getContentPrefWidth()
	{
		return 0;
	}

	protected float getContentPrefHeight()
	{
		return 0;
	}

	@Override
	public float getPrefWidth()
	{
		float pref = sum(columnWidths()) + padLeft + padRight;
		pref = Math.max(pref, getContentPrefWidth() + padLeft + padRight);
		return fixedWidth >= 0 ? Math.max(fixedWidth, pref) : pref;
	}

	@Override
	public float getPrefHeight()
	{
		float pref = sum(rowHeights()) + padTop + padBottom;
		pref = Math.max(pref, getContentPrefHeight() + padTop + padBottom);
		return fixedHeight >= 0 ? Math.max(fixedHeight, pref) : pref;
	}

	private int columnCount()
	{
		int count = 0;
		for (Cell cell : cells)
			count = Math.max(count, cell.column + 1);
		return count;
	}

	private int rowCount()
	{
		int count = 0;
		for (Cell cell : cells)
			count = Math.max(count, cell.row + 1);
		return count;
	}

	private Cell rowDefault(Cell cell)
	{
		return cell.row < rowDefaults.size() ? rowDefaults.get(cell.row) : null;
	}

	private Float cellWidth(Cell cell)
	{
		if (cell.width != null)
			return cell.width;
		Cell rowDefault = rowDefault(cell);
		if (rowDefault != null && rowDefault.width != null)
			return rowDefault.width;
		Cell columnDefault = columnDefaults.get(cell.column);
		return columnDefault == null ? null : columnDefault.width;
	}

	private Float cellHeight(Cell cell)
	{
		if (cell.height != null)
			return cell.height;
		Cell rowDefault = rowDefault(cell);
		if (rowDefault != null && rowDefault.height != null)
			return rowDefault.height;
		Cell columnDefault = columnDefaults.get(cell.column);
		return columnDefault == null ? null : columnDefault.height;
	}

	private boolean cellExpandX(Cell cell)
	{
		if (cell.expandX != null)
			return cell.expandX;
		Cell rowDefault = rowDefault(cell);
		if (rowDefault != null && rowDefault.expandX != null)
			return rowDefault.expandX;
		Cell columnDefault = columnDefaults.get(cell.column);
		return columnDefault != null && columnDefault.expandX != null && columnDefault.expandX;
	}

	private boolean cellExpandY(Cell cell)
	{
		if (cell.expandY != null)
			return cell.expandY;
		Cell rowDefault = rowDefault(cell);
		if (rowDefault != null && rowDefault.expandY != null)
			return rowDefault.expandY;
		Cell columnDefault = columnDefaults.get(cell.column);
		return columnDefault != null && columnDefault.expandY != null && columnDefault.expandY;
	}

	private int cellAlign(Cell cell)
	{
		if (cell.align != null)
			return cell.align;
		Cell rowDefault = rowDefault(cell);
		if (rowDefault != null && rowDefault.align != null)
			return rowDefault.align;
		Cell columnDefault = columnDefaults.get(cell.column);
		return columnDefault == null || columnDefault.align == null ? 0 : columnDefault.align;
	}

	// The actor's size in its cell: the cell's size if set, else the actor's preferred size.
	private float actorWidth(Cell cell)
	{
		Float width = cellWidth(cell);
		if (width != null)
			return width;
		return cell.actor == null ? 0 : Widget.prefWidthOf(cell.actor);
	}

	private float actorHeight(Cell cell)
	{
		Float height = cellHeight(cell);
		if (height != null)
			return height;
		return cell.actor == null ? 0 : Widget.prefHeightOf(cell.actor);
	}

	private float[] columnWidths()
	{
		float[] widths = new float[columnCount()];
		for (Cell cell : cells)
			widths[cell.column] = Math.max(widths[cell.column], actorWidth(cell));
		return widths;
	}

	private float[] rowHeights()
	{
		float[] heights = new float[rowCount()];
		for (Cell cell : cells)
			heights[cell.row] = Math.max(heights[cell.row], actorHeight(cell));
		return heights;
	}

	private static float sum(float[] values)
	{
		float total = 0;
		for (float value : values)
			total += value;
		return total;
	}

	// Columns left to right and rows top to bottom inside the bounds less the padding; the extra
	// space goes to the expanded columns/rows, else the content is centred.
	@Override
	public void layout()
	{
		if (cells.isEmpty())
			return;
		float[] widths = columnWidths();
		float[] heights = rowHeights();
		boolean[] expandColumn = new boolean[widths.length];
		boolean[] expandRow = new boolean[heights.length];
		int expandColumns = 0;
		int expandRows = 0;
		for (Cell cell : cells)
		{
			if (cellExpandX(cell) && !expandColumn[cell.column])
			{
				expandColumn[cell.column] = true;
				expandColumns++;
			}
			if (cellExpandY(cell) && !expandRow[cell.row])
			{
				expandRow[cell.row] = true;
				expandRows++;
			}
		}
		float extraX = width - padLeft - padRight - sum(widths);
		float extraY = height - padTop - padBottom - sum(heights);
		float startX = padLeft;
		float startTop = height - padTop;
		if (extraX > 0 && expandColumns > 0)
		{
			for (int i = 0; i < widths.length; i++)
				if (expandColumn[i])
					widths[i] += extraX / expandColumns;
		}
		else
			startX += extraX / 2;
		if (extraY > 0 && expandRows > 0)
		{
			for (int i = 0; i < heights.length; i++)
				if (expandRow[i])
					heights[i] += extraY / expandRows;
		}
		else
			startTop -= extraY / 2;
		float[] columnX = new float[widths.length];
		float position = startX;
		for (int i = 0; i < widths.length; i++)
		{
			columnX[i] = position;
			position += widths[i];
		}
		float[] rowY = new float[heights.length];
		position = startTop;
		for (int i = 0; i < heights.length; i++)
		{
			position -= heights[i];
			rowY[i] = position;
		}
		for (Cell cell : cells)
		{
			Actor actor = cell.actor;
			if (actor == null || actor.parent != this)
				continue;
			float actorWidth = actorWidth(cell);
			float actorHeight = actorHeight(cell);
			actor.width = actorWidth;
			actor.height = actorHeight;
			float cellWidth = widths[cell.column];
			int align = cellAlign(cell);
			if (align < 0)
				actor.x = columnX[cell.column];
			else if (align > 0)
				actor.x = columnX[cell.column] + cellWidth - actorWidth;
			else
				actor.x = columnX[cell.column] + (cellWidth - actorWidth) / 2;
			actor.y = rowY[cell.row] + (heights[cell.row] - actorHeight) / 2;
			if (actor instanceof WidgetGroup)
				((WidgetGroup) actor).validate();
			else if (actor instanceof Widget)
				((Widget) actor).validate();
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		validate();
		super.draw(batch, parentAlpha);
	}

	@Override
	public Actor hit(float x, float y)
	{
		validate();
		return super.hit(x, y);
	}

	// Whether a touch on the table itself (not taken by a child) is taken: when it has a listener.
	protected boolean takesTouch(float x, float y)
	{
		return listener != null;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer)
	{
		if (!touchable || !visible)
			return false;
		validate();
		if (super.touchDown(x, y, pointer))
			return true;
		if (!takesTouch(x, y))
			return false;
		pressed = true;
		return true;
	}

	// A release inside the bounds after a touch down on it is a click.
	@Override
	public void touchUp(float x, float y, int pointer)
	{
		boolean wasPressed = pressed;
		pressed = false;
		if (wasPressed && x >= 0 && x < width && y >= 0 && y < height)
			clicked(x, y);
	}

	protected void clicked(float x, float y)
	{
		if (listener != null)
			listener.click(this, x, y);
	}

	// Removing a child also removes its cell.
	@Override
	public void removeActor(Actor actor)
	{
		super.removeActor(actor);
		if (actor == null || actor.parent == this)
			return;
		for (int i = cells.size() - 1; i >= 0; i--)
			if (cells.get(i).actor == actor)
				cells.get(i).actor = null;
	}
}
