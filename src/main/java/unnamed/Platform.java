package unnamed;

/**
 * Each platform is tied to a fixed wire number; UNRECOGNIZED has none to give.
 */
public enum Platform implements CountProvider {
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
   public final int count() {
      if (this == UNRECOGNIZED) {
         Checks.throwUnrecognized();
         // Not expected to be reached; it keeps the compiler sure that this branch ends.
         throw null;
      } else {
         return this.number;
      }
   }
}
