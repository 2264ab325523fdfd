package l2;

/** Stand-in for the measurement task that records an activity exposure: flag 1 begins it, 0 ends it. */
public class b1_2 implements Runnable {
    public final m1_2 service;
    public final String className;
    public final int flag;

    public b1_2(m1_2 service, String className, int flag) {
        this.service = service;
        this.className = className;
        this.flag = flag;
    }

    @Override
    public void run() {
        service.exposures.add((flag == 1 ? "begin:" : "end:") + className);
    }
}
