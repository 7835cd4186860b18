/*
 * Property accessor that reads and writes the dayOfYear Integer of an IntegerPropertyHolder
 * through its getter and setter; the static block builds one instance with the property's name and
 * getter signature, then discards it.
 */
package unnamed;

public final class DayOfYearPropertyReference extends PropertyAccessor {

    public static final int index;

    static {
        index = 0;
        new DayOfYearPropertyReference(IntegerPropertyHolder.class, "dayOfYear", "getDayOfYear()Ljava/lang/Integer;");
    }

    @Override
    public Object get(Object obj) {
        return ((IntegerPropertyHolder) obj).getDayOfYear();
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((IntegerPropertyHolder) obj).setDayOfYear((Integer) obj2);
    }

    public DayOfYearPropertyReference(Class cls, String str, String str2) {
        super(cls, str, str2);
    }
}
