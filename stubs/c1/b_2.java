// Stand-in for libGDX scene2d.ui.Button (+ ButtonStyle) under the scrambled name c1.b_2: a table whose
// background is the style's up drawable. A click toggles it (unless disabled), and every change of the
// checked state fires a ChangeEvent; a cancelled event undoes the change.
package c1;

public class b_2 extends ui.Table {

    public ButtonStyle style;
    public boolean isChecked;
    public boolean isDisabled;
    public d1.ClickListener clickListener;

    public b_2(d1.g_2 up) {
        this(new ButtonStyle(up));
    }

    public b_2(ButtonStyle style) {
        clickListener = new d1.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                if (!b_2.this.isDisabled) {
                    b_2.this.setChecked(!b_2.this.isChecked);
                }
            }
        };
        addListener(clickListener);
        this.style = style;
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
        if (fire(new d1.ChangeListener.ChangeEvent())) {
            this.isChecked = !isChecked;
        }
    }


    public static class ButtonStyle {

        public d1.g_2 up;

        public ButtonStyle() {
        }

        public ButtonStyle(d1.g_2 up) {
            this.up = up;
        }
    }
}
