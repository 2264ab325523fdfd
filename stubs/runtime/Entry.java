package runtime;

/** Stand-in for a command entry of a handler group: the code it is registered under. */
public class Entry {
    public final int code;

    public Entry(int code) {
        this.code = code;
    }
}
