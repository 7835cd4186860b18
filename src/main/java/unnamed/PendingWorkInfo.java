/*
 * Mutable pair of a work spec and a tag, with no behavior.
 */
package unnamed;

public final class PendingWorkInfo {
    public WorkSpecData workSpec;
    public String tag;
}
