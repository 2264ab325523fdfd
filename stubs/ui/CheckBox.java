// Stand-in for libGDX scene2d.ui.CheckBox (+ CheckBoxStyle): a text button whose row is the check image
// (checkboxOn while checked, else checkboxOff) followed by the label.
package ui;

public class CheckBox extends ui.TextButton {

    public ui.Image image;

    public CheckBox(String text, CheckBoxStyle style) {
        super(text, style);
        image = new ui.Image(style.checkboxOff);
        cells.clear();
        clearChildren();
        add(image);
        add(label);
        label.setAlignment(8);
        setSize(getPrefWidth(), getPrefHeight());
    }

    @Override
    public void setChecked(boolean isChecked) {
        super.setChecked(isChecked);
        CheckBoxStyle style = (CheckBoxStyle) this.style;
        // Over and disabled images go unused here, unlike libGDX.
        image.setDrawable(this.isChecked && style.checkboxOn != null ? style.checkboxOn : style.checkboxOff);
    }

    public static class CheckBoxStyle extends ui.TextButton.TextButtonStyle {

        public uiutils.Drawable checkboxOn;
        public uiutils.Drawable checkboxOff;
    }
}
