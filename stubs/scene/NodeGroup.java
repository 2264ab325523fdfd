package scene;

/** Stand-in for libGDX's scene2d Group under the name scene.NodeGroup (chain scene.Group -> scene.NodeGroup -> a1.e_2 -> scene.ActorGroup); members live in scene.Group. */
public class NodeGroup extends scene.Group {
}
