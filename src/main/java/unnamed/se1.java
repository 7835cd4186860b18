/*
 * Collects unrelated static helpers next to abstract hooks that take an h4 with expected and
 * update values or set g4 links, which subclasses implement. The helpers cover saved-state
 * lifecycle binding, read-only copies of maps and lists, a coroutine delay with dispatcher lookup,
 * key/value conversion to a Bundle, work delay computation, a preference content Uri and a padding
 * length check. The md3 tree helpers work together: normalizeDisjunction chains nodes with
 * combineNodes and then passes the chain through simplifyNode. The only shared mutable state is
 * vitoProvider, which initVito sets under the class lock.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import j$.util.DesugarCollections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public abstract class se1 implements l01 {
    public static final int NONE = 0;

    public static final FieldSortComparator defaultCache = new FieldSortComparator(5);
    public static final MapEntryEncoder defaultPool = new MapEntryEncoder(2);
    /**
     * Set by initVito; a repeat call logs and still replaces the value.
     */
    public static ElementKey vitoProvider;

    public abstract boolean checkFirst(h4 future, d4 expected, d4 update);

    public abstract boolean checkSecond(h4 future, Object expected, Object update);

    public abstract boolean checkThird(h4 future, g4 expected, g4 update);

    public abstract void setNext(g4 waiter, g4 next);

    public abstract void setThread(g4 waiter, Thread thread);

    /**
     * Returns early when the view model has no LifecycleAttacher under the saved-state tag, or it
     * is already attached, so attach runs at most once per attacher. If the state is INITIALIZED
     * or at least STARTED, the restorer registers at once. Otherwise a pk0 built from flowState
     * and taggedHolder2 is added to flowState.
     */
    public static final void bindSavedStateLifecycle(BaseViewModel baseViewModel, TaggedHolder2 taggedHolder2, FlowState flowState) {
        // These getClass() calls make null arguments fail with NullPointerException before any
        // work.
        taggedHolder2.getClass();
        flowState.getClass();
        LifecycleAttacher lifecycleAttacher = (LifecycleAttacher) baseViewModel.c("androidx.lifecycle.savedstate.vm.tag");
        if (lifecycleAttacher == null || lifecycleAttacher.attached) {
            return;
        }
        lifecycleAttacher.attach(taggedHolder2, flowState);
        LifecycleState lifecycleState = flowState.c;
        if (lifecycleState == LifecycleState.INITIALIZED || lifecycleState.compareTo(LifecycleState.STARTED) >= 0) {
            taggedHolder2.registerRestorer();
        } else {
            flowState.a(new pk0(3, flowState, taggedHolder2));
        }
    }

    /**
     * Size 0 returns the shared EmptyReadOnlyMap and size 1 a singleton map of its only entry.
     * Larger maps get a read-only view over a LinkedHashMap copy, which keeps the source's
     * iteration order and is unaffected by later changes to the source.
     */
    public static final Map unmodifiableMapCopy(Map map) {
        if (map.size() == 0) {
            return EmptyReadOnlyMap.INSTANCE;
        }
        if (map.size() == 1) {
            Map.Entry entry = (Map.Entry) m30.G(map.entrySet());
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return DesugarCollections.unmodifiableMap(new LinkedHashMap(map));
    }

    /**
     * Rewrites an md3 tree whose a list holds terms and whose b list holds children. Runs of u63
     * groups are merged, er4 terms are moved down to the leaves, and term-less children are
     * spliced into their parent. Recursion depth follows the tree's depth.
     */
    public static final md3 simplifyNode(md3 node, List<er4> inherited) {
        ArrayList<ld3> terms = new ArrayList();
        // Filters start with the inherited er4 terms and gain this node's own; they are passed
        // down to children and never kept in this node's terms.
        ArrayList filters = new ArrayList(inherited);
        ArrayList pending = null;
        // Adjacent u63 groups collect in pending; er4 terms do not break a run. Example: [u63 x,
        // u63 y, C, u63 z] keeps [u63(x,y), C] as terms and leaves [z] pending.
        for (ld3 term : node.a) {
            if (term instanceof u63) {
                if (pending != null) {
                    pending.addAll(((u63) term).a);
                } else {
                    pending = new ArrayList(((u63) term).a);
                }
            } else if (term instanceof er4) {
                filters.add(term);
            } else {
                // A plain term ends the current run, which is flushed as one merged u63 placed
                // before it.
                if (pending != null) {
                    terms.add(new u63(pending));
                    pending = null;
                }
                terms.add(term);
            }
        }
        ArrayList flattened = new ArrayList();
        List<md3> children = flattened;
        // Each child is simplified with this node's filters. A result without terms is replaced by
        // its own children, or kept as is when it has none.
        for (md3 child : node.b) {
            md3 simplified = simplifyNode(child, filters);
            Collection grandChildren;
            if (simplified.a.isEmpty()) {
                // A node without own terms is replaced by its children, if it has any.
                grandChildren = simplified.b;
                if (grandChildren.isEmpty()) {
                    grandChildren = ActivityHelper.p(simplified);
                }
            } else {
                grandChildren = ActivityHelper.p(simplified);
            }
            m30.D(grandChildren, flattened);
        }
        // With no children left, one leaf whose terms are the collected filters is added, so er4
        // terms end up on the leaves.
        if (flattened.isEmpty()) {
            children = ActivityHelper.p(new md3(filters, EmptyLists.e));
        }
        // A trailing run is pushed into every child when at least one child's leading term, as
        // given by m30.I, is a u63. Otherwise it is added at the end of this node's own terms.
        if (pending != null) {
            boolean hasLeadingGroup = false;
            if (!children.isEmpty()) {
                Iterator it = children.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ld3 leading = (ld3) m30.I(((md3) it.next()).a);
                    if (leading != null && (leading instanceof u63)) {
                        hasLeadingGroup = true;
                        break;
                    }
                }
                if (hasLeadingGroup) {
                    ArrayList merged = new ArrayList(o30.B(children, 10));
                    for (md3 child : children) {
                        List<ld3> childTerms = child.a;
                        List<md3> childChildren = child.b;
                        ld3 childLeading = (ld3) m30.I(childTerms);
                        if (childLeading instanceof u63) {
                            // A child led by a u63 gets one merged group, with the pending items
                            // before that group's items, followed by m30.F of its terms.
                            merged.add(new md3(m30.Q(ActivityHelper.p(new u63(m30.Q(pending, ((u63) childLeading).a))), m30.F(childTerms)), childChildren));
                        } else if (childLeading == null) {
                            // A child with no leading term gets only the pending group as its
                            // terms.
                            merged.add(new md3(ActivityHelper.p(new u63(pending)), childChildren));
                        } else {
                            merged.add(new md3(m30.Q(ActivityHelper.p(new u63(pending)), childTerms), childChildren));
                        }
                    }
                    return new md3(terms, merged);
                }
            }
            terms.add(new u63(pending));
        }
        return new md3(terms, children);
    }

    /**
     * Uses the same size split as the map copy: the shared EmptyLists.e, a singleton of m30.H's
     * element, or a read-only view of an ArrayList copy.
     */
    public static final List unmodifiableListCopy(List list) {
        int size = list.size();
        if (size != 0) {
            return size != 1 ? DesugarCollections.unmodifiableList(new ArrayList(list)) : Collections.singletonList(m30.H(list));
        }
        return EmptyLists.e;
    }

    /**
     * Falls back to MainDispatcherHolder.mainDispatcher when the element under ElementKey.f is
     * missing or not a bm0.
     */
    public static final bm0 getContextDispatcher(ya0 coroutineContext) {
        bm0 dispatcher = null;
        ContextElement element = coroutineContext.B(ElementKey.f);
        if (element instanceof bm0) {
            dispatcher = (bm0) element;
        }
        return dispatcher == null ? MainDispatcherHolder.mainDispatcher : dispatcher;
    }

    /**
     * Any object other than SegmentFinder.CLOSED is cast to c44, so a wrong type fails with
     * ClassCastException. CLOSED goes to throwIllegalStateSimple, and null is returned only if
     * that call comes back.
     */
    public static final c44 requireSegment(Object obj) {
        if (obj != SegmentFinder.CLOSED) {
            return (c44) obj;
        }
        ErrorThrowingHelper.throwIllegalStateSimple("Does not contain segment");
        return null;
    }

    public static final boolean isPlaceholder(Object obj) {
        return obj == SegmentFinder.CLOSED;
    }

    /**
     * An int[] is widened element by element into a new array, and a long[] is returned as the
     * same array. Any other value, including null, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        } else if (serializable instanceof long[]) {
            return (long[]) serializable;
        } else {
            return null;
        }
    }

    /**
     * A null prefix, or data shorter than the prefix, gives false, and an empty prefix matches any
     * data. data must not be null when prefix is non-null.
     */
    public static boolean startsWithBytes(byte[] data, byte[] prefix) {
        if (prefix == null || data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Zero or negative delays return pr4.a at once without suspending. Otherwise a
     * DispatchedContext wraps the intercepted continuation and the context's dispatcher schedules
     * it after timeMillis. The result is COROUTINE_SUSPENDED while suspended, else pr4.a.
     */
    public static final Object delayMillis(long timeMillis, BaseCoroutine continuation) {
        if (timeMillis <= 0) {
            return pr4.a;
        }
        DispatchedContext dispatchedContext = new DispatchedContext(1, AppHelpers.interceptedContinuation(continuation));
        dispatchedContext.x();
        // Long.MAX_VALUE skips scheduling, so no resume is arranged here.
        if (timeMillis < Long.MAX_VALUE) {
            getContextDispatcher(dispatchedContext.i).r(timeMillis, dispatchedContext);
        }
        Object result = dispatchedContext.v();
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : pr4.a;
    }

    /**
     * Rejects from greater than to when config.k is set. Otherwise it needs config.j, and from
     * must not be in config.l, where a null l excludes nothing. Example: from 5, to 3, k true
     * gives false; from 3, to 5, j true, l {3} gives false.
     */
    public static final boolean canSend(vf0 config, int from, int to) {
        config.getClass();
        if (from > to && config.k) {
            return false;
        }
        Set excluded = config.l;
        return config.j && (excluded == null || !excluded.contains(from));
    }

    /**
     * Class-level synchronized, so concurrent calls assign one at a time. A repeat call logs at
     * level 6 when that level is loggable, then overwrites the provider anyway.
     */
    public static final synchronized void initVito(ElementKey provider) {
        if (vitoProvider != null) {
            AppLogger.a.getClass();
            if (SharedHelper2.isLoggable(6)) {
                SharedHelper2.logUnknown(6, "FrescoVitoProvider", "Fresco Vito already initialized! Vito must be initialized only once.");
            }
        }
        vitoProvider = provider;
    }

    /**
     * Each KeyedItem's e is the key, cast to String, and f is the value. The first matching branch
     * wins, so order matters: a String is stored by putCharSequence before Serializable is tried,
     * and an Object[] of Parcelables uses putParcelableArray. An unsupported value or array type
     * is passed to Logger4.o, and null is returned if that call comes back.
     */
    public static final Bundle toBundle(KeyedItem... keyedItemArr) {
        Bundle bundle = new Bundle(keyedItemArr.length);
        for (KeyedItem keyedItem : keyedItemArr) {
            String str = (String) keyedItem.e;
            Object obj = keyedItem.f;
            // A null value is stored as a null String under its key.
            if (obj == null) {
                bundle.putString(str, null);
            } else if (obj instanceof Boolean) {
                bundle.putBoolean(str, ((Boolean) obj).booleanValue());
            } else if (obj instanceof Byte) {
                bundle.putByte(str, ((Number) obj).byteValue());
            } else if (obj instanceof Character) {
                bundle.putChar(str, ((Character) obj).charValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(str, ((Number) obj).doubleValue());
            } else if (obj instanceof Float) {
                bundle.putFloat(str, ((Number) obj).floatValue());
            } else if (obj instanceof Integer) {
                bundle.putInt(str, ((Number) obj).intValue());
            } else if (obj instanceof Long) {
                bundle.putLong(str, ((Number) obj).longValue());
            } else if (obj instanceof Short) {
                bundle.putShort(str, ((Number) obj).shortValue());
            } else if (obj instanceof Bundle) {
                bundle.putBundle(str, (Bundle) obj);
            } else if (obj instanceof CharSequence) {
                bundle.putCharSequence(str, (CharSequence) obj);
            } else if (obj instanceof Parcelable) {
                bundle.putParcelable(str, (Parcelable) obj);
            } else if (obj instanceof boolean[]) {
                bundle.putBooleanArray(str, (boolean[]) obj);
            } else if (obj instanceof byte[]) {
                bundle.putByteArray(str, (byte[]) obj);
            } else if (obj instanceof char[]) {
                bundle.putCharArray(str, (char[]) obj);
            } else if (obj instanceof double[]) {
                bundle.putDoubleArray(str, (double[]) obj);
            } else if (obj instanceof float[]) {
                bundle.putFloatArray(str, (float[]) obj);
            } else if (obj instanceof int[]) {
                bundle.putIntArray(str, (int[]) obj);
            } else if (obj instanceof long[]) {
                bundle.putLongArray(str, (long[]) obj);
            } else if (obj instanceof short[]) {
                bundle.putShortArray(str, (short[]) obj);
            } else if (obj instanceof Object[]) {
                // An array's component type, not its elements, picks the Bundle method, so a
                // String[] is never stored as Serializable.
                Class componentType = obj.getClass().getComponentType();
                componentType.getClass();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(str, (Parcelable[]) obj);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(str, (String[]) obj);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(str, (CharSequence[]) obj);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    bundle.putSerializable(str, (Serializable) obj);
                } else {
                    Logger4.o("Illegal value array type ", componentType.getCanonicalName(), " for key \"", str, 34);
                    return null;
                }
            } else if (obj instanceof Serializable) {
                bundle.putSerializable(str, (Serializable) obj);
            } else if (obj instanceof IBinder) {
                bundle.putBinder(str, (IBinder) obj);
            } else if (obj instanceof Size) {
                bundle.putSize(str, (Size) obj);
            } else if (obj instanceof SizeF) {
                bundle.putSizeF(str, (SizeF) obj);
            } else {
                Logger4.o("Illegal value type ", obj.getClass().getCanonicalName(), " for key \"", str, 34);
                return null;
            }
        }
        return bundle;
    }

    /**
     * Hangs second below every leaf of first: a leaf gets its own terms followed by second's, and
     * takes second's children. Inner nodes keep their terms and recurse. Example: first A with
     * children [B, C] and second D gives A with children [B+D, C+D].
     */
    public static final md3 combineNodes(md3 first, md3 second) {
        if (first.b.isEmpty()) {
            return new md3(m30.Q(first.a, second.a), second.b);
        }
        ArrayList children = new ArrayList(o30.B(first.b, 10));
        for (md3 child : first.b) {
            children.add(combineNodes(child, second));
        }
        return new md3(first.a, children);
    }

    /**
     * Folds from the last node back, so earlier nodes end up on top. For [X, Y], Y is combined
     * onto an empty node, X is combined onto that result, and the chain is then simplified with no
     * inherited filters. An empty list simplifies just the empty node.
     */
    public static final md3 normalizeDisjunction(List<md3> list) {
        md3 result = new md3(EmptyLists.e, EmptyLists.e);
        if (!list.isEmpty()) {
            ListIterator<md3> listIterator = list.listIterator(list.size());
            while (listIterator.hasPrevious()) {
                md3 combined = combineNodes(listIterator.previous(), result);
                result = combined;
            }
        }
        return simplifyNode(result, EmptyLists.e);
    }

    // An override time wins for periodic work, but stays at least 900000 ms after the last run once a period has passed.
    public static long computeNextDelay(boolean isBackoffPolicySet, int runAttemptCount, tl backoffPolicy, long newBackoffDelay, long nextScheduleTime, int periodCount, boolean isPeriodic, long nextScheduleTimeFixPeriod, long flexLength, long periodLength, long initialDelay) {
        // A null backoffPolicy fails here even when it is not used.
        backoffPolicy.getClass();
        if (initialDelay != Long.MAX_VALUE && isPeriodic) {
            // Example: periodCount 1, nextScheduleTime 1000000 and initialDelay 1200000 give
            // 1900000, because 1200000 is below 1000000 + 900000.
            return (periodCount == 0 || initialDelay >= nextScheduleTime + 900000) ? initialDelay : nextScheduleTime + 900000;
        }
        if (isBackoffPolicySet) {
            // LINEAR multiplies the delay by the attempt count; any other policy doubles it for
            // each attempt after the first. Both are capped at 18000000 ms. Example: 30000 ms on
            // attempt 3 gives 90000 linear or 120000 otherwise.
            if (backoffPolicy == tl.LINEAR) {
                newBackoffDelay *= runAttemptCount;
            } else {
                newBackoffDelay = (long) Math.scalb(newBackoffDelay, runAttemptCount - 1);
            }
            if (newBackoffDelay > 18000000) {
                newBackoffDelay = 18000000;
            }
            return nextScheduleTime + newBackoffDelay;
        } else if (!isPeriodic) {
            // One-time work with nextScheduleTime -1 gets Long.MAX_VALUE; otherwise
            // nextScheduleTimeFixPeriod is added.
            if (nextScheduleTime == -1) {
                return Long.MAX_VALUE;
            }
            return nextScheduleTime + nextScheduleTimeFixPeriod;
        } else {
            // The first period adds nextScheduleTimeFixPeriod and later periods add periodLength.
            // In the first period only, a flex shorter than the period pushes the start by
            // periodLength minus flexLength. Example: base T, fix 0, period 3600000, flex 900000,
            // count 0 gives T + 2700000.
            long start = periodCount == 0 ? nextScheduleTime + nextScheduleTimeFixPeriod : nextScheduleTime + periodLength;
            return (flexLength == periodLength || periodCount != 0) ? start : start + (periodLength - flexLength);
        }
    }

    /**
     * A key containing + is refused through throwUnsupported, with null returned only if that call
     * comes back. Otherwise the method builds a content-scheme Uri for the preference provider
     * authority, with path as a path segment and method and key as query parameters.
     */
    public static Uri buildPreferenceUri(String path, String method, String key) {
        if (key != null && key.contains("+")) {
            ErrorThrowingHelper.throwUnsupported("getQueryParameter does not support + in Jelly Bean");
            return null;
        }
        return new Uri.Builder().scheme("content").authority("hko.CalleVo_v1_0.preferenceProvider").appendPath(path).appendQueryParameter("method", method).appendQueryParameter("key", key).build();
    }

    /**
     * Returns the bytes left after padding: remaining minus padding, where remaining loses one
     * byte when flag 8 is set. Example: length 20, flags 8, padding 5 gives 14. Padding 20 exceeds
     * remaining 19, so it is passed to ValueAdapter.l, and 0 is returned if that call comes back.
     */
    public static int readPaddingLength(int length, int flags, int padding) {
        int remaining = 0;
        // Flag 8 means the length includes the one-byte padding length field.
        if ((flags & 8) != 0) {
            remaining = length - 1;
        } else {
            remaining = length;
        }
        if (padding <= remaining) {
            return remaining - padding;
        }
        ValueAdapter.l(sa3.r("PROTOCOL_ERROR padding ", padding, " > remaining length ", remaining));
        return 0;
    }
}
