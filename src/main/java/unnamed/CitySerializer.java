/*
 * Reads and writes City records as five string fields, using a descriptor built once in the static
 * block. Deserializing loops over the field indices the reader reports, stores each string and
 * sets a presence bit, then passes the strings and the bit mask to the City constructor.
 * Serializing writes each field unless it equals the empty string and the output does not ask for
 * defaults.
 */
package unnamed;

public final class CitySerializer implements ContentTreeNode {
   public static final CitySerializer INSTANCE;
   private static final MemberDescriptor descriptor;

   static {
      CitySerializer serializer = new CitySerializer();
      INSTANCE = serializer;
      // The order of the elements fixes each field's index: 0 id, 1 nameTc, 2 nameEn, 3 nameSc, 4
      // memId. Both methods below rely on these indices.
      GeneratedDescriptor generated = new GeneratedDescriptor("hko.callevo.wwis.model.City", serializer, 5);
      generated.addElement("id", true);
      generated.addElement("nameTc", true);
      generated.addElement("nameEn", true);
      generated.addElement("nameSc", true);
      generated.addElement("memId", true);
      descriptor = generated;
   }

   @Override
   public final MemberDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final d82[] getChildren() {
      // There is one string codec per field, in the same order as the descriptor's elements.
      StringCodec codec = StringCodec.INSTANCE;
      return new d82[]{codec, codec, codec, codec, codec};
   }

   @Override
   public final Object deserialize(oi0 decoder) {
      MemberDescriptor descriptor = CitySerializer.descriptor;
      FieldReader reader = decoder.N(descriptor);
      // Bit i marks field i as read. A record holding only id and memId gives 0x01 | 0x10 = 0x11.
      int presentMask = 0;
      String id = null;
      String nameTc = null;
      String nameEn = null;
      String nameSc = null;
      String memId = null;
      boolean reading = true;

      while(reading) {
         int index = reader.getFieldCount(descriptor);
         // An index of -1 ends the loop, and any index outside 0 to 4 throws
         // UnknownFieldIndexException.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           throw new UnknownFieldIndexException(index);
                        }

                        memId = reader.readString(descriptor, 4);
                        presentMask |= 0x10;
                        continue;
                     }

                     nameSc = reader.readString(descriptor, 3);
                     presentMask |= 8;
                     continue;
                  }

                  nameEn = reader.readString(descriptor, 2);
                  presentMask |= 4;
                  continue;
               }

               nameTc = reader.readString(descriptor, 1);
               presentMask |= 2;
               continue;
            }

            id = reader.readString(descriptor, 0);
            presentMask |= 1;
         } else {
            reading = false;
         }
      }

      // This runs once, after the last field. A field that was never read stays null and its bit
      // stays clear, and City receives both.
      reader.clearField(descriptor);
      return new City(id, presentMask, nameTc, nameEn, nameSc, memId);
   }

   @Override
   public final void serialize(wd4 encoder, Object value) {
      City city = (City)value;
      String memId = city.memId;
      String nameSc = city.nameSc;
      String nameEn = city.nameEn;
      String nameTc = city.nameTc;
      String id = city.id;
      MemberDescriptor descriptor = CitySerializer.descriptor;
      // All five fields are written to this output, which is closed with u after the last field.
      wd4 output = encoder.a(descriptor);
      // Fields holding the empty default are only written when the format asks for defaults.
      if (output.w(descriptor) || !BaseAnimationCache.areEqual(id, "")) {
         output.t(descriptor, 0, id);
      }

      if (output.w(descriptor) || !BaseAnimationCache.areEqual(nameTc, "")) {
         output.t(descriptor, 1, nameTc);
      }

      if (output.w(descriptor) || !BaseAnimationCache.areEqual(nameEn, "")) {
         output.t(descriptor, 2, nameEn);
      }

      if (output.w(descriptor) || !BaseAnimationCache.areEqual(nameSc, "")) {
         output.t(descriptor, 3, nameSc);
      }

      if (output.w(descriptor) || !BaseAnimationCache.areEqual(memId, "")) {
         output.t(descriptor, 4, memId);
      }

      output.u(descriptor);
   }
}
