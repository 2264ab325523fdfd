package events;

/** Told when the dashboard (avatar, border or level bar) is tapped. */
public interface DashboardListener {
    void onClicked();
}
