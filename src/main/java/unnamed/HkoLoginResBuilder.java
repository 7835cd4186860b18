/*
 * Builder for login response messages that adds no setters; it only hands the default instance to
 * the protobuf lite base builder.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of ProtobufMyObsCrowdsourcing.HKO_LOGIN_RES messages.
 */
public final class HkoLoginResBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES, HkoLoginResBuilder> {
    public HkoLoginResBuilder(ProtobufMyObsCrowdsourcing$HKO_LOGIN_RES defaultInstance) {
        super(defaultInstance);
    }
}
