/*
 * Abstract class that adds nothing to BaseWorkerService and inherits all of its behavior.
 */
package app.work.base;

import workbase.BaseWorkerService;

public abstract class WorkerServiceBase extends BaseWorkerService {
}
