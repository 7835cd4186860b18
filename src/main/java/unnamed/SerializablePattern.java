/*
 * Wraps a compiled java.util.regex Pattern and adds match helpers that return a RegexMatch or
 * null. For serialization, writeReplace substitutes a SerializedPattern carrying the source text
 * and flags, and readObject rejects direct deserialization, so restoring goes through that proxy.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SerializablePattern implements Serializable {
   public final Pattern pattern;

   public SerializablePattern(String pattern, int flags) {
      // Always compiled case-insensitively with Unicode case folding; flags is not used.
      this.pattern = Pattern.compile(pattern, 66);
   }

   public SerializablePattern(String pattern) {
      this.pattern = Pattern.compile(pattern);
   }

   public SerializablePattern(Pattern pattern) {
      this.pattern = pattern;
   }

   public final RegexMatch matchFrom(int start, String input) {
      // Matches from start without needing to reach the end. Transparent bounds let lookarounds
      // see text before start, and non-anchoring bounds stop ^ from matching at start unless start
      // is 0. Example: with pattern b+ and input abbc, start 1 gives bb and start 0 gives null.
      Matcher matcher = this.pattern.matcher(input).useAnchoringBounds(false).useTransparentBounds(true).region(start, input.length());
      return matcher.lookingAt() ? new RegexMatch(matcher, input) : null;
   }

   public final RegexMatch fullMatch(String input) {
      Matcher matcher = this.pattern.matcher(input);
      return matcher.matches() ? new RegexMatch(matcher, input) : null;
   }

   public final boolean matches(CharSequence input) {
      return this.pattern.matcher(input).matches();
   }

   @Override
   public final String toString() {
      return this.pattern.toString();
   }

   private final void readObject(ObjectInputStream inputStream) throws InvalidObjectException {
      throw new InvalidObjectException("Deserialization is supported via proxy only");
   }

   private final Object writeReplace() {
      return new SerializedPattern(Objects.requireNonNull(this.pattern.pattern()), this.pattern.flags());
   }
}
