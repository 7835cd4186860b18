/*
 * Gathers standalone static helpers used across the app: text baseline and line-height padding,
 * view fade, expand and scroll animations, drawable-to-bitmap rendering, awaiting a
 * ListenableFuture from a coroutine, stack-trace trimming, and reflective clearing of a resource
 * cache. Its largest path reads sticker packs, either from a JSON stream or from the sticker
 * content provider. The provider path then checks every pack and sticker asset, reading asset
 * bytes through readStickerAsset and stickerAssetUri. Failures are reported as
 * IllegalStateException or through ErrorThrowingHelper. Shared mutable state is limited to the
 * static reflection cache fields, which clearThemedResourceCache fills lazily, and to
 * defaultContext, which createStateFlow hands to each BitmapSource.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.JsonReader;
import android.util.LongSparseArray;
import android.util.Patterns;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.animated.webp.WebPImage;

import hko.whatsapp.WhatsAppStickerActivity;
import hko.whatsapp.provider.StickerContentProvider;
import hko.whatsapp.vo.Sticker;
import hko.whatsapp.vo.StickerPack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * The abstract members have no bodies here and are supplied by subclasses. Each static member
 * works only from its arguments and the static fields, so none of them needs an instance.
 */
public abstract class AnimationHelper {
    /**
     * Set to true after the first attempt to look up the unthemed-entries field, even when that
     * lookup failed. This keeps clearThemedResourceCache from repeating the reflection on every
     * call.
     */
    public static boolean unthemedFieldLoaded;
    public static boolean fallbackFieldLoaded;
    public static boolean themedFieldLoaded;
    /**
     * Holds the reflected cache class. It stays null when Class.forName failed, and in that case
     * clearThemedResourceCache returns without doing anything.
     */
    public static Class themedResourceCacheClass;
    /**
     * Marks that the Class.forName lookup has already been tried once. It is set whether or not
     * the lookup succeeded, so a missing class is not searched for again.
     */
    public static boolean themedClassLoaded;
    public static Field themedResourceField;
    /**
     * Caches the accessible mUnthemedEntries field once setAccessible has run. It is null when the
     * field does not exist on the loaded class.
     */
    public static Field unthemedEntriesField;
    public static Field fallbackField;
    /**
     * A single instance, built with argument 0, shared by every BitmapSource that createStateFlow
     * returns.
     */
    public static final WebViewProviderFactoryFallback defaultContext = new WebViewProviderFactoryFallback(0);

    public abstract void applySlideOffset(ShapeAppearanceReceiver shapeAppearanceReceiver, float offset);

    public abstract int compareEncodedBytes(String str, byte[] bytes, int index, int length);

    public abstract String decodeTextChunk(int index, byte[] bytes, int length) throws DecodeException;

    public abstract int getBottomInset(CoordinatorLayout coordinatorLayout);

    public abstract int getDefaultHeight();

    public abstract int getDefaultWidth();

    public abstract int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getMaximumHeight();

    public abstract int getMeasuredWidthOffset();

    public abstract int getMinimumHeight();

    public abstract float getSlideOffset(ShapeAppearanceReceiver shapeAppearanceReceiver);

    public abstract boolean isFractionInRange(float fraction);

    public abstract boolean isPointInBounds(float x, float y);

    public abstract boolean isViewAnchored(View view);

    public abstract int measureViewHeight(View view);

    public abstract void resetState();

    public abstract float scaleToFraction(int value);

