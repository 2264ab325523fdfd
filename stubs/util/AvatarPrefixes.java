package util;

/** Stand-in for the inlined string-builder helper NetworkThreadPool names its threads with. */
public final class AvatarPrefixes {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
