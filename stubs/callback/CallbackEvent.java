package callback;

/** Stand-in for the event passed to a Play services callback. */
public class CallbackEvent {
}
