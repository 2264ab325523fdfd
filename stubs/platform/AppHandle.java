package platform;

/** Stand-in for the Firebase app handle given to GameServices. */
public class AppHandle {
}
