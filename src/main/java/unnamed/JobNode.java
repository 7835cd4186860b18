/*
 * Base list node attached to a Job; the job field must be assigned before getJob, getParent,
 * onComplete or toString run, since getJob passes a null job to
 * AnimationHelper.throwUninitialized. Completing the node removes it from its job, and subclasses
 * supply scope and child-cancellation handling.
 */
package unnamed;

public abstract class JobNode extends ListNode implements Callback, Incomplete {
    public Job job;

    @Override
    public final StateList getState() {
        return null;
    }

    public Job2 getParent() {
        return getJob();
    }

    @Override
    public final void onComplete() {
        getJob().removeNode(this);
    }

    public final Job getJob() {
        Job job = this.job;
        if (job == null) {
            AnimationHelper.throwUninitialized("job");
        }
        return job;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + RxPlugins.hexAddress(this) + "[job@" + RxPlugins.hexAddress(getJob()) + "]";
    }

    public abstract boolean isScopeActive();

    public abstract void onChildCancelled(Throwable child);
}
