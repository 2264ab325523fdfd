package stream;

/** Stand-in for the sink type of PlayerList's type-3 role; only its type is used. */
public interface Sink {
}
