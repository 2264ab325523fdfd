package animations;

/** Stand-in for libGDX's RunnableAction under the name GameTable uses (chain: actions.TaskAction -> animations.RunAnimation); members live in actions.TaskAction. */
public class RunAnimation extends actions.TaskAction {
}
