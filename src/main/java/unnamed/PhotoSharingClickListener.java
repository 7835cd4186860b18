/*
 * Click listener for LocalWeatherFragment2, where kind picks the target. Kind 0 opens
 * CalleVoMainActivity with "GBA" or "wwis" depending on the view pager's current value. Every
 * other kind opens PhotoSharingActivity for the fragment's current location. Both kinds do nothing
 * when the fragment's s0 context is null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import common.location.vo.MyHKLocation;

import hko.callevo.CalleVoMainActivity;
import hko.photosharing.PhotoSharingActivity;

public final class PhotoSharingClickListener implements View.OnClickListener {
    public final int kind;
    public final LocalWeatherFragment2 owner;

    public PhotoSharingClickListener(LocalWeatherFragment2 localWeatherFragment2, int i) {
        this.kind = i;
        this.owner = localWeatherFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        LocalWeatherFragment2 localWeatherFragment2 = this.owner;
        switch (i) {
            case 0:
                Logger2 logger2 = LocalWeatherFragment2.companion;
                if (localWeatherFragment2.s0 != null) {
                    // 30 is the threshold: a current value of 30 or more opens "GBA", while 29
                    // opens "wwis".
                    if (localWeatherFragment2.binding.viewPager.getCurrent() >= 30) {
                        localWeatherFragment2.x0(CalleVoMainActivity.createIntent(localWeatherFragment2.s0, "GBA", null));
                        return;
                    } else {
                        localWeatherFragment2.x0(CalleVoMainActivity.createIntent(localWeatherFragment2.s0, "wwis", null));
                        return;
                    }
                }
                return;
            default:
                Logger2 logger22 = LocalWeatherFragment2.companion;
                if (localWeatherFragment2.s0 != null) {
                    MyHKLocation myHKLocation = (MyHKLocation) localWeatherFragment2.viewModel.locationData.d();
                    // With no location available from locationData, the click does nothing.
                    if (myHKLocation != null) {
                        Context context = localWeatherFragment2.s0;
                        int i2 = PhotoSharingActivity.INITIAL_INDEX;
                        Intent intent = new Intent(context, PhotoSharingActivity.class);
                        // The location travels to PhotoSharingActivity as JSON under
                        // "bundle_location".
                        intent.putExtra("bundle_location", myHKLocation.toJson());
                        localWeatherFragment2.x0(intent);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
