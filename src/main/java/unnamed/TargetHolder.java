/*
 * Wraps a single TargetState in a final, never reassigned field.
 */
package unnamed;

public final class TargetHolder {
    public final TargetState target;

    public TargetHolder(TargetState target) {
        this.target = target;
    }

}
