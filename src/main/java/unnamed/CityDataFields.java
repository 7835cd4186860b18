/*
 * Serializable record of a city data set: a type, a last-modified string, a list of field names
 * and a list of data rows. A presence mask decides which values are missing, and those fall back
 * to empty strings or an empty list. resolveField reads one row value by looking up the field's
 * column index in a name-to-index map.
 */
package unnamed;

import java.util.List;
import java.util.Map;

@Serializable2
public final class CityDataFields {
   public static final CityMapParser Companion = new CityMapParser();
   /**
    * Lazily created serializers for the four properties. Only the two list properties get one; the
    * two string slots stay null.
    */
   public static final Lazy[] childSerializers;
   public final String type;
   public final String lastModified;
   public final List fields;
   public final List data;

   /**
    * Returns the list value at the column index stored for key. It returns an empty string when
    * getOrNull yields null. An absent key is looked up as index -1.
    */
   public static final String resolveField(Map map, List list, String key) {
      Integer index = (Integer)map.get(key);
      String value = (String)Lists.getOrNull(index != null ? index.intValue() : -1, list);
      return value == null ? "" : value;
   }

   static {
      ProviderFactory2 fieldsFactory = new ProviderFactory2(3);
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      childSerializers = new Lazy[]{null, null, ActivityHelper.lazy(mode, fieldsFactory), ActivityHelper.lazy(mode, new ProviderFactory2(4))};
   }

   // Each bit of mask tells whether the matching value was present
   public CityDataFields(int mask, String type, String lastModified, List fields, List data) {
      // Bits 1, 2, 4 and 8 select type, lastModified, fields and data. For example, mask 5 keeps
      // type and fields and sets the other two to their defaults.
      if ((mask & 1) == 0) {
         this.type = "";
      } else {
         this.type = type;
      }

      if ((mask & 2) == 0) {
         this.lastModified = "";
      } else {
         this.lastModified = lastModified;
      }

      EmptyLists empty = EmptyLists.EMPTY;
      if ((mask & 4) == 0) {
         this.fields = empty;
      } else {
         this.fields = fields;
      }

      if ((mask & 8) == 0) {
         this.data = empty;
      } else {
         this.data = data;
      }

   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : (!(other instanceof CityDataFields) ? false : (AnimationHelper.equalsNullSafe(this.type, ((CityDataFields)other).type) ? (AnimationHelper.equalsNullSafe(this.lastModified, ((CityDataFields)other).lastModified) ? (AnimationHelper.equalsNullSafe(this.fields, ((CityDataFields)other).fields) ? AnimationHelper.equalsNullSafe(this.data, ((CityDataFields)other).data) : false) : false) : false));
   }

   @Override
   public final int hashCode() {
      // Folds type, lastModified, fields and data into the hash in that order, the same four
      // properties that equals compares.
      int result = CoreHelpers.combineHash(this.type.hashCode() * 31, 31, this.lastModified);
      int withFields = (this.fields.hashCode() + result) * 31;
      return this.data.hashCode() + withFields;
   }

   @Override
   public final String toString() {
      return CoreHelpers.buildString5("CityDataFields(type=", this.type, ", lastModified=", this.lastModified, ", fields=").append(this.fields).append(", data=").append(this.data).append(")").toString();
   }
}
