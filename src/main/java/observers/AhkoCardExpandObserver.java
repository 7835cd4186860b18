/*
 * Applies each expanded-or-collapsed state of the AHKO card to the page's views, redraws the card
 * through the activity's UI builder, then stores the flag in the activity's preferences. Nothing
 * runs until the page has a view.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import hko.CalleVo_v1_0.R;
import hko.homepage.Homepage2Activity;
import hko.homepage.StationHomePage;
import hko.vo.BiRequired;

/**
 * Expands or collapses the page's announcement (AHKO) card and remembers the choice.
 */
public final class AhkoCardExpandObserver implements Observer<BiRequired<String, Boolean>> {
    public final StationHomePage page;
    public final Homepage2Activity activity;
    public final int kind;
    public AhkoCardExpandObserver(StationHomePage page, Homepage2Activity activity, int kind) {
        this.page = page;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(BiRequired<String, Boolean> expandedState) {
        // A null state, or a page whose view is not created yet, leaves nothing to apply.
        if (expandedState == null || page.view == null) {
            return;
        }
        // A page whose layout lacks the card is left as it is.
        try {
            View container = page.view.findViewById(R.id.ahko_container);
            // The content layout and title arrow are looked up inside the container; a missing
            // container throws here and the catch drops it, so the redraw and the preference write
            // are skipped as well.
            page.setExpandedState(activity, container.findViewById(R.id.content_layout),
                    container.findViewById(R.id.ahko_title_arrow), expandedState);
            activity.uiBuilder.setupAHKO(activity, page);
            // Only the Boolean half (getData2) is persisted; the String half goes to
            // setExpandedState but is not saved.
            activity.preferenceControl.setHomepageAhkoExpand(expandedState.getData2());
        } catch (Exception ignored) {
        }
    }
}
