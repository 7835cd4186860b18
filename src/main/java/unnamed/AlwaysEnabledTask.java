/*
 * Binds a boolean live data to an observer through the wrapper base class, with isEnabled fixed to
 * true.
 */
package unnamed;

public final class AlwaysEnabledTask extends LiveDataObserverWrapper {
    public AlwaysEnabledTask(MutableBooleanLiveData liveData, Consumer4 observer) {
        super(liveData, observer);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
