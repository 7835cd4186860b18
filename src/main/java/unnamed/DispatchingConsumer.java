/*
 * One consumer class serves seven unrelated callbacks: the constructor's integer picks a switch
 * branch, and target and argument are cast to the types that branch expects before the incoming
 * value is handled. The branches bind six shortcut slots and toggle their row, swap the drawer
 * container between primary and secondary tab fragments, render a local forecast with a cached
 * fallback, show or hide the bottom-sheet shortcuts, forward values into boolean states when a
 * flag is set, and wait for the map view's layout before notifying a readiness observer. Most
 * branches swallow exceptions, so a failure ends the update silently instead of reaching the
 * caller.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import hko.CalleVo_v1_0.R;
import hko.common.drawer.vo.AppMenu;
import hko.component.BadgeImageView;
import hko.vo.LocalWeatherForecast;

import java.util.List;

public final class DispatchingConsumer implements Consumer4 {
    /**
     * Values 0 to 5 pick a specific branch and any other value falls to the default readiness
     * branch; target and argument must match that branch's casts, which sit outside the try
     * blocks, or accept throws ClassCastException.
     */
    public final int dispatchCase;
    public final Object target;
    public final Object argument;

    public DispatchingConsumer(int dispatchCase, Object target, Object argument) {
        this.dispatchCase = dispatchCase;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object value) {
        switch (dispatchCase) {
            case 0: {
                final ShortcutsFragment shortcutsFragment = (ShortcutsFragment) target;
                final HostActivity hostActivity = (HostActivity) argument;
                final List topShortcuts = (List) value;
                final ShortcutBinder shortcutBinder = shortcutsFragment.shortcutBinder;
                final View rootView = shortcutsFragment.binding.rootView;
                final View shortcutsView = shortcutsFragment.binding.shortcutsView;
                final AppPreferences preferences = shortcutBinder.preferences;
                try {
                    String language = preferences.getLanguage();
                    String displayMode = preferences.getDisplayMode();
                    // Six slots are always visited, with ids shortcut0 to shortcut5 looked up by
                    // name; slots past the end of the list are bound with null, so with three
                    // shortcuts, slots 3, 4 and 5 get null.
                    for (int i = 0; i < 6; i++) {
                        ResourceHelper resourceHelper = shortcutBinder.resourceHelper;
                        String idName = "shortcut" + i;
                        BadgeImageView shortcutView = (BadgeImageView) shortcutsView.findViewById(
                                resourceHelper.resolver.getIdentifier("id", idName));
                        // Badge text and auto padding are reset on every slot before binding, so
                        // nothing from an earlier list carries over.
                        shortcutView.badgeText = "";
                        shortcutView.setAutoPadding(false);
                        if (i < topShortcuts.size()) {
                            shortcutBinder.bindShortcut(hostActivity, (AppMenu.Item) topShortcuts.get(i), displayMode, language, shortcutView);
                        } else {
                            shortcutBinder.bindShortcut(hostActivity, null, displayMode, language, shortcutView);
                        }
                    }
                    // The row is shown only if at least one shortcut arrived; an empty list still
                    // rebinds all six slots before the row is hidden.
                    if (!topShortcuts.isEmpty()) {
                        rootView.setVisibility(View.VISIBLE);
                    } else {
                        rootView.setVisibility(View.GONE);
                    }
                    rootView.invalidate();
                } catch (Exception ignored) {
                }
                break;
            }
            case 1: {
                final DrawerFragment drawerFragment = (DrawerFragment) target;
                final Context activity = (HostActivity) argument;
                final Integer selectedTab = (Integer) value;
                try {
                    // Tab 1 tints the menu button light navy using the activity's colour; null or
                    // any other value uses white from the fragment's attached context.
                    if (selectedTab != null && selectedTab.intValue() == 1) {
                        drawerFragment.binding.menuButton.setImageTintList(
                                ColorStateList.valueOf(activity.getColor(R.color.light_navy_300)));
                    } else {
                        drawerFragment.binding.menuButton.setImageTintList(
                                ColorStateList.valueOf(drawerFragment.attachedContext.getColor(R.color.white)));
                    }
                    androidx.fragment.app.b current = drawerFragment.z().E(R.id.container);
                    // The container is replaced only when its current fragment is not already the
                    // wanted type, so repeated emissions of the same tab do not rebuild it. Null
                    // counts as tab 0, and a value such as 2 gets the white tint but changes no
                    // fragment.
                    if (selectedTab != null && selectedTab.intValue() == 1 && !(current instanceof SecondaryTabFragment)) {
                        FragmentTransactionRecord transaction = new FragmentTransactionRecord(drawerFragment.z());
                        transaction.replace(R.id.container, drawerFragment.secondaryFragment, null);
                        transaction.commit();
                    } else if ((selectedTab == null || selectedTab.intValue() == 0) && !(current instanceof PrimaryTabFragment)) {
                        FragmentTransactionRecord transaction = new FragmentTransactionRecord(drawerFragment.z());
                        transaction.replace(R.id.container, drawerFragment.primaryFragment, null);
                        transaction.commit();
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case 2: {
                final WeatherFragment weatherFragment = (WeatherFragment) target;
                final View forecastContainer = (View) argument;
                LocalWeatherForecast forecast = (LocalWeatherForecast) value;
                // With no value given, the forecast is rebuilt from the string cached under
                // mainAppLocalWeatherForecast; if reading the preference fails the call returns,
                // and if parsing fails forecast stays null and nothing is rendered.
                if (forecast == null) {
                    String cached;
                    try {
                        cached = weatherFragment.preferences.store.getString("mainAppLocalWeatherForecast", null);
                    } catch (Exception e) {
                        return;
                    }
                    try {
                        forecast = new LocalWeatherForecast(cached);
                    } catch (Exception ignored) {
                    }
                }
                // Only a non-null forecast reaches the renderer, and any render error is
                // swallowed.
                if (forecast != null) {
                    try {
                        weatherFragment.forecastRenderer.render(forecastContainer, forecast);
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case 3: {
                final HomepageBottomSheetFragment sheetFragment = (HomepageBottomSheetFragment) target;
                final HostActivity sheetActivity = (HostActivity) argument;
                final List sheetShortcuts = (List) value;
                final ShortcutBinder shortcutBinder = sheetFragment.shortcutBinder;
                final View shortcutsContainer = sheetFragment.binding.shortcutsContainer;
                // Nothing happens when the sheet's binding has no shortcuts container.
                if (shortcutsContainer != null) {
                    try {
                        // The homepage_widget_shortcut preference defaults to true when unset; the
                        // same flag is passed to bindShortcuts and also decides visibility below.
                        boolean enabled = shortcutBinder.preferences.store.getBoolean("homepage_widget_shortcut", true);
                        shortcutBinder.bindShortcuts(sheetActivity, shortcutBinder.preferences, shortcutsContainer, sheetShortcuts, enabled);
                        // The container is shown only if shortcuts are enabled and the list is
                        // non-empty, so an enabled preference with an empty list still hides it.
                        if (enabled && !sheetShortcuts.isEmpty()) {
                            shortcutsContainer.setVisibility(View.VISIBLE);
                        } else {
                            shortcutsContainer.setVisibility(View.GONE);
                        }
                        shortcutsContainer.invalidate();
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case 4: {
                final CwosReportViewModel reportViewModel = (CwosReportViewModel) target;
                final MutableBooleanState cwosState = (MutableBooleanState) argument;
                // The value is copied into the state only while the view model's enabled state
                // holds true; null or false drops it.
                final Boolean enabled = (Boolean) reportViewModel.enabledState.getValue();
                if (enabled != null && enabled) {
                    cwosState.setValue(value);
                }
                break;
            }
            case 5: {
                final MutableBooleanState mirrorState = (MutableBooleanState) target;
                final MutableBooleanLiveData currentGate = (MutableBooleanLiveData) argument;
                // The value must be a non-null Boolean, because unboxing null throws; on true the
                // state takes currentGate's current value, and on false nothing changes.
                final boolean gate = ((Boolean) value).booleanValue();
                if (gate) {
                    mirrorState.setValue(currentGate.getValue());
                }
                break;
            }
            // Any dispatchCase outside 0 to 5 lands here.
            default: {
                final ReadinessFragment readinessFragment = (ReadinessFragment) target;
                final CombinedReadinessGate readinessGate = (CombinedReadinessGate) argument;
                final Boolean mapReady = (Boolean) value;
                final DisposableSet pending = readinessFragment.pendingTasks;
                final View mapTarget = readinessFragment.binding.mapTarget;

                // Created with argument 1; a value can be pushed into it before the subscription
                // at the end, as on the path without a target view, where TRUE is emitted at once.
                final ReplayingSubject layoutReady = ReplayingSubject.create(1);
                try {
                    // With a target view, a global layout listener built with layoutReady and mode
                    // 4 is registered and the view is invalidated; without one, readiness is
                    // signalled immediately with TRUE.
                    if (mapTarget != null) {
                        mapTarget.getViewTreeObserver().addOnGlobalLayoutListener(
                                new LayoutListener(layoutReady, mapTarget, 4)
                        );
                        mapTarget.invalidate();
                    } else {
                        layoutReady.onNext(Boolean.TRUE);
                    }
                } catch (Exception ignored) {
                }

                // The observer receives the fragment and the combined gate; errors go to the
                // shared handler, and completion runs the empty action.
                final ReadinessObserver readinessObserver = new ReadinessObserver(
                        readinessFragment,
                        readinessGate);
                final ErrorHandler onError = RxFunctions.ERROR_HANDLER;
                final CompletionAction onComplete = RxFunctions.EMPTY_ACTION;
                final CallbackObserver callback = new CallbackObserver(readinessObserver, onError, onComplete);
                layoutReady.subscribe(callback);
                // The callback is kept in the fragment's pendingTasks set alongside its other
                // subscriptions.
                pending.add(callback);
                break;
            }
        }
    }
}
