// Stand-in for libGDX scene2d.ui.Cell: one actor's place in a table. A null size value means the actor's
// own preferred size; a null pad means 0; expandX/expandY take the table's spare space; fillX/fillY
// stretch the actor over its cell.
package ui;

public class Cell<T extends scene.Actor> {

    public static final Integer ONE = 1;

    public T actor;
    public Value minWidth, prefWidth, maxWidth;
    public Value minHeight, prefHeight, maxHeight;
    public Value padTop, padLeft, padBottom, padRight;
    public Integer expandX, expandY;
    public Float fillX, fillY;

    public float getPrefWidth() {
        float width = prefWidth != null ? prefWidth.get(actor)
                : actor instanceof Layout ? ((Layout) actor).getPrefWidth() : actor.getWidth();
        // Unlike libGDX's table, a max of 0 still caps the width, and min wins over max.
        if (maxWidth != null) {
            width = Math.min(width, maxWidth.get(actor));
        }
        return minWidth != null ? Math.max(width, minWidth.get(actor)) : width;
    }

    public float getPrefHeight() {
        float height = prefHeight != null ? prefHeight.get(actor)
                : actor instanceof Layout ? ((Layout) actor).getPrefHeight() : actor.getHeight();
        if (maxHeight != null) {
            height = Math.min(height, maxHeight.get(actor));
        }
        return minHeight != null ? Math.max(height, minHeight.get(actor)) : height;
    }

    public float getPadTop() {
        return padTop == null ? 0 : padTop.get(actor);
    }

    public float getPadLeft() {
        return padLeft == null ? 0 : padLeft.get(actor);
    }

    public float getPadBottom() {
        return padBottom == null ? 0 : padBottom.get(actor);
    }

    public float getPadRight() {
        return padRight == null ? 0 : padRight.get(actor);
    }
}
