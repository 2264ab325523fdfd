package workbase;

/** Stand-in for the base class WorkerServiceBase extends (libGDX's particle Influencer base here). */
public abstract class BaseWorkerService {
}
