package runtime;

/** Stand-in for the Play services settings reader interface. */
public interface Resolver {
    Object resolveSetting();
}
