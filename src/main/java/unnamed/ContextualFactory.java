/*
 * Exposes a list of entries and builds an object from a Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ContextualFactory {
    List getEntries();

    Object create(Context context);
}
