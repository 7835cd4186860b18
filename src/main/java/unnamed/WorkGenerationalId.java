/*
 * Value type for a work spec id at a given generation. Two instances are equal only when both the
 * id and the generation match, and the hash combines the same two fields.
 */
package unnamed;

public final class WorkGenerationalId {
    public final int generation;
    public final String workSpecId;

    public WorkGenerationalId(String string, int n) {
        this.workSpecId = string;
        this.generation = n;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId workGenerationalId = (WorkGenerationalId)object;
        if (!ObjectCompare.areEqual(this.workSpecId, workGenerationalId.workSpecId)) {
            return false;
        }
        return this.generation == workGenerationalId.generation;
    }

    public final int hashCode() {
        // Throws if workSpecId is null; an id hashing to 100 at generation 2 gives 3102.
        return this.workSpecId.hashCode() * 31 + this.generation;
    }

    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ')';
    }
}
