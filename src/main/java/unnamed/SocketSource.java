/*
 * Byte source over a socket taken from the connection object: its second field is the Socket, its
 * third an AtomicInteger of closed-side bits. read fills the sink's tail segment directly from the
 * socket's input stream. Each blocking call sits between enter and exit on the SocketTimeout, and
 * an exit that reports the timeout fired turns the outcome into a timeout exception. close shuts
 * down only the input side unless the other side is already marked closed, in which case it closes
 * the whole socket.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSource implements Source
{
  public SocketSource(ViewModelProvider connection) throws IOException {
    this.connection = connection;
    Socket socket = (Socket)connection.second;
    this.input = socket.getInputStream();
    this.timeout = new SocketTimeout(socket);
  }

  public final ViewModelProvider connection;

  public final InputStream input;

  public final SocketTimeout timeout;

  @Override
  public final long read(Buffer2 sink, long byteCount) {
    try {
      // A zero-byte request returns at once, without touching the socket or the timeout.
      if(byteCount == 0L) {
        return 0L;
      }
      if(byteCount >= 0L) {
        SocketTimeout timeout = this.timeout;
        // Fails before blocking if the deadline has already passed.
        timeout.throwIfReached();
        Segment tail = sink.writableSegment(1);
        // Reads at most what fits in the tail segment; for example, a limit of 8000 caps a
        // 100000-byte request at 192 bytes.
        long toRead = Math.min(byteCount, 8192 - tail.limit);
        int read;
        try {
          int count = (int)toRead;
          timeout.enter();
          try {
            try {
              read = this.input.read(tail.data, tail.limit, count);
            } catch (IOException e) {
              // An IOException raised while the timeout fired becomes a timeout exception wrapping
              // it; otherwise the IOException itself is thrown.
              throw timeout.exit() ? timeout.newTimeoutException(e) : e;
            }
          } catch (Throwable e) {
            // exit also runs on every failing path, so the timeout is always left.
            timeout.exit();
            throw e;
          }
          // A read that returns after the deadline still reports a timeout.
          if(timeout.exit()) {
            throw timeout.newTimeoutException(null);
          }
        } catch (AssertionError e) {
          // AssertionErrors that SocketErrors.isSocketNameError recognizes become IOExceptions;
          // others propagate unchanged.
          if(SocketErrors.isSocketNameError(e)) {
            throw new IOException(e);
          }
          throw e;
        }
        // At end of stream, an empty tail segment (pos equals limit) is popped and recycled, so
        // the sink keeps no empty segment.
        if(read == -1) {
          if(tail.pos == tail.limit) {
            sink.head = tail.pop();
            SegmentPool.recycle(tail);
          }

          return -1L;
        }
        // The new bytes become visible by advancing the tail's limit and the sink's size together.
        tail.limit += read;
        long size = sink.size;
        long readCount = read;
        sink.size = size + readCount;
        return readCount;
      }
      // A negative byteCount is reported through Logger4.failArgument.
      Logger4.failArgument(AccessibilityUtils.concat("byteCount < 0: ", byteCount));
      return 0L;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final void close() {
    try {
      ViewModelProvider connection = this.connection;
      SocketTimeout timeout = this.timeout;
      timeout.enter();
      alreadyClosed: {
        inputAlreadyShut: {
          try {
            try {
              AtomicInteger state = (AtomicInteger)connection.third;
              Socket socket = (Socket)connection.second;
              // bit 2 marks the input side as closed; 3 means both sides are closed
              while(true) {
                int current = state.get();
                int next;
                // If the input bit is already set, next is 0 and there is nothing to do; otherwise
                // the bit is set by compareAndSet, retried whenever another thread changed the
                // state in between.
                if((current & 2) != 0) {
                  next = 0;
                } else {
                  next = current | 2;
                  if(!state.compareAndSet(current, next)) {
                    continue;
                  }
                }
                if(next != 0) {
                  // Only the input side is closed now: it is shut down, falling back to closing
                  // the stream when the socket does not support shutdownInput.
                  if(next != 3) {
                    if(!socket.isClosed() && !socket.isInputShutdown()) {
                      try {
                        socket.shutdownInput();
                        break;
                      } catch (UnsupportedOperationException e) {
                        this.input.close();
                        break;
                      }
                    }
                    // The socket is already closed or its input already shut: leave with a plain
                    // exit and no timeout check.
                    break inputAlreadyShut;
                  }
                  // Both bits are now set, so the whole socket is closed.
                  socket.close();
                  break;
                }
                break alreadyClosed;
              }
            } catch (IOException e) {
              throw timeout.exit() ? timeout.newTimeoutException(e) : e;
            }
          } catch (Throwable e) {
            timeout.exit();
            throw e;
          }
          // A shutdown that finished after the deadline is still reported as a timeout.
          if(timeout.exit()) {
            throw timeout.newTimeoutException(null);
          }
          return;
        }
        timeout.exit();
        return;
      }
      timeout.exit();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final Timeout timeout() {
    return this.timeout;
  }

  @Override
  public final String toString() {
    return "source(" + (Socket)this.connection.second + ")";
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
