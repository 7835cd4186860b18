/*
 * Builds MyobsCrowdsourcingResponse messages from the given default instance; it declares no
 * setters of its own, so only inherited builder methods change the message.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of ProtobufMyObsCrowdsourcing.MyobsCrowdsourcingResponse messages.
 */
public final class ResponseBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse, ResponseBuilder> {
    public ResponseBuilder(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse defaultInstance) {
        super(defaultInstance);
    }
}
