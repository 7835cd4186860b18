/*
 * Static helpers that hand a path to an Outline, either as a convex path or as a general path.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineCompat {
    public static void setConvexPath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }

    public static void setOutlinePath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
