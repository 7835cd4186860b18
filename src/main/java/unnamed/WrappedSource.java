/*
 * Source decorator whose behaviour is chosen by constructor: the one-argument form records the
 * exception from a failed read in wrapped before rethrowing it, and the TimedResponse form closes
 * that response's stream before the parent's close.
 */
package unnamed;

public final class WrappedSource extends ec1 {
    public final int mode;
    public Object wrapped;

    public WrappedSource(la4 inputStream, TimedResponse timedInputStream) {
        super(inputStream);
        this.mode = 1;
        this.wrapped = timedInputStream;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        switch (this.mode) {
            case 0 -> {
                try {
                    return super.read(sink, byteCount);
                } catch (Exception e) {
                    // The stored exception replaces whatever wrapped held, so only the latest read
                    // failure is kept.
                    this.wrapped = e;
                    throw e;
                }
            }
            case 1 -> {
                return super.read(sink, byteCount);
            }
            default -> {
                return super.read(sink, byteCount);
            }
        }
    }

    @Override
    public final void close() {
        switch (this.mode) {
            case 0 -> {
                super.close();
            }
            case 1 -> {
                ((TimedResponse) this.wrapped).stream.close();
                super.close();
            }
            default -> {
                super.close();
            }
        }
    }

    public WrappedSource(la4 inputStream) {
        super(inputStream);
        this.mode = 0;
    }
}
