package calleVo;

import unnamed.MessageLiteOrBuilder;

/**
 * Empty marker; implementers gain no methods beyond MessageLiteOrBuilder.
 */
public interface ProtoOrBuilderMarker extends MessageLiteOrBuilder
{
}
