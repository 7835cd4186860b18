/*
 * NowcastCard variant for the homepage that fills its content view through a HomepageViewBinder
 * and then starts a location update task. When a content view exists, bind fetches the latest
 * warnings once and then runs the binder's steps in a fixed order. Any exception thrown by those
 * steps is swallowed. The location task is built from two LocationUpdateRunnable instances. It is
 * subscribed on the background scheduler, its completion is observed on the main thread, and its
 * observer goes into the activity's CompositeDisposable.
 */
package unnamed;

import hko.CalleVo_v1_0.R;
import hko._tc_track.vo.tcfront.TCFront;
import hko.component.ResponsiveScrollView;
import hko.homepage.Homepage2Activity;
import hko.homepage_v3.common.model.Location;
import hko.vo.LunarDate;
import hko.vo.jsoncontent.JSONTCPart2;

import java.util.ArrayList;

public final class HomepageCard extends NowcastCard
{
    public HomepageCard(final Homepage2Activity owner, final String dateTimeSelector, final Location location)
    {
        super(owner, dateTimeSelector, location);
    }

    @Override
    public void bind(final Homepage2Activity activity, final HomepageViewBinder binder, final long timestamp, final LunarDate lunarDate, final TCFront tcFrontData, final String pastTropicalCyclones, final String problemSymbols, final boolean showEarthquakeCardOverride, final JSONTCPart2 tcPart2, final boolean isWarningIconsVisible)
    {
        try
        {
            if (this.contentView != null)
            {
                // Fetched once and passed to both the warning badges and the TC part-2 card, so
                // both bind against the same list.
                final ArrayList warningMessagesLatest = SharedHelpers.getLatestWarnings(activity, activity.dataHolder.getData());
                binder.bindDateTime(this.contentView, timestamp, lunarDate);
                binder.bindWarningBadges(activity, this.contentView, warningMessagesLatest);
                binder.bindTemperatureLayout(activity, this.contentView, pastTropicalCyclones, problemSymbols, tcFrontData, showEarthquakeCardOverride, secondaryObservables, isWarningIconsVisible);
                binder.bindTcPart2Card(this.contentView, tcPart2, warningMessagesLatest, this);
                binder.bindEarthquakeCard(activity, this);
                HomepageViewBinder.bindTsunamiCard(this);
                binder.bindAhkoCard(activity, this);
                binder.bindForecastCards(activity, this);
            }
        }
        catch (Exception ignored)
        {
        }

        // Sits outside the try and the null check, so the location update starts even when there
        // is no content view or a binding step threw.
        CompositeDisposable disposables = activity.disposables;
        // Runnable kind 0 feeds the task run on the background scheduler; kind 1 is the completion
        // action, which runs on the main thread because of observeOn.
        RxCompletable task = (new ObservableCreator(new LocationUpdateRunnable(this, activity, 0), 2)).subscribeOn(RxSchedulers.background).observeOn(AndroidSchedulers.mainThread());
        ActionCompletableObserver observer = new ActionCompletableObserver(new LocationUpdateRunnable(this, activity, 1));
        task.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public boolean isNearTop()
    {
        if (this.contentView == null)
        {
            return false;
        }
        ResponsiveScrollView scrollView = this.contentView.findViewById(R.id.scrollview);
        // Near the top means scrolled under 150 px: scrollY 149 counts, 150 does not. Without a
        // content view the method returns false.
        return scrollView.getScrollY() < 150;
    }
}
