/*
 * Builds a DEVICEINFO message carrying the app language, push availability and device OS. Each
 * setter copies on write, writes one field and returns this for chaining.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$DEVICEINFO;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of ProtobufMyObsCrowdsourcing.DEVICEINFO messages.
 */
public final class DeviceInfoBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$DEVICEINFO, DeviceInfoBuilder> {
    public DeviceInfoBuilder(ProtobufMyObsCrowdsourcing$DEVICEINFO defaultInstance) {
        super(defaultInstance);
    }

    public DeviceInfoBuilder setAppLang(AppLanguage value) {
        copyOnWrite();
        instance.setAppLang(value);
        return this;
    }

    public DeviceInfoBuilder setAvailableToReceivePushValue(int value) {
        copyOnWrite();
        instance.setAvailableToReceivePushValue(value);
        return this;
    }

    /**
     * The raw-number form and the Platform form below follow the protobuf convention of writing
     * the same device OS field, so whichever is called last wins.
     */
    public DeviceInfoBuilder setDeviceOsValue(int value) {
        copyOnWrite();
        instance.setDeviceOsValue(value);
        return this;
    }

    public DeviceInfoBuilder setDeviceOs(Platform value) {
        copyOnWrite();
        instance.setDeviceOs(value);
        return this;
    }
}
