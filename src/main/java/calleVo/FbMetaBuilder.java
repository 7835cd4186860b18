package calleVo;

import com.google.protobuf.GeneratedMessageLite;

import unnamed.MessageLiteOrBuilder;
import unnamed.MessageBuilder;

/**
 * FB_META's newBuilder methods and its dynamicMethod case 4 return this type.
 */
public final class FbMetaBuilder extends MessageBuilder implements MessageLiteOrBuilder
{
    /**
     * FB_META's dynamicMethod passes FB_META.DEFAULT_INSTANCE here.
     */
    public FbMetaBuilder(final GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
