// Stand-in for libGDX scene2d.ui.Table. Plain layout: the
// cells stand in one row, left to right. The preferred size is the sum of the cells' widths and the
// largest cell height (each with its pads) plus the table's pads, and at least the background's size.
// Spare width goes to the cells that expand in x (or centres the row when none does); each actor is
// centred in its cell unless the cell fills.
package ui;

import java.util.ArrayList;

public class Table extends ui.WidgetGroup {

    public final ArrayList<Cell<?>> cells = new ArrayList<>();
    /**
     * Pads start at 0, unlike libGDX, whose defaults are the background's borders.
     */
    public float padTop, padLeft, padBottom, padRight;
    public uiutils.Drawable background;

    public <T extends scene.Actor> Cell<T> add(T actor) {
        Cell<T> cell = new Cell<>();
        cell.actor = actor;
        cells.add(cell);
        addActor(actor);
        return cell;
    }

    public void setBackground(uiutils.Drawable background) {
        this.background = background;
        invalidateHierarchy();
    }

    /** Nothing is drawn, so there is nothing to clip. */
    public void setClip(boolean enabled) {
    }

    /** The table debug mode as an int (1 none); nothing is drawn, so it shows nothing. */
    public void setDebugMode(int debug) {
    }

    public Table pad(float pad) {
        padTop = padLeft = padBottom = padRight = pad;
        invalidateHierarchy();
        return this;
    }

    @Override
    public float getPrefWidth() {
        float width = padLeft + padRight;
        for (Cell<?> cell : cells) {
            width += cell.getPadLeft() + cell.getPrefWidth() + cell.getPadRight();
        }
        return background == null ? width : Math.max(width, background.getMinWidth());
    }

    @Override
    public float getPrefHeight() {
        float height = 0;
        for (Cell<?> cell : cells) {
            height = Math.max(height, cell.getPadTop() + cell.getPrefHeight() + cell.getPadBottom());
        }
        height += padTop + padBottom;
        return background == null ? height : Math.max(height, background.getMinHeight());
    }

    @Override
    public void layout() {
        float spareWidth = width - padLeft - padRight;
        int expanding = 0;
        for (Cell<?> cell : cells) {
            spareWidth -= cell.getPadLeft() + cell.getPrefWidth() + cell.getPadRight();
            if (cell.expandX != null && cell.expandX > 0) {
                expanding++;
            }
        }
        float cellX = padLeft + (expanding == 0 ? spareWidth / 2 : 0);
        for (Cell<?> cell : cells) {
            float innerWidth = cell.getPrefWidth();
            if (cell.expandX != null && cell.expandX > 0) {
                // Spare width splits evenly; libGDX weights each share by the cell's expandX.
                innerWidth += spareWidth / expanding;
            }
            float innerX = cellX + cell.getPadLeft();
            float innerY = padBottom + cell.getPadBottom();
            float innerHeight = height - padTop - padBottom - cell.getPadTop() - cell.getPadBottom();
            float actorWidth = cell.fillX != null ? innerWidth * cell.fillX : cell.getPrefWidth();
            float actorHeight = cell.fillY != null ? innerHeight * cell.fillY : cell.getPrefHeight();
            cell.actor.setSize(actorWidth, actorHeight);
            cell.actor.setPosition(innerX + (innerWidth - actorWidth) / 2, innerY + (innerHeight - actorHeight) / 2);
            if (cell.actor instanceof Layout) {
                ((Layout) cell.actor).validate();
            }
            cellX = innerX + innerWidth + cell.getPadRight();
        }
    }
}
