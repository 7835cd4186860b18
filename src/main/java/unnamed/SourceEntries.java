/*
 * Pairs a FlowState with its own list of entries, which starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class SourceEntries {
    public final FlowState source;
    public final ArrayList entries;

    public SourceEntries(FlowState source) {
        this.source = source;
        this.entries = new ArrayList();
    }
}
