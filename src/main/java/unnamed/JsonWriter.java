/*
 * Writer contract with name and boolean value methods, each returning a JsonWriter and able to
 * throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface JsonWriter {
    JsonWriter name(String name) throws IOException;

    JsonWriter value(boolean value) throws IOException;
}
