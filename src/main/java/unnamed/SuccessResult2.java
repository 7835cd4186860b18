/*
 * An immutable success result carrying output data; equality needs the exact same class and equal
 * data, and hashCode combines the class name hash with the data hash, so outputData must be
 * non-null for either to work.
 */
package unnamed;

public final class SuccessResult2 extends WorkResult {
    public final Data outputData;

    public SuccessResult2(final Data outputData) {
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && SuccessResult2.class == o.getClass()) {
            return this.outputData.equals(((SuccessResult2)o).outputData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return SuccessResult2.class.getName().hashCode() * 31 + this.outputData.hashCode();
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + '}';
    }

    @Override
    public final Data getOutputData() {
        return this.outputData;
    }
}
