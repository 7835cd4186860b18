/*
 * SerialWriter that prints each Serializable to a PrintStream or a PrintWriter chosen by kind,
 * returning itself so that print2 calls chain.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;

public final class SerialPrintSink extends SerialWriter {
    // 0: target is a PrintStream, otherwise a PrintWriter
    public final int kind;
    public final Object target;

    public SerialPrintSink(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final SerialWriter print2(Serializable serialObject) {
        switch(this.kind) {
            // If kind does not match the target's real class, the first print fails with
            // ClassCastException.
            case 0:
                ((PrintStream)this.target).print(serialObject);
                return this;
            default:
                ((PrintWriter)this.target).print(serialObject);
                return this;
        }
    }
}
