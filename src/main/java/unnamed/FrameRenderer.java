/*
 * Draws one animation frame per call. When animated is set, the frame comes from a provider;
 * otherwise the renderer tries, in turn, the cached bitmap for that frame, the cache's tail bitmap
 * re-rendered, a newly allocated bitmap and the cache's fallback frame. Each failed attempt calls
 * renderFrame again with the next source, until one draws or NO_FRAME is reached. Draws that
 * succeed are written back to the cache, except fallback frames. updateFrameSize sets the size of
 * newly allocated bitmaps from the backend image, using clipBounds when the image reports -1.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import java.util.Objects;

/**
 * Draws animation frames to a canvas, falling back through several frame sources.
 */
public final class FrameRenderer {

  /** A paint to help draw */
  public final Paint paint;

  public final RequestBuilder2 prefs;

  public final ChoreographerCallback frameScheduler;

  /** Creates bitmaps for frames that have to be rendered from scratch. */
  public final BitmapAllocator animationBackend;

  /** A cache of rendered frames. */
  public final ItemStore frameCache;

  /** Renders frames into bitmaps. */
  public final ObservableSubscriber bitmapPool;

  /**
   * Used only when animated is set; if it is null, animated rendering returns false for every
   * frame.
   */
  public final Renderer frameProvider;

  /** The bitmap config to use for created frames. */
  public final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

  /** Whether frames come from {@link #frameProvider} instead of the cache. */
  public final boolean animated;

  /** Optional bounds that frames are drawn into. */
  public Rect clipBounds;

  /** The height of each frame. */
  public int frameHeight;

  /** The width of each frame. */
  public int frameWidth;

  /**
   * Only animationBackend is null-checked. updateFrameSize must run after bitmapPool is assigned,
   * because it reads bitmapPool's backend.
   */
  public FrameRenderer(
    BitmapAllocator animationBackend,
    ItemStore animatedDrawableBackendBitmapFrameCache,
    ChoreographerCallback frameScheduler,
    ObservableSubscriber platformBitmapFactory,
    boolean maybeRenderFrameOnWrongThread,
    Renderer animatedDrawableBackendRunnerAllowingAsyncFallback,
    RequestBuilder2 taskClassDescriptor
  ) {
    this.animationBackend = Objects.requireNonNull(animationBackend);
    this.frameCache = animatedDrawableBackendBitmapFrameCache;
    this.frameScheduler = frameScheduler;
    this.bitmapPool = platformBitmapFactory;
    this.animated = maybeRenderFrameOnWrongThread;
    this.frameProvider = animatedDrawableBackendRunnerAllowingAsyncFallback;
    this.prefs = taskClassDescriptor;
    this.paint = new Paint(6);

    new Path();
    new Matrix();

    updateFrameSize();
  }

  /** Clears any resources and cancels any running jobs. */
  public final void clearFrames() {
    // In animated mode the provider is stopped and the cache left alone; otherwise only the cache
    // is cleared.
    if (animated) {
      if (frameProvider != null) {
        Renderer frameProvider = this.frameProvider;
        frameProvider.stop();
      }
    } else {
      frameCache.clear();
    }
  }

  /**
   * A null or invalid reference returns false with nothing drawn. Without clipBounds the bitmap is
   * drawn unscaled at the origin; with clipBounds the whole bitmap is scaled into that rectangle.
   */
  public final boolean drawCachedFrame(int frameNumber, ImageResult bitmapReference, Canvas canvas, int frameType) {
    if (bitmapReference == null || !ImageResult.isValidReference(bitmapReference)) {
      return false;
    }
    Bitmap bitmap = (Bitmap) bitmapReference.get();
    Rect clipBounds = this.clipBounds;
    if (clipBounds == null) {
      canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
    } else {
      clipBounds.width();
      clipBounds.height();
      canvas.drawBitmap(bitmap, null, clipBounds, paint);
    }
    // Neither fallback frames nor animated-mode frames are stored at frameNumber in the cache.
    if (frameType != FrameType.FALLBACK_FRAME && !animated) {
      frameCache.replaceAt(frameNumber, bitmapReference);
    }
    return true;
  }

