package notifications;

/** The platform side the game reaches from its screens (the launcher activity on Android). */
public interface Notifier {
    void showNotification(String title, String text);

    void showInterstitial();

    void cancelNotifications();
}
