/*
 * An AtomicInteger that also has the OfferQueue type, but whose offer always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicIntegerOffer extends AtomicInteger implements OfferQueue {
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(Object o) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
