package unnamed;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko._weather_chart.WeatherChartPage;
import hko.aviation.AviationWindTimeSeriesActivity;
import hko.earthweather.EarthWeatherActivity;
import hko.callevo.rhr.RegionalInfoHeavyRainThunderstormFragment;
import hko.photosharing.PhotoSharingActivity;
import hko.regionalweather.RegionalWeatherActivity;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Routes each back gesture to one screen, chosen by type; target must be the class that type casts
 * to, or the cast throws ClassCastException.
 */
public final class LoadingController extends BackPressCallback {
    public final int type;
    public final Object target;

    /**
     * This constructor always registers the callback as enabled.
     */
    public LoadingController(int type, Object target, boolean enabled) {

        super(true);
        this.type = type;
        this.target = target;

    }

    /**
     * Only type 4 reacts to a cancelled gesture; for every other type this does nothing.
     */
    @Override
    public void cancelTransition() {
        switch (this.type) {
            case 4:
                final FragmentManager fragmentManager = (FragmentManager) this.target;
                if (FragmentManager.M(3)) {
                    Objects.toString(fragmentManager);
                }
                if (FragmentManager.M(3)) {
                    Objects.toString(fragmentManager.h);
                }
                final FragmentTransactionRecord record = fragmentManager.h;
                // With no pending record h, a cancel has nothing to undo.
                if (record != null) {
                    // The record is reopened and prepared before commit, so commit runs on a
                    // fresh, uncommitted record.
                    record.committed = false;
                    record.prepareForCommit();
                    final FragmentTransactionRecord currentRecord = fragmentManager.h;
                    final FrameRunnable frameRunnable = new FrameRunnable(fragmentManager, 10);
                    // The runnable list is created on first use; an existing list keeps its
                    // entries.
                    if (currentRecord.commitRunnables == null) {
                        currentRecord.commitRunnables = new ArrayList<Runnable>();
                    }
                    currentRecord.commitRunnables.add(frameRunnable);
                    fragmentManager.h.commit();
                    // i is true only around A(true) and G(), and is reset before h is cleared.
                    fragmentManager.i = true;
                    fragmentManager.A(true);
                    fragmentManager.G();
                    fragmentManager.i = false;
                    // Clearing h ends the pending gesture, so a later back press takes the
                    // no-record path.
                    fragmentManager.h = null;
                }
        }
    }

