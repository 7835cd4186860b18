/*
 * Rebuilds the page's AHKO card through the activity's UI builder every time the announcement
 * changes.
 */
package observers;

import androidx.lifecycle.Observer;

import hko.homepage.Homepage2Activity;
import hko.homepage.StationHomePage;
import hko.vo.HKOAnnouncement;

/**
 * Redraws the page's announcement (AHKO) card whenever a new announcement arrives.
 */
public final class HkoAnnouncementObserver implements Observer<HKOAnnouncement> {
    public final StationHomePage page;
    public final Homepage2Activity activity;

    public HkoAnnouncementObserver(StationHomePage page, Homepage2Activity activity) {
        this.page = page;
        this.activity = activity;
    }

    @Override
    public void onChanged(HKOAnnouncement announcement) {
        // The announcement argument is not passed on, only activity and page, so a null
        // announcement still triggers the redraw.
        activity.uiBuilder.setupAHKO(activity, page);
    }
}
