/*
 * Collects SQL bind arguments by position. Each put method records a type code in bindTypes (1
 * null, 2 long, 3 double, 4 string, 5 blob) and stores the value in the array for that type.
 */
package unnamed;

import java.util.TreeMap;

public final class SqlBindArgs implements ValueWriter2 {
    public static final TreeMap queryPool = new TreeMap();
    public final int[] bindTypes;
    public final long[] longArgs;
    public final double[] doubleArgs;
    public final String[] stringArgs;
    public final byte[][] blobArgs;
    public volatile String query;
    public int argCount;

    /**
     * Size n gives arrays of n+1 slots, so positions 1 through n index directly. Any position
     * above n throws ArrayIndexOutOfBoundsException.
     */
    public SqlBindArgs(final int n) {
        final int n2 = n + 1;
        this.bindTypes = new int[n2];
        this.longArgs = new long[n2];
        this.doubleArgs = new double[n2];
        this.stringArgs = new String[n2];
        this.blobArgs = new byte[n2][];
    }

    @Override
    public void putNull(final int n) {
        this.bindTypes[n] = 1;
    }

    @Override
    public void putLong(final long n, final int n2) {
        this.bindTypes[n2] = 2;
        this.longArgs[n2] = n;
    }

    @Override
    public void putDouble(final int n, final double n2) {
        this.bindTypes[n] = 3;
        this.doubleArgs[n] = n2;
    }

    @Override
    public void putString(final int n, final String s) {
        this.bindTypes[n] = 4;
        this.stringArgs[n] = s;
    }

    @Override
    public void putBlob(final int n, final byte[] array) {
        this.bindTypes[n] = 5;
        this.blobArgs[n] = array;
    }

    @Override
    public void close() {
    }
}
