/*
 * Static helpers for several separate jobs: layout observers that return a subject fed by a
 * global-layout listener, JSON element-name lookup backed by a per-descriptor alternative-name
 * map, continuation wrapping and coroutine exception dispatch, file handles rooted in lazily
 * created storage helpers, parsing of space-separated "lng,lat" strings into point lists, and a
 * reflective tracing check. Most methods stand alone. Shared state is limited to the two storage
 * helpers and the trace reflection fields, each assigned on first use and reused afterwards.
 * findElementIndex calls verifyClassBinding and uses cacheKey, and requireElementIndex turns its
 * -3 "not found" result into an exception.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.common.Feature;

import hk.gov.nordatia.android.maps.model.LatLng;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AppHelpers {
    /**
     * Key under which each descriptor's alternative-name map is stored in the codec cache; reads
     * and writes must use this same instance.
     */
    public static final Action cacheKey = new Action();

    /**
     * Created on demand by getStorageHelper with argument 1; kept apart from storageHelper, which
     * getOutlookFile creates with argument 0.
     */
    public static CoroutineContextOps defaultStorageHelper;
    public static CoroutineContextOps storageHelper;

    public static final Feature clientTelemetryFeature;
    public static final Feature clientNotificationTelemetryFeature;
    public static final Feature[] telemetryFeatures;
    /**
     * Set on the first isTracingEnabled call below API 29 together with traceTagApp; while it is
     * null, the reflection lookup runs again.
     */
    public static Method isTagEnabledMethod;
    public static Method setTagEnabledMethod;
    public static Method getTraceRecorderMethod;
    public static long traceTagApp;

    static {
        clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
        clientNotificationTelemetryFeature = new Feature("CLIENT_NOTIFICATION_TELEMETRY", 1L);
        // Both telemetry features at version 1, in one array.
        telemetryFeatures = new Feature[]{AppHelpers.clientTelemetryFeature, AppHelpers.clientNotificationTelemetryFeature};
    }

    public static final ArrayWrapper wrapArray(Object[] arr) {
        return new ArrayWrapper(arr, 1);
    }

    public static final void verifyClassBinding(JsonCodec json, MemberDescriptor descriptor) {
        descriptor.getClass();
        json.getClass();
        AnimationHelper.compare(descriptor.getKind(), ElementKinds.EXPECTED);
    }

    /**
     * Registers a LayoutListener built with mode 1 and invalidates the view so a layout pass
     * follows; a null view emits 0 at once instead. Exceptions during registration are swallowed,
     * so the subject is always returned, possibly with nothing emitted.
     */
    public static ImageDecoder2 observeLayoutFirst(final View view) {
        ImageDecoder2 subject = ImageDecoder2.create(1);
        try {
            if (view != null) {
                // 创建全局布局监听器
                ViewTreeObserver observer = view.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new LayoutListener(subject, view, 1));
                view.invalidate();
            } else {
                subject.onNext(0);
            }
        } catch (Exception e) {

        }
        return subject;
    }

    /**
     * Same as observeLayoutFirst, but the listener is built through the (int, View, subject)
     * constructor with 2.
     */
    public static ImageDecoder2 observeLayoutNotify(final View view) {
        ImageDecoder2 subject = ImageDecoder2.create(1);
        try {
            if (view != null) {
                ViewTreeObserver observer = view.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new LayoutListener(2, view, subject));
                view.invalidate();
            } else {
                subject.onNext(0);
            }
        } catch (Exception e) {

        }
        return subject;
    }

    /**
     * Same as observeLayoutFirst, but the listener is built with mode 0.
     */
    public static ImageDecoder2 observeLayoutDefault(final View view) {
        ImageDecoder2 subject = ImageDecoder2.create(1);
        try {
            if (view != null) {
                ViewTreeObserver observer = view.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new LayoutListener(subject, view, 0));
                view.invalidate();
            } else {
                subject.onNext(0);
            }
        } catch (Exception e) {

        }
        return subject;
    }

    /**
     * For every keyword and every prefix entry, compares key and subtitle ignoring case and every
     * '#'; for example, "#Abc" matches "abc". On a match the location's extra becomes that symbol,
     * so a later matching symbol overwrites an earlier one. Empty keys or subtitles never match,
     * and a null wrapper does nothing.
     */
    public static void linkSymbolsByName(UrlWhiteList wrapper) {
        if (wrapper == null) {
            return;
        }
        ArrayList symbols = wrapper.keywords;
        for (Object symbolObj : symbols) {
            SymbolEntry symbol = (SymbolEntry) symbolObj;
            ArrayList locations = wrapper.whiteListPrefixes;
            for (Object locationObj : locations) {
                DataHolder location = (DataHolder) locationObj;
                if (!StringUtils.isEmpty(symbol.key) &&
                    !StringUtils.isEmpty(location.subtitle) &&
                    symbol.key.replace("#", "").equalsIgnoreCase(location.subtitle.replace("#", ""))) {
                    location.extra = symbol;
                }
            }
        }
    }

    /**
     * Keeps at most the first 127 characters: a 200-character string returns its first 127, and a
     * string of 127 or fewer comes back unchanged.
     */
    public static String truncateTo127(String str) {
        if (str.length() <= 127) {
            return str;
        }
        return str.substring(0, 127);
    }

    /**
     * Wraps the continuation in u22 when its context is the empty context, and otherwise in
     * NonNullMapSubscriber bound to that context. It then checks that the body takes two arguments
     * and invokes it with value and the wrapper, returning whatever the body returns.
     */
    public static Object runFlow(CoroutineBody flow, Object value, ia0 co) {
        IntrinsicContinuation wrapper;
        flow.getClass();
        ya0 ctx = co.f();
        EmptyContext empty = EmptyContext.instance;
        if (ctx == empty) {
            wrapper = new u22(co);
        } else {
            wrapper = new NonNullMapSubscriber(co, ctx);
        }
        CoroutineContextOps.checkArity(2, flow);
        return flow.invoke(value, wrapper);
    }

    /**
     * Each pair supplies a parameter type (primary) and an argument (secondary). The static method
     * is found by those exact types, since getDeclaredMethod does no widening or boxing, and is
     * invoked with a null receiver.
     */
    public static Object invokeStaticMethod(Class clazz, String name, MessengerRequestHandler... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class[] types = new Class[args.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            MessengerRequestHandler pair = args[i];
            pair.getClass();
            types[i] = (Class) pair.primary;
            values[i] = args[i].secondary;
        }
        Method method = clazz.getDeclaredMethod(name, types);
        return method.invoke(null, values);
    }

    /**
     * Hands msg to Logger4.error only when condition is false.
     */
    public static void checkCondition(String msg, boolean condition) {
        if (condition) {
            return;
        } else {
            Logger4.error(msg);
        }
    }

    public static void requireNotNull(Object obj) {
        String msg = "Argument must not be null";
        requireNotNullMessage(obj, msg);
    }

    /**
     * Hands msg to ErrorLogger.fail only when obj is null.
     */
    public static void requireNotNullMessage(Object obj, String msg) {
        if (obj != null) {
            return;
        }
        ErrorLogger.fail(msg);
    }

    /**
     * An IntrinsicContinuation body builds its own continuation through create(child, parent).
     * Otherwise the child's context decides: EmptyContextContinuation for the empty context, or
     * ContextBoundContinuation carrying that context.
     */
    public static ia0 interceptContinuation(ia0 parent, ia0 child, CoroutineBody result) {
        result.getClass();
        if (result instanceof IntrinsicContinuation) {
            return ((IntrinsicContinuation) result).create(child, parent);
        } else {
            ya0 ctx = child.f();
            if (ctx == EmptyContext.instance) {
                return new EmptyContextContinuation(child, parent, result);
            } else {
                return new ContextBoundContinuation(child, ctx, result, parent);
            }
        }
    }

    public static WorkManagerDatabase getWorkManager(Context context) {
        context.getClass(); // 上下文参数非空检查
        
        // 通过WorkManagerDatabase的静态方法获取实例
        WorkManagerDatabase manager = WorkManagerDatabase.getInstance(context);
        manager.getClass(); // 返回值非空校验
        return manager;
    }

    /**
     * Creates the default helper with argument 1 on first call and returns that same instance
     * afterwards.
     */
    public static CoroutineContextOps getStorageHelper() {
        if (AppHelpers.defaultStorageHelper == null) {
            AppHelpers.defaultStorageHelper = new CoroutineContextOps(1);
        }
        return AppHelpers.defaultStorageHelper;
    }

    /**
     * Resolves path against the helper's root directory for this context, so "a.txt" gives
     * root/a.txt.
     */
    public static FileHandle getDefaultFile(Context context, String path) {
        CoroutineContextOps helper = AppHelpers.getStorageHelper();
        helper.getClass();
        File storageDir = helper.getRootDir(context);
        File targetFile = new File(storageDir, path);
        FileHandle handle = new FileHandle(targetFile);
        return handle;
    }

    /**
     * Builds root/subDir/filename; for example, subDir "cache" and filename "x.json" give
     * root/cache/x.json.
     */
    public static FileHandle getNestedFile(Context context, String subDir, String filename) {
        CoroutineContextOps helper = AppHelpers.getStorageHelper();
        helper.getClass();
        // 先获取根存储目录
        File rootDir = helper.getRootDir(context);
        File subDirectory = new File(rootDir, subDir);
        File targetFile = new File(subDirectory, filename);
        return new FileHandle(targetFile);
    }

    /**
     * Uses its own lazily created helper (argument 0), not the default one, and places the file at
     * root/extended_outlook/path.
     */
    public static FileHandle getOutlookFile(Context context, String path) {
        if (AppHelpers.storageHelper == null) {
            AppHelpers.storageHelper = new CoroutineContextOps(0);
        }
        CoroutineContextOps helper = AppHelpers.storageHelper;
        helper.getClass();
        File storageDir = helper.getRootDir(context);
        // extended_outlook 子目录
        File outlookDir = new File(storageDir, "extended_outlook");
        // 目标文件路径
        File targetFile = new File(outlookDir, path);
        // 返回文件包装器实例
        FileHandle handle = new FileHandle(targetFile);
        return handle;
    }

    /**
     * Looks up keyName in the descriptor, where -3 means not found. Only on a miss with
     * alternative names enabled does it consult a map from alternative names to indexes, built by
     * CacheLoader and kept in the codec cache under cacheKey. A name absent from that map also
     * yields -3.
     */
    public static final int findElementIndex(MemberDescriptor descriptor, JsonCodec json, String keyName) {
        descriptor.getClass();
        json.getClass();
        keyName.getClass();

        AppHelpers.verifyClassBinding(json, descriptor);
        int index = descriptor.getElementIndex(keyName);
        // A found index, or a miss while alternative names are disabled, returns without touching
        // the cache.
        if (index != -3 || !json.config.alternativeNamesEnabled) {
            return index;
        }

        ConcurrentCache cache = json.cache;

        final MemberDescriptor finalDescriptor = descriptor;
        final JsonCodec finalJson = json;
        CacheLoader loader = new CacheLoader(8, finalDescriptor, finalJson);
        cache.getClass();
        ConcurrentHashMap concurrentMap = (ConcurrentHashMap) cache.map;
        Map cachedMap = (Map) concurrentMap.get(descriptor);
        Action key = AppHelpers.cacheKey;
        Object elisionMap = null;
        if (cachedMap != null) {
            elisionMap = cachedMap.get(key);
        }
        // On a cache miss the loader builds the map. The descriptor's inner map is created with
        // initial capacity 2 if it is still absent, and the new map is stored under cacheKey for
        // later calls.
        if (elisionMap == null) {
            elisionMap = loader.load();
            cachedMap = (Map) concurrentMap.get(descriptor);
            if (cachedMap == null) {
                cachedMap = new ConcurrentHashMap(2);
                concurrentMap.put(descriptor, cachedMap);
            }
            cachedMap.put(key, elisionMap);
        }

        Integer elementIndex = (Integer) ((Map) elisionMap).get(keyName);
        if (elementIndex != null) {
            return elementIndex.intValue();
        }
        return -3;
    }

    /**
     * Same lookup, but a -3 result throws NavigationException with the serial name and key;
     * errorMessage is appended directly after the closing quote, so it should carry its own
     * leading space.
     */
    public static final int requireElementIndex(MemberDescriptor descriptor, JsonCodec json, String keyName, String errorMessage) {
        descriptor.getClass();
        json.getClass();
        keyName.getClass();
        int index = AppHelpers.findElementIndex(descriptor, json, keyName);
        if (index != -3) {
            return index;
        }
        throw new NavigationException(descriptor.getSerialName() + " does not contain element with name '" + keyName + "'" + errorMessage);
    }

    public static String getNavigatorName(Class clazz) {
        LinkedHashMap cache = NavigatorNameCache.names;
        String name = (String) cache.get(clazz);
        if (name != null) {
            return name;
        } else {
            String value = null;
            NavigatorName annotation = (NavigatorName) clazz.getAnnotation(NavigatorName.class);
            if (annotation != null) {
                value = ((NavigatorName) annotation).value();
            }
            if (value != null && value.length() > 0) {
                cache.put(clazz, value);
                return value;
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("No @Navigator.Name annotation found for ");
                String simpleName = clazz.getSimpleName();
                builder.append(simpleName);
                String message = builder.toString();
                Logger4.report(message);
                return null;
            }
        }
    }

    /**
     * Reuses the holder's DispatchedContext only when one exists and isReusable() is true. Every
     * other case wraps the continuation in a new DispatchedContext, with 1 for non-holders and 2
     * for holders.
     */
    public static final DispatchedContext toDispatchedContext(ia0 continuation) {
        // 非 ContinuationHolder 时直接包装
        if (!(continuation instanceof ContinuationHolder)) {
            return new DispatchedContext(1, continuation);
        }
        ContinuationHolder holder = (ContinuationHolder) continuation;
        // 尝试从 holder 获取 DispatchedContext 实例
        DispatchedContext candidate = ((ContinuationHolder) holder).getDispatched();
        if (candidate != null) {
            if (!candidate.isReusable()) {
                candidate = null;
            }
            if (candidate != null) {
                // 返回有效的 DispatchedContext 对象
                return candidate;
            }
        }
        // 无可复用实例时创建新的 DispatchedContext 包裹原 continuation
        return new DispatchedContext(2, continuation);
    }

    /**
     * Parses space-separated "lng,lat" tokens, longitude first, into LatLng points and appends a
     * copy of the first point to close the path. For example, "114.1,22.3 114.2,22.4" gives
     * (22.3,114.1), (22.4,114.2), (22.3,114.1). Empty tokens from repeated spaces and tokens with
     * fewer than two comma parts are skipped, and a non-numeric part throws NumberFormatException.
     * With no valid token the list stays empty.
     */
    public static ScaleState buildPolyline(int type, String path) {
        // 清理字符串首尾空白，并按空格拆分为坐标节点数组
        String trimmed = path.trim();
        String[] nodes = trimmed.split(" ");
        ArrayList points = new ArrayList();
        LatLng startPoint = null;
        // 遍历所有坐标节点
        for (int i = 0; i < nodes.length; i++) {
            String node = nodes[i];
            // 跳过空字符串
            if (!StringUtils.isEmpty(node)) {
                // 按逗号分割经纬度
                String[] coords = node.split(",");
                if (coords.length >= 2) {
                    double lat = Double.parseDouble(coords[1]);
                    double lng = Double.parseDouble(coords[0]);
                    LatLng point = new LatLng(lat, lng);
                    if (points.size() == 0) {
                        // 保存首节点用于闭合线段
                        startPoint = new LatLng(lat, lng);
                    }
                    points.add(point);
                }
            }
        }
        // 回到起点，构成闭合的多边形
        if (startPoint != null) {
            points.add(startPoint);
        }
        ScaleState state = new ScaleState();
        state.items.addAll(points);
        state.mode = type;
        state.scale = 0f;
        return state;
    }

    /**
     * Uses the same parsing as buildPolyline but does not close the path. The result gets an
     * opaque black ARGB stroke of width 4.
     */
    public static PolylineStyle buildPolygon(String pathString) {
        // 去除首尾空格后，以空格分割为坐标节点数组
        String trimmed = pathString.trim();
        String[] nodes = trimmed.split(" ");
        ArrayList points = new ArrayList();
        // 遍历每个节点字符串，如 "114.1095,22.3965"
        for (int i = 0; i < nodes.length; i++) {
            String node = nodes[i];
            // 跳过空节点
            if (!StringUtils.isEmpty(node)) {
                String[] coords = node.split(",");
                if (coords.length >= 2) {
                    // 解析纬度（第二个值）和经度（第一个值）
                    double lat = Double.parseDouble(coords[1]);
                    double lng = Double.parseDouble(coords[0]);
                    LatLng latLng = new LatLng(lat, lng);
                    // 读取集合大小，结果未使用
                    int size = points.size();
                    points.add(latLng);
                }
            }
        }
        PolylineStyle style = new PolylineStyle();
        style.points.addAll(points);
        style.strokeColor = 0xFF000000;
        style.strokeWidth = 4.0f;
        return style;
    }

    /**
     * SQLite's changes() returns the number of rows modified by the most recently completed
     * INSERT, UPDATE or DELETE on this connection. The statement is passed to vu4.g together with
     * the throwable on failure, or with null on success, and the long count is narrowed to int.
     */
    public final static int getChangedRowCount(DatabaseConnection connection) {
        connection.getClass();
        final String sql = "SELECT changes()";
        SqlStatement statement = connection.prepareStatement(sql);
        long count;
        try {
            // 执行查询并获取第一列结果（受影响的行数）
            statement.step();
            count = statement.getLong(0);
        } catch (Throwable throwable) {
            // 异常由 try-finally 处理，确保 statement 被关闭
            try {
                throw throwable;
            } finally {
                vu4.g(statement, throwable);
            }
        }
        // 关闭 statement
        vu4.g(statement, null);
        // 返回受影响的行数，转换为 int 类型
        return (int) count;
    }

    /**
     * Only InvocationTargetException is unwrapped: a RuntimeException cause is rethrown as is, and
     * any other cause goes to ErrorLogger.propagate. Any other exception type returns without
     * action.
     */
    public static void rethrowCause(Exception e) {
        if (e instanceof InvocationTargetException) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else {
                ErrorLogger.propagate(cause);
                return;
            }
        }
    }

    /**
     * Offers throwable to every registered handler. When a handler throws something other than
     * throwable itself, that error is wrapped, linked to the original and delivered to the
     * thread's uncaught-exception handler, and the loop continues. Afterwards the context is
     * attached through a StackTraceHolder and throwable goes to the thread's uncaught handler;
     * failures in these final steps are swallowed.
     */
    public static final void handleCoroutineException(ya0 context, Throwable throwable) {
        for (bb0 handler : (List<bb0>) CoroutineExceptionHandlers.handlers) {
            try {
                // 调用当前处理器的异常处理方法
                handler.W(throwable);
            } catch (Throwable exception2) {
                // 处理器自身发生异常时包装为新异常并附加原始异常信息
                Throwable wrapper = exception2;
                if (throwable != exception2) {
                    wrapper = new RuntimeException(
                        "Exception while trying to handle coroutine exception", exception2
                    );
                    pe1.a(wrapper, throwable);
                }
                // 将包装后的异常交给线程的未捕获异常处理器处理
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler oldHandler = thread.getUncaughtExceptionHandler();
                try {
                    oldHandler.uncaughtException(thread, wrapper);
                } catch (Throwable ignore) {
                    // 忽略 oldHandler 自身发生的异常
                }
            }
        }
        // 将上下文信息作为附加异常挂到原异常上
        try {
            pe1.a(throwable, new StackTraceHolder(context));
        } catch (Throwable ignore) {
            // 忽略附加上下文时的异常
        }
        // 最后交给当前线程的未捕获异常处理器
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        try {
            handler.uncaughtException(thread, throwable);
        } catch (Throwable ignore) {
            // 忽略线程处理器的异常
        }

    }

    /**
     * Returns true at once when the codec ignores unknown keys. Otherwise it returns true only if
     * one of the descriptor's annotations is a MarkerAnnotation, and an empty list gives false.
     */
    public static final boolean hasMarkerAnnotation(JsonCodec json, MemberDescriptor descriptor) {
        descriptor.getClass();
        json.getClass();
        if (json.config.ignoreUnknownKeys) {
            return true;
        } else {
            List annotations = descriptor.getAnnotations();
            if (annotations == null || !annotations.isEmpty()) {
                for (Iterator iterator = annotations.iterator(); iterator.hasNext(); ) {
                    Annotation showKeyword = (Annotation) iterator.next();
                    if (showKeyword instanceof MarkerAnnotation) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * For a ContinuationBase, returns the cached intercepted value or computes it once. If the
     * context holds an element under ElementKey.instance, the base is wrapped with it in a
     * ContinuationHolder; otherwise the base itself is used. The result is stored in intercepted.
     * Any other continuation is returned unchanged.
     */
    public static ia0 interceptedContinuation(ia0 continuation) {
        ContinuationBase impl = null;
        continuation.getClass();
        // 判断当前 continuation 是否为 ContinuationBase 实现
        if (continuation instanceof ContinuationBase) {
            impl = (ContinuationBase) continuation;
        }
        if (impl != null) {
            continuation = impl.intercepted;
            // 已有拦截结果时直接返回
            if (continuation == null) {
                // 从上下文中按键查找调度器
                ab0 disp = (ab0) impl.f().B(ElementKey.instance);
                ia0 intercepted;
                if (disp != null) {
                    intercepted = new ContinuationHolder(disp, impl);
                } else {
                    intercepted = impl;
                }
                // 缓存拦截结果并返回
                impl.intercepted = intercepted;
                return intercepted;
            }
        }
        return continuation;
    }

    /**
     * From API 29 the check delegates to AsyncTrace.isEnabled(). Below that, the first call finds
     * Trace.TRACE_TAG_APP and Trace.isTagEnabled by reflection and caches both. A reflection
     * failure goes through rethrowCause, and if that returns, the result is false.
     */
    public static boolean isTracingEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return AsyncTrace.isEnabled();
        } else {
            try {
                if (AppHelpers.isTagEnabledMethod == null) {
                    // 通过反射获取 Trace.TRACE_TAG_APP 字段的静态值
                    java.lang.reflect.Field f = Trace.class.getField("TRACE_TAG_APP");
                    AppHelpers.traceTagApp = f.getLong(null);
                    AppHelpers.isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
                }
                // 反射调用 Trace.isTagEnabled(long) 方法检查当前 tag 是否可用
                Method m = AppHelpers.isTagEnabledMethod;
                Object res = m.invoke(null, AppHelpers.traceTagApp);
                Boolean enabled = (Boolean) res;
                return enabled.booleanValue();
            } catch (Exception e) {
                // 反射调用抛出的运行时异常原样抛出
                rethrowCause(e);
                return false;
            }
        }
    }

    public void onPrepare() {

    }

    /**
     * Wraps the single work item in a list and enqueues it under uniqueWorkName with REPLACE. The
     * cast means this works only when the instance is a WorkManagerDatabase; any other subclass
     * throws ClassCastException.
     */
    public void enqueueUniqueWork(String uniqueWorkName, na3 work) {
        work.getClass();
        List workList = ActivityHelper.singletonList(work);

        WorkManagerDatabase manager = (WorkManagerDatabase) this;
        EnqueueWorkAction action = new EnqueueWorkAction(manager, uniqueWorkName, v31.REPLACE, workList, null);
        action.enqueue();
    }

    public abstract View findViewById(int resId);

    public abstract boolean isOpen();

    public abstract void close();
}
