/*
 * Abstract message contract: report serialized size through a calculator, write to a ProtoOutput,
 * and carry a protected int hash field.
 */
package unnamed;

import java.io.IOException;

public abstract class ProtoMessage {
    protected int memoizedHashCode;

   public abstract int getSerializedSize(SizeCalculator calculator);

   public abstract void writeTo(ProtoOutput output) throws IOException;
}
