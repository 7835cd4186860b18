/*
 * Property reference for the Integer property "second" of WeatherSettingsStore. get and set cast
 * the receiver to that type and call getSecond or setSecond. INSTANCE is the shared reference.
 */
package unnamed;

public final class SecondPropertyReference extends PropertyReference {
    public static final SecondPropertyReference INSTANCE = new SecondPropertyReference(
            WeatherSettingsStore.class, "second", "getSecond()Ljava/lang/Integer;");

    public SecondPropertyReference(Class owner, String name, String signature) {
        super(owner, name, signature);
    }

    @Override
    public final Object get(Object receiver) {
        return ((WeatherSettingsStore) receiver).getSecond();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((WeatherSettingsStore) receiver).setSecond((Integer) value);
    }
}
