/*
 * Source wrapper that counts the bytes read through a delegate and compares them with an expected
 * length. It throws an IOException when the stream ends short or runs past that length. With
 * enforceLength set, each read is capped at the bytes still expected, and an exact-length stream
 * ends with -1 without asking the delegate again.
 */
package unnamed;

import java.io.IOException;

public final class FixedLengthSource extends ForwardingSource {
    public long bytesRead;
    public final long expectedLength;
    public final boolean enforceLength;

    public FixedLengthSource(SourceDelegate delegate, long length, boolean throwOnShort) {
        super(delegate);
        this.expectedLength = length;
        this.enforceLength = throwOnShort;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        long bytesSoFar = this.bytesRead;
        long expected = this.expectedLength;
        // Once an overrun has been counted, later calls ask the delegate for zero bytes and throw
        // again.
        if(bytesSoFar > expected) {
            byteCount = 0;
        }
        else {
            if(this.enforceLength) {
                long remaining = expected - bytesSoFar;
                if(remaining == 0) {
                    return -1;
                }

                byteCount = Math.min(byteCount, remaining);
            }
        }

        long read = this.delegate.read(sink, byteCount);
        if(read != -1) {
            this.bytesRead += read;
        }

        long total = this.bytesRead;
        // Take expected 100, 90 read so far, and no length enforcement, with the delegate
        // returning 30. The total becomes 120, so the trailing 20 bytes are cut from the sink and
        // the error reads "expected 100 bytes but got 120". Hitting EOF at 60 instead throws with
        // "got 60".
        if((total < expected && read == -1) || total > expected) {
            if(read > 0 && total > expected) {
                // drop the bytes read past the expected length from the sink
                long keep = sink.size - (total - expected);
                Buffer2 excess = new Buffer2();
                excess.writeAll(sink);
                sink.write(excess, keep);
                excess.clear();
            }

            throw FixedLengthSource.sneakyThrow(new IOException("expected " + expected + " bytes but got " + this.bytesRead));
        }

        return read;
    }

    // lets the checked IOException pass through a method that does not declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
