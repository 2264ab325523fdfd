package ui;

/** Stand-in for libGDX's ClickListener under the name ui.ClickListener: the click is handed on to clicked(scene.PointerEvent, ...), which its users override. */
public class ClickListener extends d1.ClickListener {
    @Override
    public void clicked(scene.InputEvent event, float x, float y) {
        clicked((scene.PointerEvent) event, x, y);
    }

    public void clicked(scene.PointerEvent event, float x, float y) {
    }
}
