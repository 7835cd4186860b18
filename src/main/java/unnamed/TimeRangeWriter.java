/*
 * Encoder that writes a TimeRange's start and end milliseconds, in that order, through an
 * EncoderContext. The static block builds each field descriptor once. Each descriptor holds an
 * unmodifiable map from the ProtobufAttributes class to a ProtoBuilder made with 1 for startMs and
 * 2 for endMs.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class TimeRangeWriter implements ValueEncoder {
    public static final TimeRangeWriter INSTANCE = new TimeRangeWriter();

    public static final EncodedField START_MS;
    public static final EncodedField END_MS;

    static {
        ProtoBuilder builder = new ProtoBuilder(1);
        HashMap map = ArrayUtils.mapOf(ProtobufAttributes.class, builder);
        Map unmodifiable = ArrayUtils.toUnmodifiable(map);
        START_MS = new EncodedField(unmodifiable, "startMs");

        ProtoBuilder builder2 = new ProtoBuilder(2);
        HashMap map2 = ArrayUtils.mapOf(ProtobufAttributes.class, builder2);
        Map unmodifiable2 = ArrayUtils.toUnmodifiable(map2);
        END_MS = new EncodedField(unmodifiable2, "endMs");
    }

    @Override
    public final void encode(Object obj, Object encoderObj) throws IOException {
        TimeRange timeRange = (TimeRange) obj;
        EncoderContext encoder = (EncoderContext) encoderObj;
        encoder.add(START_MS, timeRange.startMillis);
        encoder.add(END_MS, timeRange.endMillis);
    }
}
