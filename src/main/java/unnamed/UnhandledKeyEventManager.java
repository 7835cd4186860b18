/*
 * Finds the view that should consume a key event no other view handled, searching only among the
 * views recorded in pendingViews.
 */
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.R;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyEventManager {
    public WeakHashMap pendingViews = null;
    public SparseArray pendingKeyEvents = null;
    public WeakReference focusedView = null;

    public final View findUnhandledKeyTarget(View v, KeyEvent event) {
        WeakHashMap weakHashMap = this.pendingViews;
        // A null map, or a view that is not in it, ends that branch of the search with null.
        if (weakHashMap != null && weakHashMap.containsKey(v)) {
            if (v instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v;
                // Children are tried from the last index down, and a child's match wins before
                // this view's own listeners are asked.
                for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                    View unhandledKeyTarget = findUnhandledKeyTarget(viewGroup.getChildAt(childCount), event);
                    if (unhandledKeyTarget != null) {
                        return unhandledKeyTarget;
                    }
                }
            }
            ArrayList arrayList = (ArrayList) v.getTag(R.id.tag_unhandled_key_listeners);
            if (arrayList != null) {
                // The view's listeners are called newest-first from the end of the tag list, and
                // the first one that returns true makes this view the target.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    if (((ViewCompat.OnUnhandledKeyEventListenerCompat) arrayList.get(size)).onUnhandledKeyEvent(v, event)) {
                        return v;
                    }
                }
            }
        }
        return null;
    }

    public static final ArrayList pendingTargets = new ArrayList();
}
