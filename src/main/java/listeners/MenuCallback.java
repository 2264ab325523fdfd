package listeners;

/** Called by the menu's dialogs when they are done (game chosen, profile closed). */
public interface MenuCallback {
    void invoke();
}
