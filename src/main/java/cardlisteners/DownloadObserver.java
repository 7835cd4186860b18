/*
 * Runs the homepage refresh each time the observed time value changes. It first reads the current
 * location and language. Then, on an io thread, it runs the downloads one after another, reloads
 * the page for its location id, and reads the stored results back out of PreferenceControl to post
 * them to the fragment's view model sources. The downloads must finish before the reads, because
 * the posted values come from the preferences they fill.
 */
package cardlisteners;

import androidx.lifecycle.Observer;

import common.DownloadHelper;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;

import hko.homepage.HomePageParser;
import hko.homepage.vo.HomepageIconConfig;
import hko.homepage_v3.localweather.adapter.CardAdapter;
import hko.homepage_v3.localweather.adapter.ShortcutAdapter;
import hko.homepage_v3.localweather.adapter.WarningAdapter;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.vo.LunarDate;
import hko.vo.ThunderStormWarning;
import hko.vo.Warning;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Observer of the download time (kind 2): on each refresh of the homepage, downloads the Observatory time,
 * warnings, lunar date, special weather tips, the thunderstorm warning's regions and the current weather of the
 * current location (all kept in the preferences and the page's cache), then publishes them to the page's view
 * models, on an io thread.
 */
public final class DownloadObserver implements Observer<Long> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public DownloadObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Long value) {
        // A null value starts no refresh.
        if (value == null) return;
        // Location and language are read here, on the observer's thread, and captured for the
        // background action.
        final MyLocation location = fragment.activityViewModel.locationSource.getValue();
        final String lang = fragment.getLang();
        // Adding the subscription to onViewCreatedDisposable lets the fragment cancel it together
        // with its view. An error in any step stops the action there and is dropped by the empty
        // handler, so nothing after that step is posted.
        fragment.onViewCreatedDisposable.add(Completable.fromAction(() -> {
            DownloadHelper helper = fragment.downloadHelper;
            helper.downloadHKOTime();
            helper.downloadWarning();
            helper.downloadLunarDate();
            helper.downloadSWT();
            helper.downloadThunderstormWarning();
            // Without a location only the current weather download is skipped; the rest of the
            // refresh still runs.
            if (location != null) {
                fragment.downloadWxInfo(location.getGoogleLatLng(), location.getLocationName(lang), fragment.getLocationId());
            }
            fragment.load(fragment.getLocationId());

            PreferenceControl prefControl = fragment.prefControl;
            // The warning list is parsed once and shared by the warning, warning item and card
            // posts below.
            List<Warning> warnings = HomePageParser.parseWarningList(fragment.context, prefControl.getWarningDownloadString());
            // postValue is used because this runs off the main thread; LiveData delivers each
            // value on the main thread.
            fragment.viewModel.dateSource.postValue(prefControl.getHKODate());
            fragment.viewModel.lunarDateSource.postValue(LunarDate.getInstance(prefControl.getLunarDateString()));
            fragment.viewModel.warningSource.postValue(warnings);
            fragment.viewModel.warningItemSource.postValue(new WarningAdapter.Builder().build(warnings, ThunderStormWarning.getInstance(prefControl.getThunderstormWarning())));
            // The two leading nulls leave those shortcut inputs empty; only the icon configuration
            // from the preferences is supplied.
            fragment.viewModel.shortcutSource.postValue(new ShortcutAdapter.Builder(fragment).build(null, null, HomepageIconConfig.getInstance(prefControl.getHomepageIconConfig())));
            fragment.viewModel.cardSource.postValue(new CardAdapter.Builder(fragment).build(warnings, null, prefControl.getSwtString(), null, null, null));
        }).subscribeOn(Schedulers.io()).subscribe(() -> {}, throwable -> {}));
    }
}
