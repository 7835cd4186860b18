/*
 * Abstract base that adds the constant OK, equal to zero.
 */
package unnamed;

public abstract class ResultCodes extends com.google.android.gms.common.a {

    public static final int OK = 0;
}
