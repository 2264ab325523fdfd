package k;

/** Stand-in for libGDX's Gdx under its obfuscated name: the statics live in k.Gdx. */
public class a_2 extends Gdx {
}
