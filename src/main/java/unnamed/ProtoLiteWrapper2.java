/*
 * MessageBuilder subclass implementing ProtoRecordAccess that only passes a default message
 * instance to its superclass.
 */
package unnamed;

public final class ProtoLiteWrapper2 extends MessageBuilder implements ProtoRecordAccess {
    public ProtoLiteWrapper2(com.google.protobuf.i0 defaultInstance) {
        super(defaultInstance);
    }
}
