/*
 * Builder for the DEVICE_PLATFORM_WITH_LANG message. It only wraps the given default instance and
 * declares no setters of its own, so what it builds stays that default.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of ProtobufMyObsCrowdsourcing.DEVICE_PLATFORM_WITH_LANG messages.
 */
public final class DeviceBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG, DeviceBuilder> {
    public DeviceBuilder(ProtobufMyObsCrowdsourcing$DEVICE_PLATFORM_WITH_LANG defaultInstance) {
        super(defaultInstance);
    }
}
