package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements JsonStrategyMarker {
    public final int kind;

    public MapEntryEncoder(int i) {
        this.kind = i;
    }

    // Kind 1 writes a map entry as its key and value fields; every other kind has no encoder.
    @Override
    public final void encode(Object object, Object args) throws IOException {
        switch (this.kind) {
            default:
                // object must be non-null here, or getClass throws a NullPointerException instead
                // of the AppException.
                throw new AppException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            case 1:
                // Kind 1 assumes a Map.Entry object and an EncoderContext argument; other types
                // fail the cast.
                Map.Entry entry = (Map.Entry) object;
                EncoderContext context = (EncoderContext) args;
                context.add(ProtobufWriter.KEY_FIELD, entry.getKey());
                context.add(ProtobufWriter.VALUE_FIELD, entry.getValue());
                return;
        }
    }
}
