package scene;

/** Stand-in for libGDX's scene2d Stage under the name the screens create (chain scene.Stage -> scene.SceneStage); members live in scene.Stage. */
public class SceneStage extends Stage {
    public SceneStage(viewport.Viewport viewport) {
        super(viewport);
    }
}
