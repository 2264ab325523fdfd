package scene;

/** Stand-in for libGDX's scene2d EventListener (canonical; scene.NodeListener extends it). */
public interface EventListener {
    /** Returns true if the event was handled. */
    boolean handle(Event event);
}
