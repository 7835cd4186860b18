/*
 * The serialized form of a fixed map. The constructor copies the map's entries into parallel key
 * and value arrays in iteration order. readResolve rebuilds a map from them with FixedMapBuilder
 * after deserialization, pairing the key at each index with the value at the same index.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public final class MapSerializedForm implements Serializable {
   private static final long serialVersionUID = 0L;
   public final Object[] keys;
   public final Object[] values;

   public MapSerializedForm(FixedMap map) {
      // The arrays are sized from the map's size, so the iterator must yield exactly that many
      // entries.
      int size = ((ArrayFixedMap)map).size;
      this.keys = new Object[size];
      this.values = new Object[size];
      Iterator iterator = map.entrySet().elementIterator();
      int index = 0;

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         this.keys[index] = entry.getKey();
         this.values[index] = entry.getValue();
         index++;
      }
   }

   public final Object readResolve() {
      Object keys = this.keys;
      // Two layouts are handled. Plain arrays are read pair by pair. A key set of type fz1 is
      // walked together with a FixedCollection of values, taking one value per key.
      boolean isKeySet = keys instanceof fz1;
      Object values = this.values;
      if (!isKeySet) {
         FixedMapBuilder builder = new FixedMapBuilder(this.keys.length);

         for(int i = 0; i < this.keys.length; ++i) {
            builder.put(this.keys[i], this.values[i]);
         }

         return builder.build();
      } else {
         fz1 keySet = (fz1)keys;
         FixedCollection valueCollection = (FixedCollection)values;
         FixedMapBuilder builder = new FixedMapBuilder(keySet.size());
         Iterator keyIterator = keySet.elementIterator();
         Iterator valueIterator = valueCollection.elementIterator();

         while(keyIterator.hasNext()) {
            builder.put(keyIterator.next(), valueIterator.next());
         }

         return builder.build();
      }
   }
}
