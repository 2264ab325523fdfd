package uiutils;

/** Stand-in for libGDX's ClickListener under the name the dialogs use; its users override the engine's clicked(scene.InputEvent, ...) and keyDown. */
public class ClickListener extends d1.ClickListener {
}
