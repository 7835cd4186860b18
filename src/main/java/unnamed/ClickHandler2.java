/*
 * One click listener shared by many screens: the id given at construction picks a branch in
 * onClick, and target is cast to the type that branch expects. Each branch performs one action on
 * its target, such as dismissing a dialog, starting an activity, moving a view model to a step or
 * toggling a state. Any id not matched by a case, including the gaps in the numbering, falls to
 * default and is treated as a PromptDialogFragment. So id and target must be paired correctly, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;


import common.location.vo.MyHKLocation;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.common.text.style.CustomURLSpan;
import hko.homepage.introscreen.vo.IntroScreenItem;
import hko.homepage_v3.management.LocationManageActivity;
import hko.my_weather_observation.common.model.CWOSConfig;
import hko.my_weather_observation.common.model.WeatherPhenomenon;
import hko.callevo.CalleVoMainActivity;
import hko.callevo.heavyrain.LocspcHeavyRainAlertFragment;
import hko.callevo.wwis.fragment.AddCityFragment;
import hko.callevo.wwis.fragment.FavouriteCitiesFragment;
import hko.photosharing.PhotoSharingActivity;


public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick and is fixed at construction.
     */
    public final int id;
    /**
     * The object the chosen branch acts on. Its runtime type must match what the branch for id
     * casts it to.
     */
    public final Object target;

    public ClickHandler2(Object target, int id) {
        this.id = id;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        int id = this.id;
        // Used only by case 9, where it becomes 1 when the drawer state is 1.
        int flag = 0;
        Object target = this.target;
        switch (id) {
            case 0:
                ArwfFragment fragment = (ArwfFragment) target;
                fragment.openArwfStation();
                return;
            case 1:
                WwisCityFragment owner = (WwisCityFragment) target;
                try {
                    HostActivity activity = owner.y();
                    // The branch does nothing if either the selected city or the activity is
                    // missing.
                    CityUiData city = (CityUiData) owner.radarViewModel.selectedCity.d();
                    if (activity == null || city == null) {
                        return;
                    }
                    int resId = R.string.wwis_data_outdated_message;
                    String message = owner.G(new Object[]{city.displayName}, resId);
                    // Locates the city name inside the formatted message so that only that range
                    // becomes a link. For example, with message "Data for Paris is old" and name
                    // "Paris", start is 9 and end is 14. If the name is absent, start is -1 and
                    // setSpan throws, which the surrounding catch swallows.
                    int start = message.indexOf(city.displayName);
                    int end = city.displayName.length() + start;
                    SpannableString spannable = new SpannableString(message);
                    spannable.setSpan(new CustomURLSpan(city.url, activity.getColor(R.color.text_color_link)), start,
                            end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    DialogBuilder builder = new DialogBuilder(activity);
                    ((DialogParams) builder.params).mMessage = spannable;
                    String okString = owner.F(R.string.base_ok);
                    DialogButtonListener listener = new DialogButtonListener(0);
                    builder.setPositiveButton(okString, listener);
                    MessageDialog dialog = builder.create();
                    // The dialog is shown only while the activity is alive. The movement method is
                    // set after show so the message view can be found in the shown dialog;
                    // LinkMovementMethod is what lets the link span respond to taps.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        dialog.show();
                        View viewX = dialog.findViewById(android.R.id.message);
                        if (viewX instanceof TextView) {
                            ((TextView) viewX).setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            case 2:
                PositioningActivityBase activity = (PositioningActivityBase) target;
                activity.onToggleClick();
                return;
            case 3:
                AddCityFragment fragment2 = (AddCityFragment) target;
                // Navigates to city management only when the current destination is
                // containerFragment, so a tap made elsewhere in the graph does nothing.
                NavigationController navController = PolygonUtils.findNavController(AssetReader.getHostFragment(fragment2));
                QuestionEntry entry = navController.backStack.currentDestination();
                if (entry != null &&
                        entry.info.id == R.id.containerFragment) {
                    navController.navigate(R.id.action_containerFragment_to_cityManagementFragment, null);
                }
                return;
            case 4:
                AppPosterDialogFragment fragment3 = (AppPosterDialogFragment) target;
                Dialog dialog = fragment3.dialog;
                // Dismisses only a dialog that exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    fragment3.dismissInternal(false, false);
                }
                return;
            case 5:
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                if (delegate.editText != null) {
                    Editable editable = delegate.editText.getText();
                    // Focus moves to the edit text only if the clicked view had focus. The text is
                    // then cleared and the icon visibility refreshed.
                    if (view.hasFocus()) {
                        delegate.editText.requestFocus();
                    }
                    if (editable != null) {
                        editable.clear();
                    }
                    delegate.updateIconVisibility();
                }
                return;
            case 6:
                ContactPhoneBinder binder = (ContactPhoneBinder) target;
                CwosReportViewModel viewModel = binder.viewModel;
                try {
                    Context context = binder.fragment.y();
                    if (context != null && viewModel != null) {
                        // Builds a tel: URI from the configured number, trimmed, or with an empty
                        // number when no config is loaded. ACTION_DIAL opens the dialer without
                        // placing the call.
                        StringBuilder PHONE = new StringBuilder("tel:");
                        CWOSConfig config = (CWOSConfig) viewModel.config.d();
                        Uri uri = Uri.parse(PHONE.append(
                                config != null ? StringHelper.trimToEmpty(config.getPhoneNumber()) : ""
                        ).toString());
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(uri);
                        context.startActivity(intent);
                    }
                } catch (Exception ignored) {
                }
                return;
            case 7:
                ContactListFragment fragment4 = (ContactListFragment) target;
                fragment4.dismissInternal(false, false);
                return;
            case 8:
                DateTimePickerDialog dialog2 = (DateTimePickerDialog) target;
                // Only REPORT mode advances. Step 7 is chosen when the selected phenomenon is an
                // email report type; otherwise step 5 is chosen, including when nothing is
                // selected.
                if (dialog2.mode == HttpMethod.REPORT) {
                    CwosReportViewModel viewModel1 = dialog2.viewModel;
                    if (viewModel1 != null) {
                        PhenomenonEntry phenomenonEntry = (PhenomenonEntry) (viewModel1).selectedPhenomenon.d();
                        WeatherPhenomenon phenomenon = null;
                        if (phenomenonEntry != null) {
                            phenomenon = phenomenonEntry.phenomenon;
                        }
                        if (phenomenon == null || !phenomenon.isEmailReportType()) {
                            dialog2.viewModel.goToStep(5);
                        } else {
                            dialog2.viewModel.goToStep(7);
                        }
                    }
                }
                return;
            case 9:
                // The drawer state is read twice; a null value or any value other than 1 leaves
                // flag at 0.
                if (((Integer) ((DrawerFragment) target).settingsViewModel.drawerState.d()) != null &&
                        ((Integer) ((DrawerFragment) target).settingsViewModel.drawerState.d()).intValue() == 1) {
                    flag = 1;
                }
                SettingsViewModel_Factory vm_factory = ((DrawerFragment) target).settingsViewModel;
                // flag ^ 1 toggles the state: a state of 1 becomes 0, and anything else becomes 1.
                vm_factory.drawerState.k(((flag ^ 1)));
                return;
            case 10:
                ExposedDropdownMenuDelegate object = (ExposedDropdownMenuDelegate) target;
                object.toggleDropdownPopup();
                return;
            case 11:
                ExtendedOutlookFragment2 fragment5 = (ExtendedOutlookFragment2) target;
                // Opens the forecast activity on the "EO" tab. Case 16 does the same but first
                // checks that the activity is non-null.
                Intent intent5 = WeatherForecastActivity.createTabIntent(fragment5.context, "EO");
                fragment5.x0(intent5);
                return;
            case 12:
                FavouriteCitiesFragment fragment6 = (FavouriteCitiesFragment) target;
                // Same guarded navigation as case 3.
                NavigationController controller6 = PolygonUtils.findNavController(AssetReader.getHostFragment(fragment6));
                QuestionEntry entry6 = controller6.backStack.currentDestination();
                if (entry6 != null &&
                        entry6.info.id == R.id.containerFragment) {
                    controller6.navigate(R.id.action_containerFragment_to_cityManagementFragment, null);
                }
                return;
            case 13:
                CwosGuideFragment fragment7 = (CwosGuideFragment) target;
                if (fragment7.guideViewModel != null) {
                    (fragment7.guideViewModel).goToStep(3);
                }
                return;
            case 14:
                GuideJoinFragment fragment8 = (GuideJoinFragment) target;
                if (fragment8.viewModel != null) {
                    (fragment8.viewModel).goToStep(9);
                }
                return;
            case 15:
                ExternalLinkHandler handler = (ExternalLinkHandler) target;
                handler.dismissInternal(false, false);
                return;
            case 16:
                OutlookLinkFragment fragment10 = (OutlookLinkFragment) target;
                HostActivity activity10 = fragment10.y();
                if (activity10 != null) {
                    Intent intent10 = WeatherForecastActivity.createTabIntent(activity10, "EO");
                    fragment10.x0(intent10);
                }
                return;
            case 17:
                NowcastCard card = (NowcastCard) target;
                HomepageObservables observables = card.observables;
                try {
                    // Flips the current expanded state and publishes it paired with this card's
                    // key. Any exception is swallowed.
                    boolean value = observables.isExpanded();
                    value = !value;
                    MutableLiveField mutablefield = observables.expandState;
                    ExpandStatePair expandStatePair = new ExpandStatePair(card.cardKey, value);
                    mutablefield.k(expandStatePair);
                } catch (Exception ignored) {
                }
                return;
            case 18:
                IntroImageFragment fragment12 = (IntroImageFragment) target;
                IntroScreenItem item12 = fragment12.introItem;
                // Both the deeplink and the plain link are passed to openLink, and only when an
                // intro item is present.
                if (item12 != null) {
                    String deeplink = item12.getImgDeeplink();
                    String link = fragment12.introItem.getImgLink();
                    fragment12.openLink(deeplink, link);
                }
                return;
            case 19:
                IntroScreenFragment fragment13 = (IntroScreenFragment) target;
                SettingsStore settings = fragment13.settings;
                // The value is stored as the string "258", not as an int, under the key showAlert
                // before the screen is dismissed.
                Integer flags = 258;
                String flagsString = String.valueOf(flags);
                String key = "showAlert";
                settings.prefs.putString(key, flagsString);
                fragment13.dismissInternal(false, false);
                return;
            case 20:
                IntroScreenDismissListener holder = (IntroScreenDismissListener) target;
                IntroScreenFragment2_2 fragment14 = holder.owner.fragment;
                fragment14.dismissInternal(false, false);
                return;
            case 23:
                LocationAddFragment2 fragment16 = (LocationAddFragment2) target;
                // Cases 23 and 27 open the same location management screen, each guarded on a
                // non-null context.
                if (fragment16.context != null) {
                    Intent intent16 = new Intent(fragment16.context, LocationManageActivity.class);
                    fragment16.x0(intent16);
                }
                return;
            case 25:
                LocationPhotoFragment fragment17 = (LocationPhotoFragment) target;
                if (fragment17.context != null) {
                    // Photo sharing starts only when the location is known. The location is passed
                    // as JSON under bundle_location.
                    MyHKLocation location = (MyHKLocation) fragment17.locationViewModel.location.d();
                    if (location != null) {
                        Context context17 = fragment17.context;
                        int result_inc = PhotoSharingActivity.INITIAL_INDEX;
                        Intent intent17 = new Intent(context17, PhotoSharingActivity.class);
                        String extraKey = "bundle_location";
                        String json = location.toJson();
                        intent17.putExtra(extraKey, json);
                        fragment17.x0(intent17);
                    }
                }
                return;
            case 27:
                ManageLocationsFragment fragment19 = (ManageLocationsFragment) target;
                if (fragment19.context != null) {
                    Intent intent19 = new Intent(fragment19.context, LocationManageActivity.class);
                    fragment19.x0(intent19);
                }
                return;
            case 28:
                LocspcHeavyRainAlertFragment fragment20 = (LocspcHeavyRainAlertFragment) target;
                try {
                    // Any failure while building or starting the intent is swallowed.
                    Intent intent20 = CalleVoMainActivity.createIntent(fragment20.context, "rhr", null);
                    fragment20.x0(intent20);
                } catch (Exception ignored) {
                }
                return;
            default:
                // Every id without its own case lands here, so target must be a
                // PromptDialogFragment.
                PromptDialogFragment fragment21 = (PromptDialogFragment) target;
                fragment21.dismissInternal(false, false);
        }
    }
}
