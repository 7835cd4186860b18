/*
 * Stores into a power-of-two ring by masking the index; for example, with length 8, index 10
 * writes slot 2.
 */
package unnamed;

public abstract class SlotArray {
   public static final LocationCityIdMapper NO_VALUE = new LocationCityIdMapper("NO_VALUE", 0);

   public static final void setElement(Object[] slots, long index, Object value) {
      slots[(int) index & slots.length - 1] = value;
   }
}
