/*
 * Presents a short list of page descriptions as a long, looping pager. The count reported to the
 * pager is the real page count times VIRTUAL_LOOP_PER_COUNT, and each position is reduced modulo
 * the real count before a page is looked up. getDefaultPosition returns the middle of that range,
 * leaving equal room to scroll either way. Fragments are built on demand through the
 * FragmentManager's factory. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page is
 * resumed, and the others are held at most at STARTED.
 */
package hko.UIComponent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import common.LocalResourceReader;
import androidx.core.util.ObjectsCompat;

import java.util.ArrayList;
import java.util.List;

public final class InfiniteFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * For example, 3 pages give the pager 300 positions.
     */
    public static final int VIRTUAL_LOOP_PER_COUNT = 100;

    public List<CustomFragmentPage> mFragmentPages = new ArrayList<>();
    public FragmentActivity activity;
    public FragmentManager manager;
    public LocalResourceReader resourceReader;

    public InfiniteFragmentPagerAdapter(FragmentActivity activity, LocalResourceReader resourceReader, FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.resourceReader = resourceReader;
        manager = fm;
    }

    public void addFragment(Class<?> fragmentClass) {
        mFragmentPages.add(new CustomFragmentPage(fragmentClass));
    }

    public void addFragment(Class<?> fragmentClass, String title) {
        mFragmentPages.add(new CustomFragmentPage(fragmentClass, title));
    }

    public void addFragment(Class<?> fragmentClass, Bundle bundle) {
        mFragmentPages.add(new CustomFragmentPage(fragmentClass, bundle));
    }

    public int getActualCount() {
        return mFragmentPages.size();
    }

    @Override
    public int getCount() {
        // An empty list gives a count of 0, so the pager asks for no pages.
        return getActualCount() * VIRTUAL_LOOP_PER_COUNT;
    }

    public int getDefaultPosition() {
        // Half of 100 times the page count is 50 times it, so this position always maps to page 0;
        // for example, 3 pages give 150, and 150 % 3 = 0.
        return getCount() / 2;
    }

    public List<CustomFragmentPage> getFragmentPages() {
        return mFragmentPages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        int actualPos = getVirtualPosition(position);

        CustomFragmentPage fragmentPage = mFragmentPages.get(actualPos);

        // FragmentStatePagerAdapter calls getItem for positions without a live fragment and
        // restores any saved state into it. Since many positions share one page, the same class
        // may be built many times.
        Fragment fragment = manager.getFragmentFactory().instantiate(activity.getClassLoader(), ObjectsCompat.requireNonNull(fragmentPage.getFragmentClass().getName()));

        if (fragmentPage.getBundle() != null)
            fragment.setArguments(fragmentPage.getBundle());

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int actualPos = getVirtualPosition(position);

        if (resourceReader == null) {
            // Without a resource reader, every title is empty.
            return "";
        } else {
            return resourceReader.getResString(mFragmentPages.get(actualPos).getTitle());
        }
    }

    // maps a position in the looped range back to an index in mFragmentPages
    public int getVirtualPosition(int position) {
        // For example, with 4 pages, position 202 gives 202 % 4 = 2. An empty list makes the
        // modulo throw ArithmeticException, so this needs at least one page.
        return position % getActualCount();
    }

    public void setFragmentPages(List<CustomFragmentPage> fragmentPages) {
        mFragmentPages.clear();
        mFragmentPages.addAll(fragmentPages);
        // Each page added or removed changes getCount by VIRTUAL_LOOP_PER_COUNT.
        notifyDataSetChanged();
    }

    public static class CustomFragmentPage {
        @NonNull
        public Class<?> fragmentClass;
        public String title;
        public Bundle bundle;
        /**
         * Set only through setTag(Fragment), which copies that fragment's tag.
         */
        public String tag;

        public CustomFragmentPage(@NonNull Class<?> fragmentClass) {
            // A bare null is unambiguous here because only one three-argument constructor exists.
            this(fragmentClass, null, null);
        }

        public CustomFragmentPage(@NonNull Class<?> fragmentClass, String title) {
            this(fragmentClass, title, null);
        }

        public CustomFragmentPage(@NonNull Class<?> fragmentClass, Bundle bundle) {
            this(fragmentClass, null, bundle);
        }

        public CustomFragmentPage(@NonNull Class<?> fragmentClass, String title, Bundle bundle) {
            this.fragmentClass = fragmentClass;
            this.title = title;
            this.bundle = bundle;
        }

        public Bundle getBundle() {
            return bundle;
        }

        @NonNull
        public Class<?> getFragmentClass() {
            return fragmentClass;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }

        public void setFragmentClass(@NonNull Class<?> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public void setTag(@NonNull Fragment fragment) {
            this.tag = fragment.getTag();
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
