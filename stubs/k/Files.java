package k;

/** Stand-in for libGDX's Files (unnamed in the game's code): b(String) is internal(String). */
public interface Files {
    h0.a_2 internal(String path);
}
