/*
 * Writer that sends each string through the inherited write when forward is true, and otherwise
 * prints it straight to the AlertDialogBuilder2 output.
 */
package unnamed;

public final class ConditionalSender extends ar {
    public final boolean forward;

    public ConditionalSender(AlertDialogBuilder2 appendable, boolean forward) {
        super(appendable, 1);
        this.forward = forward;
    }

    @Override
    public final void write(String s) {
        // Dereferences s so a null string fails with NullPointerException before either branch
        // runs.
        s.getClass();
        if (this.forward) {
            super.write(s);
        } else {
            ((AlertDialogBuilder2) this.output).print(s);
        }
    }
}
