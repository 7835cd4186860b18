/*
 * Tracks pending-update state for a view holding a fragment container and a recycler view, using a
 * single dirty-flag word. C0 sets the flags and then calls H0, A0 reports whether any flag is set,
 * and x0 clears them. Each of these steps runs under the object's lock. F0 returns false for any
 * arguments. A static table maps two view ids to the indices 1 and 2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class BookmarksBinding extends BindingBase2
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static
    {
        sViewsWithIds.put(R.id.bookmarks_container, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }


    @Override
    public final boolean A0()
    {
        synchronized (this)
        {
            // Zero means nothing is pending. After C0 the value is 1, so A0 returns true until x0
            // runs.
            if (mDirtyFlags == 0L)
            {
                return false;
            }
        }
        return true;
    }


    @Override
    public final void C0()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        H0();
    }


    @Override
    public final boolean F0(int i, int j, Object obj)
    {
        return false;
    }


    @Override
    public final void x0()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
            return;
        }
    }


    public BookmarksBinding(ce0 databindingcomponent, View view, FragmentContainerView fragmentcontainerview, RecyclerView recyclerview)
    {
        super(databindingcomponent, view, fragmentcontainerview, recyclerview);
    }
}
