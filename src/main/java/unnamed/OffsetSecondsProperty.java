/*
 * Reads and writes the nullable Integer offsetSecondsOfMinute of an au4 through its h() and k(),
 * exposed as one shared instance.
 */
package unnamed;

public final class OffsetSecondsProperty extends xv2 {

    public static final OffsetSecondsProperty OFFSET_SECONDS_PROPERTY = new OffsetSecondsProperty(au4.class, "offsetSecondsOfMinute", "getOffsetSecondsOfMinute()Ljava/lang/Integer;");

    @Override
    public Object get(Object receiver) {
        return ((au4) receiver).h();
    }

    @Override
    public void l(Object receiver, Object value) {
        ((au4) receiver).k((Integer) value);
    }

    public OffsetSecondsProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
