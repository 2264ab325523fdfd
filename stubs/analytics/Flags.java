package analytics;

/** Stand-in for the measurement feature flags. */
public enum Flags {
    PREF_FLAG
}
