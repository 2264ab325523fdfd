package timing;

/** Stand-in for libGDX's Timer under an invented name: the members live in e1.x_2. */
public class Scheduler extends e1.x_2 {
    /** Stand-in for libGDX's Timer.Task under an invented name: the members live in e1.x_2.a_2. */
    public abstract static class ScheduledTask extends e1.x_2.a_2 {
    }
}
