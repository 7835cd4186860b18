package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Creates {@link Drawable}s from decoded images.
 */
public interface DrawableDecoder {

  /**
   * Returns a {@link Drawable} for the given {@link DecodedImage}.
   */
  Drawable createDrawable(DecodedImage source);

  /**
   * Returns whether a {@link Drawable} can be created for the given {@link DecodedImage}.
   */
  boolean canHandle(DecodedImage source);
}
