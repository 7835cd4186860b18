/*
 * Holds a parsed epoch second and nanosecond part, and converts them to a Timestamp2, rejecting
 * seconds outside the range that Timestamp2 can hold.
 */
package unnamed;

public final class ParsedInstant implements InstantConvertible {
   public final long epochSecond;
   public final int nanos;

   public ParsedInstant(long epochSecond, int nanos) {
      this.epochSecond = epochSecond;
      this.nanos = nanos;
   }

   @Override
   public final Timestamp2 toInstant() {
      Timestamp2 min = Timestamp2.MIN;
      long minSeconds = Timestamp2.MIN.seconds;
      long epochSecond = this.epochSecond;
      // Both bounds are inclusive, so MIN.seconds and MAX.seconds themselves convert.
      if (epochSecond >= minSeconds && epochSecond <= Timestamp2.MAX.seconds) {
         return ObjectPool2.fromEpochSeconds(epochSecond, this.nanos);
      } else {
         StringBuilder message = new StringBuilder("The parsed date is outside the range representable by Instant (Unix epoch second ");
         message.append(epochSecond);
         message.append(')');
         // The message carries the rejected epoch second so the failing input can be seen.
         throw new ConfigException(message.toString());
      }
   }
}
