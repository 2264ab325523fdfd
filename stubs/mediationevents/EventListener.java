package mediationevents;

/** Stand-in for a Google Mobile Ads custom-event listener; a plain ad stand-in with no members. */
public interface EventListener {
}
