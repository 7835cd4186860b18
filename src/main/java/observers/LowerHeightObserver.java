package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import hko.CalleVo_v1_0.R;
import hko.homepage.StationHomePage;

/**
 * Observer of the height left below the page's lower layout (kind 0): the lower layout takes that
 * space, so the forecast cards start below the fold.
 */
public final class LowerHeightObserver implements Observer<Integer> {
    public final StationHomePage page;
    public final int kind;

    public LowerHeightObserver(StationHomePage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer height) {
        if (height == null || page.view == null) {
            return;
        }
        View lowerLayout = page.view.findViewById(R.id.lower_layout);
        if (lowerLayout != null) {
            lowerLayout.setMinimumHeight(lowerLayout.getHeight() + height);
        }
    }
}
