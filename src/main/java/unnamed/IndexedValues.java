/*
 * Read-only list over one of two sources chosen by kind: kind 0 presents the groups of a regex
 * match as strings, and any other kind presents a List in reverse order. getSize and get do the
 * reading, and the membership and iterator overrides adapt the inherited behaviour to each kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;

public final class IndexedValues extends AbstractImmutableList {
    public final Object source;
    public final int kind;

    public IndexedValues(Object source, int kind) {
        super(0);
        this.kind = kind;

        this.source = source;
    }

    @Override
    public final int getSize() {
        Object source = this.source;
        switch(this.kind) {
            case 0:
                // Group 0 is the whole match, so a pattern with two capture groups gives a size of
                // 3.
                return ((Matcher)((n54)source).f).groupCount() + 1;
            default:
                return ((List)source).size();
        }
    }

    @Override
    public boolean contains(Object o) {
        switch (this.kind) {
            case 0:
                // Kind 0 holds only strings, so a non-String never matches and the inherited scan
                // is skipped.
                if (!(o instanceof String)) return false; else return super.contains(o);
            default:
                return super.contains(o);
        }
    }

    @Override
    public final Object get(int index) {
        switch(this.kind) {
            case 0:
                String group = ((Matcher)((n54)this.source).f).group(index);
                // A group that took no part in the match is reported as an empty string instead of
                // null.
                if (group == null) {
                    group = "";
                }

                return group;
            default:
                List strings = (List)this.source;
                if (index >= 0 && index <= this.size() - 1) {
                    // Index i maps to the mirrored position: with 3 elements, get(0) reads source
                    // index 2 and get(2) reads index 0.
                    return strings.get(this.size() - index - 1);
                } else {
                    throw new IndexOutOfBoundsException("Element index " + index + " must be in range [" + new t12(0, this.size() - 1, 1) + "].");
                }
        }
    }

    @Override
    public int indexOf(Object o) {
        switch (this.kind) {
            case 0:
                if (!(o instanceof String)) return -1; else return super.indexOf(o);
            default:
                return super.indexOf(o);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 1:
                // Only kind 1 gets the dedicated reversed iterator; every other kind uses the
                // inherited one.
                return new ReversedIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object o) {
        switch (this.kind) {
            case 0:
                if (!(o instanceof String)) return -1; else return super.lastIndexOf(o);
            default:
                return super.lastIndexOf(o);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.kind) {
            case 1:
                return new ReversedIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int index) {
        switch (this.kind) {
            case 1:
                return new ReversedIterator(this, index);
            default:
                return super.listIterator(index);
        }
    }
}
