/*
 * Runs one of many unrelated deferred actions, chosen by the integer mode fixed at construction,
 * against the single target object whose type that mode expects. Callers hand an instance to a
 * handler, executor or choreographer, and run() dispatches through one switch. Mode 19 uses the
 * private saveStringSet helper, and the Owner constructor always picks mode 16, which runs another
 * Runnable at background thread priority. Mode 11 runs a nested FrameRunnable, and mode 1 posts
 * the scheduler's frame callback again each frame while spring animations remain. Any mode outside
 * 0 to 24 falls to the default branch, which queues an emoji-metadata error task.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import hko.homepage.Homepage2Activity;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameRunnable implements Runnable {
    /**
     * Selects the branch in run(); target must have the type that branch casts to, or run() throws
     * ClassCastException.
     */
    public final int mode;
    /**
     * Both fields are final, so one instance always repeats the same action on the same object.
     */
    public final Object target;

    public FrameRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public FrameRunnable(Owner owner, Runnable runnable) {
        // Always mode 16, so run() first lowers the running thread's priority and then runs the
        // given runnable.
        this.mode = 16;
        this.target = runnable;
    }

    /**
     * Joins the target's deque into one string, appending the separator after every entry, and
     * stores it under the target's name key; entries "a" and "b" with separator ";" give "a;b;",
     * trailing separator included.
     */
    private final void saveStringSet() {
        RequestBuilder2 requestBuilder2 = (RequestBuilder2) this.target;
        // Holds the deque's own monitor while iterating, so code that also synchronizes on this
        // deque cannot change it mid-loop and cause a ConcurrentModificationException.
        synchronized ((ArrayDeque) requestBuilder2.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) requestBuilder2.source).edit();
            String key = (String) requestBuilder2.name;
            StringBuilder builder = new StringBuilder();
            for (String entry : (ArrayDeque<String>) requestBuilder2.queue) {
                builder.append(entry);
                builder.append((String) requestBuilder2.separator);
            }
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so this thread does not wait on I/O.
            editor.putString(key, builder.toString()).apply();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Used only as the loop index of mode 10.
        int i = 0;
        switch (this.mode) {
            case 0:
                // Mode 0 recreates an activity; on API 26 and 27 it relaunches it through a
                // reflective method instead, and each failure along the way falls back to
                // recreate().
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone rather than recreated.
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = ActivityRegistry.handler;
                Method method = ActivityRegistry.executeTransactionMethod;
                int sdkInt = Build.VERSION.SDK_INT;
                // API 28 and above skip the reflective path and reach the plain recreate() at the
                // end of this case.
                if (sdkInt < 28) {
                    // On 26 and 27 the relaunch needs the reflective method; without it the only
                    // option is recreate().
                    if ((sdkInt == 26 || sdkInt == 27) && method == null) {
                        activity.recreate();
                        return;
                    }
                    // If neither thread field was resolved, the reflective path cannot work, so it
                    // falls back.
                    if (ActivityRegistry.threadField == null && ActivityRegistry.threadFieldFallback == null) {
                        activity.recreate();
                        return;
                    }
                    try {
                        // Reads two private values from the activity; a null for either means
                        // there is nothing to relaunch through, so it falls back to recreate().
                        Object obj = ActivityRegistry.clientRecordField.get(activity);
                        if (obj == null) {
                            activity.recreate();
                            return;
                        }
                        Object obj2 = ActivityRegistry.activityRecordsField.get(activity);
                        if (obj2 == null) {
                            activity.recreate();
                            return;
                        }
                        Application application = activity.getApplication();
                        // The tracker is registered for lifecycle callbacks before the relaunch
                        // call, and a message carrying it and the first value is posted to the
                        // handler.
                        ActivityLifecycleTracker activityLifecycleTracker = new ActivityLifecycleTracker(activity);
                        application.registerActivityLifecycleCallbacks(activityLifecycleTracker);
                        handler.post(new DelayedMessage(2, activityLifecycleTracker, obj, false));
                        boolean useRelaunch = true;
                        // Only 26 and 27 use the reflective relaunch; lower levels still register
                        // the tracker but end up calling recreate().
                        if (sdkInt != 26 && sdkInt != 27) {
                            useRelaunch = false;
                        }
                        try {
                            if (useRelaunch) {
                                // Invokes the method on the second value, passing the first value
                                // followed by eight null, zero or false arguments.
                                method.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                            } else {
                                activity.recreate();
                            }
                            return;
                        } finally {
                            // Runs whether the call returns or throws, so once this try is entered
                            // the message pairing the application with the tracker is posted.
                            handler.post(new DelayedMessage(3, application, activityLifecycleTracker, false));
                        }
                    } catch (Throwable unused) {
                        activity.recreate();
                        return;
                    }
                }
                activity.recreate();
                return;
            case 1:
                // Mode 1 is one frame of the spring animation loop: it steps every registered
                // AnimatedValue, drops finished ones, and posts the next frame while any remain.
                AnimationScheduler animationScheduler = (AnimationScheduler) ((AnimationScheduler) this.target).choreographerCallback.scheduler;
                // Frame time used for stepping; the second reading below is only compared against
                // per-value delay deadlines.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList callbacks = animationScheduler.callbacks;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                // Iterates by index because finished values are nulled in place instead of
                // removed; the list is compacted after the loop.
                for (int index = 0; index < callbacks.size(); index++) {
                    AnimatedValue animatedValue = (AnimatedValue) callbacks.get(index);
                    if (animatedValue != null) {
                        CallbackLock callbackLock = animationScheduler.callbackLock;
                        // A recorded deadline holds the value back until the current time passes
                        // it; once passed, the entry is dropped so it is not checked again.
                        Long delayedUntil = (Long) callbackLock.get(animatedValue);
                        if (delayedUntil != null) {
                            // Still delayed: skip it for this frame.
                            if (delayedUntil.longValue() >= uptimeMillis2) {
                                continue;
                            }
                            callbackLock.remove(animatedValue);
                        }
                        long lastFrameTime = animatedValue.lastFrameTime;
                        boolean finished = false;
                        // Zero marks the first frame after a start: it only records the time and
                        // publishes the current value, since there is no elapsed time to step by.
                        if (lastFrameTime == 0) {
                            animatedValue.lastFrameTime = uptimeMillis;
                            animatedValue.dispatchValue(animatedValue.value);
                        } else {
                            animatedValue.lastFrameTime = uptimeMillis;
                            float durationScale = AnimatedValue.getScheduler().durationScale;
                            // Elapsed time is divided by the animator duration scale, so 16 ms at
                            // scale 0.5 steps 32 ms; a scale of 0 uses Integer.MAX_VALUE
                            // milliseconds, an effectively unlimited step.
                            long deltaTime = durationScale == 0.0f ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                            boolean snapToTarget = animatedValue.snapToTarget;
                            float pendingTarget = animatedValue.pendingTarget;
                            // A snap request jumps straight to the final position with zero
                            // velocity and finishes the animation this frame.
                            if (snapToTarget) {
                                // Float.MAX_VALUE means no pending target; a pending one becomes
                                // the spring's final position before the jump.
                                if (pendingTarget != Float.MAX_VALUE) {
                                    animatedValue.spring.finalPosition = pendingTarget;
                                    animatedValue.pendingTarget = Float.MAX_VALUE;
                                }
                                animatedValue.value = (float) animatedValue.spring.finalPosition;
                                animatedValue.velocity = 0.0f;
                                animatedValue.snapToTarget = false;
                                finished = true;
                            } else {
                                SpringModel springModel = animatedValue.spring;
                                float value = animatedValue.value;
                                float velocity = animatedValue.velocity;
                                // When the target changed since the last frame, half the elapsed
                                // time is stepped toward the old target and half toward the new
                                // one; with deltaTime 33 both halves are 16, so the odd
                                // millisecond is dropped.
                                if (pendingTarget != Float.MAX_VALUE) {
                                    StepResult advance = springModel.advance(value, velocity, deltaTime / 2);
                                    SpringModel springModel2 = animatedValue.spring;
                                    springModel2.finalPosition = animatedValue.pendingTarget;
                                    animatedValue.pendingTarget = Float.MAX_VALUE;
                                    StepResult advance2 = springModel2.advance(advance.position, advance.velocity, deltaTime / 2);
                                    animatedValue.value = advance2.position;
                                    animatedValue.velocity = advance2.velocity;
                                } else {
                                    StepResult advance3 = springModel.advance(value, velocity, deltaTime);
                                    animatedValue.value = advance3.position;
                                    animatedValue.velocity = advance3.velocity;
                                }
                                // Clamps the stepped value into the range min to max.
                                float max = Math.max(animatedValue.value, animatedValue.min);
                                animatedValue.value = max;
                                animatedValue.value = Math.min(max, animatedValue.max);
                                float currentVelocity = animatedValue.velocity;
                                SpringModel springModel3 = animatedValue.spring;
                                // Settled only when both speed and distance from the final
                                // position are under the spring's thresholds; it then snaps
                                // exactly onto the final position.
                                if (Math.abs(currentVelocity) < springModel3.velocityThreshold && Math.abs(animatedValue.value - ((float) springModel3.finalPosition)) < springModel3.displacementThreshold) {
                                    animatedValue.value = (float) animatedValue.spring.finalPosition;
                                    animatedValue.velocity = 0.0f;
                                    finished = true;
                                }
                            }
                            // Clamps again so the snap branches, which set the value to the final
                            // position after or without the earlier clamp, also stay in range
                            // before it is published.
                            float min = Math.min(animatedValue.value, animatedValue.max);
                            animatedValue.value = min;
                            animatedValue.value = Math.max(min, animatedValue.min);
                            animatedValue.dispatchValue(animatedValue.value);
                            if (finished) {
                                ArrayList listeners = animatedValue.listeners;
                                // Stops the value: it leaves the delay map, and its slot is nulled
                                // and the scheduler flagged so the list is compacted after this
                                // frame.
                                animatedValue.running = false;
                                AnimationScheduler scheduler = AnimatedValue.getScheduler();
                                scheduler.callbackLock.remove(animatedValue);
                                int indexOf = scheduler.callbacks.indexOf(animatedValue);
                                if (indexOf >= 0) {
                                    scheduler.callbacks.set(indexOf, null);
                                    scheduler.scheduled = true;
                                }
                                // Resetting the frame time makes the next start behave as a first
                                // frame.
                                animatedValue.lastFrameTime = 0L;
                                animatedValue.inProgress = false;
                                for (int listenerIndex = 0; listenerIndex < listeners.size(); listenerIndex++) {
                                    if (listeners.get(listenerIndex) != null) {
                                        FrameListener frameListener = (FrameListener) listeners.get(listenerIndex);
                                        float finalValue = animatedValue.value;
                                        Objects.requireNonNull(frameListener);
                                        if (finalValue < 1.0f) {
                                            throw null;
                                        }
                                        throw null;
                                    }
                                }
                                // Removes null listener slots from the end backwards so each
                                // removal does not shift slots not yet visited.
                                for (int size = listeners.size() - 1; size >= 0; size--) {
                                    if (listeners.get(size) == null) {
                                        listeners.remove(size);
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction runs only in frames where some value finished, again walking
                // backwards so indices stay valid.
                if (animationScheduler.scheduled) {
                    for (int size2 = callbacks.size() - 1; size2 >= 0; size2--) {
                        if (callbacks.get(size2) == null) {
                            callbacks.remove(size2);
                        }
                    }
                    // On API 33 and above, the duration scale watcher is unregistered once no
                    // animations remain.
                    if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        animationScheduler.durationScaleWatcher.unregister();
                    }
                    animationScheduler.scheduled = false;
                }
                // Posts another frame only while values remain, so the loop stops by itself when
                // the list empties.
                if (callbacks.size() > 0) {
                    ChoreographerHost choreographerHost = animationScheduler.host;
                    FrameRunnable frameRunnable = animationScheduler.frameCallback;
                    ((Choreographer) choreographerHost.choreographer).postFrameCallback(new ChoreographerFrameCallback(frameRunnable));
                    return;
                }
                return;
            case 2:
                ((CarouselLayoutManager) this.target).u0();
                return;
            case 3:
                ((DeferredTask) this.target).execute(true);
                return;
            case 4:
                ((HostActivity) this.target).invalidateOptionsMenu();
                return;
            case 5:
                // Runs the pending runnable once and clears it, so a later run of this mode does
                // nothing until a new one is set; if the runnable throws, it stays set.
                DrawListenerExecutor drawListenerExecutor = (DrawListenerExecutor) this.target;
                Runnable runnable = drawListenerExecutor.pendingRunnable;
                if (runnable != null) {
                    runnable.run();
                    drawListenerExecutor.pendingRunnable = null;
                    return;
                }
                return;
            case 6:
                n50.a((n50) this.target);
                return;
            case 7:
                ExposedDropdownMenuDelegate exposedDropdownMenuDelegate = (ExposedDropdownMenuDelegate) this.target;
                // Copies the popup's current visibility into both the delegate's showing state and
                // its touched flag.
                boolean isPopupShowing = exposedDropdownMenuDelegate.autoCompleteTextView.isPopupShowing();
                exposedDropdownMenuDelegate.setPopupShowing(isPopupShowing);
                exposedDropdownMenuDelegate.dropdownTouched = isPopupShowing;
                return;
            case 8:
                EmojiFontLoader emojiFontLoader = (EmojiFontLoader) this.target;
                // Checks under the lock that a callback is still registered; without one there is
                // nobody to deliver to, so no font fetch is started.
                synchronized (emojiFontLoader.lock) {
                    if (emojiFontLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontEntry fontEntry = emojiFontLoader.fetchRequest();
                    int resultCode = fontEntry.resultCode;
                    if (resultCode == 2) {
                        synchronized (emojiFontLoader.lock) {
                        }
                    }
                    // Any result code other than 0 becomes a RuntimeException, which the catch
                    // below reports to the callback.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        // Reading this field makes sure the trace helper is set up first.
                        Method traceMethod = TraceUtils.traceMethod;
                        // Every beginSection is closed by an endSection in a finally block, so the
                        // trace sections stay balanced even when typeface or metadata creation
                        // throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface;
                        Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"));
                        try {
                            typeface = TypefaceHelper.impl.createFromFontInfo(emojiFontLoader.context, new FontEntry[]{fontEntry}, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontFiles.mmap(emojiFontLoader.context, fontEntry.uri);
                        // A missing mapped file or typeface is turned into an exception and
                        // reported like a failed fetch.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, MetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // Reads the callback again under the lock, since it can have been cleared
                    // while the font loaded without the lock held.
                    synchronized (emojiFontLoader.lock) {
                        LoaderCallback loadedCallback = emojiFontLoader.callback;
                        if (loadedCallback != null) {
                            loadedCallback.onLoaded(metadata);
                        }
                    }
                    // finish() follows both the success path here and the error path below.
                    emojiFontLoader.finish();
                    return;
                } catch (Throwable error) {
                    synchronized (emojiFontLoader.lock) {
                        LoaderCallback failedCallback = emojiFontLoader.callback;
                        if (failedCallback != null) {
                            failedCallback.handleError(error);
                        }
                    }
                    emojiFontLoader.finish();
                    return;
                }
            case 9:
                androidx.fragment.app.b fragment = (androidx.fragment.app.b) this.target;
                fragment.X.savedStateController.restoreState(fragment.h);
                fragment.h = null;
                return;
            case 10:
                ArrayList operations = ((androidx.fragment.app.e) this.target).n;
                int operationCount = operations.size();
                while (i < operationCount) {
                    Object operation = operations.get(i);
                    i++;
                    ((QueuedOperation) operation).getClass();
                }
                return;
            case 11:
                // Runs the wrapped runnable, then clears the running flag in a finally block, so
                // the flag is reset even when the runnable throws and the guard can accept the
                // next run.
                SingleRunGuard singleRunGuard = (SingleRunGuard) this.target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) singleRunGuard.running;
                try {
                    ((FrameRunnable) singleRunGuard.runnable).run();
                    return;
                } finally {
                    atomicBoolean.set(false);
                }
            case 12:
                // Refreshes the home page only when the activity exists and its pager shows the
                // first page; an exception from the refresh is ignored.
                Homepage2Activity homepage2Activity = ((HomepageHolder) this.target).activity;
                if (homepage2Activity != null) {
                    try {
                        ViewPager viewPager = homepage2Activity.viewPager;
                        if (viewPager != null && viewPager.getCurrentItem() == 0) {
                            Homepage2Activity.refreshHomePage(homepage2Activity);
                        }
                    } catch (Exception unused3) {
                    }
                    homepage2Activity.homepageHelper.getClass();
                    return;
                }
                return;
            case 13:
                Job2 job2 = (Job2) this.target;
                // A null job leaves nothing to cancel.
                if (job2 != null) {
                    job2.cancel(null);
                    return;
                }
                return;
            case 14:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 15:
                ((ScheduledAction) this.target).execute();
                return;
            case 16:
                Runnable runnable2 = (Runnable) this.target;
                try {
                    // 10 is Android's THREAD_PRIORITY_BACKGROUND; a failure to change priority is
                    // ignored so the runnable still runs.
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable unused4) {
                }
                runnable2.run();
                return;
            case 17:
                ProcessForegroundObserver processForegroundObserver = (ProcessForegroundObserver) this.target;
                FlowState flowState = processForegroundObserver.lifecycleRegistry;
                // With a started count of zero the flag is set and ON_PAUSE sent; the next check
                // may then send ON_STOP in the same run, so a pause from this run goes out before
                // the stop.
                if (processForegroundObserver.startedCount == 0) {
                    processForegroundObserver.firstResume = true;
                    flowState.dispatch(Task.ON_PAUSE);
                }
                if (processForegroundObserver.pendingCount == 0 && processForegroundObserver.firstResume) {
                    flowState.dispatch(Task.ON_STOP);
                    processForegroundObserver.firstStop = true;
                    return;
                }
                return;
            case 18:
                ((oo3) this.target).m();
                return;
            case 19:
                saveStringSet();
                return;
            case 20:
                SheetAnimationTask sheetAnimationTask = (SheetAnimationTask) this.target;
                // Clears the scheduled flag first so the schedule() call below can post this task
                // again.
                sheetAnimationTask.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetAnimationTask.owner;
                DragHelper dragHelper = sideSheetBehavior.i;
                // While the drag helper is still settling, the same pending state is rescheduled
                // to be retried later instead of applied now.
                if (dragHelper != null && dragHelper.isSettling()) {
                    sheetAnimationTask.schedule(sheetAnimationTask.pendingState);
                    return;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(sheetAnimationTask.pendingState);
                    return;
                } else {
                    return;
                }
            case 21:
                TileCache tileCache = (TileCache) this.target;
                SQLiteDatabase database = tileCache.getDatabase();
                // Without an open database there is nothing to trim.
                if (database == null || !database.isOpen()) {
                    return;
                }
                // The index on expires lets the ORDER BY expires queries below avoid a full table
                // scan.
                database.execSQL("CREATE INDEX IF NOT EXISTS expires_index ON tiles (expires);");
                long length = TileCache.cacheFile.length();
                // Trimming starts only above the disk limit but frees down to the tile limit: a
                // 120 MB file with a 100 MB tile limit asks for 20 MB to be freed.
                if (length > MapCacheConfig.diskCacheBytes) {
                    long bytesToFree = length - MapCacheConfig.tileCacheBytes;
                    StringBuilder where = new StringBuilder();
                    SQLiteDatabase database2 = tileCache.getDatabase();
                    boolean firstPass = true;
                    // Each pass deletes up to 20 tiles, soonest expiry first, and passes after the
                    // first wait 500 ms; the amount left to free is tracked from the reported tile
                    // sizes, not by measuring the file again.
                    while (bytesToFree > 0) {
                        if (firstPass) {
                            firstPass = false;
                        } else {
                            try {
                                Thread.sleep(500L);
                            } catch (InterruptedException unused5) {
                            }
                        }
                        System.currentTimeMillis();
                        Cursor cursor;
                        try {
                            // LENGTH(HEX(tile))/2 gives the blob's size in bytes, since hex uses
                            // two characters per byte; only tiles with an expiry time are
                            // candidates.
                            cursor = database2.rawQuery("SELECT key,LENGTH(HEX(tile))/2 FROM tiles WHERE expires IS NOT NULL " + "" + "ORDER BY " + "expires" + " ASC LIMIT " + 20, null);
                        } catch (Exception e3) {
                            TileCache.handleException(e3);
                            return;
                        }
                        cursor.moveToFirst();
                        where.setLength(0);
                        where.append("key in (");
                        String separator = "";
                        // Builds a clause such as "key in (3,8)" from the rows, stopping as soon
                        // as the listed tiles cover the bytes still to free.
                        while (!cursor.isAfterLast()) {
                            long key = cursor.getLong(0);
                            long tileSize = cursor.getLong(1);
                            cursor.moveToNext();
                            where.append(separator);
                            where.append(key);
                            separator = ",";
                            bytesToFree -= tileSize;
                            if (bytesToFree <= 0) {
                                break;
                            }
                        }
                        cursor.close();
                        // An empty separator means no row was read, so nothing eligible remains
                        // and the trim ends.
                        if ("".equals(separator)) {
                            return;
                        }
                        where.append(')');
                        try {
                            database2.delete("tiles", where.toString(), null);
                        } catch (SQLiteFullException e4) {
                            TileCache.handleException(e4);
                        } catch (Exception e5) {
                            TileCache.handleException(e5);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 22:
                View view = ((ViewRef) this.target).view;
                // Detaches the view from its parent; with no parent, or one that is not a
                // ViewGroup, the view is left as is.
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            case 23:
                ((TextInputLayout) this.target).i.requestLayout();
                return;
            case 24:
                PendingTouch pendingTouch = (PendingTouch) this.target;
                pendingTouch.event.getAction();
                pendingTouch.callback.dispatch(null);
                return;
            default:
                // Every mode not listed above, including negative ones, lands here and queues an
                // error task for the emoji metadata.
                EmojiMetadata emojiMetadata = (EmojiMetadata) this.target;
                ((TaskQueue) emojiMetadata.taskQueue).enqueue(new ErrorConsumer(emojiMetadata, 21));
                return;
        }
    }
}
