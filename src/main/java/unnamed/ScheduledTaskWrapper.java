/*
 * Adapts a ScheduledTask to TaskCallback, calling execute on the task each time onTrigger fires.
 */
package unnamed;

public final class ScheduledTaskWrapper extends TaskCallback {
    public final ScheduledTask task;

    public ScheduledTaskWrapper(ScheduledTask scheduledTask) {
        this.task = scheduledTask;
    }

    @Override  // unnamed.TaskCallback
    public final void onTrigger() {
        this.task.execute();
    }
}
