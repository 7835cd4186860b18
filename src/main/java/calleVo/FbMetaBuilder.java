/*
 * Builder for FB_META messages; it hands the given default instance to the protobuf-lite base
 * builder.
 */
package calleVo;

import com.google.protobuf.GeneratedMessageLite;

public final class FbMetaBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$SessionCheck.FB_META, FbMetaBuilder> {
    public FbMetaBuilder(ProtobufMyObsCrowdsourcing$SessionCheck.FB_META defaultInstance) {
        super(defaultInstance);
    }
}
