package unnamed;

import com.google.protobuf.Internal;

/**
 * Each platform is tied to a fixed wire number; UNRECOGNIZED has none to give.
 */
public enum Platform implements Internal.EnumLite {
   ios(0),
   android(1),
   uwp(2),
   os_others(3),
   huawei(4),
   UNRECOGNIZED(-1);

   public final int number;

   Platform(int value) {
      this.number = value;
   }

   @Override
   public final int getNumber() {
      if (this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
         return this.number;
      }
   }
}
