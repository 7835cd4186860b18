/*
 * On a click, places a new ContainerDialogFragment, tagged with its canonical class name, into the
 * activity's dialog_container; any failure is swallowed, and the click then does nothing.
 */
package hko.callevo.gba.location.management.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import hko.CalleVo_v1_0.R;

import unnamed.ContainerDialogFragment;

/**
 * Click of a location management row: shows the container dialog in the activity's dialog_container.
 */
public final class LocationDialogClickListener implements View.OnClickListener {

    public final LocationManagementFragment target;

    public LocationDialogClickListener(LocationManagementFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        LocationManagementFragment fragment = target;
        try {
            FragmentActivity activity = fragment.getActivity();
            // Throws NullPointerException when getActivity returns null for a detached fragment,
            // and the catch turns this into a no-op.
            activity.getClass();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            ContainerDialogFragment dialogFragment = new ContainerDialogFragment();
            String fragmentName = ContainerDialogFragment.class.getCanonicalName();
            // Replace removes whatever already sits in dialog_container, so repeated clicks leave
            // one dialog there.
            transaction.replace(R.id.dialog_container, dialogFragment, fragmentName);
            transaction.commitAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }
}
