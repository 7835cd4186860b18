/*
 * Subclasses g0 only to pass the given i0 message to its constructor.
 */
package unnamed;

import com.google.protobuf.g0;
import com.google.protobuf.i0;

public final class ProtoMessageWrapper2 extends g0 {

  public ProtoMessageWrapper2(i0 message) {
    super(message);
  }
}
