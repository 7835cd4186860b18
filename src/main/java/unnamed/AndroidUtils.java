/*
 * Static helpers plus a small abstract base whose subclasses act as worker factories, with
 * instance behaviour chosen by the kind field. The static helpers cover colour state lists,
 * recursive deletion on a FileSystemHandle, blocking waits on a TaskImpl, permission and app-op
 * checks, batched map iteration, coroutine result delivery, Vary header parsing, image format
 * sniffing from header bytes, and reading a decimal int from a buffered source. await and
 * awaitTimeout share getResult for turning a finished task into a value or exception.
 * getColorStateList shares ResourcesCompatCache with other code and reads and trims it only under
 * ResourcesCompatCache.LOCK. Several helpers route checked exceptions through rethrow, so they can
 * throw them without declaring them.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.work.WorkerParameters;

import j$.util.Objects;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AndroidUtils {
    public static final String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};
    /**
     * Single-attribute and paired state sets for ColorStateList.getColorForState;
     * STATE_ENABLED_PRESSED is read by fixColorStateList.
     */
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    /**
     * Chooses the behaviour of hashCode and toString: 13 gives class-name-based identity, and
     * every other value keeps Object's defaults.
     */
    public final int kind;

    public AndroidUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Subclass hook that createWorker2 calls first; returning null makes createWorker2 fall back
     * to loading workerClassName by reflection.
     */
    public abstract CompleterHolder tryCreateWorker(Context context, String str, WorkerParameters workerParameters);

    /**
     * Builds a worker either from the subclass hook or reflectively, and then refuses an instance
     * whose invoked flag is already set, because each call must hand out a fresh worker.
     */
    public CompleterHolder createWorker2(Context context, String workerClassName, WorkerParameters workerParameters) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        CompleterHolder tryCreateWorker = tryCreateWorker(context, workerClassName, workerParameters);
        if (tryCreateWorker == null) {
            Class asSubclass;
            try {
                // asSubclass makes a class that is not a CompleterHolder fail here with a
                // ClassCastException rather than later at the cast.
                asSubclass = Class.forName(workerClassName).asSubclass(CompleterHolder.class);
            } catch (Throwable th) {
                CipherSuiteRegistry cipherSuiteRegistry = CipherSuiteRegistry.getInstance();
                int tag = WorkerLog.TAG_ID;
                cipherSuiteRegistry.getClass();
                throw th;
            }
            try {
                // The worker class must declare a (Context, WorkerParameters) constructor; a
                // missing one or a throwing constructor is rethrown unchanged to the caller.
                Object newInstance = asSubclass.getDeclaredConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, workerParameters);
                tryCreateWorker = (CompleterHolder) newInstance;
            } catch (Throwable th) {
                CipherSuiteRegistry cipherSuiteRegistry = CipherSuiteRegistry.getInstance();
                int tag = WorkerLog.TAG_ID;
                cipherSuiteRegistry.getClass();
                throw th;
            }
        }
        if (!tryCreateWorker.invoked) {
            return tryCreateWorker;
        }
        // An already invoked instance is reported through Failures.illegalState; the null below is
        // returned only if that call comes back normally.
        Failures.illegalState("WorkerFactory (", getClass().getName(), ") returned an instance of a ListenableWorker (", workerClassName,
                ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.");
        return null;
    }

    /**
     * Takes the colour for the given state set, falling back to the list's default colour, or 0
     * for a null list. It then passes the colour to ColorAlphaUtils.setAlpha with its alpha
     * doubled and capped at 255: alpha 96 becomes 192, and alpha 200 becomes 255 rather than 400.
     */
    public static int adjustColorAlpha(ColorStateList colorStateList, int[] stateSet) {
        int e2;
        if (colorStateList != null) {
            e2 = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        } else {
            e2 = 0;
        }
        return ColorAlphaUtils.setAlpha(e2, Math.min(Color.alpha(e2) * 2, 255));
    }

    /**
     * Creates an empty file at path when nothing exists there, by opening a non-appending sink and
     * closing it at once. An existing path is left untouched.
     */
    public static void closeSource(FileSystemHandle fileSystem, SinkHandle path) {
        if (fileSystem.exists(path)) {
            return;
        }
        Closeable L = fileSystem.sink(path, false);
        try {
            L.close();
        } catch (RuntimeException th) {
            throw th;
        } catch (Exception unused) {
        }
    }

    /**
     * Only a null input changes the result: it becomes a single-colour list of 0, which is fully
     * transparent. A non-null list is returned as the same object on every SDK level.
     */
    public static ColorStateList fixColorStateList(ColorStateList original) {
        if (original != null) {
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(original.getDefaultColor()) == 0) {
                Color.alpha(original.getColorForState(STATE_ENABLED_PRESSED, 0));
            }
            return original;
        }
        return ColorStateList.valueOf(0);
    }

    /**
     * Deletes everything beneath path, depth first, but never path itself. A path that cannot be
     * listed because it is missing counts as already empty and returns quietly.
     */
    public static final void deleteRecursively(FileSystemHandle fileSystem, SinkHandle path) {
        try {
            List<SinkHandle> y2;
            try {
                y2 = fileSystem.list(path);
            } catch (FileNotFoundException unused) {
                return;
            }
            IOException iOException = null;
            for (SinkHandle child : y2) {
                try {
                    // A directory is emptied by the recursive call before delete, so delete is
                    // only asked to remove empty directories or plain files.
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(fileSystem, child);
                    }
                    fileSystem.delete(child);
                } catch (IOException e2) {
                    // keep deleting the remaining children, report the first failure
                    if (iOException == null) {
                        iOException = e2;
                    }
                }
            }
            if (iOException != null) {
                throw iOException;
            }
        } catch (Throwable th) {
            // rethrow lets the stored checked IOException escape although the method declares no
            // throws clause.
            throw rethrow(th);
        }
    }

    /**
     * Precondition: the task is complete. A successful task yields its result, a cancelled one
     * yields CancellationException, and any other outcome is wrapped with task.getException() in
     * an ExecutionException.
     */
    public static Object getResult(TaskImpl task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * Looks up a themed colour state list, first in the shared cache and then by inflating XML,
     * and falls back to Resources.getColorStateList.
     */
    public static ColorStateList getColorStateList(Context context, int i) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorStateListCacheKey cacheKey = new ColorStateListCacheKey(resources, theme);
        ColorStateList colorStateList = null;
        ColorStateList cached = null;
        // The cache maps a (resources, theme) key to a SparseArray indexed by resource id. The
        // lock covers only lookup and eviction, so inflation below runs unlocked.
        synchronized (ResourcesCompatCache.LOCK) {
            SparseArray sparseArray = (SparseArray) ResourcesCompatCache.CACHE.get(cacheKey);
            if (sparseArray != null && sparseArray.size() > 0) {
                CachedColorStateList entry = (CachedColorStateList) sparseArray.get(i);
                if (entry != null) {
                    // An entry is reused only when it was stored under the current Configuration
                    // and the same theme hash, with 0 standing for a null theme. A stale entry is
                    // removed so that the next call re-inflates.
                    if (entry.configuration.equals(resources.getConfiguration())
                            && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                        cached = entry.value;
                    } else {
                        sparseArray.remove(i);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        // One TypedValue per thread is reused across calls to avoid an allocation on every lookup,
        // without needing a lock.
        ThreadLocal threadLocal = ResourcesCompatCache.TYPED_VALUE;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        resources.getValue(i, typedValue, true);
        int i2 = typedValue.type;
        // Types 28 to 31 are TypedValue's colour-int range (TYPE_FIRST_COLOR_INT to
        // TYPE_LAST_COLOR_INT), which has no XML to parse. Any other type is tried as an XML
        // colour state list.
        if (i2 < 28 || i2 > 31) {
            XmlResourceParser xml = resources.getXml(i);
            try {
                colorStateList = ColorStateListInflater.createFromXml(resources, xml, theme);
            } catch (Exception unused) {
            }
        }
        // Only XML-inflated lists are cached. When inflation failed or was skipped, the platform
        // call supplies the list and nothing is stored.
        if (colorStateList != null) {
            ResourcesCompatCache.addToCache(cacheKey, i, colorStateList, theme);
        } else {
            colorStateList = resources.getColorStateList(i, theme);
        }
        return colorStateList;
    }

    /**
     * Because of erasure, the cast to T is unchecked and never executes, so th is thrown as it is,
     * checked or not. The declared return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public int hashCode() {
        // For kind 13 the hash is derived from toString, so two instances of the same class hash
        // equally, matching their shared class-name string.
        switch (this.kind) {
            case 13:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 13:
                // Kind 13 prints only the simple name of the Kotlin class for the runtime class,
                // for example the subclass name rather than AndroidUtils.
                String c2 = ClassUtils.kotlinClassOf(getClass()).simpleName();
                return c2;
            default:
                return super.toString();
        }
    }

    /**
     * Below API 24 the answer is always true; from API 24 on it is whatever Compat.isUserUnlocked2
     * reports for the context.
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Compat.isUserUnlocked2(context);
        }
        return true;
    }

    /**
     * Blocks the calling thread until the task finishes and returns its result or throws what
     * getResult throws. It refuses the main thread and any looper thread named GoogleApiHandler,
     * because blocking those would stall the threads that complete tasks.
     */
    public static Object await(TaskImpl task) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ErrorThrowingHelper.throwIllegalStateSimple("Must not be called on the main application thread");
                return null;
            }
            Looper myLooper = Looper.myLooper();
            if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
                ErrorThrowingHelper.throwIllegalStateSimple("Must not be called on GoogleApiHandler thread.");
                return null;
            }
            Preconditions2.checkNotNull(task, "Task must not be null");
            // A task that is already finished is answered at once, without registering listeners.
            if (task.isComplete()) {
                return getResult(task);
            }
            // One listener is registered for success, failure and cancellation, each on the direct
            // executor. The thread then waits on the listener's latch with no time limit.
            AwaitListener listener = new AwaitListener();
            InlineExecutor executor = TaskExecutorPool.DIRECT;
            task.addOnSuccessListener(executor, listener);
            task.addOnFailureListener(executor, listener);
            task.listenerQueue.add(new CanceledListenerEntry((Executor) executor, (CancelCallback) listener));
            task.flushIfComplete();
            listener.latch.await();
            return getResult(task);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Same flow as await, but the wait on the latch is bounded by j units of timeUnit. If the
     * latch is not released in time, a TimeoutException is thrown through rethrow.
     */
    public static Object awaitTimeout(TaskImpl task, long j, TimeUnit timeUnit) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ErrorThrowingHelper.throwIllegalStateSimple("Must not be called on the main application thread");
                return null;
            }
            Looper myLooper = Looper.myLooper();
            if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
                ErrorThrowingHelper.throwIllegalStateSimple("Must not be called on GoogleApiHandler thread.");
                return null;
            }
            Preconditions2.checkNotNull(task, "Task must not be null");
            Preconditions2.checkNotNull(timeUnit, "TimeUnit must not be null");
            if (task.isComplete()) {
                return getResult(task);
            }
            AwaitListener listener = new AwaitListener();
            InlineExecutor executor = TaskExecutorPool.DIRECT;
            task.addOnSuccessListener(executor, listener);
            task.addOnFailureListener(executor, listener);
            task.listenerQueue.add(new CanceledListenerEntry((Executor) executor, (CancelCallback) listener));
            task.flushIfComplete();
            // A false result from the timed await means the task had not finished when the time
            // ran out. A true result always leads to getResult on a finished task.
            if (listener.latch.await(j, timeUnit)) {
                return getResult(task);
            }
            throw new TimeoutException("Timed out waiting for Task");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns a PackageManager-style permission result, 0 for granted and -1 for denied. Before
     * API 33, POST_NOTIFICATIONS is not a runtime permission, so it is answered from whether
     * notifications are enabled instead of from checkPermission.
     */
    public static int getPermissionStatus(Context context, String permission) {
        int i = 0;
        if (permission == null) {
            Exceptions2.nullArgument("permission must be non-null");
            return 0;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            NotificationHelper notificationHelper = new NotificationHelper(context);
            boolean enabled;
            // From API 24 the notification manager answers directly. Older versions take the
            // reflective app-ops path below.
            if (sdkInt >= 24) {
                enabled = Compat.areNotificationsEnabled(notificationHelper.notificationManager);
            } else {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                String packageName = context.getApplicationContext().getPackageName();
                int uid = applicationInfo.uid;
                try {
                    // AppOpsManager.checkOpNoThrow(OP_POST_NOTIFICATION, uid, packageName) is hidden on these versions
                    Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Class[] parameterTypes = new Class[3];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    parameterTypes[2] = String.class;
                    Method checkOpNoThrow = appOpsClass.getMethod("checkOpNoThrow", parameterTypes);
                    Integer op = (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                    // An op mode of 0 means allowed; any other mode counts as disabled and gives
                    // -1.
                    if (((Integer) checkOpNoThrow.invoke(appOpsManager, op, Integer.valueOf(uid), packageName))
                            .intValue() != 0) {
                        enabled = false;
                    } else {
                        enabled = true;
                    }
                } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                    // If the reflective lookup or call fails in any way, notifications are assumed
                    // enabled, so the method reports granted.
                    enabled = true;
                }
            }
            return !enabled ? -1 : i;
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * Returns -1 when the permission itself is denied, -2 when the permission is granted but its
     * app op is not allowed, and 0 otherwise. A permission that has no app op skips the op check
     * and yields 0.
     */
    public static int getPermissionOpStatus(Context context, String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(str, myPid, myUid) == -1) {
            return -1;
        }
        String permissionToOp = AppOpsManager.permissionToOp(str);
        int i = 0;
        if (permissionToOp != null) {
            // With no package name on the context, the first package listed for this uid stands
            // in. An empty or null list is treated as denied.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName = packagesForUid[0];
            }
            int myUid2 = android.os.Process.myUid();
            String packageName2 = context.getPackageName();
            // When the uid or package differs from the context's own, the op is noted as a proxy
            // op for packageName instead of only being checked.
            if (myUid2 != myUid || !Objects.equals(packageName2, packageName)) {
                i = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
            } else if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(AppOpsManager.class);
                int callingUid = Binder.getCallingUid();
                if (appOpsManager == null) {
                    i = 1;
                } else {
                    i = appOpsManager.checkOpNoThrow(permissionToOp, callingUid, packageName);
                }
                if (i == 0) {
                    String opPackageName = CompatUtils.getOpPackageName(context);
                    i = 1;
                    if (appOpsManager != null) {
                        i = appOpsManager.checkOpNoThrow(permissionToOp, myUid, opPackageName);
                    }
                }
            } else {
                i = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
            }
        }
        // Collapses every non-zero mode to -2. For example, mode 1 from a missing AppOpsManager
        // becomes -2, and mode 0 becomes 0.
        return i != 0 ? -2 : 0;
    }

    /**
     * Valid levels are 1 and up. For example, 0 produces the message "Expected positive
     * parallelism level, but got 0", which goes to Logger4.invalidArgument.
     */
    public static final void checkParallelismLevel(int i) {
        if (i >= 1) {
            return;
        }
        Logger4.invalidArgument(StringConcat.concatInt(i, "Expected positive parallelism level, but got "));
    }

    public static String computeMd5(RequestUrl requestUrl) {
        ByteString2 byteString2 = ByteString2.EMPTY;
        // The key is the lowercase-or-uppercase hex form, as produced by hex(), of the MD5 digest
        // of the URL's UTF-8 bytes, so equal URL strings always map to the same key.
        return KindedHelper.fromUtf8(requestUrl.url).digest("MD5").hex();
    }

    /**
     * Wraps an already known value in a task that is complete and successful from the start, so
     * getResult and await return it immediately.
     */
    public static TaskImpl forResult(Object obj) {
        TaskImpl task = new TaskImpl();
        task.setResult(obj);
        return task;
    }

    public static final void forEachChunk(IndexedMap map, MapConsumer consumer) {
        // hands the entries on in batches of at most 999
        IndexedMapBase chunk = new IndexedMap(999);
        int size = map.size;
        int i = 0;
        int count = 0;
        while (i < size) {
            chunk.put(map.keyAt(i), map.valueAt(i));
            i++;
            if (++count == 999) {
                consumer.accept(chunk);
                chunk.clear();
                count = 0;
            }
        }
        if (count > 0) {
            consumer.accept(chunk);
        }
    }

    /**
     * Sends a permission request after removing entries the platform cannot handle. An empty or
     * null entry is logged and the whole request is dropped. Before API 33, POST_NOTIFICATIONS
     * entries are removed; for example, [CAMERA, POST_NOTIFICATIONS] on API 31 becomes [CAMERA].
     */
    public static void requestPermissionsFiltered(HostActivity hostActivity, String[] permissions, int requestCode) {
        // Holds the indices, not the names, of entries to drop, so the copy loop below can skip
        // them by position while keeping the order.
        HashSet hashSet = new HashSet<>();
        int i1 = 0;
        for (int i2 = 0; i2 < permissions.length; i2++) {
            if (TextUtils.isEmpty(permissions[i2])) {
                Logger4.invalidValue(StringBuilderHelper.appendTwo(new StringBuilder("Permission request for permissions "),
                        Arrays.toString(permissions), " must not contain null or empty values"));
                return;
            }
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[i2], "android.permission.POST_NOTIFICATIONS")) {
                hashSet.add(i2);
            }
        }
        int size = hashSet.size();
        String[] filtered = size > 0 ? new String[permissions.length - size] : permissions;
        if (size > 0) {
            // If every entry would be dropped, no request is sent at all rather than an empty one.
            if (size == permissions.length) {
                return;
            }
            int i2 = 0;
            for (; i1 < permissions.length; i1++) {
                if (!hashSet.contains(i1)) {
                    filtered[i2] = permissions[i1];
                    i2++;
                }
            }
        }
        hostActivity.requestPermissions(filtered, requestCode);
    }

    /**
     * Converts the dispatched task's state into a success value or a FailureResult and resumes the
     * continuation with it. When z is true, resumption runs inside the continuation's own thread
     * context, which is installed before resumeWith and restored in finally.
     */
    public static final void completeResult(DispatchedContext dispatchedContext, Resumable continuation, boolean z) {
        Object j;
        Object w = dispatchedContext.takeState();
        Throwable d = dispatchedContext.getExceptionalResult(w);
        if (d != null) {
            j = new FailureResult(d);
        } else {
            j = dispatchedContext.getSuccessfulResult(w);
        }
        if (z) {
            ContinuationHolder continuationHolder = (ContinuationHolder) continuation;
            ContinuationBase continuationBase = continuationHolder.continuation;
            Object obj = continuationHolder.countOrElement;
            ContextElements f = continuationBase.getContext();
            Object c2 = ThreadContextOps.update(f, obj);
            UndispatchedCompletion a0 = c2 != ThreadContextOps.NO_ELEMENTS ? CoroutineContextOps.updateUndispatchedCompletion(continuationBase, f, c2) : null;
            try {
                continuationBase.resumeWith(j);
            } finally {
                // Restoration is skipped only when an undispatched completion exists and its
                // clearThreadContext returns false.
                if (a0 == null || a0.clearThreadContext()) {
                    ThreadContextOps.restore(f, c2);
                }
            }
        } else {
            continuation.resumeWith(j);
        }
    }

    /**
     * An ExceptionalOutcome is turned into a failure built from its cause by
     * ResultChecker.createFailure; any other object is returned unchanged as a success value.
     */
    public static final Object unwrapResult(Object obj) {
        return obj instanceof ExceptionalOutcome ? ResultChecker.createFailure(((ExceptionalOutcome) obj).cause) : obj;
    }

    /**
     * Collects the field names from every Vary header into one set that ignores case. For example,
     * "Accept-Encoding, accept-encoding" yields a single entry. When no Vary header is present,
     * the shared empty set is returned instead of allocating one.
     */
    public static Set parseVaryHeaders(HeaderList headers) {
        int size = headers.size();
        TreeSet treeSet = null;
        for (int i = 0; i < size; i++) {
            if ("Vary".equalsIgnoreCase(headers.name(i))) {
                String e = headers.value(i);
                if (treeSet == null) {
                    treeSet = new TreeSet<>(java.util.Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));
                }
                for (String str : (List<String>) StringUtils2.split(e, new char[]{','})) {
                    treeSet.add(StringUtils2.trim(str).toString());
                }
            }
        }
        if (treeSet == null) {
            return EmptySetHolder.INSTANCE;
        }
        return treeSet;
    }

    /**
     * Sniffs the image format from up to maxHeaderLength leading bytes. With mark support the
     * stream is reset afterwards, so the caller can still read from the start; without mark
     * support those bytes are consumed. Every check first compares length with the size of the
     * pattern it needs.
     */
    public static ImageKind detectImageType(InputStream inputStream) {
        try {
            ImageKindChecker checker = (ImageKindChecker) ImageKindChecker.LAZY_INSTANCE.getValue();
            int headerLength = checker.maxHeaderLength;
            byte[] header = new byte[headerLength];
            int length;
            if (inputStream.markSupported()) {
                try {
                    inputStream.mark(headerLength);
                    length = StreamReads.readFully(inputStream, header, headerLength);
                } finally {
                    inputStream.reset();
                }
            } else {
                length = StreamReads.readFully(inputStream, header, headerLength);
            }
            int index = 0;
            ImageKind kind;
            detect: {
                // WebP needs at least 20 bytes and the RIFF and WEBP markers. A file that matches
                // both but no known chunk type ends as UNKNOWN without trying the other formats.
                // Shorter input or a marker mismatch continues to JPEG and the later checks.
                if (length >= 20) {
                    byte[] riff = WebpHeaders.RIFF;
                    if (WebpHeaders.matches(0, header, riff)) {
                        byte[] webp = WebpHeaders.WEBP;
                        if (WebpHeaders.matches(8, header, webp)) {
                            if (length >= 20 && WebpHeaders.matches(0, header, riff) && WebpHeaders.matches(8, header, webp)) {
                                if (WebpHeaders.matches(12, header, WebpHeaders.VP8)) {
                                    kind = ImageKinds.WEBP_SIMPLE;
                                    break detect;
                                }
                                if (WebpHeaders.matches(12, header, WebpHeaders.VP8L)) {
                                    kind = ImageKinds.WEBP_LOSSLESS;
                                    break detect;
                                }
                                if (length >= 21) {
                                    byte[] vp8x = WebpHeaders.VP8X;
                                    if (WebpHeaders.matches(12, header, vp8x)) {
                                        boolean extended = WebpHeaders.matches(12, header, vp8x);
                                        // For the extended chunk, byte 20 carries flags: bit value
                                        // 2 selects WEBP_ANIMATED, and otherwise bit value 0x10
                                        // selects WEBP_EXTENDED_WITH_ALPHA. This needs 21 bytes.
                                        boolean animated = (header[20] & 2) == 2;
                                        if (extended && animated) {
                                            kind = ImageKinds.WEBP_ANIMATED;
                                            break detect;
                                        }
                                        boolean extendedAgain = WebpHeaders.matches(12, header, vp8x);
                                        boolean withAlpha = (header[20] & 0x10) == 16;
                                        if (extendedAgain && withAlpha) {
                                            kind = ImageKinds.WEBP_EXTENDED_WITH_ALPHA;
                                            break detect;
                                        }
                                        kind = ImageKinds.WEBP_EXTENDED;
                                        break detect;
                                    }
                                }
                                kind = ImageKind.UNKNOWN;
                                break detect;
                            }
                            ErrorThrowingHelper.throwIllegalStateSimple("Check failed.");
                            kind = null;
                            break detect;
                        }
                    }
                } else {
                    boolean webpSupported = WebpHeaders.SUPPORTED;
                }
                // The order of the remaining checks is JPEG, PNG, GIF (either variant), BMP, ICO,
                // AVIF, HEIF, binary XML and DNG, and the first match wins.
                byte[] jpeg = ImageHeaders.JPEG;
                if (length >= 3 && BytePatterns.hasPatternAt(0, header, jpeg)) {
                    kind = ImageKinds.JPEG;
                } else {
                    byte[] png = ImageHeaders.PNG;
                    if (length >= 8 && BytePatterns.hasPatternAt(0, header, png)) {
                        kind = ImageKinds.PNG;
                    } else if (length < 6 || !BytePatterns.startsWith(header, ImageHeaders.GIF87A) && !BytePatterns.startsWith(header, ImageHeaders.GIF89A)) {
                        byte[] bmp = ImageHeaders.BMP;
                        if (length < bmp.length ? false : BytePatterns.hasPatternAt(0, header, bmp)) {
                            kind = ImageKinds.BMP;
                        } else {
                            byte[] ico = ImageHeaders.ICO;
                            if (length < ico.length ? false : BytePatterns.hasPatternAt(0, header, ico)) {
                                kind = ImageKinds.ICO;
                            } else {
                                boolean avif;
                                if (length >= 12) {
                                    int boxSize;
                                    if (header.length < 4) {
                                        boxSize = -1;
                                    } else {
                                        // big-endian box size from the first four bytes
                                        int highByte = (header[0] & 0xff) << 24;
                                        // For example, first bytes 00 00 00 20 give a box size of
                                        // 32, which passes the check that the size is at least 8.
                                        boxSize = (header[1] & 0xff) << 16 | highByte | (header[2] & 0xff) << 8 | header[3] & 0xff;
                                    }
                                    if (boxSize >= 8 && BytePatterns.hasPatternAt(4, header, ImageHeaders.AVIF_BOX_TYPE)) {
                                        avif = BytePatterns.hasPatternAt(8, header, ImageHeaders.AVIF_BRAND);
                                    } else {
                                        avif = false;
                                    }
                                } else {
                                    avif = false;
                                }
                                if (avif) {
                                    kind = ImageKinds.AVIF;
                                } else {
                                    if (length >= 12 && header[3] >= 8 && BytePatterns.hasPatternAt(4, header, ImageHeaders.HEIF_BOX_TYPE)) {
                                        byte[][] brands = ImageHeaders.HEIF_BRANDS;
                                        int brandCount = brands.length;
                                        for (; index < brandCount; index++) {
                                            if (BytePatterns.hasPatternAt(8, header, brands[index])) {
                                                kind = ImageKinds.HEIF;
                                                break detect;
                                            }
                                        }
                                    }
                                    if (length >= 4 && BytePatterns.startsWith(header, ImageHeaders.BINARY_XML)) {
                                        kind = ImageKinds.BINARY_XML;
                                    } else if (length >= ImageHeaders.DNG_LENGTH && (BytePatterns.startsWith(header, ImageHeaders.DNG_LITTLE_ENDIAN) || BytePatterns.startsWith(header, ImageHeaders.DNG_BIG_ENDIAN))) {
                                        kind = ImageKinds.DNG;
                                    } else {
                                        kind = ImageKind.UNKNOWN;
                                    }
                                }
                            }
                        }
                    } else {
                        kind = ImageKinds.GIF;
                    }
                }
            }
            // Binary XML is recognised only so it can be reported as UNKNOWN rather than being
            // misread as some other format.
            if (Equality.areEqual(kind, ImageKinds.BINARY_XML)) {
                kind = ImageKind.UNKNOWN;
            }
            ImageKind unknown = ImageKind.UNKNOWN;
            if (kind != unknown) {
                return kind;
            }
            return unknown;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Reads an optional leading minus and then decimal digits, and requires the rest of the line
     * to be empty. For example, "42" followed by a newline returns 42, while "-1" or "42x" raise
     * an IOException quoting the value and the leftover text.
     */
    public static int readInt(BufferedSourceImpl source) {
        try {
            try {
                SegmentBuffer buffer = source.buffer;
                source.require(1L);
                long index = 0L;
                while (true) {
                    long next = index + 1L;
                    // Scanning stops at the end of the source or at the first byte that is not a
                    // digit. A '-' is accepted only at index 0.
                    if (!source.request(next)) {
                        break;
                    }
                    byte v = buffer.getByte(index);
                    if (v >= 48 && v <= 57 || index == 0L && v == 45) {
                        index = next;
                        continue;
                    }
                    // If the very first byte is neither a digit nor '-', the error reports it in
                    // hex, for example 0x20 for a space.
                    if (index == 0L) {
                        RadixCheck.checkRadix(16);
                        String num = Integer.toString(v, 16);
                        throw new NumberFormatException("Expected a digit or '-' but was 0x".concat(num));
                    }
                    break;
                }
                long j = buffer.readDecimalLong();
                String H = source.readUtf8Line(Long.MAX_VALUE);
                // Values above 2147483647 (Integer.MAX_VALUE) are rejected, so the cast below
                // never wraps.
                if (j < 0L || j > 2147483647L || H.length() > 0) {
                    throw new IOException("expected an int but was \"" + j + H + "\"");
                }
                return (int) j;
            } catch (NumberFormatException e) {
                // NumberFormatExceptions, including the one thrown above, are reported as I/O
                // failures through ValueAdapter.failIo.
                ValueAdapter.failIo(e.getMessage());
                return 0;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns at once with a pending task. The executor runs the callable later through
     * TaskRunnable3, which is what completes the task.
     */
    public static TaskImpl submit(Callable callable, Executor executor) {
        Preconditions2.checkNotNull(executor, "Executor must not be null");
        TaskImpl task = new TaskImpl();
        executor.execute(new TaskRunnable3(7, task, callable));
        return task;
    }
}
