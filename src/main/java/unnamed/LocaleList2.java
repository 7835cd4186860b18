/*
 * Declares indexed Locale access, size and emptiness checks, a tag string and a raw value.
 */
package unnamed;

import java.util.Locale;

public interface LocaleList2 {
   Locale get(int index);

   Object getValue();

   String getTag();

   boolean isEmpty();

   int size();
}
