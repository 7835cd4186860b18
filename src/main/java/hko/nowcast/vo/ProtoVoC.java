/*
 * Typed-marker message type; its constructor only forwards the given instance to the superclass.
 */
package hko.nowcast.vo;

import com.google.protobuf.i0;

import unnamed.ProtoMessageType;
import unnamed.TypedMarker;

public final class ProtoVoC extends ProtoMessageType
        implements TypedMarker {
    public ProtoVoC(i0 instance) {
        super(instance);
    }
}
