/*
 * Bundles many unrelated roles into one class, picked by the integer kind that each constructor
 * sets. The fields primary and secondary hold that role's collaborators, and each method casts
 * them to the types it expects, so calling a method on an instance built for another role fails
 * with a ClassCastException. Only onSubscribe, onNext, onError, onApplyWindowInsets and toString
 * branch on kind at run time. Every other method assumes the matching constructor was used: the
 * event-type registry, work-token queueing, saved-state registry operations, view-record
 * bookkeeping, push-topic subscription, cache-key hashing and load callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;
import android.webkit.WebResourceError;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;

import common.location.vo.MyLatLngResult;

import hk.gov.nordatia.android.maps.views.MapView;

import hko._tc_track.vo.tcfront.TCFront;
import hko.homepage.vo.HomepageIconConfig;
import hko.homepage3.localweather.model.HSWWData;

import j$.util.Objects;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

public final class CompositeDelegate implements Consumer2, StateProvider, DataCallback, ImageLoadListener2, WindowInsetsListener {
    /**
     * Fixed at construction. The switching methods choose their branch from it, and the integer
     * constructors store whatever value the caller passes.
     */
    public final int kind;
    /**
     * Its run-time type depends on kind. For example, kind 4 keeps an ArrayList of event types
     * here, kind 19 an Executor and kind 22 a BoundsCallback.
     */
    public Object primary;
    public Object secondary;
    /**
     * Used only by the kind-13 mapping branch of onNext. It becomes true once the mapper fails,
     * and later values are then dropped.
     */
    private boolean done;
    /**
     * Set in onSubscribe for kind 13, so onNext can dispose the source when the mapper throws.
     */
    private Disposable upstream;

    /**
     * Kinds 4, 6, 8 and 23 get prebuilt collaborators. Any other value builds the push-topic list
     * and the messaging instance that updateSubscriptions and subscribeTopic read.
     */
    public CompositeDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                // The list keeps event types in first-registration order for findImplementations,
                // and the map keys each type to its ClassPair list.
                this.primary = new ArrayList<>();
                this.secondary = new HashMap<>();
                return;
            case 6:
                // A weak-keyed set, so objects that get() adds do not stay reachable through this
                // set alone.
                this.primary = Collections.newSetFromMap(new WeakHashMap<>());
                this.secondary = null;
                return;
            case 8:
                // The cache maps keys to the hex strings that getSafeKey returns, and secondary is
                // the pool of digest holders that calculateHexDigest borrows from.
                this.primary = new SizeLimitedLruCache(1000L);
                this.secondary = AnimationHelper.threadSafe(10, new KindedHelper(20));
                return;
            case 23:
                // The view-holder-to-record map used by the callback methods, plus the indexed map
                // that removeEntry scans by value.
                this.primary = new CallbackLock(0);
                this.secondary = new LongToObjectMap();
                return;
            default:
                ArrayList<NotificationTopic> topics = new ArrayList<>();
                this.primary = topics;
                // updateSubscriptions walks this list in the order entries are added here.
                topics.add(new NotificationTopic(6, 5, "HKO.SWT"));
                topics.add(new NotificationTopic(7, 1, "HKO.NEWS"));
                topics.add(new NotificationTopic(8, 6, "SB.STCN"));
                topics.add(new NotificationTopic(9, 4, "HKO.HRA"));
                topics.add(new NotificationTopic(10, 0, "HKO.CWOS.FOLLOWUP"));
                topics.add(new NotificationTopic(11, 3, "HKO.LFEQ"));
                topics.add(new NotificationTopic(12, 2, "LD.HSWW"));
                // The messaging singleton whose task field receives the continuations in
                // updateSubscriptions and subscribeTopic.
                this.secondary = FirebaseMessaging.getInstance();
                return;
        }
    }

    /**
     * Kind 0: mode 0 opens the preferences privately to this app, and a single editor is created
     * up front and kept in secondary.
     */
    public CompositeDelegate(Activity activity) {
        this.kind = 0;
        SharedPreferences prefs = activity.getSharedPreferences("calleVo_v1.0", 0);
        this.primary = prefs;
        this.secondary = prefs.edit();
    }

    /**
     * Kind 20: builds the gesture handler first so the detector can be wired to it. The handler
     * also gets the given Handler and a listener adapter, and the detector's scale starts at zero.
     */
    public CompositeDelegate(MapView mapView, MapConfig config, MapListener listener, ContextHolder3 listener2, Handler handler) {
        this.kind = 20;
        Context context = mapView.getContext();
        GestureHandler eventHandler = new GestureHandler(context, config, listener);
        this.secondary = eventHandler;
        eventHandler.handlers.add(handler);
        eventHandler.addListener(new ListenerAdapter(listener2));
        GestureDetectorBase gestureDetector = new MapGestureDetector(mapView, eventHandler, true, true);
        this.primary = gestureDetector;
        gestureDetector.scale = 0.0f;
    }

    /**
     * Kind 3: the executor goes in primary and a fresh empty map in secondary.
     */
    public CompositeDelegate(ExecutorService executorService) {
        this.kind = 3;
        this.secondary = new ArrayMap2(0);
        this.primary = executorService;
    }

    /**
     * Kind 21: registers this instance as the transition state's owner; commitPending later reads
     * that state back from primary.
     */
    public CompositeDelegate(TransitionState lineHeightSpan) {
        this.kind = 21;
        this.secondary = null;
        this.primary = lineHeightSpan;
        lineHeightSpan.owner = this;
    }

    /**
     * Sums the first count entries and divides by count, so count must not exceed values.length.
     * For {2, 4, 9} with count 2 the result is 6 / 2 = 3.0. A count of zero or less returns 0
     * instead of dividing.
     */
    public static float average(float[] values, int count) {
        float sum = 0.0f;
        for (int i = 0; i < count; i++) {
            sum += values[i];
        }
        if (count > 0) {
            return sum / count;
        }
        return 0.0f;
    }

    /**
     * Kind 1: only secondary is set, so primary stays null and the kind-1 branch of toString skips
     * its score loop.
     */
    public CompositeDelegate(RankedList logger) {
        this.kind = 1;
        this.secondary = logger;
    }

    /**
     * Kind 7: onLocationUpdated reaches the location provider through the resolver and emits the
     * result on the emitter.
     */
    public CompositeDelegate(LocationResolver locationResolver, String type, Emitter emitter) {
        this.kind = 7;
        this.secondary = locationResolver;
        this.primary = emitter;
    }

    /**
     * Kind 29: both arguments are required non-null; enqueue and enqueueWithPriority read them
     * back.
     */
    public CompositeDelegate(WorkerHolder workerHolder, TaskRunner taskRunner) {
        this.kind = 29;
        Objects.requireNonNull(workerHolder);
        Objects.requireNonNull(taskRunner);
        this.primary = workerHolder;
        this.secondary = taskRunner;
    }

    /**
     * Kind 19: a required executor plus an empty deque in secondary.
     */
    public CompositeDelegate(Executor executor) {
        this.kind = 19;
        Objects.requireNonNull(executor);
        this.primary = executor;
        this.secondary = new ArrayDeque<>();
    }

    /**
     * Kind 18: secondary is a private lock object. acquire, lookup and hasCachedKey all
     * synchronize on it before touching the entry store.
     */
    public CompositeDelegate(EntryStore entryStore) {
        this.kind = 18;
        this.primary = entryStore;
        this.secondary = new Object();
    }

    /**
     * Kind 24: the Rect is scratch space that onApplyWindowInsets rewrites on every pass instead
     * of allocating.
     */
    public CompositeDelegate(ViewPager viewPager) {
        this.kind = 24;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    /**
     * Kind 22: the checker starts with no flags. findFirstMatch and checkViewBounds overwrite all
     * of its fields before each check.
     */
    public CompositeDelegate(BoundsCallback adapter) {
        this.kind = 22;
        this.primary = adapter;
        ConstraintChecker mw = new ConstraintChecker();
        mw.flags = 0;
        this.secondary = mw;
    }

    /**
     * Kind 28: converts the platform bounds once into the lower and upper insets that toString
     * prints.
     */
    public CompositeDelegate(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 28;
        this.primary = BoundsCompat.lowerBound(bounds);
        this.secondary = BoundsCompat.upperBound(bounds);
    }

    /**
     * Kind 10 pairs the registry with a nested kind-9 delegate over the same registry. Any other
     * kind stores only the registry and leaves secondary null, which registerRestorer fills
     * lazily.
     */
    public CompositeDelegate(SavedStateStore savedStateRegistry, int i) {
        this.kind = i;
        switch (i) {
            case 10:
                this.primary = savedStateRegistry;
                this.secondary = new CompositeDelegate(savedStateRegistry, 9);
                return;
            default:
                this.primary = savedStateRegistry;
                return;
        }
    }

    /**
     * Kind 11: copies the fragment's lower and upper values into primary and secondary.
     */
    public CompositeDelegate(BaseFragment2 fragment) {
        this.kind = 11;
        this.primary = fragment.lowerValue;
        this.secondary = fragment.upperValue;
    }

    /**
     * Attaches a new TrackedFuture to the FutureSource in secondary and records it in the Set in
     * primary before returning it.
     */
    @Override
    public Object get() {
        TrackedFuture placeholder = new TrackedFuture();
        placeholder.tag = null;
        placeholder.attach((FutureSource) this.secondary);
        ((Set) this.primary).add(placeholder);
        return placeholder;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        boolean animating;
        switch (this.kind) {
            // Lets the pager apply the insets itself first, then dispatches them to each child.
            // Per side it keeps the smallest inset any child leaves unconsumed. For example, a
            // left inset of 48 where the children return 0 and 48 ends up as 0, so the pager
            // reports only what all of its children leave over.
            case 24:
                ViewPager viewPager = (ViewPager) this.secondary;
                WindowInsetsCompat originalInsets = ViewCompat.onApplyWindowInsets(view, insets);
                // When the pager itself consumed the insets, the children are never visited.
                if (originalInsets.mImpl.isConsumed()) {
                    return originalInsets;
                }
                Rect padding = (Rect) this.primary;
                padding.left = originalInsets.getSystemWindowInsetLeft();
                padding.top = originalInsets.getSystemWindowInsetTop();
                padding.right = originalInsets.getSystemWindowInsetRight();
                padding.bottom = originalInsets.getSystemWindowInsetBottom();
                int count = viewPager.getChildCount();
                for (int i = 0; i < count; i++) {
                    WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), originalInsets);
                    padding.left = Math.min(childInsets.getSystemWindowInsetLeft(), padding.left);
                    padding.top = Math.min(childInsets.getSystemWindowInsetTop(), padding.top);
                    padding.right = Math.min(childInsets.getSystemWindowInsetRight(), padding.right);
                    padding.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), padding.bottom);
                }
                return originalInsets.replaceSystemWindowInsets(padding.left, padding.top, padding.right, padding.bottom);
            // Bottom-sheet branch. The triple holds the view's base start, end and bottom padding,
            // and padding is rebuilt from those bases plus the current insets, so repeated calls
            // do not stack the insets onto padding added earlier.
            default:
                BottomSheetInsetsCallback service = (BottomSheetInsetsCallback) this.primary;
                IntTriple triple = (IntTriple) this.secondary;
                int start = triple.first;
                int end = triple.second;
                int bottom = triple.third;
                WindowInsetsImpl2 impl = insets.mImpl;
                Insets2 statusBarInsets = impl.getInsets(519);
                Insets2 navInsets = impl.getInsets(32);
                BottomSheetBehavior behavior = (BottomSheetBehavior) service.behavior;
                int insetTop = statusBarInsets.top;
                int insetRight = statusBarInsets.right;
                int insetLeft = statusBarInsets.left;
                behavior.x = insetTop;
                // In right-to-left layout, start and end swap sides. With start 16, end 24 and a
                // left inset of 10, left padding becomes 16 + 10 = 26 in left-to-right layout and
                // 24 + 10 = 34 in right-to-left layout.
                boolean isRtl = view.getLayoutDirection() == 1;
                int paddingBottom = view.getPaddingBottom();
                int paddingLeft = view.getPaddingLeft();
                int paddingRight = view.getPaddingRight();
                boolean paddingBottomInsets = behavior.p;
                // The bottom inset is stored on the behavior as well, so the later behavior.T()
                // call sees the new value.
                if (paddingBottomInsets) {
                    behavior.w = insets.getSystemWindowInsetBottom();
                    paddingBottom = behavior.w + bottom;
                }
                if (behavior.q) {
                    paddingLeft = (isRtl ? end : start) + insetLeft;
                }
                if (behavior.r) {
                    paddingRight = (isRtl ? start : end) + insetRight;
                }
                // Each margin changes only when its behavior flag is set and the value differs,
                // and the layout params are reassigned only if a margin changed, which avoids
                // extra layout passes.
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                if (behavior.t && marginParams.leftMargin != insetLeft) {
                    marginParams.leftMargin = insetLeft;
                    animating = true;
                } else {
                    animating = false;
                }
                if (behavior.u && marginParams.rightMargin != insetRight) {
                    marginParams.rightMargin = insetRight;
                    animating = true;
                }
                if (behavior.v && marginParams.topMargin != statusBarInsets.top) {
                    marginParams.topMargin = statusBarInsets.top;
                    animating = true;
                }
                if (animating) {
                    view.setLayoutParams(marginParams);
                }
                // Top padding is kept as it is; only left, right and bottom are recomputed here.
                view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
                boolean handleGestureInsets = service.shouldHandleGestureInsets;
                if (handleGestureInsets) {
                    behavior.n = navInsets.bottom;
                }
                // behavior.T() runs only when the stored bottom inset or the gesture inset may
                // have changed.
                if (paddingBottomInsets || handleGestureInsets) {
                    behavior.T();
                }
                // Returns the incoming insets unmodified, so this listener consumes nothing.
                return insets;
        }
    }

    /**
     * Unlike the three-argument constructor below, the first object goes to secondary and the
     * second to primary.
     */
    public CompositeDelegate(int i, Object obj, Object obj2, boolean android2) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public CompositeDelegate(int kind, Object a, Object b) {
        this.kind = kind;
        this.primary = a;
        this.secondary = b;
    }

    /**
     * Leaves both primary and secondary null; only methods that ignore them are usable on such an
     * instance.
     */
    public CompositeDelegate(int i, boolean android2) {
        this.kind = i;
    }

    /**
     * Kinds 5 and 12 store the disposable in their inner reference through setOnce. Kind 13 also
     * remembers it so onNext can cancel the source. Every other kind forwards it to the downstream
     * consumer in primary.
     */
    @Override
    public void onSubscribe(Disposable d) {
        switch (this.kind) {
            case 5:
                DisposableHelper.setOnce((ScheduledInnerObserver) this.primary, d);
                break;
            case 12:
                DisposableHelper.setOnce((InnerObserverRef) this.primary, d);
                break;
            case 13:
                this.upstream = d;
                ((Consumer2) this.primary).onSubscribe(d);
                break;
            default:
                ((Consumer2) this.primary).onSubscribe(d);
                break;
        }
    }

    /**
     * Kinds 5 and 12 pass values to the consumer in secondary, kind 13 maps each value before
     * passing it on, and the rest forward to primary.
     */
    @Override
    public void onNext(Object t) {
        switch (this.kind) {
            case 5:
                ((Consumer2) this.secondary).onNext(t);
                break;
            case 12:
                ((Consumer2) this.secondary).onNext(t);
                break;
            case 13:
                // After a mapper failure has been reported, any further values are ignored.
                if (done) {
                    break;
                }
                Object v;
                try {
                    v = ((Transformer2) this.secondary).apply(t);
                    // A null mapper result becomes a NullPointerException, which the catch below
                    // handles the same way as a throw from the mapper.
                    Objects.requireNonNull(v, "The mapper function returned a null value.");
                } catch (Throwable ex) {
                    // Fatal errors are rethrown. For other errors the source is disposed and done
                    // is set before reporting, so no more items are processed and only one error
                    // is sent.
                    RxPlugins.throwIfFatal(ex);
                    upstream.dispose();
                    done = true;
                    onError(ex);
                    break;
                }
                ((Consumer2) this.primary).onNext(v);
                break;
            default:
                ((Consumer2) this.primary).onNext(t);
                break;
        }
    }

    /**
     * Kinds 12 and 5 forward to secondary and kind 13 to primary. The default branch passes the
     * error through the mapper of the MappedObservable held in secondary.
     */
    @Override
    public void onError(Throwable e) {
        switch (this.kind) {
            case 12:
                ((Consumer2) this.secondary).onError(e);
                break;
            case 5:
                ((Consumer2) this.secondary).onError(e);
                break;
            case 13:
                ((Consumer2) this.primary).onError(e);
                break;
            default:
                Consumer2 directObserver = (Consumer2) this.primary;
                Transformer2 mapper = ((MappedObservable) this.secondary).mapper;
                Object applied;
                // Here an upstream error is turned into a value: a mapped result goes to onNext,
                // then onComplete, instead of onError.
                try {
                    applied = mapper.apply(e);
                } catch (Throwable ex) {
                    RxPlugins.throwIfFatal(ex);
                    // When the mapper itself fails, downstream receives both the original and the
                    // new error in one CompositeException.
                    directObserver.onError(new CompositeException(e, ex));
                    return;
                }
                // A null mapped value is reported as an error whose cause is the original upstream
                // error.
                if (applied == null) {
                    NullPointerException npe = new NullPointerException("Value supplied was null");
                    npe.initCause(e);
                    directObserver.onError(npe);
                } else {
                    directObserver.onNext(applied);
                    directObserver.onComplete();
                }
                break;
        }
    }

    /**
     * Records the event type once, since the contains check keeps the order list free of
     * duplicates. It then returns the live ClassPair list for that type, creating an empty one on
     * first use, so callers add pairs to it directly. It synchronizes on this, like
     * findImplementations.
     */
    public synchronized List listFor(String eventType) {
        ArrayList<String> eventTypeList = (ArrayList<String>) this.primary;
        HashMap<String, List<ClassPair>> eventTypeMap = (HashMap<String, List<ClassPair>>) this.secondary;
        if (!eventTypeList.contains(eventType)) {
            eventTypeList.add(eventType);
        }
        List<ClassPair> classes = eventTypeMap.get(eventType);
        if (classes == null) {
            classes = new ArrayList<>();
            eventTypeMap.put(eventType, classes);
        }
        return classes;
    }

    /**
     * Walks event types in registration order and collects each pair's target class when the
     * pair's source class is a supertype of targetClass and its target class is a subtype of
     * targetImplement. For example, a pair with source Object.class matches targetClass
     * String.class, because Object.isAssignableFrom(String) is true. Each class appears once, in
     * first-found order; no match gives an empty list.
     */
    public synchronized ArrayList<Class<?>> findImplementations(Class<?> targetClass, Class<?> targetImplement) {
        Class<?> klass;
        List<ClassPair> classes;
        ArrayList<Class<?>> implementClasses = new ArrayList<>();
        ArrayList<String> eventTypeList = (ArrayList<String>) this.primary;
        HashMap<String, List<ClassPair>> eventTypeMap = (HashMap<String, List<ClassPair>>) this.secondary;
        for (String eventType : eventTypeList) {
            classes = eventTypeMap.get(eventType);
            // Event types without a map entry are skipped.
            if (classes == null) {
                continue;
            }
            for (ClassPair b : classes) {
                klass = b.sourceClass;
                if (klass.isAssignableFrom(targetClass) && targetImplement.isAssignableFrom(b.targetClass) && !implementClasses.contains(b.targetClass)) {
                    implementClasses.add(b.targetClass);
                }
            }
        }
        return implementClasses;
    }

    /**
     * Stamps the fix with the settings clock, stores it as JSON under app_auto_latlng, then emits
     * it once and completes the emitter, so each call ends that emission.
     */
    public void onLocationUpdated(Location realTimeLatLng) {
        LocationProvider locationProvider = ((LocationResolver) this.secondary).provider;
        MyLatLngResult myLatLngResult = new MyLatLngResult(realTimeLatLng, Long.valueOf(locationProvider.settings.currentTimeMillis()));
        SettingsStore settings = locationProvider.settings;
        settings.store.putString("app_auto_latlng", myLatLngResult.toJson());
        LogHelper logger = locationProvider.logger;
        myLatLngResult.toString();
        logger.getClass();
        ((Emitter) this.primary).onNext(myLatLngResult);
        ((Emitter) this.primary).onComplete();
    }

    /**
     * Wraps the token and parameters in a kind-6 runnable that holds this delegate, then posts it
     * to the task runner's serial executor. enqueueWithPriority posts to the same executor.
     */
    public void enqueue(WorkToken startStopToken, TaggedHolder params) {
        Objects.requireNonNull(startStopToken);
        TaskRunner mSerialExecutor = (TaskRunner) this.secondary;
        KindedRunnable runnable = new KindedRunnable(this, startStopToken, params, 6);
        ((SerialTaskExecutor) mSerialExecutor.serialExecutor).execute(runnable);
    }

    /**
     * Builds a stop task over the worker holder in primary with the given reason and false as the
     * third argument, then posts it to the same executor as enqueue.
     */
    public void enqueueWithPriority(WorkToken startStopToken, int reason) {
        Objects.requireNonNull(startStopToken);
        TaskRunner mSerialExecutor = (TaskRunner) this.secondary;
        StopWorkTask stopWorkRunnable = new StopWorkTask((WorkerHolder) this.primary, startStopToken, false, reason);
        ((SerialTaskExecutor) mSerialExecutor.serialExecutor).execute(stopWorkRunnable);
    }

    /**
     * A null id is rejected, and the entry store is only touched while the private lock from the
     * kind-18 constructor is held.
     */
    public WorkToken acquire(WorkGenerationalId id) {
        Objects.requireNonNull(id);
        synchronized (this.secondary) {
            return ((EntryStore) this.primary).obtain(id);
        }
    }

    /**
     * Same lock as acquire; this returns whatever find gives and does not create an entry.
     */
    public WorkToken lookup(WorkGenerationalId id) {
        synchronized (this.secondary) {
            return ((EntryStore) this.primary).find(id);
        }
    }

    /**
     * Checks only whether a token exists for the id, under the same lock.
     */
    public boolean hasCachedKey(WorkGenerationalId id) {
        synchronized (this.secondary) {
            return ((EntryStore) this.primary).tokens.containsKey(id);
        }
    }

    /**
     * Does nothing while the transition is inactive. Otherwise it copies the two pending start and
     * end values into the current arrays between prepare and apply, so every array must hold at
     * least two entries.
     */
    public void commitPending() {
        TransitionState contentTransition = (TransitionState) this.primary;
        if (!contentTransition.active) {
            return;
        }
        contentTransition.prepare();
        for (int i = 0; i < 2; i++) {
            contentTransition.startValues[i] = contentTransition.pendingStartValues[i];
            contentTransition.endValues[i] = contentTransition.pendingEndValues[i];
        }
        contentTransition.apply();
    }

    @Override
    public void onFailure(Exception e) {
        SourceLoader manager = (SourceLoader) this.secondary;
        LoadData<?> load = (LoadData<?>) this.primary;
        // The result is acted on only while this load is still the manager's active load, so
        // callbacks from a superseded load are dropped.
        if (manager.activeLoad != null && manager.activeLoad == load) {
            SourceLoader g = (SourceLoader) this.secondary;
            LoadData<?> loadData = (LoadData<?>) this.primary;
            DecodeTask decodeJob = g.callback;
            CacheKey dataSource = g.originalKey;
            DataFetcher<?> dataFetcher = loadData.fetcher;
            decodeJob.onFetcherFailed(dataSource, e, dataFetcher, dataFetcher.getDataSource());
        }
    }

    /**
     * Raises markLimit to the full buffer length while holding the stream's monitor.
     */
    @Override
    public void onLoadCleared() {
        BufferedStream memoryCache = (BufferedStream) this.primary;
        synchronized (memoryCache) {
            memoryCache.markLimit = memoryCache.buffer.length;
        }
    }

    /**
     * If the wrapped stream recorded an IOException, the decoded bitmap goes back to the pool and
     * the exception is rethrown unchecked through sneakyThrow. Otherwise nothing happens.
     */
    @Override
    public void onBitmapLoaded(BitmapPool2 ip, Bitmap result) {
        try {
            IOException iOException = ((ExceptionCapturingStream) this.secondary).exception;
            if (iOException != null) {
                if (result != null) {
                    ip.put(result);
                }
                throw iOException;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        SourceLoader manager = (SourceLoader) this.secondary;
        LoadData<?> load = (LoadData<?>) this.primary;
        // Same staleness guard as onFailure.
        if (manager.activeLoad != null && manager.activeLoad == load) {
            SourceLoader g = (SourceLoader) this.secondary;
            LoadData<?> loadData = (LoadData<?>) this.primary;
            CacheStrategy diskCacheStrategy = g.helper.diskCacheStrategy;
            // Non-null data whose source the disk strategy marks cacheable is kept on the loader.
            // The decode job is then rescheduled with run reason 2 on the unlimited or the source
            // executor, chosen by the callback's useUnlimitedPool. Null or uncacheable data goes
            // straight to onFetcherReady below.
            if (obj != null && diskCacheStrategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                g.cachedData = obj;
                DecodeTask decodeJob = g.callback;
                decodeJob.runReason = 2;
                EngineTask callback = decodeJob.callback;
                if (callback.useUnlimitedPool) {
                    callback.unlimitedExecutor.execute(decodeJob);
                    return;
                } else {
                    callback.sourceExecutor.execute(decodeJob);
                    return;
                }
            }
            DecodeTask decodeJob2 = g.callback;
            Key key = loadData.sourceKey;
            DataFetcher<?> dataFetcher2 = loadData.fetcher;
            decodeJob2.onFetcherReady(key, obj, dataFetcher2, dataFetcher2.getDataSource(), g.originalKey);
        }
    }

    /**
     * For each topic it derives whether the user wants it from preferences. Except for category 4,
     * this also requires isWarningAlarmStarted. If wanted, the topics for the other languages go
     * through subscribeTopic (mode 1) and the current language's topic gets a mode-0 continuation.
     * If not, all three language topics go through subscribeTopic.
     */
    public void updateSubscriptions(SettingsStore appSettingsData) {
        String lang = appSettingsData.getLang();
        List<NotificationTopic> notifMapEntries = (List<NotificationTopic>) this.primary;
        for (NotificationTopic notifMapEntry : notifMapEntries) {
            boolean isSubscribed;

            switch (notifMapEntry.category) {
                case 0:
                    isSubscribed = appSettingsData.isWarningAlarmStarted()
                            && appSettingsData.prefs.getBoolean("is_subscribe_notification_cwos", true);
                    break;
                case 1:
                    isSubscribed = appSettingsData.isWarningAlarmStarted()
                            && appSettingsData.prefs.getBoolean("is_subscribe_notification_hko_news", false);
                    break;
                case 2:
                    isSubscribed = appSettingsData.isWarningAlarmStarted()
                            && appSettingsData.prefs.getBoolean("is_subscribe_notification_hsww", false);
                    break;
                case 3:
                    isSubscribed = appSettingsData.isWarningAlarmStarted()
                            && appSettingsData.prefs.getBoolean("is_subscribe_notification_locally_felt_earth_tremor", true);
                    break;
                case 4:
                    PreferenceStore prefs = appSettingsData.prefs;
                    // The newer preference key defaults to the older key's stored value, which
                    // defaults to true, so a setting saved under the old key still applies.
                    isSubscribed = prefs.getBoolean("warning_notification.HRA", prefs.getBoolean("nowcast_hra_noti_key", true));
                    break;
                case 5:
                    isSubscribed = appSettingsData.isWarningAlarmStarted()
                            && appSettingsData.prefs.getBoolean("warning_notification.swt.SWT_ALL", true);
                    break;
                default:
                    isSubscribed = appSettingsData.isWarningAlarmStarted()
                            && appSettingsData.prefs.getBoolean("is_subscribe_notification_special_tc_news", true);
                    break;
            }
            if (isSubscribed) {
                // An unrecognized language code skips the other-language calls, and only its own
                // topic is handled.
                switch (lang) {
                    case "tc":
                        subscribeTopic(notifMapEntry.topicName("", "en"));
                        subscribeTopic(notifMapEntry.topicName("", "sc"));
                        break;
                    case "sc":
                        subscribeTopic(notifMapEntry.topicName("", "en"));
                        subscribeTopic(notifMapEntry.topicName("", "tc"));
                        break;
                    case "en":
                        subscribeTopic(notifMapEntry.topicName("", "tc"));
                        subscribeTopic(notifMapEntry.topicName("", "sc"));
                        break;
                    default:
                        break;
                }
                String topic = notifMapEntry.topicName("", lang);
                // Each topic operation is awaited through TaskWaiter.await, and any exception is
                // swallowed so one failing topic does not stop the loop.
                try {
                    TaskImpl topicsTask = ((FirebaseMessaging) this.secondary).h;
                    TopicContinuation continuation = new TopicContinuation(topic, 0);
                    ExecutorRef executor = DefaultExecutors.IMMEDIATE;
                    TaskImpl resultTask = new TaskImpl();
                    ContinuationListener listener = new ContinuationListener(executor, continuation, resultTask);
                    // Adding the listener and then flushing makes the continuation run even when
                    // the topics task has already completed.
                    topicsTask.listeners.add(listener);
                    topicsTask.flushIfComplete();
                    TaskWaiter.await(resultTask);
                } catch (Exception ignored) {
                }
            } else {
                subscribeTopic(notifMapEntry.topicName("", "en"));
                subscribeTopic(notifMapEntry.topicName("", "tc"));
                subscribeTopic(notifMapEntry.topicName("", "sc"));
            }
        }
    }

    /**
     * Same continuation mechanism as in updateSubscriptions, but always with mode 1. Failures are
     * swallowed.
     */
    public void subscribeTopic(String topic) {
        try {
            TaskImpl topicsTask = ((FirebaseMessaging) this.secondary).h;
            TopicContinuation continuation = new TopicContinuation(topic, 1);
            ExecutorRef executor = DefaultExecutors.IMMEDIATE;
            TaskImpl resultTask = new TaskImpl();
            ContinuationListener listener = new ContinuationListener(executor, continuation, resultTask);
            topicsTask.listeners.add(listener);
            topicsTask.flushIfComplete();
            TaskWaiter.await(resultTask);
        } catch (Exception ignored) {
        }
    }

    /**
     * Each source is checked in its own try block, so an exception in one only drops that item.
     * Items are added in a fixed order: tropical cyclone, NEA, special news, then HSWW. Null
     * inputs are skipped, so the result may be empty.
     */
    public ArrayList buildAlertItems(TCFront front, NeaData nea, HomepageIconConfig config, HSWWData data) {
        LabelResolver labels = (LabelResolver) this.primary;
        ArrayList list = new ArrayList<>();
        String lang = ((SettingsStore) this.secondary).getLang();
        if (front != null) {
            try {
                if (front.getTcList().size() > 0) {
                    list.add(new AnnouncementItem(1, labels.getString("accessibility_tc_track_")));
                }
            } catch (Exception ignored) {
            }
        }
        try {
            if (nea != null && !TextUtil.isBlank(TextUtil.normalize(nea.status))) {
                list.add(new AnnouncementItem(3, labels.getString("homepage_nea_")));
            }
        } catch (Exception ignored) {
        }
        try {
            if (config != null && config.getAemsc() != null && config.getAemsc().isActive()) {
                list.add(new AnnouncementItem(2, labels.getString("special_tropical_cyclone_news_title_")));
            }
        } catch (Exception ignored) {
        }
        try {
            if (data != null && data.isActive()) {
                int iconIndex = data.getIconIndex();
                // Only these four icon indexes add an item; an active warning with any other index
                // adds nothing.
                if (iconIndex == -2) {
                    list.add(new AnnouncementItem(4, labels.getString("base_hsww_cancel_title_"), lang));
                } else if (iconIndex == 30) {
                    list.add(new AnnouncementItem(5, labels.getString("base_hsww_amber_title_"), lang));
                } else if (iconIndex == 32) {
                    list.add(new AnnouncementItem(6, labels.getString("base_hsww_red_title_"), lang));
                } else if (iconIndex == 34) {
                    list.add(new AnnouncementItem(7, labels.getString("base_hsww_black_title_"), lang));
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * Borrows a digest holder from the pool and feeds the key into it. Each digest byte becomes
     * two characters, high nibble first. The holder goes back to the pool in the finally block
     * even if hashing throws.
     */
    public String calculateHexDigest(Key key) {
        DigestHolder holder = (DigestHolder) ((Pool) this.secondary).acquire();
        String hex;
        try {
            key.updateDigest(holder.digest);
            byte[] bytes = holder.digest.digest();
            char[] buffer = HexChars.buffer;
            // the shared output buffer is guarded by its own lock
            synchronized (buffer) {
                for (int i = 0; i < bytes.length; i++) {
                    byte value = bytes[i];
                    int index = i * 2;
                    char[] digits = HexChars.digits;
                    // The 0xff mask is needed because bytes are signed. For byte -91 (0xA5), the
                    // masked value 165 shifted right by 4 gives index 10 and value & 0xf gives 5,
                    // whereas -91 >>> 4 without the mask would be a large positive int.
                    buffer[index] = digits[(value & 0xff) >>> 4];
                    buffer[index + 1] = digits[value & 0xf];
                }
                hex = new String(buffer);
            }
        } finally {
            ((Pool) this.secondary).release(holder);
        }
        return hex;
    }

    /**
     * Reads the cache under its lock and computes a missing digest outside the lock, so hashing
     * does not block other lookups. The key is then stored under the lock again.
     */
    public String getSafeKey(Key key) {
        String safeKey;
        synchronized ((SizeLimitedLruCache) this.primary) {
            safeKey = (String) ((SizeLimitedLruCache) this.primary).get(key);
        }
        if (safeKey == null) {
            safeKey = calculateHexDigest(key);
        }
        synchronized ((SizeLimitedLruCache) this.primary) {
            ((SizeLimitedLruCache) this.primary).put(key, safeKey);
            return safeKey;
        }
    }

    /**
     * Converts the boundary interface on first call by passing its proxy invocation handler to the
     * glue converter, and caches the resulting platform error in primary for later calls.
     */
    public int getErrorCode() {
        if ((WebResourceError) this.primary == null) {
            WebViewGlue glue = WebViewGlueHolder.INSTANCE;
            InvocationHandler invocationHandler = Proxy.getInvocationHandler((WebResourceErrorBoundaryInterface) this.secondary);
            this.primary = (WebResourceError) glue.converter.convertWebResourceError(invocationHandler);
        }
        return ((WebResourceError) this.primary).getErrorCode();
    }

    /**
     * Fetches or creates a pooled record for the holder, stores the post info and sets bit 8,
     * leaving any other bits unchanged.
     */
    public void setPostCallback(BaseViewHolder viewHolder, AlertInfo callable) {
        CallbackLock arrayMap = (CallbackLock) this.primary;
        ViewRecord callbacks = (ViewRecord) arrayMap.get(viewHolder);
        if (callbacks == null) {
            callbacks = ViewRecord.obtain();
            arrayMap.put(viewHolder, callbacks);
        }
        callbacks.postInfo = callable;
        callbacks.flags |= 8;
    }

    /**
     * Clears bit 1 only; a holder without a record is ignored.
     */
    public void clearFlag(BaseViewHolder viewHolder) {
        CallbackLock arrayMap = (CallbackLock) this.primary;
        ViewRecord callbacks = (ViewRecord) arrayMap.get(viewHolder);
        if (callbacks == null) {
            return;
        }
        callbacks.flags &= ~1;
    }

    /**
     * Returns null when the holder has no record or the requested bit is clear. Otherwise it
     * clears the bit and returns the matching info. Example: flags 12 consumed with 8 leaves 4,
     * keeps the record and returns postInfo; consuming 4 next leaves 0 and recycles the record.
     */
    public AlertInfo consumeCallback(BaseViewHolder viewHolder, int flag) {
        CallbackLock arrayMap = (CallbackLock) this.primary;
        int index = arrayMap.indexOfKey(viewHolder);
        if (index < 0) {
            return null;
        }
        ViewRecord info = (ViewRecord) arrayMap.valueAt(index);
        if (info != null && (info.flags & flag) != 0) {
            AlertInfo result;
            info.flags &= ~flag;
            if (flag == 4) {
                result = info.preInfo;
            } else if (flag == 8) {
                result = info.postInfo;
            } else {
                Logger4.fail("Must provide flag PRE or POST");
                return null;
            }
            // recycle the record once neither the pre (4) nor the post (8) flag remains
            if ((info.flags & 0xc) == 0) {
                arrayMap.removeAt(index);
                info.flags = 0;
                info.preInfo = null;
                info.postInfo = null;
                ViewRecord.pool.release(info);
            }
            return result;
        }
        return null;
    }

    /**
     * Scans the indexed map from its last slot backwards and deletes only the first slot found
     * holding this holder. Deleting means swapping in the DELETED marker and setting
     * needsCompaction instead of shifting entries. The holder's record is then removed and
     * returned to the pool.
     */
    public void removeEntry(BaseViewHolder viewHolder) {
        CallbackLock arrayMap = (CallbackLock) this.primary;
        LongToObjectMap oldToNewPositions = (LongToObjectMap) this.secondary;
        int oldPosition = oldToNewPositions.count() - 1;
        while (true) {
            if (oldPosition < 0) {
                break;
            }
            if (viewHolder != oldToNewPositions.valueAt(oldPosition)) {
                oldPosition--;
            } else {
                Object[] objArr = oldToNewPositions.values;
                Object obj = objArr[oldPosition];
                Object obj2 = SparseArrayMarkers.DELETED;
                if (obj != obj2) {
                    objArr[oldPosition] = obj2;
                    oldToNewPositions.needsCompaction = true;
                }
                break;
            }
        }
        ViewRecord record = (ViewRecord) arrayMap.remove(viewHolder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            ViewRecord.pool.release(record);
        }
    }

    /**
     * Allowed only after performRestore. Each key's bundle is handed out once because the key is
     * removed, and the whole restored bundle is dropped once it is empty. A key present with a
     * null bundle is reported through missingValue.
     */
    public Bundle consumeRestoredState(String key) {
        SavedStateStore savedStateRegistry = (SavedStateStore) this.primary;
        if (!savedStateRegistry.restored) {
            ErrorThrowingHelper.throwIllegalStateSimple(
                    "You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state"
            );
            return null;
        }
        Bundle unsafe = savedStateRegistry.restoredState;
        if (unsafe == null) {
            return null;
        }
        Bundle contains = null;
        if (unsafe.containsKey(key)) {
            contains = unsafe.getBundle(key);
            if (contains == null) {
                ProxyFactory.missingValue(key);
                throw null;
            }
        }
        unsafe.remove(key);
        if (unsafe.isEmpty()) {
            savedStateRegistry.restoredState = null;
        }
        return contains;
    }

    /**
     * Looks up the provider registered under the saved-state-handles key while holding the
     * registry lock, and returns null when none is registered.
     */
    public StateSupplier findSavedStateProvider() {
        SavedStateStore savedStateRegistry = (SavedStateStore) this.primary;
        synchronized (savedStateRegistry.lock) {
            Iterator iterator = savedStateRegistry.providers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                StateSupplier provider = (StateSupplier) entry.getValue();
                if (AnimationHelper.areEqual(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    if (provider != null) {
                        return provider;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Rejected once state saving is no longer allowed. It creates the recreator provider on first
     * use and checks that EmptyMarker has a no-argument constructor before recording its class
     * name. The LinkedHashSet ignores repeat registrations and keeps insertion order.
     */
    public void registerRestorer() {
        SavedStateStore savedStateRegistry = (SavedStateStore) this.primary;
        if (!savedStateRegistry.allowingSavingState) {
            ErrorThrowingHelper.throwIllegalStateSimple("Can not perform this action after onSaveInstanceState");
            return;
        }
        RecreatorProvider legacy = (RecreatorProvider) this.secondary;
        this.secondary = legacy == null ? new RecreatorProvider(this) : legacy;
        try {
            EmptyMarker.class.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(
                    "Class " + EmptyMarker.class.getSimpleName() + " must have default constructor in order to be automatically recreated",
                    e
            );
        }
        RecreatorProvider legacy2 = (RecreatorProvider) this.secondary;
        if (legacy2 != null) {
            String name = EmptyMarker.class.getName();
            ((LinkedHashSet) legacy2.classNames).add(name);
        }
    }

    /**
     * Starts from restored state that nobody consumed yet, then overwrites it with each provider's
     * fresh bundle under the lock. If restored state holds a and b and a provider is registered
     * for b, the output keeps the old a and the new b. Nothing is written when the result is
     * empty.
     */
    public void performSave(Bundle out) {
        SavedStateStore savedStateRegistry = (SavedStateStore) this.primary;
        Bundle components = Defaults.bundleOf(Arrays.copyOf(new KeyedItem[0], 0));
        Bundle unsave = savedStateRegistry.restoredState;
        if (unsave != null) {
            components.putAll(unsave);
        }
        synchronized (savedStateRegistry.lock) {
            Iterator iterator = savedStateRegistry.providers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                Bundle bundle = ((StateSupplier) entry.getValue()).saveState();
                components.putBundle(key, bundle);
            }
        }
        if (!components.isEmpty()) {
            out.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
        }
    }

    /**
     * Attaches the registry if needed, then requires the owner to be below STARTED and the
     * registry not yet restored. It stores the inner bundle, or null when none was saved, and
     * marks the registry restored, which is what consumeRestoredState checks.
     */
    public void performRestore(Bundle savedState) {
        SavedStateStore savedStateRegistry = (SavedStateStore) this.primary;
        LifecycleHost owner = savedStateRegistry.owner;
        if (!savedStateRegistry.attached) {
            savedStateRegistry.attach();
        }
        if (owner.getLifecycle().currentState.compareTo(LifecycleState.STARTED) >= 0) {
            Logger3.throwState(owner.getLifecycle().currentState, "performRestore cannot be called when owner is ");
            return;
        }
        if (savedStateRegistry.restored) {
            ErrorThrowingHelper.throwIllegalStateSimple("SavedStateRegistry was already restored.");
            return;
        }
        Bundle inner = null;
        if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
            inner = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (inner == null) {
                ProxyFactory.missingValue("androidx.lifecycle.BundlableSavedStateRegistry.key");
                throw null;
            }
        }
        savedStateRegistry.restoredState = inner;
        savedStateRegistry.restored = true;
    }

    public void registerSavedStateProvider(String key, StateSupplier provider) {
        // Forces a NullPointerException for a null provider before the registry is touched.
        provider.getClass();
        SavedStateStore savedStateRegistry = (SavedStateStore) this.primary;
        synchronized (savedStateRegistry.lock) {
            // Registering a key twice throws instead of replacing the earlier provider.
            if (savedStateRegistry.providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            savedStateRegistry.providers.put(key, provider);
        }
    }

    /**
     * Walks from startChild toward endChild, stepping up or down as needed, with endChild
     * excluded. A view passing boundsFlags is returned at once. Otherwise the last view passing
     * preferBoundsFlags is kept. With start 0, end 3 and only children 0 and 2 passing the
     * preferred check, child 2 is returned. A zero flag skips that check, and equal start and end
     * return null.
     */
    public View findFirstMatch(int startChild, int endChild, int boundsFlags, int preferBoundsFlags) {
        ConstraintChecker helper = (ConstraintChecker) this.secondary;
        BoundsCallback layoutManager = (BoundsCallback) this.primary;
        View first = null;
        int boundsStart = layoutManager.getParentStart();
        int boundsEnd = layoutManager.getParentEnd();
        int offset = endChild > startChild ? 1 : -1;
        for (int child = startChild; child != endChild; child += offset) {
            View view = layoutManager.getChildAt(child);
            int viewStart = layoutManager.getChildStart(view);
            int viewEnd = layoutManager.getChildEnd(view);
            helper.startAnchor = boundsStart;
            helper.endAnchor = boundsEnd;
            helper.startPos = viewStart;
            helper.endPos = viewEnd;
            if (boundsFlags != 0) {
                helper.flags = boundsFlags;
                if (helper.check()) {
                    return view;
                }
            }
            if (preferBoundsFlags != 0) {
                helper.flags = preferBoundsFlags;
                if (helper.check()) {
                    first = view;
                }
            }
        }
        return first;
    }

    /**
     * Runs the checker for one view against the parent's bounds with a fixed flag set, reusing the
     * same scratch checker as findFirstMatch.
     */
    public boolean checkViewBounds(View view) {
        ConstraintChecker helper = (ConstraintChecker) this.secondary;
        BoundsCallback layoutManager = (BoundsCallback) this.primary;
        int boundsStart = layoutManager.getParentStart();
        int boundsEnd = layoutManager.getParentEnd();
        int viewStart = layoutManager.getChildStart(view);
        int viewEnd = layoutManager.getChildEnd(view);
        helper.startAnchor = boundsStart;
        helper.endAnchor = boundsEnd;
        helper.startPos = viewStart;
        helper.endPos = viewEnd;
        helper.flags = 24579;
        return helper.check();
    }

    @Override
    public String toString() {
        // Kind 1 prints the item's first nine scores and then the item, so its scores array needs
        // at least nine entries. Kind 28 prints the two insets, and other kinds use Object's form.
        switch (this.kind) {
            case 1:
                RankedItem header = (RankedItem) this.primary;
                String header2 = "[ ";
                if (header != null) {
                    for (int i = 0; i < 9; i++) {
                        header2 = ArrayUtils.newBuilder(header2).append(((RankedItem) this.primary).scores[i]).append(" ").toString();
                    }
                }
                return CoreHelpers.concat(header2, "] ").append((RankedItem) this.primary).toString();
            case 28:
                return "Bounds{lower=" + ((Insets2) this.primary) + " upper=" + ((Insets2) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so at run time the original throwable is rethrown unchanged.
        // The declared RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
