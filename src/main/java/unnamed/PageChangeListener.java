package unnamed;

import androidx.viewpager.widget.ViewPager;

import hko.homepage.Homepage2Activity;

/**
 * Homepage pager listener: remembers the selected page (the next start opens it) and lets the
 * activity show or hide the bottom shortcut panel for it.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final Homepage2Activity activity;

    public PageChangeListener(Homepage2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.preferenceControl.setHomepageDefaultPageIndex(position);
        activity.onPageSelected(position);
    }
}
