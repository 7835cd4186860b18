/*
 * Given a type, its annotations and a Moshi instance, an implementation returns a JSON adapter.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

public interface JsonAdapterFactory {
    public JsonAdapter create(Type type, Set annotations, Moshi moshi);
}
