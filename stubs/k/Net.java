package k;

/** Stand-in for libGDX's Net (unnamed in the game's code); nothing in the game uses the network through it. */
public interface Net {
}
