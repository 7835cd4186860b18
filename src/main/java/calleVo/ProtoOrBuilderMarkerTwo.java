package calleVo;

import unnamed.MessageLiteOrBuilder;

/**
 * Empty marker interface, kept distinct from ProtoOrBuilderMarker.
 */
public interface ProtoOrBuilderMarkerTwo extends MessageLiteOrBuilder
{
}
