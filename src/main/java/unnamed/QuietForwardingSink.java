/*
 * Wraps an o94 sink through dc1 so that IOExceptions from close, flush and write are not thrown.
 * Each one sets hasErrors and is passed to errorListener.j instead. After the first error, flush
 * does nothing and writes discard their bytes, so callers keep running without exceptions.
 */
package unnamed;

import java.io.IOException;

public final class QuietForwardingSink extends dc1 {

    public final we1 errorListener;
    public boolean hasErrors;

    public QuietForwardingSink(o94 sink, we1 errorListener) {
        super(sink);
        this.errorListener = errorListener;
    }

    @Override
    public final void close() {
        try {
            // never taken; lets the IOException handler compile
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            this.errorListener.j(e);
        }
    }

    @Override
    public final void flush() {
        if (this.hasErrors) {
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.errorListener.j(e);
        }
    }

    @Override
    public final void m(bs buffer, long byteCount) {
        if (this.hasErrors) {
            // Skipping consumes byteCount bytes from the buffer, as a successful write would, so
            // the caller's buffer does not keep growing.
            buffer.skip(byteCount);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            this.e.m(buffer, byteCount);
        } catch (IOException e) {
            this.hasErrors = true;
            this.errorListener.j(e);
        }
    }
}
