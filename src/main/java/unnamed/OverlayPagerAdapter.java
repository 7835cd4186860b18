/*
 * ViewPager adapter whose pages are the supplied views themselves. instantiateItem adds the view
 * at a position to the pager and returns it as the page key, and destroyItem removes it. Reads
 * lock on the list, so code elsewhere that changes the list must lock on the same object.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class OverlayPagerAdapter extends PagerAdapter {
    public final ArrayList<View> views;

    public OverlayPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public final int getCount() {
        int size;
        synchronized (this.views) {
            size = this.views.size();
        }
        return size;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Every page is destroyed and rebuilt on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewPager, int position) {
        View view;
        synchronized (this.views) {
            // The position must exist in the list. If the list shrinks before the pager refreshes,
            // get throws IndexOutOfBoundsException.
            view = this.views.get(position);
        }
        viewPager.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int position, Object object) {
        // Keys that are not views are ignored.
        if (object instanceof View) {
            viewPager.removeView((View) object);
        }
    }
}
