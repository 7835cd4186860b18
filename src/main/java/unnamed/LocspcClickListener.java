/*
 * Click handler for LocspcWeatherFragment whose behavior is fixed by the action code given at
 * construction. Action 0 navigates to the local weather screen. Action 1 loads a location list in
 * the background and hands it to a navigation callback. Action 2 opens a warning link with an
 * ACTION_VIEW intent, and any other value opens AboutGBAActivity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavDestination;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import hko.CalleVo_v1_0.R;
import hko.callevo.gba.AboutGBAActivity;
import hko.callevo.gba.weather.fragment.LocspcWeatherFragment;

public final class LocspcClickListener implements View.OnClickListener {

    public final int action;

    public final LocspcWeatherFragment fragment;

    public LocspcClickListener(LocspcWeatherFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocspcWeatherFragment locspcWeatherFragment;
        LocationListCallable locationListCallable;
        Observable single;
        locspcWeatherFragment = this.fragment;
        switch (this.action) {
            case 0:
                NavDestination destination = locspcWeatherFragment.navController.getCurrentDestination();
                // The navigation action depends on the current destination: locationAddFragment
                // and locationContainerFragment each have their own action to the local weather
                // fragment. From any other destination, or none, the click does nothing.
                if (destination != null && destination.getId() == R.id.locationAddFragment) {
                    locspcWeatherFragment.navController.navigate(R.id.action_locationAddFragment_to_localWeatherFragment, null);
                    return;
                } else {
                    if (destination == null || destination.getId() != R.id.locationContainerFragment) {
                        return;
                    }
                    locspcWeatherFragment.navController.navigate(R.id.action_locationContainerFragment_to_localWeatherFragment, null);
                    return;
                }
            case 1:
                CompositeDisposable disposables = locspcWeatherFragment.compositeDisposable;
                locationListCallable = new LocationListCallable(locspcWeatherFragment, 2);
                // The callable runs on the io scheduler and its result is delivered on the main
                // thread, so LocspcNavigationCallback runs there. Errors are not handled here and
                // go to RxJava's missing-error handler.
                single = Observable.fromCallable(locationListCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                LocspcNavigationCallback locspcNavigationCallback = new LocspcNavigationCallback(locspcWeatherFragment, 1);
                Disposable callbackObserver = single.subscribe(locspcNavigationCallback, Functions.ON_ERROR_MISSING);
                // Adding the subscription to the fragment's CompositeDisposable lets it be
                // disposed together with the fragment's other subscriptions.
                disposables.add(callbackObserver);
                return;
            case 2:
                try {
                    // The link resource is formatted with the short language code and an empty
                    // string, then passed through StringUtils3.trimNullToEmpty before parsing.
                    String url = StringUtils3.trimNullToEmpty(locspcWeatherFragment.getString(R.string.gba_about_warning_link, locspcWeatherFragment.getString(R.string.lang_short), ""));
                    locspcWeatherFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                // Every action value other than 0 to 2 lands here, including negative ones, and
                // launch failures are swallowed the same way.
                try {
                    locspcWeatherFragment.startActivity(new Intent(locspcWeatherFragment.context, AboutGBAActivity.class));
                    return;
                } catch (Exception unused) {
                }
        }
    }
}
