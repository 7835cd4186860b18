/*
 * Base for named timers whose elapsed time is supplied by subclasses; the non-null name is also
 * the toString result.
 */
package unnamed;

public abstract class NamedTimer {

    public final String name;
    public final boolean enabled;

    public long startTime;

    public TaskScheduler owner;

    public NamedTimer(String s)
    {
        super();

        if (s != null) {
            name = s;
            enabled = true;
            // startTime begins at -1, and enabled is always true after construction.
            startTime = -1L;
        } else {
            throw new NullPointerException();
        }
    }

    public abstract long getElapsed();

    @Override
    public final String toString()
    {
        return name;
    }
}