  /**
   * Draws the frame from the given frame source, falling back to the next source if that fails.
   */
  public final boolean renderFrame(Canvas canvas, int frameNumber, int required) {
    ImageResult bitmapReference = null;
    boolean renderSuccess;
    int nextFrameType;
    try {

      // Animated mode has no fallback chain: a valid provider tile is drawn and true returned;
      // otherwise the provider is resized to the canvas and false returned with no retry.
      if (animated) {
        if (frameProvider != null) {
          bitmapReference =
            frameProvider.createTile(
              frameNumber, canvas.getWidth(), canvas.getHeight());
        }
        if (bitmapReference != null && bitmapReference.isValid()) {
          Bitmap bitmap = (Bitmap) bitmapReference.get();
          Paint paint = this.paint;
          Rect clipBounds = this.clipBounds;
          if (clipBounds == null) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
          } else {
            clipBounds.width();
            clipBounds.height();
            canvas.drawBitmap(bitmap, null, clipBounds, paint);
          }
          return true;
        }
        if (frameProvider != null) {
          frameProvider.resize(canvas.getWidth(), canvas.getHeight());
        }
        return false;
      }

      // Example: a request for frame 4 with CACHED_FRAME and an empty cache slot draws nothing, so
      // renderFrame calls itself with REUSED_FRAME, then CREATED_FRAME, then FALLBACK_FRAME, and
      // stops at the first success; if the fallback also fails, the result is false.
      if (required == FrameType.CACHED_FRAME) {
        bitmapReference = frameCache.getAt(frameNumber);
        renderSuccess = drawCachedFrame(frameNumber, bitmapReference, canvas, FrameType.CACHED_FRAME);
        nextFrameType = FrameType.REUSED_FRAME;
      } else if (required == FrameType.REUSED_FRAME) {
        // The tail bitmap is reused by rendering frameNumber into it; if rendering fails, that
        // reference is closed before moving on.
        bitmapReference = frameCache.getTail();
        boolean rendered;
        if (bitmapReference != null && bitmapReference.isValid()) {
          rendered = bitmapPool.renderInto(frameNumber, (Bitmap) bitmapReference.get());
          if (!rendered) {
            bitmapReference.close();
          }
        } else {
          rendered = false;
        }
        renderSuccess = rendered &&
          drawCachedFrame(frameNumber, bitmapReference, canvas, FrameType.REUSED_FRAME);
        nextFrameType = FrameType.CREATED_FRAME;
      } else if (required == FrameType.CREATED_FRAME) {
        try {
          bitmapReference = animationBackend.createBitmap(frameWidth, frameHeight, bitmapConfig);
        } catch (RuntimeException e) {
          AppLogger.instance.getClass();
          if (SharedHelper2.isLoggable(5)) {
            SharedHelper2.logUnknownWithThrowable(
              5,
              FrameRenderer.class.getSimpleName(),
              "Failed to create frame bitmap",
              e);
          }
          return false;
        }
        boolean rendered;
        if (!bitmapReference.isValid()) {
          rendered = false;
        } else {
          rendered = bitmapPool.renderInto(frameNumber, (Bitmap) bitmapReference.get());
          if (!rendered) {
            bitmapReference.close();
          }
        }
        renderSuccess = rendered &&
          drawCachedFrame(frameNumber, bitmapReference, canvas, FrameType.CREATED_FRAME);
        nextFrameType = FrameType.FALLBACK_FRAME;
      } else if (required == FrameType.FALLBACK_FRAME) {
        bitmapReference = frameCache.getFallbackFrame();
        renderSuccess = drawCachedFrame(frameNumber, bitmapReference, canvas, FrameType.FALLBACK_FRAME);
        nextFrameType = FrameType.NO_FRAME;
      } else {
        // Unknown frame
        return false;
      }
    } finally {
      // Runs on every path, including early returns, so this attempt's reference is closed before
      // any retry starts.
      ImageResult.closeSafely(bitmapReference);
    }
    // Sources only move forward, so one request makes at most four calls in total.
    if (!renderSuccess && nextFrameType != FrameType.NO_FRAME) {
      return renderFrame(canvas, frameNumber, nextFrameType);
    }
    return renderSuccess;
  }

  /**
   * The backend must be an AnimatedImageBackend. When the constructor calls this, clipBounds is
   * still null, so a dimension of -1 stays -1 until this runs again with bounds set; for example,
   * a width of -1 with 200-pixel-wide clipBounds gives frameWidth 200.
   */
  public final void updateFrameSize() {
    frameWidth = ((AnimatedImageBackend) bitmapPool.backend).image.getWidth();

    if (frameWidth == -1) {
      frameWidth = (clipBounds != null) ? clipBounds.width() : -1;
    }

    frameHeight = ((AnimatedImageBackend) bitmapPool.backend).image.getHeight();

    if (frameHeight == -1) {
      frameHeight = (clipBounds != null) ? clipBounds.height() : -1;
    }
  }

  /** Frame sources, tried in this order. */
  private static final class FrameType {
    /**
     * Marks the end of the chain: renderFrame makes no further retry after it.
     */
    private static final int NO_FRAME = -1;
    private static final int CACHED_FRAME = 0;
    private static final int REUSED_FRAME = 1;
    private static final int CREATED_FRAME = 2;
    private static final int FALLBACK_FRAME = 3;
  }
}
