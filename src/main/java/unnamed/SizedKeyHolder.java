/*
 * Four shared instances, each built with 13 through the AndroidUtils constructor; they are
 * distinct objects, so == tells them apart.
 */
package unnamed;

public final class SizedKeyHolder extends AndroidUtils{
    public static final SizedKeyHolder first = new SizedKeyHolder(13);

    public static final SizedKeyHolder second = new SizedKeyHolder(13);

    public static final SizedKeyHolder third = new SizedKeyHolder(13);

    public static final SizedKeyHolder fourth = new SizedKeyHolder(13);

    public SizedKeyHolder(int paramInt) {
        super(paramInt);
    }
}
