package engine;

/** Stand-in for libGDX's Gdx under an invented name: the statics live in k.Gdx. */
public class Engine extends k.Gdx {
}
