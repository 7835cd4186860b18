/*
 * Takes the wrapped nowcast for one homepage page and passes its contents to the activity's UI
 * builder, together with the page's root view and location, so the card is rebuilt on every
 * emission.
 */
package nowcast;

import common.location.vo.MyLocation;

import hko.homepage.Homepage2Activity;
import hko.homepage.HomepagePage;
import hko.nowcast.vo.NowcastData;
import hko.vo.Optional;

import io.reactivex.functions.Consumer;

/**
 * Draws the page's rainfall and lightning nowcast card from the mapped nowcast.
 */
public final class NowcastSubscriber implements Consumer<Optional<NowcastData>> {
    public final HomepagePage page;
    public final Homepage2Activity activity;
    public final MyLocation location;

    public NowcastSubscriber(HomepagePage page, Homepage2Activity activity, MyLocation location) {
        this.page = page;
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void accept(Optional<NowcastData> nowcastData) {
        // The wrapper is unpacked here: whatever getData holds, null included, goes to
        // setupNowcast, and the call is made for each value received.
        activity.uiBuilder.setupNowcast(activity, page.getView(), nowcastData.getData(), location);
    }
}
