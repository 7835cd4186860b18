/*
 * Property reference whose get and set read and write an IntegerPropertyHolder through getPosition
 * and setPosition; DAY is one shared instance built for that holder class.
 */
package unnamed;

public final class DayPropertyReference extends PropertyReference
{
    public static final DayPropertyReference DAY =
        new DayPropertyReference(IntegerPropertyHolder.class, "day", "getDay()Ljava/lang/Integer;");

    @Override
    public final Object get(Object receiver)
    {
        // The receiver must be an IntegerPropertyHolder; any other object fails the cast.
        return ((IntegerPropertyHolder)receiver).getPosition();
    }

    @Override
    public final void set(Object receiver, Object value)
    {
        ((IntegerPropertyHolder)receiver).setPosition((Integer)value);
    }

    public DayPropertyReference(Class ownerClass, String name, String signatureString)
    {
        super(ownerClass, name, signatureString);
    }
}
