package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * One fragment transaction of the storm track screen, built step by step: fragments are found by
 * their tag (the class's canonical name), hidden, removed, or shown (added when not there yet).
 */
public final class TaggedFragmentTransaction {
    public final FragmentManager manager;
    public final FragmentTransaction transaction;

    public TaggedFragmentTransaction(FragmentActivity activity) {
        this.manager = activity.getSupportFragmentManager();
        this.transaction = this.manager.beginTransaction();
    }

    public final void hideByTags(String... tags) {
        for (String tag : tags) {
            Fragment fragment = this.manager.findFragmentByTag(tag);
            if (fragment != null) {
                this.transaction.hide(fragment);
            }
        }
    }

    public final void removeByTag(String tag) {
        Fragment fragment = this.manager.findFragmentByTag(tag);
        if (fragment != null) {
            this.transaction.remove(fragment);
        }
    }

    public final void showFragment(int containerViewId, Class<? extends Fragment> fragmentClass) {
        String tag = fragmentClass.getCanonicalName();
        Fragment fragment = this.manager.findFragmentByTag(tag);
        if (fragment != null) {
            this.transaction.show(fragment);
        } else {
            this.transaction.add(containerViewId, fragmentClass, null, tag);
        }
    }
}
