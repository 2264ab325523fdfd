// Stand-in for libGDX scene2d.ui.Button (+ ButtonStyle): a table whose
// background is the style's up drawable. A click toggles it (unless disabled), and every change of the
// checked state fires a ChangeEvent; a cancelled event undoes the change.
package ui;

public class Button extends ui.Table {

    public ButtonStyle style;
    public boolean isChecked;
    public boolean isDisabled;
    public uiutils.ClickListener clickListener;

    public Button(uiutils.Drawable up) {
        this(new ButtonStyle(up));
    }

    public Button(ButtonStyle style) {
        clickListener = new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                if (!Button.this.isDisabled) {
                    Button.this.setChecked(!Button.this.isChecked);
                }
            }
        };
        addListener(clickListener);
        this.style = style;
        // Unlike libGDX, the background stays the up drawable whether the button is checked,
        // pressed or disabled.
        setBackground(style.up);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        if (this.isChecked == isChecked) {
            return;
        }
        this.isChecked = isChecked;
        if (fire(new uiutils.ChangeListener.ChangeEvent())) {
            this.isChecked = !isChecked;
        }
    }


    public static class ButtonStyle {

        public uiutils.Drawable up;

        public ButtonStyle() {
        }

        public ButtonStyle(uiutils.Drawable up) {
            this.up = up;
        }
    }
}
