/*
 * Abstract counter with a count and a payload. increment adds one by reading through the
 * subclass's getter and writing through its setter.
 */
package unnamed;

public abstract class ProgressCounter {
   public abstract void setCount(int count);

   public abstract int getCount();

   public abstract Object getPayload();

   public static void increment(ProgressCounter counter) {
      counter.setCount(counter.getCount() + 1);
   }
}
