package scene;

/** Stand-in for libGDX's scene2d InputEvent under the name scene.TouchEvent (chain scene.InputEvent -> a1.InputEvent -> a1.f_2 -> scene.TouchEvent -> scene.PointerEvent); members live in scene.InputEvent. */
public class TouchEvent extends a1.f_2 {
}
