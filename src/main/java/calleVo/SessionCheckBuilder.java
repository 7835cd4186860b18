package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import unnamed.MessageLiteOrBuilder;
import unnamed.MessageBuilder;

/**
 * SessionCheck's newBuilder methods and its dynamicMethod case 4 return this type.
 */
public final class SessionCheckBuilder extends MessageBuilder implements MessageLiteOrBuilder
{
    /**
     * SessionCheck's dynamicMethod passes SessionCheck.DEFAULT_INSTANCE here.
     */
    public SessionCheckBuilder(final GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
