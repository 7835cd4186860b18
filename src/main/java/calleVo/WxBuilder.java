/*
 * Builds the WX weather message through protobuf-lite's builder. Each method calls copyOnWrite,
 * then sets one field or adds options on the held instance, and returns the builder so that calls
 * can be chained. copyOnWrite comes first so that a message already handed out by build is not
 * changed by later calls. The *Value setters take a raw int, while setWxType takes the enum
 * object.
 */
package calleVo;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.WxType;

/**
 * Builder of ProtobufMyObsCrowdsourcing.DATA.WX messages.
 */
public final class WxBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$DATA.WX, WxBuilder> {
    /**
     * Expects the default instance of the message it builds.
     */
    public WxBuilder(ProtobufMyObsCrowdsourcing$DATA.WX defaultInstance) {
        super(defaultInstance);
    }

    public WxBuilder addAllWxOptions(Iterable<? extends Integer> value) {
        copyOnWrite();
        instance.addAllWxOptions(value);
        return this;
    }

    public WxBuilder setTemperature(double value) {
        copyOnWrite();
        instance.setTemperature(value);
        return this;
    }

    public WxBuilder setTemperatureUnitValue(int value) {
        copyOnWrite();
        instance.setTemperatureUnitValue(value);
        return this;
    }

    public WxBuilder setWindSpeed(int value) {
        copyOnWrite();
        instance.setWindSpeed(value);
        return this;
    }

    public WxBuilder setWindSpeedUnitValue(int value) {
        copyOnWrite();
        instance.setWindSpeedUnitValue(value);
        return this;
    }

    public WxBuilder setWxDesc(String value) {
        copyOnWrite();
        instance.setWxDesc(value);
        return this;
    }

    public WxBuilder setWxType(WxType value) {
        copyOnWrite();
        instance.setWxType(value);
        return this;
    }
}
