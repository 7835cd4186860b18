package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import hko.CalleVo_v1_0.R;
import hko.callevo.gba.AboutGBAActivity;
import hko.callevo.gba.weather.fragment.LocspcWeatherFragment;

/**
 * A single listener class for several buttons. action 0 navigates to local weather, 1 loads
 * locations, 2 opens the warning link, and any other value opens the about screen.
 */
public final class LocspcClickListener implements View.OnClickListener {

    public final int action;

    public final LocspcWeatherFragment fragment;

    public LocspcClickListener(LocspcWeatherFragment locspcWeatherFragment, int i) {
        this.action = i;
        this.fragment = locspcWeatherFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocspcWeatherFragment locspcWeatherFragment;
        LocationListCallable locationListCallable;
        c73 single;
        int i = this.action;
        locspcWeatherFragment = this.fragment;
        switch (i) {
            case 0:
                q03 nodeC = locspcWeatherFragment.navController.b.f();
                // Navigates only from the add or container fragment. With any other current
                // destination, or none, the click does nothing.
                if (nodeC != null && nodeC.f.c == R.id.locationAddFragment) {
                    locspcWeatherFragment.navController.b(R.id.action_locationAddFragment_to_localWeatherFragment, null);
                    return;
                } else {
                    if (nodeC == null || nodeC.f.c != R.id.locationContainerFragment) {
                        return;
                    }
                    locspcWeatherFragment.navController.b(R.id.action_locationContainerFragment_to_localWeatherFragment, null);
                    return;
                }
            case 1:
                z50 disposables = locspcWeatherFragment.disposables;
                locationListCallable = new LocationListCallable(locspcWeatherFragment, 2);
                // The subscription is added to the fragment's disposables so it is disposed along
                // with them.
                single = new s73(locationListCallable, 1).m(g24.b).h(m9.a());
                LocspcNavigationCallback locspcNavigationCallback = new LocspcNavigationCallback(locspcWeatherFragment, 1);
                d33 action = RxFunctions.g;
                Action2 action2 = RxFunctions.e;
                CallbackObserver callbackObserver = new CallbackObserver(locspcNavigationCallback, action, action2);
                single.k(callbackObserver);
                disposables.a(callbackObserver);
                return;
            case 2:
                try {
                    // The link is formatted with the short language code and an empty string. A
                    // null result becomes empty.
                    String url = StringUtils3.trimNullToEmpty(locspcWeatherFragment.G(new Object[]{locspcWeatherFragment.F(R.string.lang_short), ""}, R.string.gba_about_warning_link));
                    locspcWeatherFragment.x0(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    // Any failure, such as no app to handle the intent, is swallowed and the click
                    // has no effect.
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                try {
                    // As with the link, a failure to start the activity is silently ignored.
                    locspcWeatherFragment.x0(new Intent(locspcWeatherFragment.context, AboutGBAActivity.class));
                    return;
                } catch (Exception unused2) {
                }
        }
    }
}
