/*
 * Wraps a FragmentManager so callers chain adds and replacements by fragment class and then commit
 * them together as one transaction. Dialogs do not go through that transaction; they are shown at
 * once. The transaction is opened only on the first add or replace, so commit does nothing when no
 * change was queued. Use one instance per chain: begin, add or replace as needed, then commit.
 */
package common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment changes named by class: adds and replacements in containers, committed together, and
 * dialogs shown at once.
 */
public final class MyFragmentTransaction {
    private final FragmentManager fragmentManager;
    /**
     * Null until the first add or replace; it is opened only through transaction().
     */
    private FragmentTransaction transaction;

    private MyFragmentTransaction(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static MyFragmentTransaction begin(FragmentManager fragmentManager) {
        return new MyFragmentTransaction(fragmentManager);
    }

    /**
     * Opens the manager's transaction on first use and returns that same one afterwards, so every
     * queued change lands in the single commit.
     */
    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

    public MyFragmentTransaction add(int containerViewId, Class<? extends Fragment> fragmentClass) {
        return add(containerViewId, fragmentClass, null);
    }

    /**
     * The transaction creates the fragment from its class, with args as its arguments (null gives
     * none).
     */
    public MyFragmentTransaction add(int containerViewId, Class<? extends Fragment> fragmentClass, @Nullable Bundle args) {
        transaction().add(containerViewId, fragmentClass, args);
        return this;
    }

    public MyFragmentTransaction replace(int containerViewId, Class<? extends Fragment> fragmentClass) {
        return replace(containerViewId, fragmentClass, null);
    }

    public MyFragmentTransaction replace(int containerViewId, Class<? extends Fragment> fragmentClass, @Nullable Bundle args) {
        transaction().replace(containerViewId, fragmentClass, args);
        return this;
    }

    /**
     * Does nothing when no add or replace was made, because no transaction was ever opened.
     */
    public void commit() {
        if (transaction != null) {
            transaction.commit();
        }
    }

    /**
     * Shows a new dialog of the class, tagged with its class name; a dialog of that tag already
     * shown is not shown twice.
     */
    public void show(Class<? extends DialogFragment> dialogClass) {
        show(dialogClass, null);
    }

    public void show(Class<? extends DialogFragment> dialogClass, @Nullable Bundle args) {
        String tag = dialogClass.getName();
        if (fragmentManager.findFragmentByTag(tag) == null) {
            // Created through the manager's fragment factory, the same route the manager uses to
            // build fragments, rather than by calling a constructor directly.
            DialogFragment dialog = (DialogFragment) fragmentManager.getFragmentFactory()
                    .instantiate(dialogClass.getClassLoader(), dialogClass.getName());
            dialog.setArguments(args);
            dialog.show(fragmentManager, tag);
        }
    }
}
