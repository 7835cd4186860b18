/*
 * A trie over codepoints, with children stored in a SparseArray keyed by codepoint. insert walks
 * from index i up to end inclusive, creating missing nodes, and stores the whole table at the node
 * for the last codepoint.
 */
package unnamed;

import android.util.SparseArray;

public final class TrieNode {

    public final SparseArray<TrieNode> children;

    public CodepointTable value;

    public TrieNode(int initialCapacity) {
        this.children = new SparseArray<>(initialCapacity);
    }

    public final void insert(CodepointTable codepoints, int i, int end) {
        int codepoint = codepoints.getCodepoint(i);
        final SparseArray<TrieNode> children = this.children;
        TrieNode node = null;
        if (children != null) {
            node = children.get(codepoint);
        }
        if (node == null) {
            // New child nodes start with room for one child, since most branches hold one path.
            node = new TrieNode(1);
            children.put(codepoints.getCodepoint(i), node);
        }
        // With i = 0 and end = 2, the recursion adds nodes for indexes 0, 1 and 2, and only the
        // last node gets the table; a repeat insert replaces it.
        if (end > i) {
            node.insert(codepoints, i + 1, end);
        } else {
            node.value = codepoints;
        }
    }
}
