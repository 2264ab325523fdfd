// Stand-in for libGDX scene2d.ui.TextField (unnamed in the code; the game's input field extends it).
// A touch gives it the keyboard focus; typed characters are added at the end (up to maxLength when it
// is above 0) and backspace removes the last one, unless it is disabled. Its preferred size is 150
// wide and one line of its font high (at least its background's height).
package ui;

public class TextField extends Widget {

    public TextFieldStyle style;
    public String text = "";
    public String messageText;
    public int maxLength;
    public boolean focusTraversal = true;
    public boolean disabled;
    public scene.InputListener inputListener;

    public TextField(String text, TextFieldStyle style) {
        this.style = style;
        inputListener = new scene.InputListener() {
            @Override
            public boolean touchDown(scene.InputEvent event, float x, float y, int pointer, int button) {
                if (!disabled && getStage() != null) {
                    getStage().setKeyboardFocus(TextField.this);
                }
                return true;
            }

            @Override
            public boolean keyTyped(scene.InputEvent event, char character) {
                if (disabled) {
                    return false;
                }
                if (character == '\b') {
                    if (!TextField.this.text.isEmpty()) {
                        setText(TextField.this.text.substring(0, TextField.this.text.length() - 1));
                    }
                } else if (character >= ' ' && (maxLength <= 0 || TextField.this.text.length() < maxLength)) {
                    setText(TextField.this.text + character);
                }
                return true;
            }
        };
        addListener(inputListener);
        setText(text);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public float getPrefWidth() {
        return 150;
    }

    @Override
    public float getPrefHeight() {
        float height = style == null || style.font == null ? 0 : style.font.getLineHeight();
        // No border padding is added, unlike libGDX.
        return style == null || style.background == null ? height : Math.max(height, style.background.getMinHeight());
    }

    public static class TextFieldStyle {

        public graphics.BitmapFont font;
        public graphics.Color fontColor;
        public graphics.Color messageFontColor;
        public uiutils.Drawable background;
    }
}
