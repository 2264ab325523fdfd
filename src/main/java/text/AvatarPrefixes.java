package text;

/**
 * The prefix of the avatar region names.
 */
public class AvatarPrefixes {
    /**
     * Returns its argument unchanged; the caller supplies the whole prefix.
     */
    public static String prefix(String prefix) {
        return prefix;
    }
}
