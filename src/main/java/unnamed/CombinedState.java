/*
 * Presents two snapshots as one object: position, count, max value and the primary and secondary
 * pair live in the first, and mode, settings, offset, limit, pending and total live in the second.
 * copy() builds a new CombinedState from each snapshot's own copy. Several setters write a
 * different field than their same-named getter reads, so values move in a chain: setLimit is read
 * by getPending, setTotal by getLimit, and setStep by getTotal.
 */
package unnamed;

public final class CombinedState implements IntegerPropertyHolder, WeatherSettingsStore, Copyable {
    public final DataSnapshotV1 firstState;
    public final DataSnapshotV2 secondState;

    public CombinedState(DataSnapshotV1 firstState, DataSnapshotV2 secondState) {
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Integer getPending() {
        return secondState.pending;
    }

    @Override
    public final Integer getPosition() {
        return firstState.position;
    }

    @Override
    public final void setPosition(Integer position) {
        firstState.position = position;
    }

    @Override
    public final void setMode(PointState mode) {
        secondState.mode = mode;
    }

    @Override
    public final void setSettings(WeatherSettings settings) {
        secondState.setSettings(settings);
    }

    @Override
    public final Integer getCount() {
        return firstState.count;
    }

    @Override
    public final PointState getMode() {
        return secondState.mode;
    }

    @Override
    public final Object copy() {
        return new CombinedState(firstState.copy(), secondState.copy());
    }

    /**
     * The primary and secondary values both live in firstState's valuePair.
     */
    @Override
    public final void setPrimaryValue(Integer value) {
        firstState.valuePair.primary = value;
    }

    @Override
    public final Integer getSecondaryValue() {
        return firstState.valuePair.secondary;
    }

    /**
     * Stores into maxValue, so getMaxValue, not getCount, returns this value.
     */
    @Override
    public final void setCount(Integer count) {
        firstState.maxValue = count;
    }

    @Override
    public final void setOffset(Integer offset) {
        secondState.offset = offset;
    }

    /**
     * Stores into pending, so a value set here comes back from getPending.
     */
    @Override
    public final void setLimit(Integer limit) {
        secondState.pending = limit;
    }

    @Override
    public final void setSecondaryValue(Integer value) {
        firstState.valuePair.secondary = value;
    }

    @Override
    public final Integer getOffset() {
        return secondState.offset;
    }

    @Override
    public final Integer getLimit() {
        return secondState.limit;
    }

    @Override
    public final Integer getTotal() {
        return secondState.total;
    }

    @Override
    public final void setTotal(Integer total) {
        // Stores into limit, so setTotal(5) makes getLimit() return 5.
        secondState.limit = total;
    }

    @Override
    public final Integer getPrimaryValue() {
        return firstState.valuePair.primary;
    }

    @Override
    public final Integer getMaxValue() {
        return firstState.maxValue;
    }

    @Override
    public final void setStep(Integer step) {
        // Stores into total, so getTotal() returns the last value passed to setStep.
        secondState.total = step;
    }

    @Override
    public final void setMaxValue(Integer maxValue) {
        // Stores into count, so setMaxValue(3) makes getCount() return 3.
        firstState.count = maxValue;
    }

    @Override
    public final WeatherSettings getSettings() {
        return secondState.getSettings();
    }
}
