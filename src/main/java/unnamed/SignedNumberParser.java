/*
 * Parser step that reads an optional leading sign at the given index. A '-' sets the target's sign
 * flag to TRUE and a '+' sets it to FALSE, each advancing one character.
 */
package unnamed;

public final class SignedNumberParser implements ParserOperation {
   public final SignAccessor signSetter;
   public final String label;

   public SignedNumberParser(SignAccessor signSetter, String label) {
      this.signSetter = signSetter;
      this.label = label;
   }

   @Override
   public final Object parse(Copyable target, CharSequence input, int index) {
      // At end of input nothing is consumed, and the same index is returned as success.
      if (index >= input.length()) {
         return index;
      }

      char sign = input.charAt(index);
      SignAccessor signSetter = this.signSetter;
      if (sign == '-') {
         signSetter.set(target, Boolean.TRUE);
         return index + 1;
      }

      if (sign == '+') {
         signSetter.set(target, Boolean.FALSE);
         return index + 1;
      }

      // Any other character fails, returning the index paired with a message that names this
      // parser and the character found.
      ExpectedCharMessage message = new ExpectedCharMessage(this, sign);
      return new ValueHolder2(index, message);
   }

   @Override
   public final String toString() {
      return this.label;
   }
}
