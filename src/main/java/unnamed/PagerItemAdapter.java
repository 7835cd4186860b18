/*
 * Abstract pager item that binds data and creates its view for a ViewPager, with a public field
 * for the view.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerItemAdapter {
    public View view;

    public abstract void bindItem(Object item);

    public abstract View instantiateItem(PagerContainer container, ViewPager pager);
}
