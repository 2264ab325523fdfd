package scene;

/** Stand-in for libGDX's scene2d EventListener under the name Actor.addListener takes; every engine listener implements it. */
public interface NodeListener extends EventListener {
}
