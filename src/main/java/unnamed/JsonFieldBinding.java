/*
 * Immutable holder tying a JSON property name to a reflected Field and the Moshi JsonAdapter for
 * its value.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

import java.lang.reflect.Field;

public final class JsonFieldBinding {
    public final String jsonName;

    public final Field field;

    public final JsonAdapter adapter;

    public JsonFieldBinding(String str, Field field, JsonAdapter jsonAdapter) {
        jsonName = str;
        this.field = field;
        adapter = jsonAdapter;
    }
}
