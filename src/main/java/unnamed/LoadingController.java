/*
 * Handles system back presses for several screens, using the integer type to pick a branch and
 * casting target to the class that branch expects. Branches hide an overlay, hide or collapse a
 * bottom sheet, step back through web view history, ask before discarding a photo, or hand the
 * press to the target's own back method. Many branches disable the callback first, so the current
 * press is consumed and later presses go to other callbacks or the activity's default behaviour.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko._weather_chart.WeatherChartPage;
import hko.aviation.AviationWindTimeSeriesActivity;
import hko.earthweather.EarthWeatherActivity;
import hko.callevo.rhr.RegionalInfoHeavyRainThunderstormFragment;
import hko.photosharing.PhotoSharingActivity;
import hko.regionalweather.RegionalWeatherActivity;


public final class LoadingController extends OnBackPressedCallback {
    /**
     * Selects the branch in handleOnBackPressed; codes with no case fall to the default branch.
     */
    public final int type;
    /**
     * Must be an instance of the class the selected branch casts to, or a ClassCastException is
     * thrown on back press.
     */
    public final Object target;

    public LoadingController(int type, Object target, boolean enabled) {

        // Registers the callback as enabled.
        super(true);
        this.type = type;
        this.target = target;

    }

    @Override
    public final void handleOnBackPressed() {

        // Codes such as 4, 7 or 10 have no case and reach the default branch.
        switch (type) {

            case 0: {
                // Disabling before hiding lets the next back press pass on once the overlay is
                // gone.
                setEnabled(false);
                final AviationWindTimeSeriesActivity activity = (AviationWindTimeSeriesActivity) target;
                final View overlay = activity.webView;
                if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                    activity.webView.setVisibility(View.GONE);
                }
                return;
            }
            case 11: {

                final RegionalInfoHeavyRainThunderstormFragment fragment =
                        (RegionalInfoHeavyRainThunderstormFragment) target;

                // Any exception, such as a null behaviour or binding, is swallowed; this branch
                // never disables itself, so later presses repeat the hide.
                try {
                    // State 5 is BottomSheetBehavior.STATE_HIDDEN.
                    fragment.bottomSheetBehavior.setState(5);
                    fragment.binding.infoPanel.setVisibility(View.GONE);
                } catch (final Exception ignored) {
                }

                return;
            }
            case 9: {
                setEnabled(false);
                ((RadarAnimationActivity) target).bottomSheetBehavior.setState(4);
                return;
            }
            case 5: {
                ((BackPressPage) target).onBackPressed();
                return;
            }
            case 13: {
                ((NavigableScreen) target).navigateBack();
                return;
            }
            case 6: {
                setEnabled(false);
                ((ActivityBase) target).webView_Back();
                return;
            }
            case 8: {

                final PhotoSharingActivity activity = (PhotoSharingActivity) target;

                // Ask before discarding a photo that is being edited
                if (activity.photoSource == 1) {
                    // The callback stays enabled, so each back press while photoSource is 1 shows
                    // this prompt again; the negative button only closes the dialog.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    final String message = activity.localResReader.getResString("discard_photo_dialog_");
                    builder.setMessage(message);
                    builder.setPositiveButton(activity.localResReader.getResString("mainApp_yes_str_"),
                            new ConfirmClickListener(activity, 1));
                    builder.setNegativeButton(activity.localResReader.getResString("mainApp_no_str_"),
                            (dialogInterface, which) -> dialogInterface.dismiss());
                    final Dialog dialog = builder.create();
                    activity.addAutoDismiss(dialog);
                    dialog.show();
                }
                else {
                    activity.finish();
                }
                return;
            }
            case 14: {
                setEnabled(false);
                final WeatherChartPage page = (WeatherChartPage) target;
                final View overlay = page.overlayView;
                if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                    page.overlayView.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                final BaseActivity activity = (BaseActivity) target;
                // Stays null when the current entry is the first one, and shouldGoBack then
                // decides with a null previous URL.
                String previousUrl = null;
                // Go back within the web view history first
                if (activity.binding.webView.canGoBack()) {
                    final WebBackForwardList history = activity.binding.webView.copyBackForwardList();
                    if (history.getCurrentIndex() > 0) {
                        // For history [A, B, C] with current index 2, this reads entry 1, so
                        // previousUrl is B.
                        final WebHistoryItem item = history.getItemAtIndex(history.getCurrentIndex() - 1);
                        if (item != null) {
                            previousUrl = item.getUrl();
                        }
                    }
                    if (UrlHistory.shouldGoBack(activity.binding.webView.getUrl(), previousUrl)) {
                        activity.binding.webView.goBack();
                        return;
                    }
                }
                // Disabling before re-dispatching is needed, or the dispatcher would call this
                // callback again and loop; the press then reaches the next enabled callback or the
                // activity default.
                setEnabled(false);
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 3: {
                ((BackPressFragment) target).onBackPressed();
                return;
            }
            case 2: {
                setEnabled(false);
                ((EarthWeatherActivity) target).bottomSheetBehavior.setState(4);
                return;
            }
            case 12: {
                final RegionalWeatherActivity activity = (RegionalWeatherActivity) target;
                if (activity.binding.overlayView.getVisibility() == View.VISIBLE) {
                    activity.binding.overlayView.setVisibility(View.GONE);
                }
                // Disables the activity's backCallback field instead of calling setEnabled on this
                // instance.
                activity.backCallback.setEnabled(false);
                return;
            }
            default: {
                setEnabled(false);
                final WeatherForecastActivity activity = (WeatherForecastActivity) target;
                final View overlay = activity.overlayView;
                if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                    activity.overlayView.setVisibility(View.GONE);
                }
                return;
            }

        }

    }

    /**
     * Starts disabled, so the caller must enable it before it handles any press; note the argument
     * order differs from the other constructor.
     */
    public LoadingController(Object target, int type) {

        super(false);
        this.type = type;
        this.target = target;

    }

}
