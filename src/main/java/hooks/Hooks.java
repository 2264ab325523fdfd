package hooks;

public final class Hooks {
    private Hooks() {
    }

    public static void register(Hookable part) {
        part.refresh();
    }
}
