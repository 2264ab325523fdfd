package a1;

/** Stand-in for libGDX's scene2d Group under the name a1.e_2 (chain scene.Group -> scene.NodeGroup -> a1.e_2 -> scene.ActorGroup); members live in scene.Group. */
public class e_2 extends scene.NodeGroup {
}
