/*
 * Feeds a FragmentPagerAdapter from an ordered list of page descriptions. Each description holds a
 * fragment class, an optional title key, an optional argument Bundle and the tag of the fragment
 * last attached. Pages are appended with addFragment or replaced all at once by setFragmentPages.
 * getItem builds a fragment for a position through the FragmentManager's factory, and getPageTitle
 * resolves the stored title through the activity's LocalResourceReader. instantiateItem writes the
 * attached fragment's tag back into its page, so list index and pager position must stay in step.
 */
package hko.UIComponent;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import common.LocalResourceReader;
import androidx.core.util.ObjectsCompat;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept so getItem can reach this manager's FragmentFactory.
     */
    public FragmentManager manager;
    /**
     * The index in this list is the pager position; getFragmentPages returns this same list, not a
     * copy.
     */
    public List<CustomFragmentPage> mFragmentPages = new ArrayList<>();
    public Context context;
    public LocalResourceReader resourceReader;

    public CustomFragmentPagerAdapter(CalleVoFragmentActivity activity, FragmentManager fm) {
        super(fm);
        context = activity;
        resourceReader = activity.getLocalResourceReader();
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

    @Override
    public int getCount() {
        return mFragmentPages.size();
    }

    public List<CustomFragmentPage> getFragmentPages() {
        return mFragmentPages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        CustomFragmentPage fragmentPage = mFragmentPages.get(position);

        // FragmentPagerAdapter calls getItem only when the manager holds no fragment tagged for
        // this position. The class name then goes to the factory, which loads it with the
        // context's class loader.
        Fragment fragment = manager.getFragmentFactory().instantiate(context.getClassLoader(), ObjectsCompat.requireNonNull(fragmentPage.getFragmentClass().getName()));
        if (fragmentPage.getBundle() != null)
            fragment.setArguments(fragmentPage.getBundle());
        // A retained fragment keeps its instance across activity recreation instead of being
        // rebuilt.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (resourceReader == null) {
            // Without a resource reader, every page shows an empty title.
            return "";
        } else {
            return resourceReader.getResString(mFragmentPages.get(position).getTitle());
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super.instantiateItem either reuses a fragment already in the manager or calls getItem.
        // Either way, the resulting tag is stored in the page, so its getTag reflects the fragment
        // at that position.
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            try {
                Fragment fragment = (Fragment) object;
                // An exception while storing the tag is discarded, and the object is still
                // returned.
                mFragmentPages.get(position).setTag(fragment);
            } catch (Exception ignored) {
            }
        }
        return object;
    }

    public void setFragmentPages(List<CustomFragmentPage> fragmentPages) {
        // The contents are copied in, so the caller's list is not kept; notifyDataSetChanged then
        // makes the pager read the new count.
        mFragmentPages.clear();
        mFragmentPages.addAll(fragmentPages);
        notifyDataSetChanged();
    }

    public static class CustomFragmentPage {
        @NonNull
        public Class<?> fragmentClass;
        public String title;
        public Bundle bundle;
        /**
         * Null until instantiateItem has attached a fragment for this page.
         */
        public String tag;

        public CustomFragmentPage(Class<?> fragmentClass) {
            // The casts choose the matching overload; a bare null would be ambiguous between the
            // String and Bundle constructors.
            this(fragmentClass, (String) null);
        }

        public CustomFragmentPage(Class<?> fragmentClass, String title) {
            this(fragmentClass, title, (Bundle) null);
        }

        public CustomFragmentPage(Class<?> fragmentClass, Bundle bundle) {
            this(fragmentClass, (String) null, bundle);
        }

        public CustomFragmentPage(Class<?> fragmentClass, String title, Bundle bundle) {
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

        public void setFragmentClass(Class<?> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public void setTag(Fragment fragment) {
            this.tag = fragment.getTag();
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
