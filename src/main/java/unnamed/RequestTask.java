/*
 * Deferred task whose form is fixed by the constructor. Kind 0 builds an array of object
 * descriptors named from a prefix and the payload names, and kind 1 resets one stream on a
 * connection. The fields are shared between kinds, so count is either the descriptor count or the
 * stream id.
 */
package unnamed;

import java.io.IOException;

public final class RequestTask implements Supplier3 {
    public final int kind;
    public final int count;
    public final Object sourceObject;
    public final Object payloadObject;

    public RequestTask(int count, String prefix, WeatherPayload payload) {
        this.kind = 0;
        this.count = count;
        this.sourceObject = prefix;
        this.payloadObject = payload;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object payloadObject = this.payloadObject;
        int count = this.count;
        Object sourceObject = this.sourceObject;
        switch (kind) {
            case 0:
                String prefix = (String) sourceObject;
                WeatherPayload payload = (WeatherPayload) payloadObject;
                MemberDescriptor[] descriptors = new MemberDescriptor[count];
                // payload.names must hold at least count entries. For example, prefix "a", names
                // {"x","y"} and count 2 give "a.x" and "a.y", each with no child descriptors.
                for (int j = 0; j < count; j++) {
                    String name = prefix + "." + payload.names[j];
                    descriptors[j] = DescriptorFactory.create(name, DescriptorKind.OBJECT, new MemberDescriptor[0]);
                }
                return descriptors;
            default:
                ConnectionHandle handle = (ConnectionHandle) sourceObject;
                StreamError errorCode = (StreamError) payloadObject;
                try {
                    handle.writer.resetStream(count, errorCode);
                } catch (IOException e) {
                    StreamError error = StreamError.PROTOCOL_ERROR;
                    handle.close(error, error, e);
                }
                return EmptyResult.INSTANCE;
        }
    }

    public RequestTask(ConnectionHandle handle, int streamId, StreamError errorCode) {
        this.kind = 1;
        this.sourceObject = handle;
        this.count = streamId;
        this.payloadObject = errorCode;
    }
}
