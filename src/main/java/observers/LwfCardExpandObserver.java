package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import hko.CalleVo_v1_0.R;
import hko.homepage.Homepage2Activity;
import hko.homepage.StationHomePage;
import hko.vo.BiRequired;

/**
 * Shows or hides the general situation of the page's local weather forecast card and remembers the choice.
 */
public final class LwfCardExpandObserver implements Observer<BiRequired<String, Boolean>> {
    public final StationHomePage page;
    public final Homepage2Activity activity;

    public LwfCardExpandObserver(StationHomePage page, Homepage2Activity activity) {
        this.page = page;
        this.activity = activity;
    }

    @Override
    public void onChanged(BiRequired<String, Boolean> expandedState) {
        if (expandedState == null || page.view == null) {
            return;
        }
        // A page whose layout lacks the card is left as it is.
        try {
            View container = page.view.findViewById(R.id.lwf_container);
            page.setExpandedState(activity, container.findViewById(R.id.lwf_gensit_content),
                    container.findViewById(R.id.lwf_title_arrow), expandedState);
            activity.preferenceControl.setHomepageFlwDisplayGensit(expandedState.getData2());
        } catch (Exception ignored) {
        }
    }
}
