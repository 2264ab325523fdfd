package app.dispatch;

/** Stand-in for libGDX's FileHandleResolver under its obfuscated name (below resolvers.FileHandleResolver). */
public interface z_2 extends resolvers.FileHandleResolver {
}
