/*
 * A TransformKey that reshapes an image resource to a target width and height.
 */
package unnamed;

import android.content.Context;

public interface ImageTransformer extends TransformKey {
    ImageResource transform(Context context, ImageResource resource, int width, int height);
}
