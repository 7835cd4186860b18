/*
 * Matches the longest of a fixed set of strings at a position in a text. The constructor puts each
 * string into a trie of single-character nodes, with children kept sorted by key. It then compacts
 * chains of single-child, non-terminal nodes into multi-character keys. match walks the text from
 * fromIndex through the compacted trie. A found match is passed to valueReader; no match yields a
 * TrieFallbackAction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StringTrie implements SequenceMatcher {
    public final TrieNode trie;
    public final MultiDelegate valueReader;
    public final String varName;

    public StringTrie(Collection collection, MultiDelegate valueReader2, String str) {
        this.valueReader = valueReader2;
        this.varName = str;
        this.trie = new TrieNode();
        for (String varValue : (Collection<String>) collection) {
            // An empty string or a repeat both stop construction through Logger4.fail, and varName
            // names the source in that message.
            if (varValue.length() > 0) {
                TrieNode trie2 = this.trie;
                for (int i = 0; i < varValue.length(); i++) {
                    char chr = varValue.charAt(i);
                    TrieNode newTrie;
                    List subTries = trie2.children;
                    String nextChar = String.valueOf(chr);
                    int size = subTries.size();
                    ActivityHelper.checkBounds(subTries.size(), size);
                    int low = 0;
                    int pos = size - 1;
                    int found;
                    // binary search over the sorted child keys
                    while (true) {
                        if (low > pos) {
                            found = -(low + 1);
                            break;
                        }
                        int mid = (low + pos) >>> 1;
                        int res = ComparatorUtils.compare((String) ((KeyedItem) subTries.get(mid)).key, nextChar);
                        if (res < 0) {
                            low = mid + 1;
                        } else if (res <= 0) {
                            found = mid;
                            break;
                        } else {
                            pos = mid - 1;
                        }
                    }
                    if (found < 0) {
                        newTrie = new TrieNode();
                        String newKey = String.valueOf(chr);
                        subTries.add((-found) - 1, new KeyedItem(newKey, newTrie));
                    } else {
                        newTrie = (TrieNode) ((KeyedItem) subTries.get(found)).value;
                    }
                    trie2 = newTrie;
                }
                // Only the node of the last character is marked terminal, so a prefix such as he
                // of hello stays a separate match.
                if (!trie2.terminal) {
                    trie2.terminal = true;
                } else {
                    Logger4.fail(ArrayUtils.concat("The string '", varValue, "' was passed several times"));
                    throw null;
                }
            } else {
                Logger4.fail("Found an empty string in ".concat(this.varName));
                throw null;
            }
        }
        StringTrie.compact(this.trie);
    }

    // merges chains of single-child, non-terminal nodes into one key
    public static final void compact(TrieNode trie2) {
        // Children are compacted first, so a single child's key may already be several characters
        // long and one merge per level is enough. For the lone string abc: c is a terminal leaf;
        // b's child becomes bc; the root's child becomes abc.
        List subTries = trie2.children;
        for (KeyedItem entry : (List<KeyedItem>) subTries) {
            StringTrie.compact((TrieNode) entry.value);
        }
        ArrayList newSubTries = new ArrayList();
        for (KeyedItem entry2 : (List<KeyedItem>) subTries) {
            String chunkKey = (String) entry2.key;
            TrieNode newTrie = (TrieNode) entry2.value;
            // Terminal nodes and branching nodes must stay as nodes, or a match ending there would
            // be lost.
            if (newTrie.terminal || newTrie.children.size() != 1) {
                newSubTries.add(new KeyedItem(chunkKey, newTrie));
            } else {
                KeyedItem newEntry = (KeyedItem) Lists.single(newTrie.children);
                newSubTries.add(new KeyedItem(chunkKey + ((String) newEntry.key), (TrieNode) newEntry.value));
            }
        }
        subTries.clear();
        // Merging only appends to keys, so sibling keys keep distinct first characters.
        subTries.addAll(Lists.sortedWith(newSubTries, new FieldSortComparator(24)));
    }

    @Override // unnamed.SequenceMatcher
    public final Object match(Copyable delegate, CharSequence sentence, int fromIndex) {
        sentence.getClass();
        IntHolder index = new IntHolder();
        index.value = fromIndex;
        TrieNode currentTrie = this.trie;
        Integer endIndex = null;
        loop0:
        while (index.value <= sentence.length()) {
            // Each terminal passed overwrites endIndex, so the last one recorded is the longest
            // match.
            if (currentTrie.terminal) {
                endIndex = Integer.valueOf(index.value);
            }
            // Siblings have distinct first characters, so at most one child can match; once it
            // does, the walk continues from that child.
            for (KeyedItem entry : (List<KeyedItem>) currentTrie.children) {
                String chunkKey = (String) entry.key;
                currentTrie = (TrieNode) entry.value;
                int start = index.value;
                chunkKey.getClass();
                boolean matched;
                if (sentence instanceof String) {
                    matched = StringUtils4.startsWith((String) sentence, chunkKey, start, false);
                } else {
                    matched = StringUtils2.regionMatches(sentence, start, chunkKey, 0, chunkKey.length(), false);
                }
                if (matched) {
                    index.value = chunkKey.length() + index.value;
                    continue loop0;
                }
            }
            break;
        }
        if (endIndex != null) {
            String matchedSentence = sentence.subSequence(fromIndex, endIndex).toString();
            MultiDelegate delegate2 = this.valueReader;
            Object nextDelegate = delegate2.combine(delegate, matchedSentence);
            // A null result from combine returns just the end index; otherwise the end index is
            // not returned and the matched value action is wrapped instead.
            if (nextDelegate == null) {
                return endIndex;
            }
            return new ValueHolder2(fromIndex, new MatchedValueAction(nextDelegate, matchedSentence, delegate2, 2));
        }
        // No string matched; index carries how far the walk got.
        return new ValueHolder2(fromIndex, new TrieFallbackAction(this, sentence, fromIndex, index, 1));
    }
}