    @Override
    public final void handleOnBackPressed() {

        switch (type) {

            case 0: {
                // Disabling first lets the next back press fall through to the next handler, until
                // the owner enables this again.
                setEnabled(false);
                final AviationWindTimeSeriesActivity activity = (AviationWindTimeSeriesActivity) target;
                final View overlay = activity.overlayView;
                if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                    activity.overlayView.setVisibility(View.GONE);
                }
                return;
            }
            case 11: {

                final RegionalInfoHeavyRainThunderstormFragment fragment =
                        (RegionalInfoHeavyRainThunderstormFragment) target;

                // Any exception while hiding the sheet or panel is ignored, and this callback
                // stays enabled.
                try {
                    fragment.bottomSheetBehavior.M(5);
                    fragment.binding.infoPanel.setVisibility(View.GONE);
                } catch (final Exception ignored) {
                }

                return;
            }
            case 9: {
                setEnabled(false);
                ((RadarAnimationActivity) target).bottomSheetBehavior.M(4);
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
                if (activity.state == 1) {
                    final DialogBuilder builder = new DialogBuilder(activity);
                    final LocalResourceReader localResource = activity.localResource;
                    final StringBuilder messageKey = new StringBuilder("discard_photo_dialog_");
                    final String message = LocaleText.lookup(activity.preferences, "lang", messageKey, localResource);
                    ((DialogParams) builder.params).message = message;
                    final LocalResourceReader yesResource = activity.localResource;
                    final StringBuilder yesKey = new StringBuilder("mainApp_yes_str_");
                    builder.setPositiveButton(LocaleText.lookup(activity.preferences, "lang", yesKey, yesResource),
                            new ConfirmClickListener(activity, 1));
                    final LocalResourceReader noResource = activity.localResource;
                    final StringBuilder noKey = new StringBuilder("mainApp_no_str_");
                    builder.setNegativeButton(LocaleText.lookup(activity.preferences, "lang", noKey, noResource),
                            new DismissClickListener(1));
                    // The dialog is registered with the activity before it is shown.
                    final Dialog dialog = builder.create();
                    activity.registerDialog(dialog);
                    dialog.show();
                }
                else {
                    activity.finish();
                }
                return;
            }
            case 10: {

                final WeatherRadarFragment fragment = (WeatherRadarFragment) target;
                final BottomSheetBehavior ubs = fragment.bottomSheetBehavior;

                // Only the expanded and collapsed states act; while dragging, settling or hidden,
                // the press is consumed and nothing happens.
                if (ubs.P == BottomSheetBehavior.STATE_EXPANDED) {
                    ubs.M(BottomSheetBehavior.STATE_COLLAPSED);
                }
                else if (ubs.P == BottomSheetBehavior.STATE_COLLAPSED) {
                    fragment.n0().finish();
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
            case 7: {
                final NavigationController controller = ((NavHost) target).navController;
                // An empty back stack consumes the press with no change.
                if (!controller.backStack.isEmpty()) {
                    final BackStackEntry entry = controller.currentEntry();
                    // Listeners hear of a destination change only when the pop succeeded.
                    if (controller.popBackStack(entry.destination.id, true, false)) {
                        controller.dispatchDestinationChanged();
                    }
                }
                return;
            }
            case 1: {
                final BaseActivity activity = (BaseActivity) target;
                // Stays null when the current entry is the first in history or the previous item
                // is missing.
                String previousUrl = null;
                // Go back within the web view history first
                if (activity.binding.webView.canGoBack()) {
                    final WebBackForwardList history = activity.binding.webView.copyBackForwardList();
                    if (history.getCurrentIndex() > 0) {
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
                // Disabled before re-dispatching, so the dispatcher does not hand the same press
                // back to this callback and recurse.
                setEnabled(false);
                activity.getBackDispatcher().onBackPressed();
                return;
            }
            case 3: {
                ((BackPressFragment) target).onBackPressed();
                return;
            }
            case 2: {
                setEnabled(false);
                ((EarthWeatherActivity) target).bottomSheetBehavior.M(4);
                return;
            }
            case 12: {
                final RegionalWeatherActivity activity = (RegionalWeatherActivity) target;
                if (activity.binding.overlayView.getVisibility() == View.VISIBLE) {
                    activity.binding.overlayView.setVisibility(View.GONE);
                }
                // The activity's own backCallback is disabled here, which may be a different
                // object from this one.
                activity.backCallback.setEnabled(false);
                return;
            }
            case 4: {

                final FragmentManager fragmentManager = (FragmentManager) target;

                if (FragmentManager.M(3)) {
                    Objects.toString(fragmentManager);
                }

                final BackPressCallback callback = fragmentManager.j;
                final ArrayList<BackStackListener> fragmentLifecycleCallbacksDispatcher
                        = fragmentManager.n;

                // Pending actions run with i set, before h is checked, so h reflects their result.
                fragmentManager.i = true;
                fragmentManager.A(true);
                fragmentManager.i = false;

                if (fragmentManager.h != null) {

                    if (!fragmentLifecycleCallbacksDispatcher.isEmpty()) {
                        // The set drops repeated fragments but keeps their order, so each listener
                        // hears about each fragment once.
                        final LinkedHashSet<Fragment> set = new LinkedHashSet<Fragment>
                                (FragmentManager.H(fragmentManager.h));
                        for (final BackStackListener dispatcher : fragmentLifecycleCallbacksDispatcher) {
                            final Iterator<Fragment> it = set.iterator();
                            while (it.hasNext()) dispatcher.onBackStackChangeStarted(it.next(), true);
                        }
                    }

                    for (final FragmentOp op : fragmentManager.h.ops) {
                        final Fragment fragment = op.fragment;
                        // r is reset on every fragment the pending record touches.
                        if (fragment != null) fragment.r = false;
                    }

                    // f gets a one-record list with range 0 to 1, so only effects for h are built.
                    final Iterator<EffectsController> it2 = fragmentManager.f(
                            new ArrayList<FragmentTransactionRecord>
                                    (Collections.singletonList(fragmentManager.h)),
                            0,
                            1
                    ).iterator();

                    while (it2.hasNext()) {
                        final EffectsController controller = it2.next();
                        final ArrayList<EffectOperation> c = controller.operations;

                        // Each controller prepares its operations before running the same list.
                        controller.prepareOperations(c);
                        controller.runOperations(c);
                    }

                    for (final FragmentOp op2 : fragmentManager.h.ops) {
                        final Fragment fragment5 = op2.fragment;
                        if (fragment5 != null && fragment5.M == null) {
                            fragmentManager.g(fragment5).k();
                        }
                    }

                    // h is cleared before k0, so k0 sees no pending record.
                    fragmentManager.h = null;
                    fragmentManager.k0();

                    if (FragmentManager.M(3)) {
                        fragmentManager.toString();
                    }

                }
                else if (callback.enabled) {
                    fragmentManager.U();
                }
                else {
                    fragmentManager.g.onBackPressed();
                }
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

    @Override
    public void handleOnBackStarted(final BackEvent backEvent) {
        // Only type 4 with a pending record reacts; type 4 without one does nothing, and other
        // types use the base behaviour.
        switch (type) {
            case 4:
                final FragmentManager fragmentManager = (FragmentManager) this.target;
                if (FragmentManager.M(2)) {
                    fragmentManager.toString();
                }
                if (fragmentManager.h != null) {
                    for (final EffectsController controller : fragmentManager.f(new ArrayList<FragmentTransactionRecord>(Collections.singletonList(fragmentManager.h)), 0, 1)) {
                        // getClass throws NullPointerException when controller or backEvent is
                        // null.
                        controller.getClass();
                        backEvent.getClass();
                        final ArrayList<Effect> list = new ArrayList<Effect>();
                        final Iterator<EffectOperation> iterator2 = controller.operations.iterator();
                        while (iterator2.hasNext()) {
                            // Effects from all operations of one controller are pooled before
                            // dispatch.
                            CollectionUtils.addAll((List) iterator2.next().effects, list);
                        }
                        // Duplicates are dropped, so an effect shared by several operations gets
                        // onBackStarted once.
                        final List<Effect> effects = CollectionUtils.toList(CollectionUtils.toSet(list));
                        for (int size = effects.size(), i = 0; i < size; ++i) {
                            effects.get(i).onBackStarted(backEvent, controller.container);
                        }
                    }
                    final Iterator<BackStackListener> iterator3 = fragmentManager.n.iterator();
                    while (iterator3.hasNext()) {
                        iterator3.next().getClass();
                    }
                    return;
                }
                break;
            default:
                super.handleOnBackStarted(backEvent);
        }
    }

    @Override
    public void handleOnBackProgressed(final BackEvent backEvent) {
        // For type 4 the progress values in backEvent are not read.
        switch (this.type) {
            case 4:
                final FragmentManager fragmentManager = (FragmentManager) this.target;
                if (FragmentManager.M(3)) {
                    fragmentManager.toString();
                }
                // x() runs before the PrepareBackStackAction is queued.
                fragmentManager.x();
                fragmentManager.y(new PrepareBackStackAction(fragmentManager), false);
                break;
            default:
                super.handleOnBackProgressed(backEvent);
        }
    }

    /**
     * This constructor starts the callback disabled; the owner must enable it.
     */
    public LoadingController(Object target, int type) {

        super(false);
        this.type = type;
        this.target = target;

    }

}
