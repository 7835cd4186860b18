/*
 * Value type for a city, holding an id, a member id and names in traditional Chinese, English and
 * simplified Chinese. Equality and hashing use all five fields, and localizedName picks a name by
 * language code.
 */
package unnamed;

public final class City {
   public final String id;
   public final String memId;
   public final String nameEn;
   public final String nameSc;
   public final String nameTc;

   /**
    * seen is a bitmask of which arguments were supplied. Bits 1, 2, 4, 8 and 16 keep id, nameTc,
    * nameEn, nameSc and memId, and a clear bit stores "" instead. For example, seen = 5 keeps id
    * and nameEn and blanks the other three.
    */
   public City(String id, int seen, String nameTc, String nameEn, String nameSc, String memId) {
      String value;
      if ((seen & 1) == 0) {
         value = "";
      } else {
         value = id;
      }

      this.id = value;
      if ((seen & 2) == 0) {
         value = "";
      } else {
         value = nameTc;
      }

      this.nameTc = value;
      if ((seen & 4) == 0) {
         value = "";
      } else {
         value = nameEn;
      }

      this.nameEn = value;
      if ((seen & 8) == 0) {
         value = "";
      } else {
         value = nameSc;
      }

      this.nameSc = value;
      if ((seen & 16) == 0) {
         value = "";
      } else {
         value = memId;
      }

      this.memId = value;
   }

   /**
    * Stores all five values exactly as given, with no defaulting.
    */
   public City(String id, String nameTc, String nameEn, String nameSc, String memId) {
      this.id = id;
      this.nameTc = nameTc;
      this.nameEn = nameEn;
      this.nameSc = nameSc;
      this.memId = memId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof City)) {
         return false;
      } else {
         City city = (City) other;
         // Objects.equals treats two null fields as equal.
         if (!java.util.Objects.equals(this.id, city.id)) {
            return false;
         } else if (!java.util.Objects.equals(this.nameTc, city.nameTc)) {
            return false;
         } else if (!java.util.Objects.equals(this.nameEn, city.nameEn)) {
            return false;
         } else if (!java.util.Objects.equals(this.nameSc, city.nameSc)) {
            return false;
         } else {
            return java.util.Objects.equals(this.memId, city.memId);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the hash codes of all five fields, each weighted by a power of 31, covering the same
      // fields that equals compares.
      return this.memId.hashCode() + ((this.nameSc.hashCode() + ((this.nameEn.hashCode() + ((this.nameTc.hashCode() + this.id.hashCode() * 31) * 31) * 31) * 31) * 31) * 31);
   }

   /**
    * lang must not be null, because equals is called on it.
    */
   public final String localizedName(String lang) {
      // "tc" and "sc" pick the Chinese names, anything else the English one
      return StringUtils3.trim(lang.equals("tc") ? this.nameTc : lang.equals("sc") ? this.nameSc : this.nameEn);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("City(id=");
      builder.append(this.id);
      builder.append(", nameTc=");
      builder.append(this.nameTc);
      builder.append(", nameEn=");
      builder.append(this.nameEn);
      builder.append(", nameSc=");
      builder.append(this.nameSc);
      builder.append(", memId=");
      builder.append(this.memId);
      builder.append(')');
      return builder.toString();
   }
}
