/*
 * Shared implementation of many unrelated callback interfaces, mostly as no-ops or thin adapters.
 * Examples are wrapping bytes as an InputStream, reading a CloudMessage from a Bundle, reading the
 * current time, and pointing media readers at an AssetFileDescriptor. Instances differ only in
 * kind, and only get() reads it. There is also a lazily created singleton, one-time image pipeline
 * setup guarded by FileMetadata.initialized, and a two-step database update.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.cloudmessaging.CloudMessage;

import j$.util.Objects;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class SharedHelper2 implements TargetProvider, ValueReader, SourceProvider, BytesDecoder, EventSource, StateProvider, ResultListener, ValueSink, Clock, ItemStore, ScrollFeedbackListener, MediaLoader, Reporter {
    public static final SharedHelper2 KIND_ONE = new SharedHelper2(1);
    public static final SharedHelper2 KIND_TWO = new SharedHelper2(2);
    public static final SharedHelper2 KIND_THREE = new SharedHelper2(3);
    public static final SharedHelper2 KIND_FOUR = new SharedHelper2(4);
    /**
     * Lazily created by getInstance with kind 0.
     */
    public static SharedHelper2 instance;

    public final int kind;

    @Override
    public void updatePeriodCounts(SqlDatabase sqlDatabase) {
        sqlDatabase.getClass();
        sqlDatabase.execSql("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
        Object[] whereArgs = new Object[0];
        if (contentValues.size() == 0) {
            ThrowHelper.throwIllegalArgument("Empty values");
            return;
        }
        int size = contentValues.size();
        // Bind values for the SET columns come first, followed by any where arguments (none here).
        Object[] bindArgs = new Object[whereArgs.length + size];
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE ");
        sb.append(SqlDatabase.conflictAlgorithms[3]);
        sb.append("WorkSpec SET ");
        int i = 0;
        for (String str : contentValues.keySet()) {
            sb.append(i > 0 ? "," : "");
            sb.append(str);
            bindArgs[i] = contentValues.get(str);
            sb.append("=?");
            i++;
        }
        for (int i2 = size; i2 < bindArgs.length; i2++) {
            bindArgs[i2] = whereArgs[i2 - size];
        }
        if (!TextUtils.isEmpty("last_enqueue_time = 0 AND interval_duration <> 0 ")) {
            sb.append(" WHERE last_enqueue_time = 0 AND interval_duration <> 0 ");
        }
        SqlStatement2 statement = sqlDatabase.compileStatement(sb.toString());
        // Binds the collected values to the statement's placeholders in order; executeUpdateDelete
        // then runs the update.
        FileMetadata.bindArgs(statement, bindArgs);
        statement.statement.executeUpdateDelete();
    }

    public SharedHelper2(int i) {
        this.kind = i;
    }

    /**
     * Creates the kind-0 instance on first call; locking on the class makes concurrent first calls
     * share a single instance.
     */
    public static synchronized SharedHelper2 getInstance() {
        SharedHelper2 sharedHelper2;
        synchronized (SharedHelper2.class) {
            if (instance == null) {
                instance = new SharedHelper2(0);
            }
            sharedHelper2 = instance;
        }
        return sharedHelper2;
    }

    public static void initializeImagePipeline() {
        CompleteHandler completeHandler = new CompleteHandler(10);
        ElementKey sharedPreferencesHandler = new ElementKey(6);
        PrefsUtil deferredReleaser = PrefsUtil.instance;
        SharedHelper2 sharedHelper2 = FileMetadata.initializer;
        // Locks on FileMetadata.initializer and checks the flag, so the setup runs only once even
        // across threads. initializeOnce checks the flag again under its own lock.
        synchronized (sharedHelper2) {
            if (!FileMetadata.initialized) {
                ImagePipelineHolder imagePipelineHolder = ImagePipelineHolder.instance;
                // Fails with this message when the image pipeline holder has not been set up yet.
                Checks.checkNotNull(imagePipelineHolder, "ImagePipelineFactory was not initialized!");
                ImageComponents imagePipelineFactory = imagePipelineHolder.getImagePipelineFactory();
                imagePipelineFactory.getClass();
                ExecutorService executorService = (ExecutorService) imagePipelineFactory.config.executorSupplier.executor;
                executorService.getClass();
                if (SingletonHolder.instance == null) {
                    SingletonHolder.instance = new SingletonHolder();
                }
                SingletonHolder singletonHolder = SingletonHolder.instance;
                singletonHolder.getClass();
                SharedHelper helper = FileMetadata.helper;
                if (Boolean.TRUE) {
                    CompletionSource completionSource = new CompletionSource();
                    completionSource.helper = helper;
                    new Codec(new ConfigSupplier(completionSource, 0));
                    new Codec(new ConfigSupplier(completionSource, 1));
                }
                ErrorAction errorAction = new ErrorAction();
                Logger2 logger = new Logger2();
                sharedHelper2.initializeOnce(new ElementKey(completeHandler, imagePipelineFactory, errorAction, executorService, singletonHolder, deferredReleaser, sharedPreferencesHandler, logger));
            }
        }
    }

    public static boolean isLoggable(int level) {
        // True for priority 5 (Log.WARN) and higher.
        return 5 <= level;
    }

    public static void logUnknown(int priority, String tag, String msg) {
        // Prefixes the tag with "unknown:".
        Log.println(priority, "unknown:" + tag, msg);
    }

    public static void logUnknownWithThrowable(int priority, String tag, String msg, Throwable tr) {
        Log.println(priority, "unknown:".concat(tag), msg + "\n" + Log.getStackTraceString(tr));
    }

    @Override
    public Class getType() {
        return InputStream.class;
    }

    @Override
    public ImageResult getHead() {
        return null;
    }

    @Override
    public void onSinkClosed(HostActivity2 hostActivity2) {
    }

    @Override
    public void put(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public Object readFrom(JsonReader jsonReader) {
        // Returns null when the result Bundle carries no intent under "notification_data".
        Intent intent = (Intent) ((Bundle) jsonReader.getResult()).getParcelable("notification_data");
        if (intent != null) {
            return new CloudMessage(intent);
        }
        return null;
    }

    @Override
    public Timestamp now() {
        j$.time.Instant now = j$.time.Instant.now();
        now.getClass();
        Timestamp companion = Timestamp.companion;
        // Keeps nanosecond precision by passing the seconds and the nano part separately.
        return InstantFactory.ofEpochSecond(now.getEpochSecond(), now.getNano());
    }

    @Override
    public void onListUpdate(ExternalState externalState, List list) {
        externalState.getClass();
    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    @Override
    public void onStateChanged(boolean z, int i, int i2, int i3) {
    }

    @Override
    public void loadFrame(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // Passes the start offset and length so that only the asset's own slice of the underlying
        // file is read.
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void loadTracks(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public boolean hasAt(int i) {
        return false;
    }

    @Override
    public List getEmptyList(ExternalState externalState) {
        externalState.getClass();
        return EmptyLists.instance;
    }

    @Override
    public ImageResult getTail() {
        return null;
    }

    @Override
    public void insertAt(int i, ImageResult imageResult) {
        imageResult.getClass();
    }

    @Override
    public void clear() {
    }

    @Override
    public ImageResult getAt(int i) {
        return null;
    }

    @Override
    public Object decode(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 9:
                // The heap limit is clamped to int range. Below 16 MiB the size is 1 MiB, below 32
                // MiB it is 2 MiB, and otherwise 4 MiB. Example: a 256 MiB heap gives 4194304,
                // with i/8 = 524288 as the last argument. Any kind other than 9 returns TRUE.
                int min = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
                int i = min < 16777216 ? 1048576 : min < 33554432 ? 2097152 : 4194304;
                return new MemoryCache(i, Integer.MAX_VALUE, i, i / 8);
            default:
                return Boolean.TRUE;
        }
    }

    @Override
    public void replaceAt(int i, ImageResult imageResult) {
        imageResult.getClass();
    }

    @Override
    public boolean recoverFromLinkError(UnsatisfiedLinkError unsatisfiedLinkError, SoSource[] soSourceArr) {
        String str;
        if (unsatisfiedLinkError instanceof NativeLinkError) {
            str = ((NativeLinkError) unsatisfiedLinkError).libraryName;
        } else {
            str = null;
        }
        Objects.toString(unsatisfiedLinkError);
        if (str != null) {
            ", retrying for specific library ".concat(str);
        }
        for (SoSource soSource : soSourceArr) {
            if (soSource instanceof DirectoryLibrarySource) {
                FileLibrary fileLibrary = (DirectoryLibrarySource) soSource;
                soSource.prepare();
                File file = fileLibrary.directory;
                File file2 = new File(file, "dso_lock");
                try {
                    LockFiles.lock(file, file2).close();
                } catch (Exception e) {
                    Objects.toString(file);
                }
            }
        }
        return true;
    }

    public synchronized void initializeOnce(ElementKey elementKey) {
        // Runs Defaults.initialize once and sets the shared flag afterwards, so a throwing
        // initializer leaves the flag unset.
        if (!FileMetadata.initialized) {
            Defaults.initialize(elementKey);
            FileMetadata.initialized = true;
        }
    }

    /**
     * Reads the icon resource into first. It then asks for the alternative icon into second,
     * passing true only when first was 0. third is 0 when both are 0, -1 when first >= second, and
     * otherwise 1. Example: first 0 and second 5 give 1; first 7 and second 7 give -1.
     */
    public IntTriple compareVersions(Context context, ResourceProvider resourceProvider) {
        IntTriple intTriple = new IntTriple();
        intTriple.first = 0;
        intTriple.second = 0;
        intTriple.third = 0;
        int iconRes = resourceProvider.getIconRes(context);
        intTriple.first = iconRes;
        if (iconRes != 0) {
            int iconResFor = resourceProvider.getIconResFor(context, false);
            intTriple.second = iconResFor;
            iconRes = iconResFor;
        } else {
            int iconResFor2 = resourceProvider.getIconResFor(context, true);
            intTriple.second = iconResFor2;
            iconRes = iconResFor2;
        }
        if (intTriple.first == 0 && iconRes == 0) {
            intTriple.third = 0;
            return intTriple;
        }
        intTriple.third = intTriple.first >= iconRes ? -1 : 1;
        return intTriple;
    }
}
