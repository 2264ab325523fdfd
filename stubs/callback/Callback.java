package callback;

/** Stand-in for the Play services callback interface that NoOpCallback implements. */
public interface Callback {
    void handle(CallbackEvent args);
}
