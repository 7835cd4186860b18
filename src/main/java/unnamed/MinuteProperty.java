package unnamed;

/**
 * Property reference to the minute setting, read and written as a nullable Integer.
 */
public final class MinuteProperty extends MutablePropertyReference1 {
   public static final MinuteProperty MINUTE = new MinuteProperty(WeatherSettingsStore.class, "minute", "getMinute()Ljava/lang/Integer;");

   @Override
   public final Object get(Object receiver) {
      // The receiver must be a WeatherSettingsStore, or the cast throws.
      return ((WeatherSettingsStore)receiver).getMinute();
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((WeatherSettingsStore)receiver).setMinute((Integer)value);
   }

   public MinuteProperty(Class ownerClass, String name, String signature) {
      super(ownerClass, name, signature);
   }
}
