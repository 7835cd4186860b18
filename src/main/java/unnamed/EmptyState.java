/*
 * Incomplete-state value that holds no request list, only an active flag that isActive() reports.
 */
package unnamed;

public final class EmptyState implements IncompleteState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override // unnamed.IncompleteState
    public final boolean isActive() {
        return this.active;
    }

    @Override // unnamed.IncompleteState
    public final StateNodeList getRequest() {
        // No node list is ever held, so callers always get null.
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        // Prints as Empty{Active} or Empty{New}.
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
