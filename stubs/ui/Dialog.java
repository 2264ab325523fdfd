// Stand-in for libGDX scene2d.ui.Dialog: a modal window whose content table
// fills it. The game's dialogs show and hide themselves with inlined code that saves the keyboard and
// scroll focus in previousKeyboardFocus/previousScrollFocus and hands it back on hide; dismiss() here
// does the same hand-back without the fade.
package ui;

public class Dialog extends Window {

    public ui.Table contentTable;
    /** Focus events are not fired by this stand-in, so the focus listener handles nothing. */
    public scene.EventListener focusListener = new scene.InputListener();
    /** A capture listener that cancels touch downs. */
    public scene.EventListener ignoreTouchDown = new scene.InputListener() {
        @Override
        public boolean touchDown(scene.InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    public scene.Actor previousKeyboardFocus;
    public scene.Actor previousScrollFocus;

    public Dialog(String title, WindowStyle style) {
        super(title, style);
        isModal = true;
        // Only the content table is added; libGDX's Dialog also adds a button table below it.
        contentTable = new ui.Table();
        Cell<ui.Table> cell = add(contentTable);
        cell.expandX = cell.expandY = Cell.ONE;
        cell.fillX = cell.fillY = 1f;
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** Hides the dialog: gives the saved focus back if the focus is still inside it, then removes it. */
    public void dismiss() {
        scene.Stage stage = getStage();
        if (stage != null) {
            if (previousKeyboardFocus != null && previousKeyboardFocus.getStage() == null) {
                previousKeyboardFocus = null;
            }
            if (stage.keyboardFocus == null || stage.keyboardFocus.isDescendantOf(this)) {
                stage.setKeyboardFocus(previousKeyboardFocus);
            }
            if (previousScrollFocus != null && previousScrollFocus.getStage() == null) {
                previousScrollFocus = null;
            }
            if (stage.scrollFocus == null || stage.scrollFocus.isDescendantOf(this)) {
                stage.setScrollFocus(previousScrollFocus);
            }
        }
        remove();
    }
}
