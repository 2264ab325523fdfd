package layout;

public final class Builder {
    private Builder() {
    }

    /** The steps in the order the panel's constructor runs them. */
    public static void build(Buildable panel) {
        panel.createElements();
        panel.layoutWidgets();
        panel.initAssets();
        panel.addEffects();
    }
}
