/*
 * Groups unrelated small callbacks behind one class that implements many interfaces. It opens
 * files as input streams and closes them, recycles bitmaps, combines four array values into one
 * boolean, wraps a background executor and reads buffer flags as sizes. Static helpers build cache
 * keys and image requests, append name-value pairs as a query string, prefix and shorten tags, and
 * look up cipher suites in the shared CipherSuite.suites map, matching TLS_ and SSL_ names to each
 * other. getInstance lazily creates one shared registry under LOCK, while the three final
 * instances are created when the class loads.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import hko.callevo.gba.weather.model.GBAPageLocation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class CipherSuiteRegistry implements ArrayCombiner, ObjectRecycler, EventCallback, SizeEstimator, Transformer2, ExecutorSupplier, RetryPolicy, FileSerializer, SharedHelperHolder {
    public static CipherSuiteRegistry sPrimary;
    /**
     * Written only inside getInstance while holding LOCK; volatile so other threads see the
     * finished object.
     */
    public static volatile CipherSuiteRegistry sInstance = null;
    public static CipherSuiteRegistry sAlternate = null;
    public static final CipherSuiteRegistry sFirst = new CipherSuiteRegistry();
    public static final CipherSuiteRegistry sSecond = new CipherSuiteRegistry();
    public static final CipherSuiteRegistry sThird = new CipherSuiteRegistry();
    public static final Object LOCK = new Object();

    @Override // unnamed.ArrayCombiner
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override // unnamed.EventCallback
    public void onEvent(MenuBuilder menuBuilder, boolean z) {
    }

    @Override // unnamed.RetryPolicy
    public boolean shouldRetry(MenuBuilder menuBuilder) {
        return false;
    }

    @Override // unnamed.ObjectRecycler
    public void recycle(Object object) {
        // The caller must pass a Bitmap; any other object throws ClassCastException here.
        Bitmap bitmap = (Bitmap) object;
        bitmap.recycle();
    }

    @Override // unnamed.Transformer2
    public Object apply(Object obj) {
        Object[] values = (Object[]) obj;
        if (values.length == 4) {
            Object first = values[0];
            Object second = values[1];
            Object third = values[2];
            Object fourth = values[3];
            // The fourth element is cast, which checks its type, but it plays no part in the
            // result.
            BooleanHolder booleanHolder = (BooleanHolder) first;
            BooleanHolder booleanHolder2 = (BooleanHolder) second;
            BooleanHolder booleanHolder3 = (BooleanHolder) third;
            GBAPageLocation pageLocation = (GBAPageLocation) fourth;
            boolean allSet = true;
            // Result is true only when all three holders are set, e.g. true, true, false gives
            // false.
            if (!booleanHolder.b || !booleanHolder2.b || !booleanHolder3.b) {
                allSet = false;
            }
            return Boolean.valueOf(allSet);
        }
        ValueAdapter.failWithInt(values.length, "Array of size 4 expected but got ");
        return null;
    }

    @Override // unnamed.ExecutorSupplier
    public Object provideExecutor(ComponentHolder componentHolder) {
        // Looks up the Executor registered under the BackgroundExecutor qualifier; the getClass
        // call throws NullPointerException if the lookup returned null.
        Executor executor = (Executor) componentHolder.get(new ClassPair(BackgroundExecutor.class, Executor.class));
        executor.getClass();
        return ActivityHelper.wrap(executor);
    }

    @Override // unnamed.SizeEstimator
    public int getSize(Object object) {
        return ((BufferSource) object).getFlags();
    }

    public static final boolean isNotClassFile(SinkHandle sinkHandle) {
        SinkHandle root = FileSystemHolder.fileSystem;
        // Returns false for names ending in ".class" and true for all others.
        return !StringHelper.endsWith(sinkHandle.name(), ".class", true);
    }

    public static BitmapMemoryCacheKey toRequest(FetchRequest fetchRequest, Object obj) {
        // The key is built from the source URI string and the resize, rotation and decode options,
        // with the caller's object attached as its tag.
        BitmapMemoryCacheKey bitmapMemoryCacheKey = new BitmapMemoryCacheKey(fetchRequest.sourceUri.toString(), fetchRequest.resizeOptions, fetchRequest.rotationOptions, fetchRequest.decodeOptions);
        bitmapMemoryCacheKey.tag = obj;
        return bitmapMemoryCacheKey;
    }

    public static ImageRequest2 toUrlRequest(Uri uri) {
        return new ImageRequest2(uri.toString());
    }

    public static final void appendQuery(List list, StringBuilder sb) {
        // Walks the even indexes 0, 2, 4 and so on below list.size(), reading the list as
        // alternating names and values.
        IntProgression progression = RangeUtils.step(RangeUtils.until(0, list.size()), 2);
        int first = progression.first;
        int last = progression.last;
        int step = progression.step;
        // Returns at once when the progression is empty for either step sign, which covers an
        // empty list.
        if ((step <= 0 || first > last) && (step >= 0 || last > first)) {
            return;
        }
        while (true) {
            String name = (String) list.get(first);
            // Each value sits at the odd index right after its name, so the list must have an even
            // length.
            String value = (String) list.get(first + 1);
            // The separator goes before every pair except the first, e.g. ["a","1","b",null]
            // appends a=1&b.
            if (first > 0) {
                sb.append('&');
            }
            sb.append(name);
            // A null value writes the bare name with no '='.
            if (value != null) {
                sb.append('=');
                sb.append(value);
            }
            if (first == last) {
                return;
            }
            first += step;
        }
    }

    /**
     * Synchronized on this instance while it reads and writes the static suites map.
     */
    public synchronized CipherSuite getCipherSuite(String str) {
        LinkedHashMap linkedHashMap;
        CipherSuite cipherSuite;
        str.getClass();
        linkedHashMap = CipherSuite.suites;
        cipherSuite = (CipherSuite) linkedHashMap.get(str);
        if (cipherSuite == null) {
            // Tries the other prefix, e.g. "TLS_X" also checks "SSL_X", while a name with neither
            // prefix is looked up again as it is.
            String alternateName = StringHelper.startsWith(str, "TLS_", false) ? "SSL_".concat(str.substring(4)) : StringHelper.startsWith(str, "SSL_", false) ? "TLS_".concat(str.substring(4)) : str;
            cipherSuite = (CipherSuite) linkedHashMap.get(alternateName);
            if (cipherSuite == null) {
                // Unknown names get a new suite, so later calls with the same name return the same
                // object.
                cipherSuite = new CipherSuite(str);
            }
            // Stored under the requested name, so a hit found under the other prefix is found
            // directly next time.
            linkedHashMap.put(str, cipherSuite);
        }
        return cipherSuite;
    }

    @Override // unnamed.FileSerializer
    public Object readFrom(File file) throws FileNotFoundException {
        // The caller owns the returned stream and releases it through writeTo.
        return new FileInputStream(file);
    }

    @Override // unnamed.FileSerializer
    public void writeTo(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    public static final CipherSuite createCipherSuite(CipherSuiteRegistry registry, String str) {
        CipherSuite cipherSuite = new CipherSuite(str);
        // Unlike getCipherSuite, this puts unconditionally, replacing any existing entry for the
        // name, and it takes no lock.
        CipherSuite.suites.put(str, cipherSuite);
        return cipherSuite;
    }

    @Override // unnamed.ArrayCombiner
    public void onIndexChanged(int i, Object obj) {
    }

    public static CipherSuiteRegistry getInstance() {
        CipherSuiteRegistry instance;
        // Checking and creating inside the lock means concurrent first calls still end up with one
        // instance.
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new CipherSuiteRegistry();
            }
            instance = sInstance;
        }
        return instance;
    }

    // Prefixes the tag with "WM-" and keeps at most 20 characters of it.
    public static String tagWithPrefix(String tag) {
        int length = tag.length();
        // Capacity 23 fits the 3-character prefix plus at most 20 tag characters.
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        // A 25-character tag becomes "WM-" followed by its first 20 characters; a 5-character tag
        // is kept whole.
        if (length >= 20) {
            sb.append(tag.substring(0, 20));
        } else {
            sb.append(tag);
        }
        return sb.toString();
    }
}
