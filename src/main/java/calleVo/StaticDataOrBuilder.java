package calleVo;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view of STATIC_DATA messages; adds no methods beyond MessageLiteOrBuilder.
 */
public interface StaticDataOrBuilder extends MessageLiteOrBuilder
{
}
