/*
 * When a bitmap arrives, it shows the activity's icon view with the icon drawable. It then hands
 * the bitmap to a global-layout listener on the image container and requests a layout so the
 * listener can see the container's real size. Any exception here is swallowed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import hko.CalleVo_v1_0.R;
import hko.regionalweather.RegionalWeatherActivity;

public final class RegionalWeatherImageCallback implements BitmapCallback {

    public final RegionalWeatherActivity activity;

    public RegionalWeatherImageCallback(RegionalWeatherActivity regionalWeatherActivity) {
        this.activity = regionalWeatherActivity;
    }

    @Override
    public final void onBitmapReady(final Bitmap bitmap) {
        final RegionalWeatherActivity regionalWeatherActivity = this.activity;
        try {
            regionalWeatherActivity.binding.imageLayout.iconView.setImageResource(R.drawable.icon);
            regionalWeatherActivity.binding.imageLayout.iconView.setVisibility(View.VISIBLE);
            OnGlobalLayoutListenerImpl onGlobalLayoutListenerImpl = new OnGlobalLayoutListenerImpl(5, this, bitmap);
            // The listener receives this callback and the bitmap; it runs on later layout passes,
            // not right away.
            regionalWeatherActivity.binding.imageLayout.imageContainer.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListenerImpl);
            // Forces a layout pass so the listener above is called even if nothing else changes.
            regionalWeatherActivity.binding.imageLayout.imageContainer.requestLayout();
        } catch (Exception ignored) {

        }
    }
}
