package calleVo;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.WxType;

/**
 * Same shape as ProtoBuilderOne; only the class identity differs for callers.
 */
public final class ProtoBuilderTwo extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$DATA.WX, ProtoBuilderTwo> {
    /**
     * Expects the default instance of the message it builds.
     */
    public ProtoBuilderTwo(ProtobufMyObsCrowdsourcing$DATA.WX defaultInstance) {
        super(defaultInstance);
    }

    public ProtoBuilderTwo addAllWxOptions(Iterable<? extends Integer> value) {
        copyOnWrite();
        instance.addAllWxOptions(value);
        return this;
    }

    public ProtoBuilderTwo setTemperature(double value) {
        copyOnWrite();
        instance.setTemperature(value);
        return this;
    }

    public ProtoBuilderTwo setTemperatureUnitValue(int value) {
        copyOnWrite();
        instance.setTemperatureUnitValue(value);
        return this;
    }

    public ProtoBuilderTwo setWindSpeed(int value) {
        copyOnWrite();
        instance.setWindSpeed(value);
        return this;
    }

    public ProtoBuilderTwo setWindSpeedUnitValue(int value) {
        copyOnWrite();
        instance.setWindSpeedUnitValue(value);
        return this;
    }

    public ProtoBuilderTwo setWxDesc(String value) {
        copyOnWrite();
        instance.setWxDesc(value);
        return this;
    }

    public ProtoBuilderTwo setWxType(WxType value) {
        copyOnWrite();
        instance.setWxType(value);
        return this;
    }
}
