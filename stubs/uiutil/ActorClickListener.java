package uiutil;

/** Stand-in for libGDX's ClickListener under the name uiutil.ActorClickListener: the click is handed on to clicked(scene.TouchEvent, ...), which its users override. */
public class ActorClickListener extends d1.ClickListener {
    @Override
    public void clicked(scene.InputEvent event, float x, float y) {
        clicked((scene.TouchEvent) event, x, y);
    }

    public void clicked(scene.TouchEvent event, float x, float y) {
    }
}
