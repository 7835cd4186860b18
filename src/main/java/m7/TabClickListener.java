package m7;

import android.view.View;
import android.view.View.OnClickListener;

import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;
import hko.homepage_v3.common.fragment.MainFragment;

/**
 * Click on the bottom sheet's tab at position: shows that section and opens the sheet.
 */
public final class TabClickListener implements OnClickListener {
    public final ContainerFragment fragment;
    public final int position;

    public TabClickListener(ContainerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ContainerFragment.ON_TAB_CLICK.onNext(position);
        MainFragment.OPEN_BOTTOM_SHEET.onNext(System.currentTimeMillis());
    }
}
