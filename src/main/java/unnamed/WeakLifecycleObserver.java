package unnamed;

import java.lang.ref.WeakReference;

/** WeakLifecycleObserver holds a weak reference to a
 * {@link BaseViewHolder} and forwards the start event to it.
 */
public final class WeakLifecycleObserver implements LifecycleListener {

    /**
     * Weak so this observer does not keep the holder alive. Once the holder is collected, start
     * events are ignored.
     */
    public final WeakReference<BaseViewHolder> ownerRef;


    /** Creates a new weak lifecycle observer
     * @param owner View holder notified on start
     */
    public WeakLifecycleObserver(BaseViewHolder owner) {
        ownerRef = new WeakReference<>(owner);
    }



    @OnLifecycle(LifecycleEventType.ON_START)
    public void onStart() {
        BaseViewHolder owner = ownerRef.get();
        if (owner != null) {
            owner.executePendingBindings();
        }
    }

}
