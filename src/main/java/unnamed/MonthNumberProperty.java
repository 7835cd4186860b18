/*
 * Singleton property reference for monthNumber on Copyable2: get and set cast the receiver and
 * call its getter or setter.
 */
package unnamed;

public final class MonthNumberProperty extends PropertyReference {
	public static final MonthNumberProperty INSTANCE = new MonthNumberProperty(Copyable2.class, "monthNumber", "getMonthNumber()Ljava/lang/Integer;");
	
	@Override
	public Object get(Object receiver) {
		return ((Copyable2) receiver)
				.getMonthNumber();
	}
	
	/**
	 * Casting the value to Integer makes a non-Integer argument throw ClassCastException, while
	 * null passes through.
	 */
	@Override
	public void set(Object receiver, Object value) {
		((Copyable2) receiver)
				.setMonthNumber(
						(Integer) value);
	}
	
	public MonthNumberProperty(Class clazz, String name, String signature) {
		super(clazz, name, signature);
	}
}