    public abstract void setHorizontalMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int margin);

    public abstract void setMarginsWithOffset(ViewGroup.MarginLayoutParams marginLayoutParams, int margin, int offset);

    public abstract boolean shouldDismissView(View view, float velocity);

    /**
     * A three-way compare that returns exactly -1, 0 or 1. For example, (5, 9) gives -1. Computing
     * first - second instead could overflow when the two longs are far apart.
     */
    public static int compareLongs(long first, long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    public static boolean isApiLevel26OrAbove() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Adds bottom padding so that the distance from the last baseline to the view's bottom edge
     * equals height. The height is passed to LoadingState.checkPositive before any font metrics
     * are read.
     */
    public static void setBottomBaselineHeight(TextView textView, int height) {
        LoadingState.checkPositive(height);
        TextPaint paint = textView.getPaint();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // By default this uses descent, which is positive below the baseline. When font padding is
        // included it uses the larger bottom metric instead, because the text then already
        // reserves that space.
        int bottom = fontMetricsInt.descent;
        if (textView.getIncludeFontPadding()) {
            bottom = fontMetricsInt.bottom;
        }
        // Padding changes only when the requested height exceeds the font's own depth. For
        // example, height 20 with descent 5 sets bottom padding to 15. A height of 4 leaves the
        // padding as it is.
        if (height > Math.abs(bottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), height - bottom);
        }
    }

    /**
     * Same -1, 0 or 1 contract as compareLongs, applied to ints.
     */
    public static int compareInts(int first, int second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    // Returns whichever of the two candidate multiples of step lies closer to value.
    public static float roundToNearestMultiple(float value, float step) {
        // The cast to long truncates toward zero, so quotient is the whole number of steps inside
        // value. For value -7 and step 3, that gives -2, not -3.
        float quotient = (float) (long) (value / step);
        float lower = step * quotient;
        // The second candidate lies one step further from zero, on value's side. value * step > 0
        // picks the direction. For example, 7 and 3 give 9, and -7 and 3 give -9.
        float upper = (value * step > 0.0f ? quotient + 1.0f : quotient - 1.0f) * step;
        // A strict less-than sends ties to the outer candidate. For example, 7.5 with step 3 gives
        // 6 and 9 at equal distance, and the method returns 9.
        if (Math.abs(value - lower) < Math.abs(value - upper)) {
            return lower;
        }
        return upper;
    }

    /**
     * Returns, in map iteration order, the keys whose FilterEntry is neither disabled nor hidden
     * and for which transformer3 answers true. The keys are cast to String before transform and
     * must be Strings.
     */
    public static final <K, V> ArrayList filterEnabledKeys(Map<K, V> map, Transformer3 transformer3) {
        // Forces a NullPointerException up front when map is null.
        map.getClass();
        // LinkedHashMap keeps the source map's iteration order, so the second pass returns keys in
        // that same order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            FilterEntry filterEntry = (FilterEntry) entry.getValue();
            Boolean disabled = filterEntry != null ? filterEntry.disabled : null;
            // A null value, or a FilterEntry whose disabled flag is null, throws
            // NullPointerException here instead of being skipped.
            disabled.getClass();
            if (!disabled.booleanValue() && !filterEntry.hidden) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Set<K> keySet = linkedHashMap.keySet();
        ArrayList arrayList = new ArrayList();
        for (K k : keySet) {
            // transform's result is cast to Boolean and unboxed, so a null result throws
            // NullPointerException.
            if ((Boolean) transformer3.transform((String) k)) {
                arrayList.add(k);
            }
        }
        return arrayList;
    }

    /**
     * Produces a SHA-1 digest of the identifier's UTF-8 bytes as a Base64 string. identifierList
     * uses it for identifiers that are not yet hashed. It returns null only when the platform has
     * no SHA-1 implementation.
     */
    public static String sha1Base64Hash(PackIdentifier packIdentifier) {
        String value = packIdentifier.getValue();
        value.getClass();
        // Encoding with an explicit UTF-8 charset makes the hash independent of the device's
        // default charset, so the same identifier always gives the same string.
        Charset forName = Charset.forName("UTF-8");
        forName.getClass();
        byte[] bytes = value.getBytes(forName);
        bytes.getClass();
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(bytes, 0, bytes.length);
            // A SHA-1 digest is always 20 bytes. It is encoded with Base64 flags 11.
            String encodeToString = Base64.encodeToString(instance.digest(), 11);
            encodeToString.getClass();
            return encodeToString;
        } catch (NoSuchAlgorithmException e) {
            // The missing-algorithm case is logged and returns null, so callers of identifierList
            // can receive a list holding null.
            ErrorLogger.logError(e);
            return null;
        }
    }

    /**
     * Sets the distance from the top edge to the first baseline. From API 28 on, this is delegated
     * to TextViewHelper.setNativeFirstBaselineToTop. Older versions fall back to top padding
     * computed from the font metrics.
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int height) {
        LoadingState.checkPositive(height);
        if (Build.VERSION.SDK_INT >= 28) {
            TextViewHelper.setNativeFirstBaselineToTop(textView, height);
            return;
        }
        TextPaint paint = textView.getPaint();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // ascent and top are negative offsets above the baseline. Adding one of them to height
        // gives the padding that is still needed above the text.
        int top = fontMetricsInt.ascent;
        if (textView.getIncludeFontPadding()) {
            top = fontMetricsInt.top;
        }
        // For example, height 30 with ascent -22 sets top padding to 8. When height does not
        // exceed the ascent's size, the padding is left unchanged, because padding cannot pull
        // text upward.
        if (height > Math.abs(top)) {
            textView.setPadding(textView.getPaddingLeft(), height + top, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    /**
     * Writes the name into the key field of the item list obtained from the app component resolved
     * for context. Any exception, including a failed cast or lookup, is silently ignored, so the
     * call has no effect in that case.
     */
    public static void storeCurrentPackName(Context context, String str) {
        try {
            ((ItemList2) ((AppComponent) (ComponentEntryPoint) WidgetUtils.resolveComponent(context, ComponentEntryPoint.class)).itemListProvider.get()).key = str;
        } catch (Exception e) {
        }
    }

    /**
     * Makes consecutive baselines lineHeight pixels apart by adding the difference as extra
     * spacing, with the multiplier fixed at 1.
     */
    public static void setLineHeightPx(TextView textView, int lineHeight) {
        LoadingState.checkPositive(lineHeight);
        // With a null argument, getFontMetricsInt returns the font's recommended line spacing in
        // pixels.
        int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
        // For example, lineHeight 24 against a natural spacing of 19 adds 5 px. A smaller
        // lineHeight gives negative extra spacing. An equal value skips the call entirely.
        if (lineHeight != fontMetricsInt) {
            textView.setLineSpacing(lineHeight - fontMetricsInt, 1.0f);
        }
    }

    /**
     * Animates horizontal scroll from the current position to scrollX over duration milliseconds.
     */
    public static void animateScrollTo(final HorizontalScrollView horizontalScrollView, int scrollX, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(horizontalScrollView.getScrollX(), scrollX);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame sets the scroll position, and the vertical position is forced to 0.
                horizontalScrollView.scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
            }
        });
        animator.start();
    }

    /**
     * Wraps a new SynchronizedPool of the given size together with the supplied provider and the
     * shared defaultContext in a BitmapSource.
     */
    public static BitmapSource createStateFlow(int size, ValueProvider3 valueProvider3) {
        return new BitmapSource(new SynchronizedPool(size), valueProvider3, defaultContext);
    }

    public static void throwUninitialized(String str) {
        // Builds the message "lateinit property <str> has not been initialized".
        CanceledException canceledException = new CanceledException(ArrayUtils.concat3("lateinit property ", str, " has not been initialized"), 0);
        // Removes this helper's own frames so the trace begins at the caller that read the
        // property.
        trimStackTrace(canceledException, AnimationHelper.class.getName());
        throw canceledException;
    }

    /**
     * Reverses wrapActionModeCallback. On API 26 and above, it returns the callback held inside an
     * ActionModeCallbackWrapper. Any other callback comes back unchanged.
     */
    public static ActionMode.Callback unwrapActionModeCallback(ActionMode.Callback callback) {
        if ((callback instanceof ActionModeCallbackWrapper) && Build.VERSION.SDK_INT >= 26) {
            return ((ActionModeCallbackWrapper) callback).callback;
        }
        return callback;
    }

    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Wraps only on API 26 and 27, and only when the callback is non-null and not already
        // wrapped, so wrapping twice never nests wrappers. Every other version gets the callback
        // unchanged.
        if (sdkInt >= 26 && sdkInt <= 27 && !(callback instanceof ActionModeCallbackWrapper) && callback != null) {
            return new ActionModeCallbackWrapper(callback, textView);
        }
        return callback;
    }

    // Drops every stack frame up to and including the last one belonging to className.
    public static void trimStackTrace(RuntimeException runtimeException, String className) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        // If no frame matches className, lastIndex stays -1 and the copy starts at 0, keeping the
        // whole trace.
        int lastIndex = -1;
        int length = stackTrace.length;
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        // For example, frames [X, Helper, Helper, Y, Z] give lastIndex 2, leaving [Y, Z].
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
    }

    /**
     * Two nulls compare equal. A non-null obj falls back to obj.equals(other), so the result
     * depends on that class's equals.
     */
    public static boolean equalsNullSafe(Object obj, Object other) {
        if (obj == null) {
            return other == null;
        }
        return obj.equals(other);
    }

    /**
     * Suspends the coroutine until the future completes and returns its value. If the future has
     * already completed, the value is returned at once without suspending.
     */
    public static final <T> Object awaitFuture(ListenableFuture<T> listenableFuture, BaseCoroutine baseCoroutine) {
        try {
            try {
                if (!listenableFuture.isDone()) {
                    // The DispatchedContext wraps the intercepted continuation of baseCoroutine
                    // and must be started before the listener can resume it.
                    DispatchedContext dispatchedContext = new DispatchedContext(1, AppHelpers.interceptedContinuation(baseCoroutine));
                    dispatchedContext.start();
                    // DirectExecutor runs the completion callback on whichever thread completes
                    // the future. The FutureCallbackRunnable then delivers the outcome to
                    // dispatchedContext.
                    listenableFuture.addListener(new FutureCallbackRunnable(listenableFuture, dispatchedContext, 1), DirectExecutor.INSTANCE);
                    // Cancelling the waiting coroutine runs a DisposeHandler built around the
                    // future.
                    dispatchedContext.invokeOnCancel(new DisposeHandler(listenableFuture, 1));
                    // The return value is whatever dispatchedContext.getResult yields at this
                    // point, rather than a value taken from the future directly.
                    return dispatchedContext.getResult();
                }
                // Reached only for a future that is already done. FutureFlags.getCompletedValue
                // reads its value, and the ExecutionException case is handled below.
                return FutureFlags.getCompletedValue(listenableFuture);
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                // The cause is unwrapped so callers see the original failure rather than an
                // ExecutionException. A null cause throws NullPointerException here.
                cause.getClass();
                throw cause;
            }
        } catch (Throwable th) {
            // Every Throwable, checked or not, leaves through rethrowUnchecked, so this method
            // needs no throws clause.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is unchecked and erased at runtime, so th is thrown as it is. The method
        // never returns normally. The RuntimeException return type only lets callers write throw
        // in front of the call.
        throw (T) th;
    }

    /**
     * Turns a drawable into a bitmap sized by the target size and scale mode. When the drawable is
     * already a BitmapDrawable in the right config, and either reuseBitmap is set or the computed
     * scale is exactly 1, the existing bitmap is returned instead of a new one.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, TargetSize targetSize, ImageScaleMode imageScaleMode, TargetSize targetSize2, boolean reuseBitmap) {
        long computeScaledSize;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A null config, or one that BitmapWorkaroundFlag.isHardwareConfig accepts, is treated
            // as ARGB_8888. The same substitution is used when the new bitmap is allocated below.
            if (bitmap.getConfig() == ((config == null || BitmapWorkaroundFlag.isHardwareConfig(config)) ? Bitmap.Config.ARGB_8888 : config)) {
                if (reuseBitmap) {
                    return bitmap;
                }
                // Exceptions.computeScaledSize packs two ints into one long. The high 32 bits are
                // the width and the low 32 bits are the height. They are unpacked with >> 32 and &
                // 0xFFFFFFFF.
                computeScaledSize = Exceptions.computeScaledSize(bitmap.getWidth(), bitmap.getHeight(), targetSize, imageScaleMode, targetSize2);
                // The bitmap is reused only when the scale is exactly 1.0. Any other scale, even a
                // tiny difference, falls through to redrawing.
                if (Exceptions.computeScale(bitmap.getWidth(), bitmap.getHeight(), (int) (computeScaledSize >> 32), (int) (computeScaledSize & 4294967295L), imageScaleMode, targetSize2) == 1.0d) {
                    return bitmap;
                }
            }
        }
        // mutate is called before the bounds change, so that drawable state shared with other
        // users of the same drawable is not touched.
        Drawable mutate = drawable.mutate();
        int intrinsicWidth = DrawableSizes.getIntrinsicWidth(mutate);
        // A drawable with no intrinsic size, reported as 0 or less, is drawn at 512 pixels on that
        // axis.
        if (intrinsicWidth <= 0) {
            intrinsicWidth = 512;
        }
        int intrinsicHeight = DrawableSizes.getIntrinsicHeight(mutate);
        if (intrinsicHeight <= 0) {
            intrinsicHeight = 512;
        }
        computeScaledSize = Exceptions.computeScaledSize(intrinsicWidth, intrinsicHeight, targetSize, imageScaleMode, targetSize2);
        double computeScale = Exceptions.computeScale(intrinsicWidth, intrinsicHeight, (int) (computeScaledSize >> 32), (int) (computeScaledSize & 4294967295L), imageScaleMode, targetSize2);
        // The scaled dimensions are rounded. For example, a 100 x 50 drawable at scale 1.5 yields
        // a 150 x 75 bitmap.
        int scaledWidth = StringUtils3.roundToInt(intrinsicWidth * computeScale);
        int scaledHeight = StringUtils3.roundToInt(intrinsicHeight * computeScale);
        Bitmap createBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, (config == null || BitmapWorkaroundFlag.isHardwareConfig(config)) ? Bitmap.Config.ARGB_8888 : config);
        Rect bounds = mutate.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        // The drawable is drawn into the whole new bitmap by temporarily setting its bounds to the
        // bitmap size.
        mutate.setBounds(0, 0, scaledWidth, scaledHeight);
        mutate.draw(new Canvas(createBitmap));
        // The saved bounds are restored, so the drawable's placement in any view is unchanged
        // after rendering.
        mutate.setBounds(left, top, right, bottom);
        return createBitmap;
    }

    /**
     * Builds the text measurement parameters that match this TextView. On API 28 and above they
     * come from TextViewHelper.getTextMetricsParams. Older versions build the parameters by hand
     * from the view's paint, break strategy, hyphenation frequency and a direction heuristic.
     */
    public static TextParams createTextParams(AppCompatTextView appCompatTextView) {
        TextDirectionHeuristic textDirectionHeuristicLtr;
        if (Build.VERSION.SDK_INT >= 28) {
            return new TextParams(TextViewHelper.getTextMetricsParams(appCompatTextView));
        }
        // The paint is copied, so later paint changes on the view do not alter the returned
        // parameters.
        TextPaint textPaint = new TextPaint(appCompatTextView.getPaint());
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = appCompatTextView.getBreakStrategy();
        int hyphenationFrequency = appCompatTextView.getHyphenationFrequency();
        // Password fields always measure left-to-right, whatever the layout direction.
        if (appCompatTextView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDirectionHeuristicLtr = TextDirectionHeuristics.LTR;
        } else if (Build.VERSION.SDK_INT >= 28 && (appCompatTextView.getInputType() & 15) == 3) {
            byte directionality = Character.getDirectionality(TextViewHelper.getDigitStrings(Compat.decimalSymbols(appCompatTextView.getTextLocale()))[0].codePointAt(0));
            if (directionality != 1 && directionality != 2) {
                textDirectionHeuristicLtr = TextDirectionHeuristics.LTR;
            } else {
                textDirectionHeuristicLtr = TextDirectionHeuristics.RTL;
            }
        } else {
            // A layout direction of 1 means right-to-left. It affects only the default branch of
            // the switch below.
            boolean isRtlLayout = true;
            if (appCompatTextView.getLayoutDirection() != 1) {
                isRtlLayout = false;
            }
            // Each explicit text-direction value maps to its own heuristic. Any other value,
            // including inherit, defaults to first-strong, resolved RTL-first in an RTL layout and
            // LTR-first otherwise.
            switch (appCompatTextView.getTextDirection()) {
                case 2:
                    textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    textDirectionHeuristic = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    textDirectionHeuristic = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                    break;
                case 7:
                    textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    if (isRtlLayout) {
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    }
                    break;
            }
            textDirectionHeuristicLtr = textDirectionHeuristic;
        }
        return new TextParams(textPaint, textDirectionHeuristicLtr, breakStrategy, hyphenationFrequency);
    }

    /**
     * Pins the layout height to the height from the view's last measure pass, makes the view
     * visible, and runs a 300 ms HeightAnimation. The view must therefore have been measured
     * beforehand.
     */
    public static void expandViewHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int measuredHeight = view.getMeasuredHeight();
        float density = view.getContext().getResources().getDisplayMetrics().density;
        layoutParams.height = measuredHeight;
        view.requestLayout();
        view.setVisibility(0);
        HeightAnimation heightAnimation = new HeightAnimation(view, measuredHeight, density);
        heightAnimation.setDuration(300L);
        view.startAnimation(heightAnimation);
    }

    /**
     * Expands a view from height 1 up to its natural height over 300 ms, notifying
     * slideAnimationListener when one is given.
     */
    public static void expandWithAnimation(View view, SlideAnimationListener slideAnimationListener) {
        // Measures with the parent's width as an exact spec and an unspecified height, giving the
        // height the content wants at that width. The parent must already be laid out for its
        // width to be meaningful.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int measuredHeight = view.getMeasuredHeight();
        float density = view.getContext().getResources().getDisplayMetrics().density;
        // The animation starts from a height of 1 pixel rather than the measured height, and
        // ExpandAnimation grows it toward measuredHeight.
        layoutParams.height = 1;
        view.requestLayout();
        view.setVisibility(0);
        Animation expandAnimation = new ExpandAnimation(slideAnimationListener, view, measuredHeight, density);
        // A null listener is passed into ExpandAnimation but is not attached as the animation
        // listener.
        if (slideAnimationListener != null) {
            expandAnimation.setAnimationListener(slideAnimationListener);
        }
        expandAnimation.setDuration(300L);
        view.startAnimation(expandAnimation);
    }

    /**
     * Fades from transparent to opaque with deceleration. It does nothing for a null view or a
     * view that is already visible. The view's visibility is not changed here.
     */
    public static void fadeInView(View view, int duration, FadeAnimationListener fadeAnimationListener) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == 0) {
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(duration);
        alphaAnimation.setAnimationListener(fadeAnimationListener);
        view.startAnimation(alphaAnimation);
    }

    /**
     * Fades from opaque to transparent with acceleration. It is skipped for a null view or a view
     * that is already invisible or gone.
     */
    public static void fadeOutView(View view, int duration, FadeAnimationListener fadeAnimationListener) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == 4 || view.getVisibility() == 8) {
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(duration);
        alphaAnimation.setAnimationListener(fadeAnimationListener);
        view.startAnimation(alphaAnimation);
    }

    /**
     * Fades a view out over 200 ms and then notifies baseAnimationListener. The caller receives
     * start and end callbacks whether or not any animation runs.
     */
    public static void fadeOutAndNotify(View view, BaseAnimationListener baseAnimationListener) {
        if (view == null) {
            return;
        }
        // For a view that is already hidden, both callbacks fire immediately with a null
        // animation, so listeners must accept null.
        if (view.getVisibility() == 4 || view.getVisibility() == 8) {
            baseAnimationListener.onAnimationStart(null);
            baseAnimationListener.onAnimationEnd(null);
            return;
        }
        // The caller's listener comes first, followed by a FadeAnimationListener for the view.
        // Both are driven through one combining FadeAnimationListener.
        LinkedList listeners = new LinkedList(Collections.singleton(baseAnimationListener));
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        listeners.add(new FadeAnimationListener(view, 1));
        alphaAnimation.setAnimationListener(new FadeAnimationListener(listeners, 2));
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(200L);
        view.startAnimation(alphaAnimation);
    }

    /**
     * Reads the config string whose key is built from index with the "base_wxicon_" prefix and a
     * "_" suffix. A failed lookup yields the empty string rather than an exception.
     */
    public static String readBaseIconByIndex(AppConfig appConfig, int index) {
        String key = CoreHelpers.concatWithIntAndSuffix(index, "base_wxicon_", "_");
        String str = "";
        try {
            str = appConfig.getString(key);
        } catch (Exception unused) {
        }
        // Null or surrounding whitespace is normalised by StringUtils3.trimNullToEmpty.
        return StringUtils3.trimNullToEmpty(str);
    }

    /**
     * Same as readBaseIconByIndex, except that the key is built from a name.
     */
    public static String readBaseIconByName(AppConfig appConfig, String name) {
        String key = ArrayUtils.concat3("base_wxicon_", name, "_");
        String str = "";
        try {
            str = appConfig.getString(key);
        } catch (Exception unused) {
        }
        return StringUtils3.trimNullToEmpty(str);
    }

    /**
     * Returns a one-element list: the value itself when the identifier is already hashed,
     * otherwise its SHA-1 Base64 hash.
     */
    public static final ArrayList identifierList(PackIdentifier packIdentifier) {
        packIdentifier.getClass();
        ArrayList identifiers = new ArrayList(1);
        identifiers.add(packIdentifier.isHashed() ? packIdentifier.getValue() : sha1Base64Hash(packIdentifier));
        return identifiers;
    }

    /**
     * Reads the whole sticker asset into memory and returns its bytes. The stream is closed on
     * success and on failure. A close error during failure is attached to the original exception
     * as suppressed.
     */
    public static byte[] readStickerAsset(String identifier, String fileName, ContentResolver contentResolver) throws IOException {
        InputStream inputStream = contentResolver.openInputStream(stickerAssetUri(identifier, fileName));
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // openInputStream can return null. That case is turned into an IOException that names
            // the asset.
            if (inputStream == null) {
                throw new IOException("cannot read sticker asset:" + identifier + "/" + fileName);
            }
            // The file is copied in 16 KiB chunks until read returns -1. An empty file yields an
            // empty array, not an error.
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer, 0, 16384);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    inputStream.close();
                    return byteArray;
                }
            }
        } catch (Throwable th) {
            // A close failure is added to th as suppressed, so the first error is still the one
            // thrown.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    th.addSuppressed(closeError);
                }
            }
            throw th;
        }
    }

    /**
     * Builds a content URI with the path stickers_asset/identifier/fileName under the sticker
     * provider's authority. appendPath encodes each segment separately.
     */
    public static Uri stickerAssetUri(String identifier, String fileName) {
        return new Uri.Builder().scheme("content").authority("hko.CalleVo_v1_0.whatsapp.stickerContentProvider").appendPath("stickers_asset").appendPath(identifier).appendPath(fileName).build();
    }

    /**
     * Parses the top-level JSON object into StickerPack objects. Unknown top-level and per-sticker
     * fields are rejected, while unknown per-pack fields are skipped. Every pack must carry an
     * identifier, name, publisher, tray image, image data version and at least one sticker.
     */
    public static ArrayList parseStickerPacks(JsonReader jsonReader) throws IOException {
        ArrayList stickerPacks = new ArrayList();
        jsonReader.beginObject();
        // The store links are collected at the top level and applied only after the whole object
        // is read, so they may appear before or after sticker_packs.
        String playStoreLink = null;
        String iosAppLink = null;
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();
            if ("android_play_store_link".equals(fieldName)) {
                playStoreLink = jsonReader.nextString();
                continue;
            }
            if ("ios_app_store_link".equals(fieldName)) {
                iosAppLink = jsonReader.nextString();
                continue;
            }
            if (!"sticker_packs".equals(fieldName)) {
                ErrorThrowingHelper.throwIllegalStateSimple(ArrayUtils.concat2("unknown field in json: ", fieldName));
                // Each ErrorThrowingHelper call is followed by return null, so the method ends at
                // that point even if the helper returns normally.
                return null;
            }
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                jsonReader.beginObject();
                // Starts as the empty string, so a pack with no image_data_version key fails the
                // check below.
                String imageDataVersion = "";
                ArrayList stickers = null;
                String identifier = null;
                String name = null;
                String publisher = null;
                String trayImageFile = null;
                String publisherEmail = null;
                String publisherWebsite = null;
                String privacyPolicy = null;
                String licenseAgreement = null;
                boolean avoidCache = false;
                boolean animated = false;
                while (jsonReader.hasNext()) {
                    String packFieldName = jsonReader.nextName();
                    switch (packFieldName) {
                        case "identifier":
                            identifier = jsonReader.nextString();
                            break;
                        case "privacy_policy_website":
                            privacyPolicy = jsonReader.nextString();
                            break;
                        case "animated_sticker_pack":
                            animated = jsonReader.nextBoolean();
                            break;
                        case "license_agreement_website":
                            licenseAgreement = jsonReader.nextString();
                            break;
                        case "name":
                            name = jsonReader.nextString();
                            break;
                        case "publisher_website":
                            publisherWebsite = jsonReader.nextString();
                            break;
                        case "image_data_version":
                            imageDataVersion = jsonReader.nextString();
                            break;
                        case "tray_image_file":
                            trayImageFile = jsonReader.nextString();
                            break;
                        case "avoid_cache":
                            avoidCache = jsonReader.nextBoolean();
                            break;
                        case "publisher_email":
                            publisherEmail = jsonReader.nextString();
                            break;
                        case "publisher":
                            publisher = jsonReader.nextString();
                            break;
                        case "stickers":
                            jsonReader.beginArray();
                            stickers = new ArrayList();
                            while (jsonReader.hasNext()) {
                                jsonReader.beginObject();
                                // Each sticker starts with an empty emoji list. Empty emoji
                                // strings in the JSON array are skipped rather than stored.
                                ArrayList emojis = new ArrayList(3);
                                String imageFile = null;
                                while (jsonReader.hasNext()) {
                                    String stickerFieldName = jsonReader.nextName();
                                    if ("image_file".equals(stickerFieldName)) {
                                        imageFile = jsonReader.nextString();
                                    } else if ("emojis".equals(stickerFieldName)) {
                                        jsonReader.beginArray();
                                        while (jsonReader.hasNext()) {
                                            String emoji = jsonReader.nextString();
                                            if (!TextUtils.isEmpty(emoji)) {
                                                emojis.add(emoji);
                                            }
                                        }
                                        jsonReader.endArray();
                                    } else {
                                        ErrorThrowingHelper.throwIllegalStateSimple(ArrayUtils.concat2("unknown field in json: ", stickerFieldName));
                                        return null;
                                    }
                                }
                                jsonReader.endObject();
                                // Sticker file names must be non-empty and end in .webp. They must
                                // also contain no ".." or "/", so they stay a single path segment
                                // inside the pack.
                                if (TextUtils.isEmpty(imageFile)) {
                                    ErrorThrowingHelper.throwIllegalStateSimple("sticker image_file cannot be empty");
                                    return null;
                                }
                                if (!imageFile.endsWith(".webp")) {
                                    ErrorThrowingHelper.throwIllegalStateSimple("image file for stickers should be webp files, image file is: ".concat(imageFile));
                                    return null;
                                }
                                if (imageFile.contains("..") || imageFile.contains("/")) {
                                    ErrorThrowingHelper.throwIllegalStateSimple("the file name should not contain .. or / to prevent directory traversal, image file is:".concat(imageFile));
                                    return null;
                                }
                                stickers.add(new Sticker(emojis, imageFile));
                            }
                            jsonReader.endArray();
                            break;
                        default:
                            // Unrecognised pack fields are skipped, so the parser tolerates extra
                            // keys at this level only.
                            jsonReader.skipValue();
                            break;
                    }
                }
                // These checks run after all fields have been read, because the keys may come in
                // any order within the pack object.
                if (TextUtils.isEmpty(identifier)) {
                    ErrorThrowingHelper.throwIllegalStateSimple("identifier cannot be empty");
                    return null;
                }
                if (TextUtils.isEmpty(name)) {
                    ErrorThrowingHelper.throwIllegalStateSimple("name cannot be empty");
                    return null;
                }
                if (TextUtils.isEmpty(publisher)) {
                    ErrorThrowingHelper.throwIllegalStateSimple("publisher cannot be empty");
                    return null;
                }
                if (TextUtils.isEmpty(trayImageFile)) {
                    ErrorThrowingHelper.throwIllegalStateSimple("tray_image_file cannot be empty");
                    return null;
                }
                if (stickers == null || stickers.size() == 0) {
                    ErrorThrowingHelper.throwIllegalStateSimple("sticker list is empty");
                    return null;
                }
                if (identifier.contains("..") || identifier.contains("/")) {
                    ErrorThrowingHelper.throwIllegalStateSimple("identifier should not contain .. or / to prevent directory traversal");
                    return null;
                }
                if (TextUtils.isEmpty(imageDataVersion)) {
                    ErrorThrowingHelper.throwIllegalStateSimple("image_data_version should not be empty");
                    return null;
                }
                // The pack object is closed only after it passes validation. A rejected pack
                // therefore leaves the reader in the middle of the object.
                jsonReader.endObject();
                StickerPack stickerPack = new StickerPack(identifier, name, publisher, trayImageFile, publisherEmail, publisherWebsite, privacyPolicy, licenseAgreement, imageDataVersion, avoidCache, animated);
                stickerPack.setStickers(stickers);
                stickerPacks.add(stickerPack);
            }
            jsonReader.endArray();
        }
        jsonReader.endObject();
        // A file whose sticker_packs array is empty, or missing altogether, is rejected.
        if (stickerPacks.size() == 0) {
            ErrorThrowingHelper.throwIllegalStateSimple("sticker pack list cannot be empty");
            return null;
        }
        Iterator it = stickerPacks.iterator();
        while (it.hasNext()) {
            StickerPack stickerPack = (StickerPack) it.next();
            stickerPack.playStoreLink = playStoreLink;
            stickerPack.iosAppLink = iosAppLink;
        }
        return stickerPacks;
    }

    /**
     * Loads pack metadata from the content provider, then the stickers of each pack, and checks
     * every pack against fixed limits. A failure is reported through ErrorThrowingHelper or as an
     * IllegalStateException. The full list is returned only when every pack passes.
     */
    public static ArrayList loadStickerPacks(WhatsAppStickerActivity whatsAppStickerActivity) {
        Cursor cursor = whatsAppStickerActivity.getContentResolver().query(StickerContentProvider.metadataUri, null, null, null, null);
        // A null cursor means the provider query failed outright.
        if (cursor == null) {
            ErrorThrowingHelper.throwIllegalStateSimple("could not fetch from content provider, hko.CalleVo_v1_0.whatsapp.stickerContentProvider");
            return null;
        }
        HashSet identifiers = new HashSet();
        ArrayList stickerPacks = new ArrayList();
        // The first row is read without checking whether the cursor has any rows.
        cursor.moveToFirst();
        do {
            String identifier = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_identifier"));
            String name = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_name"));
            String publisher = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher"));
            String trayImageFile = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_icon"));
            String playStoreLink = cursor.getString(cursor.getColumnIndexOrThrow("android_play_store_link"));
            String iosAppLink = cursor.getString(cursor.getColumnIndexOrThrow("ios_app_download_link"));
            String publisherEmail = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher_email"));
            String publisherWebsite = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher_website"));
            String privacyPolicy = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_privacy_policy_website"));
            String licenseAgreement = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_license_agreement_website"));
            String imageDataVersion = cursor.getString(cursor.getColumnIndexOrThrow("image_data_version"));
            // Flag columns are read as shorts. Any positive value counts as true.
            boolean avoidCache = cursor.getShort(cursor.getColumnIndexOrThrow("whatsapp_will_not_cache_stickers")) > 0;
            boolean animated = cursor.getShort(cursor.getColumnIndexOrThrow("animated_sticker_pack")) > 0;
            StickerPack stickerPack = new StickerPack(identifier, name, publisher, trayImageFile, publisherEmail, publisherWebsite, privacyPolicy, licenseAgreement, imageDataVersion, avoidCache, animated);
            stickerPack.playStoreLink = playStoreLink;
            stickerPack.iosAppLink = iosAppLink;
            stickerPacks.add(stickerPack);
        } while (cursor.moveToNext());
        // Identifiers must be unique across all packs. The first repeated identifier stops the
        // load.
        Iterator it = stickerPacks.iterator();
        while (it.hasNext()) {
            StickerPack stickerPack = (StickerPack) it.next();
            if (identifiers.contains(stickerPack.identifier)) {
                ErrorThrowingHelper.throwIllegalStateSimple(ArrayUtils.concat2("sticker pack identifiers should be unique, there are more than one pack with identifier:", stickerPack.identifier));
                return null;
            }
            identifiers.add(stickerPack.identifier);
        }
        if (stickerPacks.isEmpty()) {
            ErrorThrowingHelper.throwIllegalStateSimple("There should be at least one sticker pack in the app");
            return null;
        }
        Iterator packIterator = stickerPacks.iterator();
        while (packIterator.hasNext()) {
            StickerPack stickerPack = (StickerPack) packIterator.next();
            String identifier = stickerPack.identifier;
            String name = stickerPack.name;
            Uri stickersUri = new Uri.Builder().scheme("content").authority("hko.CalleVo_v1_0.whatsapp.stickerContentProvider").appendPath("stickers").appendPath(identifier).build();
            // Stickers come from a per-pack URI under the stickers path, with only the file name
            // and emoji columns requested.
            Cursor stickerCursor = whatsAppStickerActivity.getContentResolver().query(stickersUri, new String[]{"sticker_file_name", "sticker_emoji"}, null, null, null);
            ArrayList stickers = new ArrayList();
            if (stickerCursor != null && stickerCursor.getCount() > 0) {
                stickerCursor.moveToFirst();
                do {
                    String fileName = stickerCursor.getString(stickerCursor.getColumnIndexOrThrow("sticker_file_name"));
                    String emojiText = stickerCursor.getString(stickerCursor.getColumnIndexOrThrow("sticker_emoji"));
                    List emojis = new ArrayList(3);
                    // The emoji text is split on commas. A null or empty text leaves the empty
                    // list. Arrays.asList returns a fixed-size list, so later code cannot add
                    // emojis to it.
                    if (!TextUtils.isEmpty(emojiText)) {
                        emojis = Arrays.asList(emojiText.split(","));
                    }
                    stickers.add(new Sticker(emojis, fileName));
                } while (stickerCursor.moveToNext());
            }
            if (stickerCursor != null) {
                stickerCursor.close();
            }
            // Every sticker file is read once here to prove that it exists and is non-empty.
            Iterator stickerIterator = stickers.iterator();
            while (stickerIterator.hasNext()) {
                Sticker sticker = (Sticker) stickerIterator.next();
                try {
                    byte[] assetBytes = readStickerAsset(identifier, sticker.stickerName, whatsAppStickerActivity.getContentResolver());
                    if (assetBytes.length <= 0) {
                        throw new IllegalStateException("Asset file is empty, pack: " + name + ", sticker: " + sticker.stickerName);
                    }
                    // The asset's byte length is stored in the sticker's timestamp field.
                    sticker.timestamp = assetBytes.length;
                } catch (IOException | IllegalArgumentException e) {
                    throw new IllegalStateException(ArrayUtils.concatToBuilder("Asset file doesn't exist. pack: ", name, ", sticker: ").append(sticker.stickerName).toString(), e);
                }
            }
            stickerPack.setStickers(stickers);
            String publisher = stickerPack.publisher;
            String publisherEmail = stickerPack.publisherEmail;
            String publisherWebsite = stickerPack.publisherWebsite;
            String privacyPolicy = stickerPack.privacyPolicy;
            String licenseAgreement = stickerPack.licenseAgreement;
            String trayImageFile = stickerPack.trayImageFile;
            if (TextUtils.isEmpty(identifier)) {
                ErrorThrowingHelper.throwIllegalStateSimple("sticker pack identifier is empty");
                return null;
            }
            if (identifier.length() > 128) {
                ErrorThrowingHelper.throwIllegalStateSimple("sticker pack identifier cannot exceed 128 characters");
                return null;
            }
            // The identifier may hold only word characters, the listed punctuation and whitespace.
            // For example, "cats pack" passes and "cats/pack" fails.
            if (!identifier.matches("[\\w-.,'\\s]+")) {
                ErrorThrowingHelper.throwIllegalStateSimple(identifier.concat(" contains invalid characters, allowed characters are a to z, A to Z, _ , ' - . and space character"));
                return null;
            }
            // Single dots pass the character check, so ".." is rejected separately.
            if (identifier.contains("..")) {
                ErrorThrowingHelper.throwIllegalStateSimple(identifier.concat(" cannot contain .."));
                return null;
            }
            if (TextUtils.isEmpty(publisher)) {
                ErrorThrowingHelper.throwIllegalStateSimple("sticker pack publisher is empty, sticker pack identifier: ".concat(identifier));
                return null;
            }
            if (publisher.length() > 128) {
                ErrorThrowingHelper.throwIllegalStateSimple("sticker pack publisher cannot exceed 128 characters, sticker pack identifier: ".concat(identifier));
                return null;
            }
            if (TextUtils.isEmpty(name)) {
                ErrorThrowingHelper.throwIllegalStateSimple("sticker pack name is empty, sticker pack identifier: ".concat(identifier));
                return null;
            }
            if (name.length() > 128) {
                ErrorThrowingHelper.throwIllegalStateSimple("sticker pack name cannot exceed 128 characters, sticker pack identifier: ".concat(identifier));
                return null;
            }
            if (TextUtils.isEmpty(trayImageFile)) {
                ErrorThrowingHelper.throwIllegalStateSimple("sticker pack tray id is empty, sticker pack identifier:".concat(identifier));
                return null;
            }
            // An invalid store link is only logged, and the method then returns null. The other
            // URL problems below go through ErrorThrowingHelper instead.
            if (!TextUtils.isEmpty(stickerPack.playStoreLink) && !Preconditions.isHttpUrl(stickerPack.playStoreLink)) {
                ErrorLogger.logInvalidUrl(stickerPack.playStoreLink, "Make sure to include http or https in url links, android play store link is not a valid url: ");
                return null;
            }
            // A non-empty store link must both be an http(s) URL and carry the expected store
            // host.
            if (!TextUtils.isEmpty(stickerPack.playStoreLink) && !Preconditions.hasHost(stickerPack.playStoreLink, "play.google.com")) {
                ErrorThrowingHelper.throwIllegalStateSimple("android play store link should use play store domain: play.google.com");
                return null;
            }
            if (!TextUtils.isEmpty(stickerPack.iosAppLink) && !Preconditions.isHttpUrl(stickerPack.iosAppLink)) {
                ErrorLogger.logInvalidUrl(stickerPack.iosAppLink, "Make sure to include http or https in url links, ios app store link is not a valid url: ");
                return null;
            }
            if (!TextUtils.isEmpty(stickerPack.iosAppLink) && !Preconditions.hasHost(stickerPack.iosAppLink, "itunes.apple.com")) {
                ErrorThrowingHelper.throwIllegalStateSimple("iOS app store link should use app store domain: itunes.apple.com");
                return null;
            }
            if (!TextUtils.isEmpty(licenseAgreement) && !Preconditions.isHttpUrl(licenseAgreement)) {
                ErrorThrowingHelper.throwIllegalStateSimple(ArrayUtils.concat2("Make sure to include http or https in url links, license agreement link is not a valid url: ", licenseAgreement));
                return null;
            }
            if (!TextUtils.isEmpty(privacyPolicy) && !Preconditions.isHttpUrl(privacyPolicy)) {
                ErrorThrowingHelper.throwIllegalStateSimple(ArrayUtils.concat2("Make sure to include http or https in url links, privacy policy link is not a valid url: ", privacyPolicy));
                return null;
            }
            if (!TextUtils.isEmpty(publisherWebsite) && !Preconditions.isHttpUrl(publisherWebsite)) {
                ErrorThrowingHelper.throwIllegalStateSimple(ArrayUtils.concat2("Make sure to include http or https in url links, publisher website link is not a valid url: ", publisherWebsite));
                return null;
            }
            if (!TextUtils.isEmpty(publisherEmail) && !Patterns.EMAIL_ADDRESS.matcher(publisherEmail).matches()) {
                ErrorThrowingHelper.throwIllegalStateSimple(ArrayUtils.concat2("publisher email does not seem valid, email is: ", publisherEmail));
                return null;
            }
            try {
                byte[] trayBytes = readStickerAsset(identifier, trayImageFile, whatsAppStickerActivity.getContentResolver());
                // The tray file may be at most 51200 bytes, which is 50 KiB. For example, a
                // 52000-byte tray image fails.
                if (trayBytes.length > 51200) {
                    throw new IllegalStateException("tray image should be less than 50 KB, tray image file: " + trayImageFile);
                }
                Bitmap trayBitmap = BitmapFactory.decodeByteArray(trayBytes, 0, trayBytes.length);
                // Both tray dimensions must lie within 24 to 512 pixels inclusive. A 600 x 100
                // image fails on its width.
                if (trayBitmap.getHeight() > 512 || trayBitmap.getHeight() < 24) {
                    throw new IllegalStateException("tray image height should between 24 and 512 pixels, current tray image height is " + trayBitmap.getHeight() + ", tray image file: " + trayImageFile);
                }
                if (trayBitmap.getWidth() > 512 || trayBitmap.getWidth() < 24) {
                    throw new IllegalStateException("tray image width should be between 24 and 512 pixels, current tray image width is " + trayBitmap.getWidth() + ", tray image file: " + trayImageFile);
                }
            } catch (IOException e) {
                throw new IllegalStateException(ArrayUtils.concat2("Cannot open tray image, ", trayImageFile), e);
            }
            ArrayList packStickers = stickerPack.stickers;
            // A pack needs between 3 and 30 stickers inclusive. For example, a pack with 2
            // stickers fails.
            if (packStickers.size() < 3 || packStickers.size() > 30) {
                ErrorThrowingHelper.throwIllegalStateWithValues("sticker pack sticker count should be between 3 to 30 inclusive, it currently has ", packStickers.size(), ", sticker pack identifier: ", identifier);
                return null;
            }
            Iterator packStickerIterator = packStickers.iterator();
            while (packStickerIterator.hasNext()) {
                Sticker sticker = (Sticker) packStickerIterator.next();
                boolean animated = stickerPack.animated;
                String fileName = sticker.stickerName;
                // Each sticker needs 1 to 3 emojis and a non-empty file name.
                if (sticker.emojis.size() > 3) {
                    ErrorThrowingHelper.throwIllegalStateSimple(CoreHelpers.concat4("emoji count exceed limit, sticker pack identifier: ", identifier, ", filename: ", fileName));
                    return null;
                }
                if (sticker.emojis.size() < 1) {
                    ErrorThrowingHelper.throwIllegalStateSimple(CoreHelpers.concat4("To provide best user experience, please associate at least 1 emoji to this sticker, sticker pack identifier: ", identifier, ", filename: ", fileName));
                    return null;
                }
                if (TextUtils.isEmpty(fileName)) {
                    ErrorThrowingHelper.throwIllegalStateSimple("no file path for sticker, sticker pack identifier:".concat(identifier));
                    return null;
                }
                try {
                    byte[] stickerBytes = readStickerAsset(identifier, fileName, whatsAppStickerActivity.getContentResolver());
                    // Size limits depend on the pack's animated flag: at most 102400 bytes for
                    // static stickers and 512000 for animated ones. The message reports whole
                    // kilobytes, so 150000 bytes shows as 146 KB.
                    if (!animated && stickerBytes.length > 102400) {
                        throw new IllegalStateException("static sticker should be less than 100KB, current file is " + (stickerBytes.length / 1024L) + " KB, sticker pack identifier: " + identifier + ", filename: " + fileName);
                    }
                    if (animated && stickerBytes.length > 512000) {
                        throw new IllegalStateException("animated sticker should be less than 500KB, current file is " + (stickerBytes.length / 1024L) + " KB, sticker pack identifier: " + identifier + ", filename: " + fileName);
                    }
                    try {
                        WebPImage webPImage = WebPImage.createFromByteArray(stickerBytes, WebPDecodeOptions.DEFAULT);
                        // Every sticker must be exactly 512 by 512 pixels after decoding.
                        if (webPImage.getHeight() != 512) {
                            throw new IllegalStateException("sticker height should be 512, current height is " + webPImage.getHeight() + ", sticker pack identifier: " + identifier + ", filename: " + fileName);
                        }
                        if (webPImage.getWidth() != 512) {
                            throw new IllegalStateException("sticker width should be 512, current width is " + webPImage.getWidth() + ", sticker pack identifier: " + identifier + ", filename: " + fileName);
                        }
                        // The frame count has to agree with the pack's animated flag. Static packs
                        // allow at most one frame, and animated packs need more than one.
                        if (!animated) {
                            if (webPImage.getFrameCount() > 1) {
                                throw new IllegalStateException("this pack is not marked as animated sticker pack, all stickers should be static stickers, sticker pack identifier: " + identifier + ", filename: " + fileName);
                            }
                        } else if (webPImage.getFrameCount() <= 1) {
                            throw new IllegalStateException("this pack is marked as animated sticker pack, all stickers should animate, sticker pack identifier: " + identifier + ", filename: " + fileName);
                        }
                        // Animated stickers also pass their frame durations to
                        // Preconditions.checkFrameDurations and must last no more than 10000 ms in
                        // total.
                        if (animated) {
                            Preconditions.checkFrameDurations(webPImage.getFrameDurations(), identifier, fileName);
                            if (webPImage.getDuration() > 10000) {
                                throw new IllegalStateException("sticker animation max duration is: 10000 ms, current duration is: " + webPImage.getDuration() + " ms, sticker pack identifier: " + identifier + ", filename: " + fileName);
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        throw new IllegalStateException("Error parsing webp image, sticker pack identifier: " + identifier + ", filename: " + fileName, e);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(CoreHelpers.concat4("cannot open sticker file: sticker pack identifier: ", identifier, ", filename: ", fileName), e);
                }
            }
        }
        return stickerPacks;
    }

    // Clears the unthemed entries of an android.content.res.ThemedResourceCache through reflection.
    public static void clearThemedResourceCache(Object obj) {
        if (!themedClassLoaded) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException unused) {
            }
            themedClassLoaded = true;
        }
        Class cls = themedResourceCacheClass;
        if (cls == null) {
            return;
        }
        if (!unthemedFieldLoaded) {
            try {
                Field declaredField = cls.getDeclaredField("mUnthemedEntries");
                unthemedEntriesField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
            }
            unthemedFieldLoaded = true;
        }
        Field field = unthemedEntriesField;
        LongSparseArray longSparseArray = null;
        // An inaccessible field, or obj not being an instance of that class, leaves the entries as
        // null, so nothing is cleared.
        if (field != null) {
            Object entries;
            try {
                entries = field.get(obj);
            } catch (IllegalAccessException unused) {
                entries = null;
            }
            longSparseArray = (LongSparseArray) entries;
        }
        // Clearing empties the unthemed entries in place on obj.
        if (longSparseArray != null) {
            longSparseArray.clear();
        }
    }
}
