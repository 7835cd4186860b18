package calleVo;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by DATA messages; adds no methods beyond MessageLiteOrBuilder.
 */
public interface DataOrBuilder extends MessageLiteOrBuilder
{
}
