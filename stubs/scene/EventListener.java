package scene;

/** Stand-in for libGDX's scene2d EventListener. */
public interface EventListener {
    /** Returns true if the event was handled. */
    boolean handle(Event event);
}
