/*
 * Property accessor named "dayOfWeek" over IntegerPropertyHolder. get casts the target and returns
 * its getMaxValue(). set casts the value to Integer and passes it to setCount().
 */
package unnamed;

public final class DayOfWeekProperty extends PropertyAccessor {
    @Override
    public final Object get(Object obj) {
        return ((IntegerPropertyHolder) obj).getMaxValue();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((IntegerPropertyHolder) obj).setCount((Integer) obj2);
    }

    public DayOfWeekProperty(Class cls, String str, String str2) {
        super(cls, str, str2);
    }

    public static final DayOfWeekProperty dayOfWeekProperty = new DayOfWeekProperty(IntegerPropertyHolder.class, "dayOfWeek", "getDayOfWeek()Ljava/lang/Integer;");
}
