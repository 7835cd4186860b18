/*
 * An IOException reporting that writing into a flat byte array overran its end, wrapping the
 * IndexOutOfBoundsException. The four-argument constructor appends position, limit and write
 * length to the message.
 */
package unnamed;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
   private static final long serialVersionUID = -6947486886997889499L;

   public OutOfSpaceException(IndexOutOfBoundsException cause) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
   }

   public OutOfSpaceException(int position, int limit, int length, IndexOutOfBoundsException cause) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.: "
            .concat("Pos: " + position + ", limit: " + limit + ", len: " + length), cause);
   }
}
