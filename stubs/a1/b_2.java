package a1;

/** Stand-in for libGDX's scene2d Actor under the name a1.b_2 (chain scene.Actor -> a1.Actor -> scene.SceneNode -> a1.b_2); members live in scene.Actor. */
public class b_2 extends scene.SceneNode {
}
