/*
 * Fills a COORDINATE message one field at a time. Each setter first calls copyOnWrite, so the
 * builder's own instance changes and not the shared default it started from. It then sets the
 * field and returns the builder for chaining.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$COORDINATE;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of ProtobufMyObsCrowdsourcing.COORDINATE messages.
 */
public final class CoordinateBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$COORDINATE, CoordinateBuilder> {
    public CoordinateBuilder(ProtobufMyObsCrowdsourcing$COORDINATE defaultInstance) {
        super(defaultInstance);
    }

    public CoordinateBuilder setName(String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
    }

    public CoordinateBuilder setLat(double value) {
        copyOnWrite();
        instance.setLat(value);
        return this;
    }

    public CoordinateBuilder setLng(double value) {
        copyOnWrite();
        instance.setLng(value);
        return this;
    }
}
