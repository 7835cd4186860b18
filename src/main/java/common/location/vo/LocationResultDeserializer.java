/*
 * Turns a stored JSON object into a MyOldLocationResult. It reads the object as a tree and picks
 * out its three fields, any of which may be absent. The result is built through its constructor,
 * not by binding fields.
 */
package common.location.vo;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;

/**
 * Reads the old stored location result {"type":"MANUAL","latLng":{"latitude":..,"longitude":..},
 * "locationName":".."}; the map LatLng has no default constructor, so it is built here.
 */
public final class LocationResultDeserializer extends StdDeserializer<MyOldLocationResult> {
    public LocationResultDeserializer() {
        super(MyOldLocationResult.class);
    }

    @Override
    public MyOldLocationResult deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        JsonNode node = parser.getCodec().readTree(parser);
        LocationResultType type = LocationResultType.DEFAULT;
        JsonNode typeNode = node.get("type");
        if (typeNode != null && !typeNode.isNull()) {
            // valueOf throws IllegalArgumentException for a name other than DEFAULT, AUTO or
            // MANUAL. A missing or JSON-null type keeps DEFAULT.
            type = LocationResultType.valueOf(typeNode.asText());
        }
        LatLng latLng = null;
        JsonNode latLngNode = node.get("latLng");
        // A position is built only when both coordinates are present. If either key is missing,
        // latLng stays null and the result has no position.
        if (latLngNode != null && latLngNode.has("latitude") && latLngNode.has("longitude")) {
            latLng = new LatLng(latLngNode.get("latitude").asDouble(), latLngNode.get("longitude").asDouble());
        }
        JsonNode nameNode = node.get("locationName");
        // A missing key and a JSON null both give a null name.
        String locationName = nameNode == null || nameNode.isNull() ? null : nameNode.asText();
        return new MyOldLocationResult(latLng, locationName, type);
    }
}
