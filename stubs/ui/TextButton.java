// Stand-in for libGDX scene2d.ui.TextButton (+ TextButtonStyle): a button holding a centred label in
// the style's font, which fills the button.
package ui;

public class TextButton extends ui.Button {

    public ui.Label label;

    public TextButton(String text, TextButton.TextButtonStyle style) {
        super(style);
        // No font colour, unlike libGDX's style.fontColor.
        label = new ui.Label(text, new ui.Label.LabelStyle(style.font, null));
        label.setAlignment(1);
        ui.Cell<ui.Label> cell = add(label);
        cell.expandX = cell.expandY = ui.Cell.ONE;
        cell.fillX = cell.fillY = 1f;
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** Stand-in for libGDX TextButton.TextButtonStyle. */
    public static class TextButtonStyle extends ui.Button.ButtonStyle {

        public graphics.BitmapFont font;
    }
}
