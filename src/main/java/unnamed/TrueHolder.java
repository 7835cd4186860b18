package unnamed;

public abstract class TrueHolder {
    /**
     * One shared holder for Boolean.TRUE.
     */
    public static final ValueHolder trueValue = new ValueHolder(Boolean.TRUE);
}
