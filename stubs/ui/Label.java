// Stand-in for libGDX scene2d.ui.Label (unnamed in the code; the game's labels extend it). Its preferred
// size is its text measured with its style's font: the widest line and the number of lines times the
// line height. A wrapping label breaks its lines between words to fit its width and prefers no width.
package ui;

public class Label extends Widget {

    public LabelStyle style;
    public final StringBuilder text = new StringBuilder();
    public boolean wrap;
    public boolean prefSizeInvalid = true;
    public float prefWidth, prefHeight;

    public Label(CharSequence text, LabelStyle style) {
        this.style = style;
        setText(text);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void setText(CharSequence newText) {
        if (newText == null) {
            newText = "";
        }
        if (text.toString().contentEquals(newText)) {
            return;
        }
        text.setLength(0);
        text.append(newText);
        invalidateHierarchy();
    }

    /** Nothing is drawn, so where the text stands in the label does not matter. */
    public void setAlignment(int alignment) {
    }

    @Override
    public void invalidate() {
        super.invalidate();
        prefSizeInvalid = true;
    }

    @Override
    public float getPrefWidth() {
        if (wrap) {
            return 0;
        }
        if (prefSizeInvalid) {
            computePrefSize();
        }
        return prefWidth;
    }

    @Override
    public float getPrefHeight() {
        if (prefSizeInvalid) {
            computePrefSize();
        }
        return prefHeight;
    }

    public void computePrefSize() {
        prefSizeInvalid = false;
        graphics.BitmapFont font = style == null ? null : style.font;
        // A style without a font sizes to 0 here; libGDX's Label rejects such a style.
        if (font == null) {
            prefWidth = prefHeight = 0;
            return;
        }
        int lines = 0;
        float widest = 0;
        for (String line : text.toString().split("\n", -1)) {
            String rest = line;
            while (wrap && width > 0 && font.measureWidth(rest) > width && rest.indexOf(' ') > 0) {
                int end = rest.indexOf(' ');
                for (int space = end; space > 0 && font.measureWidth(rest.substring(0, space)) <= width;
                        space = rest.indexOf(' ', space + 1)) {
                    end = space;
                }
                widest = Math.max(widest, font.measureWidth(rest.substring(0, end)));
                lines++;
                rest = rest.substring(end + 1);
            }
            widest = Math.max(widest, font.measureWidth(rest));
            lines++;
        }
        // The background's borders are not added, unlike libGDX.
        prefWidth = widest;
        prefHeight = lines * font.getLineHeight();
    }

    public static class LabelStyle {

        public graphics.BitmapFont font;
        public uiutils.Drawable background;

        public LabelStyle(graphics.BitmapFont font, graphics.Color fontColor) {
            // fontColor is dropped, unlike libGDX.
            this.font = font;
        }
    }
}
