package unnamed;

import java.util.LinkedList;

/**
 * One step of a panel animation: mode 1 fades the view in, 2 fades it out; the listeners run when
 * the step ends.
 */
public final class AnimationStep {
    public final int mode;
    public long duration;
    public final LinkedList listeners = new LinkedList();

    public AnimationStep(int mode) {
        this.mode = mode;
    }
}
