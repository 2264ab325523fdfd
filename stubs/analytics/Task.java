package analytics;

/** Stand-in for a scheduled measurement task; counts its runs. */
public class Task implements Runnable {
    public int runs;

    @Override
    public void run() {
        runs++;
    }
}
