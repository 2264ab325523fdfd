package androidx.work.impl.background.systemjob;

/** Stand-in for WorkManager's SystemJobService; only its class name is used. */
public class SystemJobService {
}
