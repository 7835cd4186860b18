/*
 * Decodes a run of indexed fields into a mutable accumulator and turns it into the final value.
 * Subclasses supply the accumulator's creation, per-field handling and finishing through the
 * abstract methods.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractReducer implements KSerializer {
    @Override
    public Object getValue(Decoder decoder) {
        return this.reduce(decoder);
    }

    /**
     * Reads indices until the reader returns -1 and adds the accumulator's offset to each before
     * calling accumulate. For example, index 2 with offset 3 is accumulated at 5. clearField runs
     * only after the loop ends.
     */
    public final Object reduce(Decoder decoder) {
        Object accumulator = this.createAccumulator();
        int offset = this.getOffset(accumulator);
        FieldReader reader = decoder.openReader(this.getDescriptor());
        while(true) {
            int fieldIndex = reader.getFieldCount(this.getDescriptor());
            if(fieldIndex == -1) {
                break;
            }
            this.accumulate(reader, fieldIndex + offset, accumulator);
        }
        reader.clearField(this.getDescriptor());
        return this.finishAccumulator(accumulator);
    }

    public abstract Object copyAccumulator(Object accumulator);

    public abstract Object createAccumulator();

    public abstract int countItems(Object accumulator);

    public abstract Iterator iterateItems(Object accumulator);

    public abstract Object finishAccumulator(Object accumulator);

    public abstract int getOffset(Object accumulator);

    public abstract void accumulate(FieldReader reader, int index, Object accumulator);
}
