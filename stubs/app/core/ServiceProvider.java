package app.core;

/** Stand-in for the Firebase component interface that GameServices implements; it has no members. */
public interface ServiceProvider {
}
