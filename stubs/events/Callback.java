package events;

/** Stand-in for a Play services marker interface that PlayerList implements; it has no members. */
public interface Callback {
}
