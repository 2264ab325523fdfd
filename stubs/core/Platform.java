package core;

/** Stand-in for libGDX's Gdx under an invented name: the statics live in k.Gdx. */
public class Platform extends k.Gdx {
}
