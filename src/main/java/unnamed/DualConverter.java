/*
 * Converter whose kind picks one of two conversions over a shared descriptor. Kind 0 turns an
 * InstantValue into an InstantParser and uses InstantSerializer's empty value. Any other kind
 * turns a YearMonthValue into a YearMonth and uses YearMonthSerializer's empty value. The kind is
 * fixed at construction, so getEmptyValue and convert always agree on the branch.
 */
package unnamed;

public final class DualConverter extends Converter {
   public final int kind;
   public final Descriptor descriptor;

   public DualConverter(Descriptor descriptor, int kind) {
      super();
      this.kind = kind;
      this.descriptor = descriptor;
   }

   @Override
   public final Descriptor getDescriptor() {
      int kind = this.kind;

      return this.descriptor;
   }

   @Override
   public final Copyable getEmptyValue() {
      switch(this.kind) {
      case 0:
         return InstantSerializer.EMPTY;
      default:
         return YearMonthSerializer.EMPTY;
      }
   }

   @Override
   public final Object convert(Copyable value) {
      switch(this.kind) {
      case 0:
         InstantValue instant = (InstantValue)value;
         // Calling getClass on a null value throws NullPointerException, so a null input fails
         // here before the parser is built.
         instant.getClass();
         return new InstantParser(instant);
      default:
         YearMonthValue yearMonth = (YearMonthValue)value;
         yearMonth.getClass();
         Number number = yearMonth.year;
         // Both year and monthNumber are checked through requireField before intValue is called,
         // so a missing field is reported by name rather than failing on unboxing.
         YearMonthSerializer.requireField(number, "year");
         int year = number.intValue();
         number = yearMonth.monthNumber;
         YearMonthSerializer.requireField(number, "monthNumber");
         int month = number.intValue();
         return new YearMonth(year, month);
      }
   }
}
