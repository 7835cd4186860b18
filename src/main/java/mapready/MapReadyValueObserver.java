package mapready;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Kind 1: when the map becomes ready, passes the source's current value (if any) to the mediator.
 */
public final class MapReadyValueObserver<T> implements Observer<Boolean> {
    public final MediatorLiveData<T> mediator;
    public final LiveData<T> source;
    public final int kind;

    public MapReadyValueObserver(MediatorLiveData<T> mediator, LiveData<T> source, int kind) {
        this.mediator = mediator;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Boolean ready) {
        if (ready != null && ready && source.getValue() != null) {
            mediator.setValue(source.getValue());
        }
    }
}
