package unnamed;

/**
 * Property reference to WeatherSettingsStore.hourOfAmPm, an Integer. get and set cast the
 * receiver, so any other type throws ClassCastException.
 */
public final class HourOfAmPmProperty extends MutablePropertyRef {
    public static final int STABILITY;

    static {
        STABILITY = 0;
        new HourOfAmPmProperty(WeatherSettingsStore.class, "hourOfAmPm", "getHourOfAmPm()Ljava/lang/Integer;");
    }

    public HourOfAmPmProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }

    @Override
    public Object get(Object obj) {
        return ((WeatherSettingsStore) obj).getHourOfAmPm();
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((WeatherSettingsStore) obj).setHourOfAmPm((Integer) obj2);
    }
}
