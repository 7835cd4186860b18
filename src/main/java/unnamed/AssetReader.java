/*
 * Gathers unrelated static helpers along with a few abstract hooks for subclasses. The largest
 * group writes Parcel fields as a header followed by the payload. The header holds a tagged id and
 * a length slot. beginWriteHeader reserves the slot and returns the start position, and
 * finishWriteHeader must be called with that position after the payload to fill in the length.
 * Other helpers build %s messages, check indexes, cache a shared class-loader thread, read an
 * asset file as text, pick objects by an int code, and walk view or fragment parents.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.common.Feature;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.callevo.wwis.WWISFragment;

import j$.util.DesugarCollections;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AssetReader {
    /**
     * Cache shared by getDynamiteClassLoader, which reads and writes both fields under the class
     * lock; each field stays null until its lookup succeeds.
     */
    public static ClassLoader dynamiteClassLoader = null;
    public static Thread dynamiteThread = null;
    public static final LatLng HK_CENTER = new LatLng(22.302249908447266d, 114.17414855957031d);

    public static final Feature CURRENT_LOCATION_FEATURE = new Feature("get_current_location", 2);

    public static final Feature LAST_LOCATION_FEATURE = new Feature("get_last_location_with_request", 1);

    public static final Feature LOCATION_UPDATES_FEATURE = new Feature("location_updates_with_callback", 1);

    /**
     * Holds the three named feature constants above plus twelve built inline, each a name with a
     * number; the named three are the same objects here, not copies.
     */
    public static final Feature[] ALL_FEATURES = {new Feature("name_ulr_private", 1), new Feature("name_sleep_segment_request", 1), new Feature("get_last_activity_feature_id", 1), new Feature("support_context_feature_id", 1), CURRENT_LOCATION_FEATURE, LAST_LOCATION_FEATURE, new Feature("set_mock_mode_with_callback", 1), new Feature("set_mock_location_with_callback", 1), new Feature("inject_location_with_callback", 1), LOCATION_UPDATES_FEATURE, new Feature("use_safe_parcelable_in_intents", 1), new Feature("flp_debug_updates", 1), new Feature("google_location_accuracy_enabled", 1), new Feature("geofences_with_callback", 1), new Feature("location_enabled", 1)};

    /**
     * Returns the context class loader of one shared loader thread. It first looks for a thread
     * group named dynamiteLoader under the main thread's group and creates it if absent. It then
     * looks in that group for a thread named GmsDynamite and creates and starts one if absent.
     * Both are cached, and while the loader is null each call repeats the lookup.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (dynamiteClassLoader == null) {
            Thread thread = dynamiteThread;
            ClassLoader loader = null;
            if (thread == null) {
                // getThreadGroup returns null once the main thread has died; the search is then
                // skipped and no thread is stored.
                ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (mainGroup != null) {
                    // Locking on the shared Void.class object keeps any other code that takes the
                    // same lock from searching or creating at the same moment.
                    synchronized (Void.class) {
                        try {
                            int groupCount = mainGroup.activeGroupCount();
                            ThreadGroup[] groups = new ThreadGroup[groupCount];
                            // enumerate with a ThreadGroup array recurses, so a group named
                            // dynamiteLoader nested deeper under the main group also matches.
                            mainGroup.enumerate(groups);
                            ThreadGroup loaderGroup = null;
                            for (int i = 0; i < groupCount; i++) {
                                if ("dynamiteLoader".equals(groups[i].getName())) {
                                    loaderGroup = groups[i];
                                    break;
                                }
                            }
                            if (loaderGroup == null) {
                                loaderGroup = new ThreadGroup(mainGroup, "dynamiteLoader");
                            }
                            int threadCount = loaderGroup.activeCount();
                            Thread[] threads = new Thread[threadCount];
                            loaderGroup.enumerate(threads);
                            for (int i = 0; i < threadCount; i++) {
                                if ("GmsDynamite".equals(threads[i].getName())) {
                                    thread = threads[i];
                                    break;
                                }
                            }
                            if (thread == null) {
                                thread = new DynamiteLoaderThread(loaderGroup, "GmsDynamite");
                                // The new thread starts with no context class loader, so the read
                                // below gives null until one is set on that thread.
                                thread.setContextClassLoader(null);
                                thread.start();
                            }
                        } catch (SecurityException e) {
                            // Leftover of a stripped log message; the builder is never used.
                            new StringBuilder(String.valueOf(e.getMessage()).length() + 39);
                        }
                    }
                }
                // Stored even when null, so a failed search is repeated on the next call instead
                // of being remembered.
                dynamiteThread = thread;
            }
            if (thread != null) {
                synchronized (thread) {
                    try {
                        loader = dynamiteThread.getContextClassLoader();
                    } catch (SecurityException e) {
                        // Leftover of a stripped log message; the builder is never used.
                        new StringBuilder(String.valueOf(e.getMessage()).length() + 41);
                    }
                }
            }
            dynamiteClassLoader = loader;
        }
        return dynamiteClassLoader;
    }

    /**
     * Replaces each %s in str, left to right, with safeToString of the next argument; no other %
     * sequence is special. Extra placeholders stay as literal text, and extra arguments are
     * appended in square brackets. Examples: format("%s of %s", 1) gives "1 of %s", and
     * format("x=%s", 1, 2) gives "x=1 [2]".
     */
    public static String format(String str, Object... args) {
        int length = args.length;
        int i = length * 16;
        StringBuilder sb = new StringBuilder(str.length() + i);
        int i2 = 0;
        int i4 = 0;
        int length2;
        while (true) {
            length2 = args.length;
            if (i2 >= length2) {
                break;
            }
            int indexOf = str.indexOf("%s", i4);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, i4, indexOf);
            sb.append(safeToString(args[i2]));
            i4 = indexOf + 2;
            i2++;
        }
        sb.append(str, i4, str.length());
        if (i2 < length2) {
            sb.append(" [");
            sb.append(safeToString(args[i2]));
            for (int i5 = i2 + 1; i5 < args.length; i5++) {
                sb.append(", ");
                sb.append(safeToString(args[i5]));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Writes the binder as one header-framed field. A null binder writes nothing, not even the
     * header, so the field is simply absent from the parcel; the single-value writers below work
     * the same way.
     */
    public static void writeBinderField(Parcel parcel, int i, IBinder iBinder) {
        if (iBinder != null) {
            int beginWriteHeader = beginWriteHeader(parcel, i);
            parcel.writeStrongBinder(iBinder);
            finishWriteHeader(parcel, beginWriteHeader);
        }
    }

    public static void writeBundleField(Parcel parcel, int i, Bundle bundle) {
        if (bundle != null) {
            int beginWriteHeader = beginWriteHeader(parcel, i);
            parcel.writeBundle(bundle);
            finishWriteHeader(parcel, beginWriteHeader);
        }
    }

    public static void writeStringField(Parcel parcel, int i, String str) {
        if (str != null) {
            int beginWriteHeader = beginWriteHeader(parcel, i);
            parcel.writeString(str);
            finishWriteHeader(parcel, beginWriteHeader);
        }
    }

    public static void writeIntArrayField(Parcel parcel, int i, int[] values) {
        if (values != null) {
            int beginWriteHeader = beginWriteHeader(parcel, i);
            parcel.writeIntArray(values);
            finishWriteHeader(parcel, beginWriteHeader);
        }
    }

    public static void writeParcelableField(Parcel parcel, int i, Parcelable parcelable, int i2) {
        if (parcelable != null) {
            int beginWriteHeader = beginWriteHeader(parcel, i);
            parcelable.writeToParcel(parcel, i2);
            finishWriteHeader(parcel, beginWriteHeader);
        }
    }

    public static void writeStringList(Parcel parcel, int i, List<String> list) {
        if (list != null) {
            int beginWriteHeader = beginWriteHeader(parcel, i);
            parcel.writeStringList(list);
            finishWriteHeader(parcel, beginWriteHeader);
        }
    }

    /**
     * Writes a header-framed field holding the element count. Each element follows as the int 0 if
     * it is null, or as its byte length followed by its bytes.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int i, List<T> list) {
        if (list != null) {
            int beginWriteHeader = beginWriteHeader(parcel, i);
            int size = list.size();
            parcel.writeInt(size);
            for (int i2 = 0; i2 < size; i2++) {
                Parcelable parcelable = (Parcelable) list.get(i2);
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    int dataPosition = parcel.dataPosition();
                    // Placeholder, overwritten below with the element's byte length once that
                    // length is known.
                    parcel.writeInt(1);
                    int dataPosition2 = parcel.dataPosition();
                    // List elements are always written with flags 0, whereas writeParcelableArray
                    // passes its caller's flags.
                    parcelable.writeToParcel(parcel, 0);
                    int dataPosition3 = parcel.dataPosition();
                    // Seeks back to the placeholder, writes the measured length and returns to the
                    // end; e.g. an element written from position 108 to 132 stores 24.
                    parcel.setDataPosition(dataPosition);
                    parcel.writeInt(dataPosition3 - dataPosition2);
                    parcel.setDataPosition(dataPosition3);
                }
            }
            finishWriteHeader(parcel, beginWriteHeader);
        }
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int i, T[] parcelables, int i2) {
        if (parcelables != null) {
            int beginWriteHeader = beginWriteHeader(parcel, i);
            int length = parcelables.length;
            parcel.writeInt(length);
            for (T parcelable : parcelables) {
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    int dataPosition = parcel.dataPosition();
                    parcel.writeInt(1);
                    int dataPosition2 = parcel.dataPosition();
                    parcelable.writeToParcel(parcel, i2);
                    int dataPosition3 = parcel.dataPosition();
                    parcel.setDataPosition(dataPosition);
                    parcel.writeInt(dataPosition3 - dataPosition2);
                    parcel.setDataPosition(dataPosition3);
                }
            }
            finishWriteHeader(parcel, beginWriteHeader);
        }
    }

    public static final JsonQuery buildQuery(JsonCodec jsonCodec, String str) {
        // The getClass calls throw NullPointerException at once if either argument is null, before
        // the query is built from the string and the codec's config.
        jsonCodec.getClass();
        str.getClass();
        return new JsonQuery(str, jsonCodec.config);
    }

    public static final Object fetchRemote(JsonCodec jsonCodec, String str, ValueMap valueMap, CodecConfig codecConfig) {
        // Null-checks both arguments like buildQuery. It then decodes through a BaseCursor made
        // from the codec, value map, string and the config's descriptor, passing the same config
        // to decode.
        jsonCodec.getClass();
        str.getClass();
        return new BaseCursor(jsonCodec, valueMap, str, codecConfig.getDescriptor()).decode(codecConfig);
    }

    /**
     * Writes the id with every high bit set (i | -65536, so id 3 becomes 0xFFFF0003) and then a
     * zero length slot. It returns the position just past the slot, which finishWriteHeader needs.
     * The id must fit in 16 bits, because the OR overwrites any higher bits.
     */
    public static int beginWriteHeader(Parcel parcel, int i) {
        parcel.writeInt(i | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Fills the length slot, four bytes before start, with the number of bytes written since
     * start, then moves the write position back to the end; e.g. start 20 with current position 56
     * writes 36 at position 16.
     */
    public static void finishWriteHeader(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Packs i into the low 16 bits and i2 into the high 16 bits of one int, e.g. 2 and 4 give
     * 0x00040002. Bits of i2 above 16 are lost in the shift, and i must fit in 16 bits.
     */
    public static void writeShortPair(Parcel parcel, int i, int i2) {
        parcel.writeInt(i | (i2 << 16));
    }

    /**
     * Builds the failure text for a position that is negative or past size. Callers reach it only
     * after a bounds check fails, so a non-negative index is taken to exceed size without a
     * recheck. A negative size with a non-negative index is logged and yields null.
     */
    public static String badPositionMessage(int i, int i2, String str) {
        if (i < 0) {
            return LoadingState.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        } else if (i2 >= 0) {
            return LoadingState.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        } else {
            Log2.error(CoreHelpers.concatWithInt(i2, "negative size: "));
            return null;
        }
    }

    /**
     * Accepts only 0 <= i < i2 and otherwise throws IndexOutOfBoundsException; e.g. i 5 with size
     * 5 gives "index (5) must be less than size (5)". A negative size with a non-negative index is
     * logged and returns without throwing.
     */
    public static void checkElementIndex(int i, int i2) {
        String str;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                str = LoadingState.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 < 0) {
                Log2.error(CoreHelpers.concatWithInt(i2, "negative size: "));
                return;
            } else {
                str = LoadingState.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * Unlike checkElementIndex, an index equal to size passes, as a position between elements; a
     * failure hands the built message to IndexChecks.failIndex.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            IndexChecks.failIndex(badPositionMessage(i, i2, "index"));
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The message reports the first broken rule: start outside
     * 0..size, then end outside 0..size, then end before start. For example, (4, 2, 10) gives "end
     * index (2) must not be less than start index (4)".
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String str;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                str = badPositionMessage(i, i3, "start index");
            } else {
                str = (i2 < 0 || i2 > i3) ? badPositionMessage(i2, i3, "end index") : LoadingState.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * Maps codes 3, 6 and 8 to 180, 90 and 270 degrees; every other value, 0 and 1 included, gives
     * 0.
     */
    public static final int exifRotationDegrees(int i) {
        if (i != 0 && i != 1) {
            if (i == 3) {
                return 180;
            }
            if (i != 6) {
                return i != 8 ? 0 : 270;
            }
            return 90;
        }
        return 0;
    }

    /**
     * Only 1 selects AlternateMessageSender; 0 and any other value give a DefaultMessageSender.
     */
    public static MessageSender createMessageSender(int i) {
        if (i != 0) {
            return i != 1 ? new DefaultMessageSender() : new AlternateMessageSender();
        }
        return new DefaultMessageSender();
    }

    /**
     * If constructing DelegatingWebViewClient throws any Exception, falls back to
     * FallbackWebViewClient with the same delegate.
     */
    public static WebViewClient createWebViewClient(ViewDelegate viewDelegate) {
        try {
            return new DelegatingWebViewClient(viewDelegate);
        } catch (Exception e) {
            return new FallbackWebViewClient(viewDelegate);
        }
    }

    /**
     * True for the same reference, two nulls included, and false when only obj is null; otherwise
     * obj.equals(obj2) decides.
     */
    public static boolean equalsSafe(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        return obj.equals(obj2);
    }

    /**
     * Collects every registered flag whose name equals str, since several may share one name.
     * Returns true if any of them reports supported or enabled. A name that matches no flag is
     * reported through Consumer3 and gives false.
     */
    public static boolean isFeatureSupported(String str) {
        // Reading this field makes sure the feature registry is initialized.
        RegisteredFeature entry = FeatureRegistry.entry;
        Collection<FeatureFlag> unmodifiableSet = DesugarCollections.unmodifiableSet(FeatureFlag.instances);
        HashSet hashSet = new HashSet();
        for (FeatureFlag featureFlag : unmodifiableSet) {
            if (featureFlag.flagName.equals(str)) {
                hashSet.add(featureFlag);
            }
        }
        if (hashSet.isEmpty()) {
            Consumer3.report("Unknown feature ".concat(str));
            return false;
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            FeatureFlag featureFlag2 = (FeatureFlag) it.next();
            if (featureFlag2.isSupported() || featureFlag2.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the named asset line by line and ends each line with \n, so a last line without a
     * newline gains one. A null or empty name gives "". Any Exception while opening or reading
     * returns whatever was read so far, after the open streams are closed.
     */
    public static String readAssetText(Context context, String str) {
        StringBuilder sb = new StringBuilder();
        try {
            if (StringUtils.isNotNullOrEmpty(str)) {
                InputStream open = context.getAssets().open(str);
                try {
                    InputStreamReader inputStreamReader = new InputStreamReader(open);
                    try {
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        while (true) {
                            try {
                                String readLine = bufferedReader.readLine();
                                if (readLine != null) {
                                    sb.append(readLine);
                                    sb.append("\n");
                                } else {
                                    bufferedReader.close();
                                    inputStreamReader.close();
                                    if (open != null) {
                                        open.close();
                                    }
                                    return sb.toString();
                                }
                            } catch (Throwable readError) {
                                try {
                                    bufferedReader.close();
                                } catch (Throwable closeError) {
                                    readError.addSuppressed(closeError);
                                }
                                throw readError;
                            }
                        }
                    } catch (Throwable readerError) {
                        try {
                            inputStreamReader.close();
                        } catch (Throwable closeError) {
                            readerError.addSuppressed(closeError);
                        }
                        throw readerError;
                    }
                } catch (Throwable streamError) {
                    if (open != null) {
                        try {
                            open.close();
                        } catch (Throwable closeError) {
                            streamError.addSuppressed(closeError);
                        }
                    }
                    throw streamError;
                }
            }
        } catch (Exception unused) {
        }
        return sb.toString();
    }

    public abstract List filterItems(List list, String str);

    /**
     * Works only when the overlay is enabled. It sums getElevation over each View ancestor,
     * stopping at the first parent that is not a View. Only when the sum differs from the stored
     * value does it store the sum and call onParentElevationChanged, so repeat calls on an
     * unchanged hierarchy do nothing.
     */
    public static void updateElevation(View view, ElevatedDrawable drawable) {
        ElevationOverlayConfig overlayConfig = drawable.drawableState.overlayConfig;
        if (overlayConfig != null && overlayConfig.enabled) {
            float elevation = 0.0f;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                elevation += parentView.getElevation();
            }
            DrawableState state = drawable.drawableState;
            if (state.parentElevation != elevation) {
                state.parentElevation = elevation;
                drawable.onParentElevationChanged();
            }
        }
    }

    /**
     * Climbs mParentFragment links and returns the fragment where the climb ends: the loop's
     * match, otherwise the root or the fragment 20 levels up. Any exception while reading a parent
     * or checking types ends the climb at the current fragment instead of propagating.
     */
    public static Fragment findNavigationParent(Fragment fragment) {
        Fragment current = fragment;
        Fragment parent;
        try {
            parent = current.mParentFragment;
        } catch (Exception unused) {
            return fragment;
        }
        int i = 0;
        // Stop at a nav host whose parent is the WWIS screen, or after 20 levels.
        while (i < 20 && parent != null) {
            try {
                if (current instanceof NavHostFragment && WWISFragment.class.isAssignableFrom(parent.getClass())) {
                    return current;
                }
            } catch (Exception unused) {
                return current;
            }
            current = parent;
            try {
                parent = current.mParentFragment;
            } catch (Exception unused) {
                return current;
            }
            i++;
        }
        return current;
    }

    public abstract InputFilter[] applyInputFilters(InputFilter[] inputFilters);

    public abstract boolean isEnabledState();

    public abstract void setActiveState(boolean z);

    public abstract void setCheckedState(boolean z);

    public abstract TransformationMethod setTransformationMethod(TransformationMethod transformationMethod);

    /**
     * Returns "null" for null and toString otherwise. If toString throws an Exception, it logs a
     * warning and returns <ClassName@hash threw ExceptionClass>, where hash is the identity hash
     * in hex. This way one bad argument does not make format throw.
     */
    public static String safeToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            String str = "lenientToString";
            StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
            sb.append(name);
            sb.append("@");
            sb.append(hexString);
            String sb2 = sb.toString();
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", str, "Exception during lenientFormat for ".concat(sb2), e);
            String name2 = e.getClass().getName();
            StringBuilder sb3 = new StringBuilder(sb2.length() + 8 + name2.length() + 1);
            StringBuilders.appendAll(sb3, "<", sb2, " threw ", name2);
            sb3.append(">");
            return sb3.toString();
        }
    }
}
