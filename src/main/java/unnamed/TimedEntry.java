/*
 * Abstract transition-listener base that adds one mutable long time field for subclasses.
 */
package unnamed;

public abstract class TimedEntry extends AbstractTransitionListener {
    public long time;
}
