/*
 * Property reference to the amPm value of a WeatherSettingsStore receiver. It reads through
 * getMode and writes through setMode, casting the receiver each time, so a receiver of any other
 * type fails with ClassCastException.
 */
package unnamed;

public final class AmPmPropertyReference extends PropertyReference {
	public static final int KIND;

	@Override
	public final Object get(final Object receiver) {
		final WeatherSettingsStore access;
		access = (WeatherSettingsStore) receiver;
		return access.getMode();
	}

	@Override
	public final void setAmPm(final Object receiver, final Object val) {
		final WeatherSettingsStore n;
		n = (WeatherSettingsStore) receiver;
		// A value that is not a Meridiem throws ClassCastException before the store is touched.
		n.setMode((Meridiem) val);
	}

	static {
		KIND = 0;
		new AmPmPropertyReference(WeatherSettingsStore.class, "amPm", "getAmPm()Lkotlinx/datetime/format/AmPmMarker;");
	}

	public AmPmPropertyReference(final Class owner, final String name, final String signature) {
		super(owner, name, signature);
	}
}
