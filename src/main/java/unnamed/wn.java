/*
 * Abstract AtomicLong subclass implementing zm3 whose offer always throws
 * UnsupportedOperationException; its long value comes from AtomicLong.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class wn extends AtomicLong implements zm3 {

    private static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

}
