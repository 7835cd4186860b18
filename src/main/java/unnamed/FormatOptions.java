/*
 * Holds two format flags, absolute and relative, fixed at construction; the constructor refuses to
 * set both at once.
 */
package unnamed;

public class FormatOptions {
   public final boolean absolute;
   public static final DefaultFormatOptions BOTH = new DefaultFormatOptions(-1, false, false);
   public final boolean relative;

   static {
      new FormatOptions(-1, true, false);
      new FormatOptions(76, false, true);
      new FormatOptions(64, false, true);
   }

   public FormatOptions(int width, boolean absolute, boolean relative) {
      this.absolute = absolute;
      this.relative = relative;
      // Both flags true is reported through Logger4.failRequirement.
      if (absolute && relative) {
         Logger4.failRequirement("Failed requirement.");
         throw null;
      }
   }
}
