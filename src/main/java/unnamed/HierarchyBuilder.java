/*
 * Collects the drawables, their scale types, fade settings and rounding for an image hierarchy.
 * Callers set the public fields, then call build, which passes the builder itself to
 * ImageHierarchy. The constructor fills in the defaults: a fade duration of 300, an initial alpha
 * of 0 and no drawables. The placeholder, failure, retry and progress images get the placeholder
 * scale, and the background gets the default scale.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.List;
import java.util.Objects;

public final class HierarchyBuilder {

  public final Resources resources;
  public int fadeDuration;
  public float initialAlpha;
  public Drawable placeholder;
  public ScaleMatrixHelper placeholderScale;
  public Drawable failureImage;
  public ScaleMatrixHelper failureScale;
  public Drawable retryImage;
  public ScaleMatrixHelper retryScale;
  public Drawable progressImage;
  public ScaleMatrixHelper progressScale;
  public Drawable background;
  public ScaleMatrixHelper backgroundScale;
  public StateListDrawable pressedStateOverlay;
  public List overlays;
  public RoundingParams roundingParams;

  public static final ScaleTypes PLACEHOLDER_SCALE = ScaleTypes.PLACEHOLDER;
  public static final ScaleTypes DEFAULT_SCALE = ScaleTypes.DEFAULT;

  public HierarchyBuilder(Resources res) {
    resources = res;

    fadeDuration = 300;
    initialAlpha = 0f;
    placeholder = null;
    placeholderScale = PLACEHOLDER_SCALE;
    failureImage = null;
    failureScale = PLACEHOLDER_SCALE;
    retryImage = null;
    retryScale = PLACEHOLDER_SCALE;
    progressImage = null;
    progressScale = PLACEHOLDER_SCALE;
    backgroundScale = DEFAULT_SCALE;
    background = null;
    overlays = null;
    pressedStateOverlay = null;
    roundingParams = null;
  }

  public ImageHierarchy build() {
    List<Drawable> localOverlays = overlays;
    if (localOverlays != null) {
      // Every overlay must be non-null; a null one makes build throw a NullPointerException before
      // any ImageHierarchy is created.
      for (Drawable overlay : localOverlays) {
        Objects.requireNonNull(overlay);
      }
    }
    return new ImageHierarchy(this);
  }
}
