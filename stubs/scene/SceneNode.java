package scene;

/** Stand-in for libGDX's scene2d Actor under the name scene.SceneNode (chain scene.Actor -> a1.Actor -> scene.SceneNode -> a1.b_2); members live in scene.Actor. */
public abstract class SceneNode extends a1.Actor {
}
