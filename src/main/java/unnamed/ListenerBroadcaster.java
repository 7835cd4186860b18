/*
 * Forwards start, pause and stop to every registered DrawableTarget. The set is backed by a
 * WeakHashMap, so a target that nothing else references can leave it without an explicit removal.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ListenerBroadcaster implements Lifecycle {
    public final Set<DrawableTarget> listeners =
            Collections.newSetFromMap(new WeakHashMap<DrawableTarget, Boolean>());

    @Override
    public final void start() {
        for (Object target : Hashing.snapshot(listeners)) {
            ((DrawableTarget) target).start();
        }
    }

    @Override
    public final void pause() {
        for (Object target : Hashing.snapshot(listeners)) {
            ((DrawableTarget) target).pause();
        }
    }

    @Override
    public final void stop() {
        for (Object target : Hashing.snapshot(listeners)) {
            ((DrawableTarget) target).stop();
        }
    }
}
