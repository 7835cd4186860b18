/*
 * Stateless singleton clock whose now() delegates every call to SystemClock2.DISPATCHER.
 */
package unnamed;

public final class SystemClockSource implements InstantClock
{

    public static final SystemClockSource INSTANCE = new SystemClockSource();

    @Override 
    public final Timestamp2 now() {
        return SystemClock2.DISPATCHER.now();
    }
}
