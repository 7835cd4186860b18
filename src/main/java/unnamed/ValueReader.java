/*
 * Contract for reading one value from a JsonReader; it may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueReader {

    Object readFrom(JsonReader reader) throws IOException;
}
