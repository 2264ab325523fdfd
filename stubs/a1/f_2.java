package a1;

/** Stand-in for libGDX's scene2d InputEvent under the name a1.f_2 (chain scene.InputEvent -> a1.InputEvent -> a1.f_2 -> scene.TouchEvent -> scene.PointerEvent); members live in scene.InputEvent. */
public class f_2 extends a1.InputEvent {
}
