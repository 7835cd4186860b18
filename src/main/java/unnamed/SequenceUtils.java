/*
 * Helpers that build and consume iterable sources. They wrap an iterator for single use, build a
 * source from a nullable first value and a next function, join elements into a string, and collect
 * elements into a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends ComparatorUtils {
    /**
     * Wraps an iterator in an iterable that can be iterated only once.
     */
    public static IterableSource fromIterator(Iterator iterator) {
        IteratorWrapper wrapper = new IteratorWrapper(iterator, 1);
        return new OnceIterable(wrapper);
    }


    public static IterableSource fromNullable(Object nable, AsyncFunction next) {
        if (nable == null) {
            // A null first value gives the empty source, and next is never used.
            return EmptyIterable.INSTANCE;
        }
        DispatchTask dispatchTask = new DispatchTask(nable, 23);
        return new SourceIterable(dispatchTask, next, 2);
    }

    public static String joinToString(IterableSource source, String separator) {
        try {
            StringBuilder builder = new StringBuilder();
            // An empty prefix and suffix around the elements leave only the joined items.
            builder.append((CharSequence) "");
            int count = 0;
            for (Iterator iterator = source.iterator(); iterator.hasNext();) {
                Object element = iterator.next();
                // The separator goes before every element after the first; for elements a, b and c
                // with ", " the output is "a, b, c".
                if (++count > 1) {
                    builder.append((CharSequence) separator);
                }
                TextAppender.appendElement(builder, element, null);
            }
            builder.append((CharSequence) "");
            return builder.toString();
        } catch (Throwable e1) {
            // Any throwable, checked ones included, escapes unwrapped.
            throw rethrow(e1);
        }
    }

    public static List toList(IterableSource source) {
        Iterator iterator = source.iterator();
        if (!iterator.hasNext()) {
            // Empty and one-element sources skip the ArrayList and return the empty-list instance
            // or a one-item list.
            return NoElements.INSTANCE;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return ActivityHelper.listOf(first);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(first);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T lets a checked exception be thrown without declaring it; the return type
        // exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
