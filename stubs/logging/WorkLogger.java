package logging;

/** Stand-in for WorkManager's logger: builds a log tag within Android's 23-character limit. */
public final class WorkLogger {
    public static String tag(String name) {
        return name.length() <= 23 ? name : name.substring(0, 23);
    }
}
