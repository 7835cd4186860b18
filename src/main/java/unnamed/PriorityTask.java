/*
 * Adds nothing to ValueHolder; it only forwards the priority integer.
 */
package unnamed;

public final class PriorityTask extends ValueHolder {

    public PriorityTask(int priority) {
        super(priority);
    }
}
