/*
 * Serializable geometry holding a coordinate list, with equality, hash and string form based only
 * on that list. Its one child serializer is built lazily in publication mode. The constructor
 * takes a bitmask of fields seen during decoding.
 */
package unnamed;

import java.util.List;

@Serializable2
public final class LineString extends Geometry {
   public static final SerializerHolder2 Companion = new SerializerHolder2();
   public static final LazyValue[] childSerializers;
   public final List coordinates;

   static {
      ElementFactory factory = new ElementFactory(16);
      childSerializers = new LazyValue[]{ExecutorProvider.lazy(LazyMode.PUBLICATION, factory)};
   }

   public LineString(int seen, List coordinates) {
      super();
      // Bit 0 marks coordinates as present. For example, seen = 0 gives 0 & 1 = 0, which raises
      // the missing-field error against the generated descriptor.
      if (1 != (seen & 1)) {
         ResultChecker.throwMissingFieldException(seen, 1, GeneratedSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.coordinates = coordinates;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LineString)) {
         return false;
      } else {
         LineString lineString = (LineString)other;
         return AnimationHelper.areEqual(this.coordinates, lineString.coordinates);
      }
   }

   @Override
   public final int hashCode() {
      return this.coordinates.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.append("LineString(coordinates=").append(this.coordinates).append(')').toString();
   }
}
