/*
 * Writes a value to an EncoderOutput: as a string when kind is 0, and as a boolean for any other
 * kind.
 */
package unnamed;

import java.io.IOException;

public final class ValueWriter implements ValueSerializer {
    public final int kind;

    public ValueWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void write(Object value, Object output) throws IOException {
        switch (kind) {
            case 0:
                {
                    String s = (String) value;
                    ((EncoderOutput) output).writeString(s);
                    return;
                }
            default:
                {
                    // Every nonzero kind ends up here, so the value must then be a Boolean or the
                    // cast throws.
                    Boolean b = (Boolean) value;
                    ((EncoderOutput) output).writeBoolean(b);
                    return;
                }
        }
    }
}
