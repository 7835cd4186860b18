/*
 * Holds one ba5 id, set once at construction.
 */
package unnamed;

public final class SchedulerKeyHolder {
    public final ba5 id;

    public SchedulerKeyHolder(ba5 id) {
        this.id = id;
    }
}
