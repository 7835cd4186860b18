/*
 * Message type whose only constructor passes the given instance straight to its superclass.
 */
package hko.nowcast.vo;

import com.google.protobuf.i0;

import unnamed.ProtoMessageType;
import unnamed.ProtoVoAOrBuilder;

public final class ProtoVoA extends ProtoMessageType
        implements ProtoVoAOrBuilder {
    public ProtoVoA(i0 instance) {
        super(instance);
    }
}
