package widgetkit;

public final class WidgetBuilder {
    private WidgetBuilder() {
    }

    /**
     * Builds the owner's widgets again. A group first drops its children and listeners, so a
     * rebuild does not add a second click listener.
     */
    public static void rebuild(WidgetOwner owner) {
        // Owners that are not a scene.Group keep their children and listeners; only the hooks run.
        if (owner instanceof scene.Group) {
            scene.Group group = (scene.Group) owner;
            group.clearChildren();
            group.clearListeners();
        }
        owner.clearWidgets();
        owner.createWidgets();
        owner.layoutWidgets();
        owner.addChildren();
        owner.addListeners();
    }
}
