/*
 * Describes a typed argument that can be stored in and read from a Bundle, parsed from a string
 * and turned back into text, with a flag for whether null is allowed. Shared instances of the
 * simple and extended kinds are kept as constants keyed by an index. All of them are nullable
 * except simple kinds 0 to 4.
 */
package unnamed;

import android.os.Bundle;

public abstract class ArgType {
   public static final SimpleArgType simpleType2 = new SimpleArgType(2, false);
   public static final SimpleArgType simpleType4 = new SimpleArgType(4, false);
   public static final ExtendedArgType extendedType4 = new ExtendedArgType(4, true);
   public static final ExtendedArgType extendedType5 = new ExtendedArgType(5, true);
   public static final SimpleArgType simpleType3 = new SimpleArgType(3, false);
   public static final ExtendedArgType extendedType6 = new ExtendedArgType(6, true);
   public static final ExtendedArgType extendedType7 = new ExtendedArgType(7, true);
   public static final SimpleArgType simpleType1 = new SimpleArgType(1, false);
   public static final ExtendedArgType extendedType2 = new ExtendedArgType(2, true);
   public static final ExtendedArgType extendedType3 = new ExtendedArgType(3, true);
   public static final SimpleArgType simpleType0 = new SimpleArgType(0, false);
   public static final ExtendedArgType extendedType0 = new ExtendedArgType(0, true);
   public static final ExtendedArgType extendedType1 = new ExtendedArgType(1, true);
   public static final SimpleArgType simpleType5 = new SimpleArgType(5, true);
   public static final ExtendedArgType extendedType8 = new ExtendedArgType(8, true);
   public static final ExtendedArgType extendedType9 = new ExtendedArgType(9, true);
   /**
    * Fixed at construction; the base class itself never reads it.
    */
   public final boolean nullable;

   public ArgType(boolean nullable) {
      this.nullable = nullable;
   }

   public abstract Object get(String key, Bundle bundle);

   public abstract String getName();

   public abstract Object fromString(String value);

   public abstract void put(Bundle bundle, String key, Object value);

   /**
    * The default ignores previousValue and parses value from scratch; subclasses can override it
    * to combine the two.
    */
   public Object parseValueOrDefault(Object previousValue, String value) {
      return this.fromString(value);
   }

   /**
    * Uses String.valueOf, so a null value becomes the text "null".
    */
   public String valueToString(Object value) {
      return String.valueOf(value);
   }

   /**
    * Final, so every kind prints as its getName() result.
    */
   @Override
   public final String toString() {
      return this.getName();
   }
}
