/*
 * Groups many small, unrelated callback implementations in one class: TLS name parsing, a
 * Blockstore binder call, a WorkSpec migration step, clock readings, ByteBuffer and file adapters
 * for media and parcel descriptors, and a Bundle filter. The class has no instance fields, so the
 * four eagerly built instances and the lazily built one behave the same and differ only by
 * identity. No method calls another here, and none depends on call order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import hko.CalleVo_v1_0.calleVo_app_SplashScreen;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class SharedHelper implements RemoteCallHandler, MigrationSpec, Converter, ComponentCreator, FlagSupplier, SharedHelperHolder, DataEncoder, ImageLoadListener2, FileSerializer, Transformer2, ArrayCombiner, Clock, TimeSource, MediaSourceInitializer, ServiceCallback, ResultTransformer {

    /**
     * Set lazily by getInstance and, unlike the four fields below, not final; it is a separate
     * object from instanceA to instanceD.
     */
    public static SharedHelper instance;
    public static final SharedHelper instanceA;
    public static final SharedHelper instanceB;
    public static final SharedHelper instanceC;
    public static final SharedHelper instanceD;


    public SharedHelper()
    {
    }

    public SharedHelper(Object ignored) {

    }

    static {
        // Four distinct objects are built at class load; since they hold no state, any of them
        // gives the same results.
        instanceA = new SharedHelper();
        instanceB = new SharedHelper();
        instanceC = new SharedHelper();
        instanceD = new SharedHelper();
    }

    /**
     * The switch on hashCode only narrows the choice, and the equals check inside each case
     * decides the match, so an unknown name such as "TLSv1.4" reaches Logger4.fail and the method
     * returns null. A null name throws on hashCode.
     */
    public static TlsVersion parseTlsVersion(String javaName) {
        switch (javaName.hashCode()) {
            case 79201641:
                if (javaName.equals("SSLv3")) {
                    return TlsVersion.SSL_3_0;
                }
                break;
            case 79923350:
                if (javaName.equals("TLSv1")) {
                    return TlsVersion.TLS_1_0;
                }
                break;
            case -503070503:
                if (javaName.equals("TLSv1.1")) {
                    return TlsVersion.TLS_1_1;
                }
                break;
            case -503070502:
                if (javaName.equals("TLSv1.2")) {
                    return TlsVersion.TLS_1_2;
                }
                break;
            case -503070501:
                if (javaName.equals("TLSv1.3")) {
                    return TlsVersion.TLS_1_3;
                }
                break;
            default:
                break;
        }
        Logger4.fail("Unexpected TLS version: ".concat(javaName));
        return null;
    }

    /**
     * Synchronized so two threads calling first at the same moment cannot each create and publish
     * their own instance.
     */
    public synchronized static SharedHelper getInstance() {
        if (instance == null) {
            instance = new SharedHelper();
        }
        return instance;
    }

    @Override
    public Class getElementClass() {
        // Matches readFrom below, which produces a ParcelFileDescriptor.
        return ParcelFileDescriptor.class;
    }

    @Override
    public void accept(Object client, Object completion) {
        // The casts throw ClassCastException if the caller passes other types. The callback wraps
        // the completion source with code 3, the parcel carries the interface token followed by
        // the callback binder, and transaction code 11 is sent to the service.
        ServiceClient serviceClient = (BlockstoreClientImpl) client;
        oj4 completionSource = (oj4) completion;
        BlockStoreCallbackStub callback = new BlockStoreCallbackStub(completionSource, 3);
        BlockstoreServiceProxy service = (BlockstoreServiceProxy) serviceClient.getService();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
        int marker = ParcelConstants.MARKER;
        parcel.writeStrongBinder(callback);
        service.transact(parcel, 11);
    }

    @Override
    public Object apply(Object values) {

        // Only a 3-element array is accepted, and its first element is returned cast to Boolean; a
        // 2-element array instead calls reportSizeMismatch(2, ...) and the method returns null.
        Object[] array = (Object[]) values;
        int length = array.length;

        if (length == 3) {
            Object first = array[0];
            int splashFlag = calleVo_app_SplashScreen.SPLASH_FLAG;
            return (Boolean) first;
        }
        ValueAdapter.reportSizeMismatch(length, "Array of size 3 expected but got ");
        return null;
    }

    @Override
    public void onPostMigrate(SqlDatabase database) {

        // Calling getClass makes a null database throw a NullPointerException before any SQL runs.
        database.getClass();
        // Only rows whose last_enqueue_time is exactly 0 change, to -1; every other value is left
        // as it was.
        database.execSql("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
    }

    @Override
    public Object create(n54 container) {
        // Looks up the Executor registered under the ExecutorQualifier key in the container and
        // hands it to ActivityHelper.fromExecutor.
        return ActivityHelper.fromExecutor((Executor) container.get(new ClassPair(ExecutorQualifier.class, Executor.class)));
    }

    @Override
    public Object get() {
        // Always returns FALSE, whatever the state.
        return Boolean.FALSE;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public Timestamp2 now() {
        Timestamp2 min = Timestamp2.MIN;
        long millis = System.currentTimeMillis();
        // Java division truncates toward zero, so the check below moves the quotient down for
        // negative values: millis = -1500 gives -1, and since -1 * 1000 != -1500 it becomes -2.
        long seconds = millis / 1000L;
        // round the division towards negative infinity
        if ((millis ^ 1000L) < 0L && seconds * 1000L != millis) {
            seconds += -1L;
        }
        // For millis = -1500 the remainder is -500, the mask adds 1000 to make 500, and nanos is
        // 500000000, so -2 s plus 0.5 s gives back -1.5 s; a remainder of 0 or a positive one is
        // left unchanged.
        long remainder = millis % 1000L;
        // non-negative remainder, scaled to nanoseconds
        int nanos = (int) ((remainder + (1000L & (((remainder ^ 1000L) & (-remainder | remainder)) >> 63))) * 1000000L);

        // Seconds below the lower bound clamp to Timestamp2.MIN, above the upper bound to
        // Timestamp2.MAX, and anything in between is built by fromEpochSeconds.
        if (seconds < -31557014167219200L) {
            return min;
        }

        if (seconds > 31556889864403199L) {
            return Timestamp2.MAX;
        }

        return ObjectPool2.fromEpochSeconds(seconds, nanos);
    }

    @Override
    public boolean encode(Object data, File file, DecodeOptions options) {
        // The data must be a ByteBuffer; an IOException while writing is swallowed and reported as
        // false instead of thrown.
        try {
            FileIoUtils.writeToFile(((ByteBuffer) data), file);
            return true;
        }
        catch(IOException e) {
            return false;
        }
    }

    @Override
    public Object readFrom(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file cannot be opened with these mode flags.
        return android.os.ParcelFileDescriptor.open(file, 268435456);
    }



    /**
     * Both listener callbacks here are no-ops.
     */
    @Override
    public void onBitmapLoaded(BitmapCache pool, Bitmap bitmap) {
    }



    @Override
    public void initializeExtractor(MediaExtractor extractor, Object data) throws IOException {
        // The ByteBuffer is wrapped as a media data source, so the extractor reads from memory
        // rather than from a path.
        extractor.setDataSource(new ByteBufferMediaDataSource(((ByteBuffer) data)));
    }

    @Override
    public void writeTo(Object descriptor) throws IOException {
        ((ParcelFileDescriptor) descriptor).close();
    }

    @Override
    public nj5 convert(Object value) {
        // A null bundle also yields a null result, because the key check is skipped and
        // forResult(null) is returned.
        Bundle bundle = (Bundle) value;
        int marker = CloudMessagingConstants.MARKER;
        // Bundles that carry a messenger are not passed on
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return TaskFactory.forResult(null);
        }
        return TaskFactory.forResult(bundle);
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever retriever, Object data) {
        // Same in-memory wrapping as initializeExtractor, here for a metadata retriever.
        retriever.setDataSource(new ByteBufferMediaDataSource(((ByteBuffer) data)));
    }

    @Override
    public void onLoadCleared() {
    }

}
