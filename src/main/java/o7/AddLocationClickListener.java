/*
 * Click handler for the add button on the location tabs; each click starts LocationManageActivity
 * from the fragment that owns the tabs.
 */
package o7;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import hko.homepage_v3.location.fragment.LocationTabFragment;
import hko.homepage_v3.management.LocationManageActivity;

/**
 * Click on the location tabs' add button (kind 1): opens the location management screen.
 */
public final class AddLocationClickListener implements OnClickListener {
    public final LocationTabFragment fragment;
    public final int kind;

    public AddLocationClickListener(LocationTabFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // requireContext throws once the fragment is detached, so a click arriving after detach
        // fails here and opens nothing.
        fragment.startActivity(new Intent(fragment.requireContext(), LocationManageActivity.class));
    }
}
