/*
 * Marker-source message type; its constructor only forwards the given instance to the superclass.
 */
package hko.nowcast.vo;

import com.google.protobuf.i0;

import unnamed.ProtoMessageType;
import unnamed.MarkerSource;

public final class ProtoVoB extends ProtoMessageType
        implements MarkerSource {
    public ProtoVoB(i0 instance) {
        super(instance);
    }
}
