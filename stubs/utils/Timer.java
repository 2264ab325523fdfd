package utils;

import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Stand-in for libGDX's Timer (tasks are Timer.Task). Tasks run once, on the frame loop: the backend
 * calls update() each frame and every task that is due runs there, on the main thread.
 */
public class Timer {
    public static final ArrayList<Timer.Task> tasks = new ArrayList<>();

    public static Timer.Task schedule(Timer.Task task, float delaySeconds) {
        if (task.scheduled) {
            throw new IllegalArgumentException("The same task may not be scheduled twice.");
        }
        task.executeTimeMillis = SystemClock.uptimeMillis() + (long) (delaySeconds * 1000);
        task.scheduled = true;
        tasks.add(task);
        return task;
    }

    /** Runs the tasks that are due; called by the backend once per frame. */
    public static void update() {
        long now = SystemClock.uptimeMillis();
        for (Timer.Task task : new ArrayList<>(tasks)) {
            if (!task.scheduled || task.executeTimeMillis > now) {
                continue;
            }
            tasks.remove(task);
            task.scheduled = false;
            task.run();
        }
    }

    /** Stand-in for libGDX's Timer.Task: a job for the timer; cancel() takes it off the timer. */
    public abstract static class Task implements Runnable {
        public long executeTimeMillis;
        public boolean scheduled;

        public void cancel() {
            tasks.remove(this);
            scheduled = false;
        }
    }
}
