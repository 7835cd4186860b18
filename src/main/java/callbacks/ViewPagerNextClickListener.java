/*
 * Each click sets the pager to the page after its current one, one step at a time, whatever the
 * kind.
 */
package callbacks;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Kind 0 moves the pager to its next page.
 */
public final class ViewPagerNextClickListener implements View.OnClickListener {
    public final ViewPager viewPager;
    public final int kind;

    public ViewPagerNextClickListener(ViewPager viewPager, int kind) {
        this.viewPager = viewPager;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }
}
