/*
 * Acts as one of many callbacks, chosen by kind and by the object in target: most methods cast
 * target to the one type they expect and delegate to it, so a method works only on an instance
 * built for that role, and a mismatched target throws ClassCastException. Constructors fix kind
 * and target together, and some build the target themselves. Methods shared by several roles, such
 * as createHolder, onApplyWindowInsets, onChildChanged and onItemOpened, branch on kind. Roles
 * include image decoding, popup menus, adapter notifications, HTTP callbacks, search filtering and
 * location prompts.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.facebook.imagepipeline.nativecode.NativeRoundingFilter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.appbar.AppBarLayout;

import hko.CalleVo_v1_0.R;
import hko.callevo.wwis.fragment.CityManagementFragment;

import j$.util.Objects;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MenuItemImpl implements ObjectSource, Transformer2, MenuPresenterCallback, RangeUpdateCallback, HolderFactory, WindowInsetsListener, OnConnectionFailedListener, ResponseCallback, MenuHoverListener, StringCallback, StateProvider, EventHandler, ValueProvider3 {
    public final int kind;
    /**
     * Role-specific collaborator, cast on each use; kind 29 leaves it null.
     */
    public Object target;

    public static final SuccessState noopTransformer = new SuccessState();
    public static final InProgressState noopListener = new InProgressState();

    public static final String[] DATA_PROJECTION = new String[]{"_data"};

    /**
     * Builds the target from kind: 22 gets a main-looper Handler, made by AsyncHandlers.create
     * from API 28 and reflectively before that; 29 gets null; every other value gets an empty
     * ArrayList, the shape that collect appends to.
     */
    public MenuItemImpl(int kind) {
        this.kind = kind;

        switch (kind) {
            case 22: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (android.os.Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.create(mainLooper);
                } else {
                    // Older platforms: reach the hidden async Handler constructor reflectively.
                    try {
                        // The hidden three-argument constructor takes a looper, a null callback,
                        // and true to make the handler's messages asynchronous.
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor is missing or inaccessible, this falls back to an
                        // ordinary main-looper Handler, whose messages are not asynchronous.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Exceptions thrown by the constructor itself are unwrapped: runtime
                        // exceptions and errors are rethrown as they are, and a checked cause is
                        // passed to ErrorLogger.report.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        } else if (cause instanceof Error) {
                            throw (Error) cause;
                        } else {
                            ErrorLogger.report(cause);
                            throw null;
                        }
                    }
                }

                this.target = handler;
                break;
            }
            case 29:
                this.target = null;
                break;
            default:
                this.target = new ArrayList();
                break;
        }
    }

    public MenuItemImpl(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    public MenuItemImpl(ApplicationComponent applicationComponent, NetworkComponent networkClient) {
        this.kind = 20;
        this.target = applicationComponent;
    }

    public MenuItemImpl(boolean initialValue) {
        this.kind = 11;
        this.target = new AtomicBoolean(initialValue);
    }

    public MenuItemImpl(GmsClient baseGmsClient) {
        this.kind = 12;
        Objects.requireNonNull(baseGmsClient);
        this.target = baseGmsClient;
    }

    /**
     * Keeps the application context rather than the one passed in, so the instance holds no
     * shorter-lived context such as an activity.
     */
    public MenuItemImpl(Context context) {
        this.kind = 25;
        this.target = context.getApplicationContext();
    }

    public MenuItemImpl(MutableBooleanLiveData liveData, Response response) {
        this.kind = 0;
        this.target = response;
    }

    public MenuItemImpl(SharedHelper helper) {
        this.kind = 17;
        this.target = new ConcurrentCache(helper, 15);
    }

    /**
     * Kind 19 builds a connection pool on the shared TaskScheduler with the given idle limit and
     * keep-alive; the getClass calls throw NullPointerException for a null unit or scheduler.
     */
    public MenuItemImpl(int maxIdle, long keepAlive, TimeUnit timeUnit) {
        this.kind = 19;
        timeUnit.getClass();
        TaskScheduler scheduler = TaskScheduler.shared;
        scheduler.getClass();
        ConnectionPoolCore connectionPool = new ConnectionPoolCore(scheduler, maxIdle, keepAlive, timeUnit);
        this.target = connectionPool;
    }

    /**
     * When f equals 0 the client requests its remote service with its own scopes; otherwise the
     * result goes to its failure listener's delegate, or is dropped when no listener is set.
     */
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        boolean success = connectionResult.f == 0;

        GmsClient client = (GmsClient) this.target;
        if (success) {
            client.getRemoteService(null, ((BaseGmsClient) client).scopes);
        } else {
            MultiDelegate failedListener = client.connectionFailedListener;
            if (failedListener != null) {
                ((ConnectionFailedCallback) failedListener.delegate).onConnectionFailed(connectionResult);
            }
        }

    }

    /**
     * The argument only has to be a non-null Boolean, since the cast and getClass throw otherwise;
     * its value does not affect the returned ResponseWrapper.
     */
    public final Object apply(Object obj) {
        ((Boolean) obj).getClass();
        return (ResponseWrapper) target;
    }

    /**
     * Removes only the callbacks posted with this menu as their token, which is how
     * scheduleRemoval posts its delayed runnable.
     */
    public void cancelPending(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((GlobalLayoutWatcher) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    public Object get() {
        PipelineConfigBuilder builder = (PipelineConfigBuilder) this.target;
        Context context = builder.context;
        context.getClass();
        return context.getApplicationContext().getCacheDir();
    }

    /**
     * Runs the load on a private executor with at most one thread and an unbounded queue;
     * allowCoreThreadTimeOut lets that thread end after 15 idle seconds, and the executor is
     * handed to LoaderTask.
     */
    public void handle(Check loaderCallback) {
        NamedThreadFactory3 threadFactory = new NamedThreadFactory3("EmojiCompatInitializer");
        LinkedBlockingDeque queue = new LinkedBlockingDeque();
        TimeUnit seconds = TimeUnit.SECONDS;
        ThreadPoolExecutor executorService = new ThreadPoolExecutor(0, 1, 15L, seconds, queue, threadFactory);
        executorService.allowCoreThreadTimeOut(true);
        executorService.execute(new LoaderTask(this, loaderCallback, executorService, 3));
    }

    /**
     * Repackages the config's six executors and its bitmap source into an ExecutorBundle; each
     * cast throws if the config holds another implementation.
     */
    public Object provide() {
        ExecutorConfig r = (ExecutorConfig) target;
        return new ExecutorBundle((ExecutorServiceWrapper) r.ioExecutor, (ExecutorServiceWrapper) r.decodeExecutor, (ExecutorServiceWrapper) r.backgroundExecutor, (ExecutorServiceWrapper) r.lightweightExecutor, (SerialExecutorWrapper) r.ioSerialExecutor, (SerialExecutorWrapper) r.backgroundSerialExecutor, (BitmapSource) r.bitmapSource);
    }

    /**
     * Cancels every pending handler callback, finds the popup for menuBuilder, and posts an
     * AnimationMenuRunnable 200 ms later with the popup after it, or null when it is the last one.
     */
    public void scheduleRemoval(MenuBuilder menuBuilder, MenuEntry menuEntry) {
        GlobalLayoutWatcher watcher = (GlobalLayoutWatcher) this.target;
        Handler handler = watcher.handler;
        // A null token clears all callbacks and messages on this handler, including runnables
        // posted earlier for other menus.
        handler.removeCallbacksAndMessages(null);
        ArrayList list = watcher.popups;
        int indexOf = -1;
        int position = 0;

        for (int n = list.size(); position < n; ++position) {
            if (menuBuilder == ((PopupInfo) list.get(position)).menu) {
                indexOf = position;
                break;
            }
        }

        if (indexOf == -1) {
            return;
        }

        PopupInfo next = null;
        // With popups [A, B, C] and menuBuilder B, indexOf is 1 and next is C; for C, index 3 is
        // out of range and next stays null.
        if (indexOf + 1 < list.size()) {
            next = (PopupInfo) list.get(indexOf + 1);
        }

        // The menu is the token, so cancelPending can remove this runnable before it fires.
        handler.postAtTime(new AnimationMenuRunnable(this, next, menuEntry, menuBuilder), menuBuilder, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Takes the video id from the URI's last path segment, so a URI ending in /42 queries video_id
     * 42, and returns a cursor over the _data column of the matching rows; the caller must close
     * it.
     */
    public Cursor loadVideoThumbnail(Uri uri) {
        String[] selectionArgs = new String[]{uri.getLastPathSegment()};
        return ((ContentResolver) target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND video_id = ?", selectionArgs, null);
    }

    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (this.kind) {
            // Kind 8 keeps the insets only when the app bar fits system windows; otherwise null is
            // stored.
            case 8: {
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                WindowInsetsCompat insets = windowInsets;
                if (!appBarLayout.getFitsSystemWindows()) {
                    insets = null;
                }

                // Work happens only on a change: drawing is switched on only when A is non-null
                // and the top inset is positive, and then layout is requested.
                if (!Objects.equals(appBarLayout.k, insets)) {
                    appBarLayout.k = insets;
                    appBarLayout.setWillNotDraw(!(appBarLayout.A != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }

                // The insets are returned unchanged in both branches, so nothing is consumed here.
                return windowInsets;
            }
            default: {
                // Other kinds rebuild the sheet dialog's edge-to-edge callback for the new insets,
                // removing the previous one first so that the behavior does not keep a stale one.
                SheetDialog dialog = (SheetDialog) this.target;
                EdgeToEdgeCallback previousCallback = dialog.edgeCallback;
                if (previousCallback != null) {
                    dialog.behavior.callbacks.remove(previousCallback);
                }

                dialog.edgeCallback = new EdgeToEdgeCallback(dialog.container, windowInsets);
                dialog.edgeCallback.setWindow(dialog.getWindow());
                dialog.behavior.addCallback(dialog.edgeCallback);
                return windowInsets;
            }
        }
    }

    /**
     * Kind 6 decodes through the animated image factory; every other kind dispatches on the
     * detected format, using the DecoderBundle in target.
     */
    public DecodedImage createHolder(ImageInfo encodedImage, int i, ImageQuality qualityInfo, DecodeOptions imageDecodeOptions) {
        DecodedImage result = null;
        int kind = this.kind;

        switch (kind) {
            case 6: {
                AnimatedFactoryV2Impl factory = (AnimatedFactoryV2Impl) this.target;
                // The animated image factory is created on first use and stored in the factory's
                // field e, so later calls reuse it.
                if (factory.e == null) {
                    ConcurrentCache cache = new ConcurrentCache(factory, 8);
                    factory.e = new AnimatedImageFactory(cache, factory.a, factory.k);
                }
                Bitmap.Config animatedConfig = imageDecodeOptions.animatedBitmapConfig;
                AnimatedDecoder decoder = AnimatedImageFactory.decoder;
                if (decoder != null) {
                    // The buffer reference is cloned for this decode and closed in finally, so the
                    // clone is released even when decoding throws.
                    ImageResult bufferRef = ImageResult.tryClone(encodedImage.bufferRef);
                    bufferRef.getClass();
                    try {
                        PooledBuffer buffer = (PooledBuffer) bufferRef.get();
                        // A buffer backed by a ByteBuffer is decoded from it; otherwise decoding
                        // reads its native pointer and size.
                        AnimatedImage animatedImage = buffer.getByteBuffer() != null
                                ? decoder.decodeBuffer(buffer.getByteBuffer(), imageDecodeOptions)
                                : decoder.decodePointer(buffer.getNativePointer(), buffer.size(), imageDecodeOptions);
                        result = AnimatedImageFactory.createImage(encodedImage.sourceKey, imageDecodeOptions, animatedImage);
                    } finally {
                        bufferRef.close();
                    }
                } else {
                    Errors.fail("To encode animated gif please add the dependency to the animated-gif module");
                }
                return result;
            }
            default: {
                encodedImage.ensureParsed();
                ImageFormat imageFormat = encodedImage.format;
                DecoderBundle decoders = (DecoderBundle) this.target;
                ColorSpace colorSpace;
                if (Boolean.FALSE) {
                    imageDecodeOptions.getClass();
                    encodedImage.ensureParsed();
                    colorSpace = encodedImage.colorSpace;
                } else {
                    imageDecodeOptions.getClass();
                    colorSpace = null;
                }

                // For JPEG: decode to a bitmap, optionally crop it to a circle, then wrap it with
                // the image's rotation angle and EXIF orientation.
                if (imageFormat == DefaultFormats.JPEG) {
                    BitmapDecoder platformDecoder = (BitmapDecoder) decoders.platformDecoder;
                    Bitmap.Config outConfig = imageDecodeOptions.bitmapConfig;
                    CircularBitmapOptions circularConfig = imageDecodeOptions.roundingOptions;

                    ImageResult bitmapRef = platformDecoder.decode(encodedImage, outConfig, i, colorSpace);

                    BaseCloseableImage image;
                    try {
                        boolean rounded;
                        // Rounding applies only when rounding options exist and decoding returned
                        // a reference; the bitmap is marked as having alpha and is changed in
                        // place.
                        if (circularConfig != null && bitmapRef != null) {
                            Bitmap bitmap = (Bitmap) bitmapRef.get();
                            bitmap.setHasAlpha(true);
                            boolean fastNativeRounding = circularConfig.fastNativeRounding;
                            boolean antiAliased = circularConfig.antiAliased;
                            if (fastNativeRounding) {
                                NativeRoundingFilter.toCircleFast(bitmap, antiAliased);
                            } else {
                                NativeRoundingFilter.toCircle(bitmap, antiAliased);
                            }
                            rounded = true;
                        } else {
                            rounded = false;
                        }

                        bitmapRef.getClass();
                        encodedImage.ensureParsed();
                        int rotationAngle = encodedImage.rotationAngle;
                        encodedImage.ensureParsed();
                        int exifOrientation = encodedImage.exifOrientation;
                        image = new CloseableStaticBitmap(bitmapRef, qualityInfo, rotationAngle, exifOrientation);
                        Boolean isRounded = rounded && circularConfig != null;

                        // The is_rounded extra is recorded only when the image class lists that
                        // key as supported.
                        if (BaseCloseableImage.supportedExtras.contains("is_rounded")) {
                            image.extras.put("is_rounded", isRounded);
                        }
                    } catch (Throwable error) {
                        // On any failure the bitmap reference is closed before rethrowing; on
                        // success the local reference is closed after the static bitmap has been
                        // built from it.
                        ImageResult.closeSafely(bitmapRef);
                        throw error;
                    }
                    bitmapRef.close();
                    result = image;
                } else if (imageFormat == DefaultFormats.GIF) {
                    // For GIF, width and height must both be known, not -1, or an exception is
                    // thrown; a dedicated GIF decoder is preferred, with the static decoder as the
                    // fallback.
                    encodedImage.ensureParsed();
                    if (encodedImage.width != -1) {
                        encodedImage.ensureParsed();
                        if (encodedImage.height != -1) {
                            imageDecodeOptions.getClass();
                            HolderFactory gifDecoder = (HolderFactory) decoders.gifDecoder;
                            if (gifDecoder != null) {
                                return gifDecoder.createHolder(encodedImage, i, qualityInfo, imageDecodeOptions);
                            }
                            return decoders.decodeStatic(encodedImage, imageDecodeOptions);
                        }
                    }
                    throw new ContextualRuntimeException("image width or height is incorrect", encodedImage);
                } else if (imageFormat == DefaultFormats.ANIMATED_WEBP) {
                    imageDecodeOptions.getClass();
                    HolderFactory webpDecoder = (HolderFactory) decoders.webpDecoder;
                    if (webpDecoder != null) {
                        result = webpDecoder.createHolder(encodedImage, i, qualityInfo, imageDecodeOptions);
                    } else {
                        result = decoders.decodeStatic(encodedImage, imageDecodeOptions);
                    }
                } else if (imageFormat != DefaultFormats.XML) {
                    if (imageFormat == ImageFormat.UNKNOWN) {
                        throw new ContextualRuntimeException("unknown image format", encodedImage);
                    }
                    result = decoders.decodeStatic(encodedImage, imageDecodeOptions);
                }
                return result;
            }
        }
    }

    /**
     * Flattens format structures into the target list: a SearchCallback is appended directly, a
     * ConcatenatedFormatStructure contributes each of its children, which must themselves be
     * SearchCallbacks, and anything else throws UnsupportedStructureException.
     */
    public void collect(FormatStructure formatStructure) {
        ArrayList structures = (ArrayList) this.target;
        if (formatStructure instanceof SearchCallback) {
            structures.add(formatStructure);
            return;
        }
        if (!(formatStructure instanceof ConcatenatedFormatStructure)) {
            throw new UnsupportedStructureException();
        }

        Iterator iterator = ((ConcatenatedFormatStructure) formatStructure).structures.iterator();
        while (iterator.hasNext()) {
            structures.add((SearchCallback) iterator.next());
        }
    }

    /**
     * This method and the three onRange methods pass change notifications to the ForecastAdapter
     * with their arguments unchanged.
     */
    public void onChangePayload(int i, int i2, Object obj) {
        ((ForecastAdapter) this.target).observable.notifyChanged(i, i2, obj);
    }

    /**
     * Kind 4 closes the root of a submenu's parent menu, then forwards the event to the router if
     * one is set; other kinds report the menu as closed to the AppCompat delegate.
     */
    public void onChildChanged(MenuBuilder menuBuilder, boolean isNewlyActive) {
        switch (this.kind) {
            case 4:
                if (menuBuilder instanceof SubMenuBuilder) {
                    ((SubMenuBuilder) menuBuilder).parentMenu.getRootMenu().close(false);
                }

                MenuPresenterCallback callback = ((OverflowMenuHelper) this.target).router;
                if (callback != null) {
                    callback.onChildChanged(menuBuilder, isNewlyActive);
                }
                break;
            default:
                ((AppCompatDelegateImpl) target).handleMenuClosed(menuBuilder);
                break;
        }

    }

    /**
     * Filters the city list by the query; an unset adapter raises the uninitialized-property error
     * through AnimationHelper instead.
     */
    public void onPrimary(String query) {
        CityManagementFragment fragment = (CityManagementFragment) this.target;
        CityAdapter adapter = fragment.adapter;
        if (adapter == null) {
            AnimationHelper.throwUninitialized("adapter");
            throw null;
        }

        adapter.filter.filter(query);
    }

    public void onRangeChanged(int i, int i2) {
        ((ForecastAdapter) this.target).notifyRangeChanged(i, i2);
    }

    public void onRangeRemoved(int i, int i2) {
        ((ForecastAdapter) this.target).notifyRangeRemoved(i, i2);
    }

    /**
     * Resumes the DispatchedContext with the response, passing ExceptionSwallower along with it.
     */
    public void onResponse(HttpCall call, HttpResponse response) {
        ((DispatchedContext) this.target).resume(response, ExceptionSwallower.INSTANCE);
    }

    /**
     * A failed call resumes it with the IOException wrapped in Failure.
     */
    public void onFailure(HttpCall call, IOException error) {
        ((DispatchedContext) this.target).resumeWith(new Failure(error));
    }

    /**
     * Kind 4 returns false for the helper's presenter menu; for other menus it checks that the
     * submenu's item is non-null and lets the router decide, returning false when no router is
     * set. Other kinds notify any window callback with id 108 and always return true.
     */
    public boolean onItemOpened(MenuBuilder menuBuilder) {
        switch (this.kind) {
            case 4: {
                OverflowMenuHelper helper = (OverflowMenuHelper) this.target;
                if (menuBuilder != helper.presenter) {
                    ((SubMenuBuilder) menuBuilder).menuItem.getClass();
                    MenuPresenterCallback router = helper.router;
                    if (router != null) {
                        return router.onItemOpened(menuBuilder);
                    }
                }

                return false;
            }
            default: {
                Window.Callback callback = ((AppCompatDelegateImpl) this.target).window.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menuBuilder);
                }
                return true;
            }
        }
    }

    public void onRangeInserted(int i, int i2) {
        ((ForecastAdapter) this.target).notifyRangeInserted(i, i2);
    }

    public void onSecondary(String query) {
        CityManagementFragment fragment = (CityManagementFragment) this.target;
        CityAdapter adapter = fragment.adapter;
        if (adapter == null) {
            AnimationHelper.throwUninitialized("adapter");
            throw null;
        }
        adapter.filter.filter(query);
    }

    /**
     * Mutations hold the bundle's monitor; as a LinkedHashSet, the listener set ignores a
     * duplicate add and treats removing an absent listener as a no-op.
     */
    public void updateListener(Object listenerObject, boolean add) {
        StateListener listener = (StateListener) listenerObject;
        DecoderBundle bundle = (DecoderBundle) this.target;
        synchronized (bundle) {
            LinkedHashSet listeners = (LinkedHashSet) bundle.listeners;

            if (add) {
                listeners.add(listener);
            } else {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Shows a dialog with the location_permission_off message and the base_location_service title,
     * plus a settings button and an OK button; touches outside do not cancel it, and the activity
     * tracks it before it is shown.
     */
    public void showLocationPermissionDialog() {
        PositioningActivityBase permissionControlAb = (PositioningActivityBase) this.target;

        AlertDialogBuilder2 builder = new AlertDialogBuilder2(permissionControlAb);
        String message = permissionControlAb.getString(R.string.location_permission_off);
        AlertParams params = (AlertParams) builder.params;
        params.mMessage = message;
        params.mTitle = permissionControlAb.getString(R.string.base_location_service);
        builder.setPositiveButton(permissionControlAb.getString(R.string.base_setting), new SettingsClickListener(permissionControlAb, 1));
        builder.setNegativeButton(permissionControlAb.getString(R.string.base_ok), new DialogButtonListener(2));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        permissionControlAb.trackDialog(dialog);
        dialog.show();
    }

    /**
     * Publishes true and false to the two positioning subjects, then loads locations at most once:
     * the flag is checked and set under its own lock, so concurrent calls cannot both load.
     */
    public void finishStartup() {
        PositioningMapFragment.positioningSubjectOne.onNext(Boolean.TRUE);
        PositioningMapFragment.positioningSubjectThree.onNext(Boolean.FALSE);
        PositioningActivityBase permissionControlAb = (PositioningActivityBase) this.target;

        synchronized (permissionControlAb.locationPending) {
            if (!permissionControlAb.locationPending.get()) {
                permissionControlAb.loadLocations();
                permissionControlAb.locationPending.set(true);
            }
        }
    }
}
