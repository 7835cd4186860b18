/*
 * Single-value enum serving as a completion marker with a fixed text form.
 */
package unnamed;

public enum CompleteToken
{
    COMPLETE;

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }
}
