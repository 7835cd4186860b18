/*
 * Returns a size for one dimension of view. It is dimension minus width when that is positive,
 * otherwise maxSize minus width when positive. Failing both, it is 0, unless the view has no
 * layout pending and dimension is -2. In that case it returns the larger screen side. That screen
 * size is read once into a static field shared by every instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Resolves a target dimension for a view, falling back to the largest screen
 * dimension for wrap_content once the view has been laid out.
 */
public final class ViewSizeResolver {

    public static Integer maxScreenDimension;

    public SizeLayoutListener callback;

    public final ArrayList listeners = new ArrayList<>();

    public final View view;

    public ViewSizeResolver(View view) {
        this.view = view;
    }

    public final int resolveSize(final int maxSize, int dimension, int width) {
        // For example, dimension 500 with width 40 gives 460, and dimension -2 with maxSize 300
        // and width 40 gives 260.
        int sizeValue = dimension - width;

        if (sizeValue > 0) {

            return sizeValue;
        } else {

            sizeValue = maxSize - width;
            if (sizeValue > 0) {

                return sizeValue;
            } else {

                final View view = this.view;

                // A pending layout, or any dimension other than -2, falls through to 0.
                if (view.isLayoutRequested() || dimension != -2) {

                    return 0;
                } else {

                    final Context context = view.getContext();

                    // The screen size is computed on the first call that reaches here, and every
                    // later call in any instance reuses it.
                    if (maxScreenDimension == null) {

                        final WindowManager service = (WindowManager) context.getSystemService("window");
                        AppHelpers.requireNotNullMessage(service, "Argument must not be null");

                        final Display display = service.getDefaultDisplay();
                        final Point point = new Point();
                        display.getSize(point);
                        // Taking the larger side makes the result the same in either orientation;
                        // for example, a 1080×2340 display gives 2340.
                        final int maxDimen = Math.max(point.x, point.y);

                        maxScreenDimension = Integer.valueOf(maxDimen);
                    }

                    return maxScreenDimension.intValue();
                }
            }
        }
    }
}
