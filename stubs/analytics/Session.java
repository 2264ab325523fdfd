package analytics;

/** Stand-in for the measurement session of PlayerList's type-17 role; only its type is used. */
public class Session {
}
