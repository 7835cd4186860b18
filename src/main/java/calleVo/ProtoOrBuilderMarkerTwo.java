package calleVo;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Empty marker interface, kept distinct from ProtoOrBuilderMarker.
 */
public interface ProtoOrBuilderMarkerTwo extends MessageLiteOrBuilder
{
}
