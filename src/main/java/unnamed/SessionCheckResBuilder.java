/*
 * Builds SESSION_CHECK_RES messages from the given default instance; with no setters of its own,
 * only inherited builder methods change the message.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of ProtobufMyObsCrowdsourcing.SESSION_CHECK_RES messages.
 */
public final class SessionCheckResBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES, SessionCheckResBuilder> {
    public SessionCheckResBuilder(ProtobufMyObsCrowdsourcing$SESSION_CHECK_RES defaultInstance) {
        super(defaultInstance);
    }
}
