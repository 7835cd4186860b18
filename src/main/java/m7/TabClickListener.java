package m7;

import android.view.View;
import android.view.View.OnClickListener;

import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;
import hko.homepage_v3.common.fragment.MainFragment;

/**
 * Click on a tab of the bottom sheet (the int is the tab's position): shows that section and opens the sheet.
 */
public final class TabClickListener implements OnClickListener {
    public final ContainerFragment fragment;
    public final int kind;

    public TabClickListener(ContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View value) {
        ContainerFragment.ON_TAB_CLICK.onNext(kind);
        MainFragment.OPEN_BOTTOM_SHEET.onNext(System.currentTimeMillis());
    }
}
