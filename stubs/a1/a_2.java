package a1;

/** Stand-in for libGDX's scene2d Action under its obfuscated name (chain: scene.Animation -> a1.a_2); members live in scene.Animation. */
public abstract class a_2 extends scene.Animation {
}
