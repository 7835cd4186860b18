/*
 * Serializes a DayUnit as a structure with a single int element at index 0, which the
 * missing-field error calls "days". deserialize reads element indices until -1, rejects any index
 * other than 0, and requires that element to have appeared. serialize writes the same single
 * element between beginStructure and endStructure. The descriptor is built lazily and shared
 * through the singleton.
 */
package unnamed;

public final class DayUnitSerializer implements KSerializer {
   public static final DayUnitSerializer INSTANCE = new DayUnitSerializer();
   public static final Lazy descriptor = ActivityHelper.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderLambda(8));

   @Override
   public Object deserialize(Decoder decoder) {
      MemberDescriptor structure = this.getDescriptor();
      CodedReader reader = decoder.beginStructure(structure);
      boolean found = false;
      int days = 0;

      while(true) {
         // The returned value is used as the next element index, with -1 marking the end of the
         // structure.
         int index = reader.getFieldCount(INSTANCE.getDescriptor());
         if (index == -1) {
            reader.clearField(structure);
            // A structure with no element 0 fails here instead of producing a DayUnit with the
            // default 0.
            if (!found) {
               throw new MissingFieldException("days", this.getDescriptor().getSerialName());
            }

            return new DayUnit(days);
         }

         if (index != 0) {
            EntryPointLookup.throwUnknownField(index);
            throw null;
         }

         // If index 0 appears more than once, each read overwrites days, so the last value wins.
         days = reader.readEnum(INSTANCE.getDescriptor(), 0);
         found = true;
      }
   }

   @Override
   public MemberDescriptor getDescriptor() {
      return (MemberDescriptor)descriptor.getValue();
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      DayUnit dayUnit = (DayUnit)value;
      MemberDescriptor structure = this.getDescriptor();
      Encoder output = encoder.beginStructure(structure);
      MemberDescriptor elementDescriptor = INSTANCE.getDescriptor();
      output.encodeIntElement(0, dayUnit.days, elementDescriptor);
      output.endStructure(structure);
   }
}
