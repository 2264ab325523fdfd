package e0;

/** Stand-in for libGDX's Sound under its obfuscated name (below e0.Sound): d() is play(). */
public interface b_2 extends Sound {
}
