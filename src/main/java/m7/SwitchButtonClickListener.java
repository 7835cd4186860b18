package m7;

import android.view.View;

import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;

/**
 * Click on the bottom sheet's switch button: asks the sheet to switch its layout.
 */
public final class SwitchButtonClickListener implements View.OnClickListener {
    public static final SwitchButtonClickListener INSTANCE = new SwitchButtonClickListener();

    @Override
    public void onClick(View view) {
        ContainerFragment.ON_BOTTOM_SHEET_TYPE_BTN_CLICK.onNext(true);
    }
}
