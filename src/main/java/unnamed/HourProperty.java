/*
 * Property accessor for the hour of a WeatherSettingsStore, with a single shared instance in HOUR;
 * get and set cast the owner and delegate to its getter and setter.
 */
package unnamed;

public final class HourProperty extends MutablePropertyAccessor {

    public static final HourProperty HOUR = new HourProperty(WeatherSettingsStore.class, "hour", "getHour()Ljava/lang/Integer;");

    @Override
    public final Object get(Object owner) {
        return ((WeatherSettingsStore) owner).getHour();
    }

    @Override
    public final void set(Object owner, Object value) {
        ((WeatherSettingsStore) owner).setHour((Integer) value);
    }

    public HourProperty(Class ownerClass, String name, String signature) {
        super(ownerClass, name, signature);
    }
}
