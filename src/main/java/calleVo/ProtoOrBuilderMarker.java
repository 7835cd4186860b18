package calleVo;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Empty marker; implementers gain no methods beyond MessageLiteOrBuilder.
 */
public interface ProtoOrBuilderMarker extends MessageLiteOrBuilder
{
}
