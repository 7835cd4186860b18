/*
 * Reads text lines from a FileInputStream through an 8192-byte buffer, splitting on LF and
 * dropping a CR directly before it. The fields pos and end mark the unread bytes in buffer.
 * readLine and close both lock on the input stream, and a null buffer marks the reader as closed.
 * The constructor accepts only Charsets.DEFAULT and throws for null or any other charset.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

   public final FileInputStream input;
   public byte[] buffer;
   public final Charset charset;
   public int pos;
   public int end;

   public LineReader(FileInputStream input, Charset charset) {
      if (charset == null) {
         throw null;
      } else if (!charset.equals(Charsets.DEFAULT)) {
         Logger4.error("Unsupported encoding");
         throw null;
      } else {
         this.input = input;
         this.charset = charset;
         this.buffer = new byte[8192];
      }
   }

   public final String readLine() throws IOException {
      synchronized (this.input) {
         byte[] buf = this.buffer;
         if (buf == null) {
            throw new IOException("LineReader is closed");
         }

         // The buffer is refilled only when every buffered byte has been consumed; a read of -1
         // ends with EOFException.
         if (this.pos >= this.end) {
            int cnt = this.input.read(buf, 0, buf.length);
            if (cnt == -1) {
               throw new EOFException();
            }

            this.pos = 0;
            this.end = cnt;
         }

         for (int i = this.pos; i != this.end; ++i) {
            if (this.buffer[i] == 10) {
               int lineEnd;
               // A CR counts only when it lies inside the current line. For example, bytes a, b,
               // CR, LF with pos 0 find the LF at 3 and the CR at 2, return "ab", and move pos to
               // 4.
               if (i != this.pos && this.buffer[i - 1] == 13) {
                  lineEnd = i - 1;
               } else {
                  lineEnd = i;
               }

               String line = new String(this.buffer, this.pos, lineEnd - this.pos, this.charset.name());
               this.pos = i + 1;
               return line;
            }
         }

         // No line break in the buffered bytes: keep reading until one arrives
         TrimmingByteStream out = new TrimmingByteStream(this, this.end - this.pos + 80);
         while (true) {
            out.write(this.buffer, this.pos, this.end - this.pos);
            // end is set to -1 before reading, so that if read throws, the next readLine sees no
            // bytes left and refills instead of copying these bytes again.
            this.end = -1;
            int cnt = this.input.read(this.buffer, 0, this.buffer.length);
            // Bytes already collected are dropped when the stream ends without a final LF.
            if (cnt == -1) {
               throw new EOFException();
            }

            this.pos = 0;
            this.end = cnt;

            for (int i = 0; i != this.end; ++i) {
               if (this.buffer[i] == 10) {
                  if (i != this.pos) {
                     // Bytes before the LF in the new buffer join the carried-over part, and pos
                     // then skips past the LF.
                     out.write(this.buffer, this.pos, i - this.pos);
                  }

                  this.pos = i + 1;
                  return out.toString();
               }
            }
         }
      }
   }

   public void close() throws IOException {
      synchronized (this.input) {
         byte[] buf = this.buffer;
         // Closing twice is harmless: only the first call clears buffer and closes the stream.
         if (buf != null) {
            this.buffer = null;
            this.input.close();
         }
      }
   }
}
