/*
 * Holds the outcome of one connection attempt: the plan that was tried, an optional follow-up plan
 * and an optional failure. Equality compares all three fields null-safely, and hashCode combines
 * them with the usual multiply-by-31 scheme.
 */
package unnamed;

public final class ConnectResult {
    public final Request2 plan;
    public final Request2 nextPlan;
    public final Throwable throwable;

    public ConnectResult(Request2 plan, ConnectStep nextConnectStep, Throwable throwable) {
        this.plan = plan;
        this.nextPlan = nextConnectStep;
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ConnectResult) {
            ConnectResult connectResult = (ConnectResult) other;
            return RTLUtils.equalsNullSafe(this.plan, connectResult.plan) && RTLUtils.equalsNullSafe(this.nextPlan, connectResult.nextPlan) && RTLUtils.equalsNullSafe(this.throwable, connectResult.throwable);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The plan must be non-null here because its hashCode is called directly, while a null
        // nextPlan or throwable adds 0.
        int hashCode = this.plan.hashCode() * 31;
        Request2 nextPlan = this.nextPlan;
        int hashCode2 = (hashCode + (nextPlan == null ? 0 : nextPlan.hashCode())) * 31;
        Throwable th = this.throwable;
        return hashCode2 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ')';
    }

    /**
     * The follow-up plan is always null; bit 4 of the mask drops the throwable, so mask 4 gives
     * (plan, null, null) and mask 0 keeps th.
     */
    public ConnectResult(Request2 request2, Throwable th, int i) {
        this(request2, null, (i & 4) != 0 ? null : th);
    }
}
