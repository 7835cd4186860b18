/*
 * Inflates a layout and turns the resulting view or views into a binding, using one shared mapper
 * that the static initializer builds once and registers the app's generated mapper into. When the
 * views are attached to a parent, the method counts the parent's children before and after
 * inflation to find exactly which views were added.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DataBindingInflater {
    public static final DataBinderMapperImpl binderMapper;

    static {
        DataBinderMapperImpl impl = new DataBinderMapperImpl();
        impl.a = new HashSet<>();
        impl.b = new CopyOnWriteArrayList<>();
        impl.c = new CopyOnWriteArrayList<>();
        impl.d(new hko.CalleVo_v1_0.DataBinderMapperImpl());
        binderMapper = impl;
    }

    public static BaseViewHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        boolean hasParent = root != null && attachToRoot;
        // Number of children before inflation; the new views start at this index.
        int count = hasParent ? root.getChildCount() : 0;

        View view = inflater.inflate(layoutId, root, attachToRoot);

        if (hasParent) {
            int childCount = root.getChildCount();
            int diff = childCount - count;
            // One added view, say 3 children before and 4 after, is bound on its own. More views,
            // say 3 before and 5 after, are bound as the array of children at indexes 3 and 4.
            if (diff == 1) {
                return binderMapper.b(root.getChildAt(childCount - 1), layoutId);
            }
            View[] children = new View[diff];
            for (int i = 0; i < diff; i++) {
                children[i] = root.getChildAt(i + count);
            }
            return binderMapper.c(children, layoutId);
        } else {
            // Without attaching, inflate returns the inflated root itself, and that root is bound
            // directly.
            return binderMapper.b(view, layoutId);
        }
    }
}
