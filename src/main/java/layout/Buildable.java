package layout;

/** A panel that builds its widgets in four steps; build runs them again. */
public interface Buildable {
    void createElements();

    void layoutWidgets();

    void initAssets();

    void addEffects();

    void build();
}
