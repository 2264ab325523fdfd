package hooks;

/** A part that refreshes its look through Hooks. */
public interface Hookable {
    void registerHooks();

    void refresh();
}
