/*
 * Supplies the user guide pager with three new page fragments, passing each its position in the
 * bundle_pos argument.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager adapter of the voicebot user guide: three pages, each told its position.
 */
public final class VoicebotUserGuidePagerAdapter extends FragmentStateAdapter {

    public VoicebotUserGuidePagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, Lifecycle owner) {
        super(fragmentManager, owner);
    }

    /**
     * Builds a new fragment on each call; FragmentStateAdapter keeps and restores the ones it has
     * created.
     */
    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        androidx.fragment.app.Fragment fragment;
                fragment = new VoicebotUserGuidePageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_pos", position);
                fragment.setArguments(bundle);
                return fragment;
    }

    @Override
    public final int getItemCount() {
                // With a fixed count of 3, createFragment is only asked for positions 0, 1 and 2.
                return 3;
    }
}
