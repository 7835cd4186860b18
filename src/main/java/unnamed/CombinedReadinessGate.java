/*
 * View model that keeps a level and two Boolean flags as live values. Only the two flags are
 * registered with the merged value, each with a ReadinessObserver tagged 0 or 1, so levelLive is
 * not a merger source.
 */
package unnamed;

public final class CombinedReadinessGate extends BaseViewModel {

    public final LiveValue levelLive = new LiveValue();
    public final LiveValue enabledLive = new LiveValue();
    public final LiveValue visibleLive = new LiveValue();

    public final MergedLiveValue merger = new MergedLiveValue();

    public CombinedReadinessGate() {
        this.merger.addSource(this.enabledLive, new ReadinessObserver(this, 0));

        this.merger.addSource(this.visibleLive, new ReadinessObserver(this, 1));
    }

    // Ready once a level is set and both flags are true.
    public boolean isReady() {
        Integer level = (Integer) this.levelLive.getValue();

        Boolean enabled = (Boolean) this.enabledLive.getValue();
        // An unset flag counts as false. With level 3, enabled unset and visible true, isReady
        // returns false.
        boolean enabledDone = enabled != null && enabled.booleanValue();

        Boolean visible = (Boolean) this.visibleLive.getValue();
        boolean visibleAllowed = visible != null && visible.booleanValue();

        return level != null && enabledDone && visibleAllowed;
    }

}
