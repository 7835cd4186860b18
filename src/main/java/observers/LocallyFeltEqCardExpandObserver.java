/*
 * Applies each expanded state of the locally felt earthquake card to its container, redraws the
 * card and saves the flag. The flag goes through the PreferenceControl given at construction, not
 * the activity's. Updates arriving before the page's view exists are ignored.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.homepage.Homepage2Activity;
import hko.homepage.StationHomePage;
import hko.vo.BiRequired;

/**
 * Expands or collapses the page's locally felt earthquake card and remembers the choice.
 */
public final class LocallyFeltEqCardExpandObserver implements Observer<BiRequired<String, Boolean>> {
    public final StationHomePage page;
    public final Homepage2Activity activity;
    public final PreferenceControl prefControl;
    public LocallyFeltEqCardExpandObserver(StationHomePage page, Homepage2Activity activity, PreferenceControl prefControl) {
        this.page = page;
        this.activity = activity;
        this.prefControl = prefControl;
    }

    @Override
    public void onChanged(BiRequired<String, Boolean> expandedState) {
        // Skips null states and pages whose view is not created yet.
        if (expandedState == null || page.view == null) {
            return;
        }
        // A page whose layout lacks the card is left as it is.
        try {
            View container = page.view.findViewById(R.id.local_felt_earthquake_container);
            // The whole container is passed, unlike the AHKO and forecast observers, which pass
            // the content and arrow views separately.
            page.setExpandedStateFromView(activity, container, expandedState);
            // The redraw follows the state change and the preference is written last, so an
            // exception in either earlier step leaves the stored flag unchanged.
            activity.uiBuilder.setLocallyFeltEq(activity, page);
            prefControl.setHomepageLocallyFeltEqExpand(expandedState.getData2());
        } catch (Exception ignored) {
        }
    }
}
