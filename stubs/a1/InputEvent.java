package a1;

/** Stand-in for libGDX's scene2d InputEvent under the name a1.InputEvent (chain scene.InputEvent -> a1.InputEvent -> a1.f_2 -> scene.TouchEvent -> scene.PointerEvent); members live in scene.InputEvent. */
public class InputEvent extends scene.InputEvent {
}
