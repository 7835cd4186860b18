/*
 * Handles clicks for many unrelated screens, choosing the behaviour by the action code given at
 * construction and casting the stored target to the type that code expects, so a mismatched target
 * throws ClassCastException. Most branches call a method on the target; others build an Intent and
 * start it, toggle state, or post an event to a view model. Codes without a case, 15 included,
 * fall to the default, which expects a WidgetRadarConfigurationActivity. Several branches swallow
 * every exception, so a failed launch leaves the click with no effect.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import common.location.vo.MyHKLocation;
import common.location.vo.MyLatLng;
import common.location.vo.MyLocation;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko._widget.WidgetConfigurationActivity;
import hko._widget.WidgetConfigurationInSetting;
import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.callevo.widget.WidgetRadarConfigurationActivity;
import hko.callevo.widget.model.RadarWidgetConfig;
import hko.callevo.widget.model.WidgetConfig;
import hko.callevo.widget.model.WidgetsConfig;
import hko.nowcast.NowcastAgreementActivity;
import hko.radiation.RadiationActivity;
import hko.whatsapp.WhatsAppStickerPackDetailsActivity;
import hko.whatsapp.vo.StickerPack;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ViewClickHandler implements View.OnClickListener {
    public final int action;
    /**
     * Typed as Object because each action code stores a different kind of target, from fragments
     * and activities to a StickerPack or a stream adapter.
     */
    public final Object target;

    public ViewClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        Object target = this.target;

        switch (action) {
            case 0:
                MapInfoWindowFragment2 viewModelKey = (MapInfoWindowFragment2) target;
                Bundle paramsBundle = new Bundle();
                paramsBundle.putDouble("lat", viewModelKey.pageItem.latitude);
                // The "key" extra is swapped, THUMBNAIL becoming MEDIA and MEDIA becoming
                // THUMBNAIL; any other key leaves "key" out of the bundle.
                if ("THUMBNAIL".equals(viewModelKey.pageItem.key)) {
                    paramsBundle.putString("key", "MEDIA");
                } else if ("MEDIA".equals(viewModelKey.pageItem.key)) {
                    paramsBundle.putString("key", "THUMBNAIL");
                }
                paramsBundle.putInt("position", viewModelKey.pageItem.position);
                paramsBundle.putDouble("lng", viewModelKey.pageItem.longitude);
                InfoWindowClickedEvent eventObj = new InfoWindowClickedEvent(viewModelKey.pageItem.latitude, viewModelKey.pageItem.longitude, paramsBundle, true);
                // The event carries the coordinates both as fields and inside the bundle before it
                // is posted through infoWindowClickEvent.
                viewModelKey.viewModel.infoWindowClickEvent.k(eventObj);
                break;

            case 1:
                GbaWeatherFragment view = (GbaWeatherFragment) target;
                GBAPageLocation location = (GBAPageLocation) view.selectedLocationViewModel.selectedLocation.d();
                Map list = (Map) view.bookmarkViewModel.bookmarks.d();
                // Flips the bookmark state of the selected location: if isBookmarked finds it in
                // the map, setBookmarked gets false, otherwise true.
                boolean isAdded = GbaViewModel.isBookmarked(location, list);
                view.bookmarkViewModel.setBookmarked(location, !isAdded);
                break;

            case 2:
                AutoForecastFragment fragment = (AutoForecastFragment) target;
                fragment.openArwfStation();
                break;

            case 3:
                NineDaysAdapter adapter = (NineDaysAdapter) target;
                try {
                    // The tab key "FND" is passed to createTabIntent; any failure building the
                    // intent or in x0 is swallowed.
                    Intent intent = WeatherForecastActivity.createTabIntent(adapter.context, "FND");
                    adapter.fragment.x0(intent);
                } catch (Exception e) {
                    // Ignored exception
                }
                break;

            case 4:
                NowcastFragment2 nowcastFragment2 = (NowcastFragment2) target;
                // Without a context nothing happens; the cast means currentLocation must hold a
                // MyHKLocation or null.
                if (nowcastFragment2.context != null) {
                    MyLocation myLocation = (MyHKLocation) nowcastFragment2.locationViewModel.currentLocation.d();
                    MyLatLng latLng = null;
                    if (myLocation != null) {
                        latLng = myLocation.getLatLng();
                    }
                    Intent intent2 = new Intent(nowcastFragment2.context, NowcastAgreementActivity.class);
                    // The location is sent as JSON under "bundle_lat_lng" only when known;
                    // otherwise the agreement screen opens without it.
                    if (latLng != null) {
                        intent2.putExtra("bundle_lat_lng", latLng.toJson());
                    }
                    nowcastFragment2.x0(intent2);
                }
                break;

            case 5:
                nd3 passwordToggle = (nd3) target;
                TextView input = passwordToggle.f;
                if (input != null) {
                    // The cursor is read before the transformation method is swapped and put back
                    // after; getSelectionEnd returns -1 when the field has no selection, and then
                    // nothing is restored.
                    int cursor = input.getSelectionEnd();
                    boolean isMasked = input.getTransformationMethod() instanceof PasswordTransformationMethod;
                    // Masked text becomes plain and plain text becomes masked, so each tap inverts
                    // the current state.
                    if (isMasked) {
                        input.setTransformationMethod(null);
                    } else {
                        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (cursor >= 0) {
                        passwordToggle.f.setSelection(cursor);
                    }
                    passwordToggle.p();
                }
                break;

            case 6:
                QuestionFragment fragment2 = (QuestionFragment) target;
                try {
                    // Stores the chosen answer, then skips forward past every index listed in
                    // completedQuestions. Example: index 2 with completed {3, 4} becomes 5; with
                    // six questions question 5 is shown, with five the answers are published and
                    // the flow moves to step 7. Any exception, such as an index past selectedIds,
                    // is swallowed.
                    fragment2.selectedIds[fragment2.questionIndex] = fragment2.selectedAnswerIndex;
                    do {
                        fragment2.questionIndex++;
                    } while (fragment2.completedQuestions.contains(fragment2.questionIndex));

                    if (fragment2.questionIndex < fragment2.questions.size()) {
                        fragment2.showCurrentQuestion();
                    } else {
                        fragment2.viewModel.answers.k(fragment2.selectedIds);
                        fragment2.viewModel.goToStep(7);
                    }
                } catch (Exception e) {
                    // Ignored exception
                }
                break;

            case 7:
                WeatherRadarImageryLocalFragment weatherRadarImageryLocalFragment = (WeatherRadarImageryLocalFragment) target;
                Logger2 logger2 = WeatherRadarImageryLocalFragment.LOGGER;
                Intent radarAnimationIntent = RadarAnimationActivity.createIntent(weatherRadarImageryLocalFragment.context, weatherRadarImageryLocalFragment.radarType);
                weatherRadarImageryLocalFragment.x0(radarAnimationIntent);
                break;

            case 8:
                RadiationActivity radiationActivity = (RadiationActivity) target;
                // The lock on animationDisposables keeps reading and flipping playing and the
                // start or stop call together as one step for any code that locks the same object.
                synchronized(radiationActivity.animationDisposables) {
                    boolean toAutoPlay = radiationActivity.playing.get();
                    radiationActivity.playing.set(!toAutoPlay);
                    if (!toAutoPlay) {
                        radiationActivity.startAnimation();
                    } else {
                        radiationActivity.stopAnimation();
                    }
                }
                break;

            case 9:
                ResetPasswordFragment resetFragment = (ResetPasswordFragment) target;
                resetFragment.z0(false, false);
                break;

            case 10:
                FeedbackFragment clearFeedback = (FeedbackFragment) target;
                clearFeedback.binding.messageInput.setText("");
                break;

            case 11:
                ContactUsOwner contactUsOwner = (ContactUsOwner) target;
                contactUsOwner.z0(false, false);
                break;

            case 12:
                StickerPack clickedPack = (StickerPack) target;
                // Here the target is the pack itself, so the details screen is started from the
                // clicked view's context with the pack and an up-button flag as extras.
                Intent whatsAppStickerPackDetailsIntent = new Intent(v.getContext(), WhatsAppStickerPackDetailsActivity.class);
                whatsAppStickerPackDetailsIntent.putExtra("show_up_button", true);
                whatsAppStickerPackDetailsIntent.putExtra("sticker_pack", clickedPack);
                v.getContext().startActivity(whatsAppStickerPackDetailsIntent);
                break;

            case 13:
                StreamAdapter streamAdapter = (StreamAdapter) target;
                streamAdapter.reload();
                break;

            case 14:
                InfoWindowFragment infoWindowFragment = (InfoWindowFragment) target;
                // Posts through the static layerSubject of MyWeatherObservationFragment rather
                // than through any fragment instance.
                MyWeatherObservationFragment.layerSubject.onNext(infoWindowFragment.observationNumber);
                break;

            case 16:
                WarningDetailsPresenter presenter = (WarningDetailsPresenter) target;
                try {
                    // Reads the landslide link from localResource and opens it with a VIEW intent;
                    // any failure is swallowed.
                    String buildUrl = presenter.localResource.getResourceString("warning_details_landslide_link_");
                    Intent buildUrlIntent = new Intent("android.intent.action.VIEW", Uri.parse(buildUrl));
                    presenter.x0(buildUrlIntent);
                } catch (Exception e) {
                    // Ignored exception
                }
                break;

            case 17:
                WhatsAppStickerPackDetailsActivity activity = (WhatsAppStickerPackDetailsActivity) target;
                StickerPack packObject = activity.stickerPack;
                activity.addStickerPack(packObject.identifier, packObject.name);
                break;

            case 18:
                WidgetConfigurationActivity configurationActivity = (WidgetConfigurationActivity) target;
                // Saves the chosen colour for the widget class and finishes the configuration.
                configurationActivity.saveAndFinish();
                break;

            case 19:
                WidgetConfigurationInSetting inSettingActivity = (WidgetConfigurationInSetting) target;
                // Saves the update interval, restarts the widget work and finishes after 400 ms.
                inSettingActivity.saveAndFinish();
                break;

            case 20:
                ChoiceMissedActivity choiceMissedActivity = (ChoiceMissedActivity) target;
                try {
                    // Any failure building or starting the help intent is swallowed, so the
                    // activity stays as it is.
                    Intent helpIntent = AlertDialogBuilder.createHelpIntent();
                    choiceMissedActivity.startActivity(helpIntent);
                } catch (Exception e) {
                    // Ignored exception
                }
                break;

            default:
                WidgetRadarConfigurationActivity widgetActivity = (WidgetRadarConfigurationActivity) target;
                // Saves the radar type and terrain into "widgets_config", then the colour and
                // interval, and closes the configuration screen.
                widgetActivity.saveAndFinish();
                break;
        }
    }
}
