/*
 * Routes page-change events to one of many receivers, chosen by the integer `type` fixed at
 * construction. Type 3 holds an ArrayList of EmptyCallbacks and forwards each event to every entry
 * in list order. Other types cast `target` to a specific activity, fragment, view model or gate
 * and update its state directly. onPageChanged and onPageScrolled do nothing for types they do not
 * handle. onPageSelected sends any unhandled type to the default branch, which treats the target
 * as a WarningDetailsActivity. Because each branch casts `target`, the type and the target's class
 * must match, or a ClassCastException follows.
 */
package unnamed;

import hko.major_cities_forecast.MajorCitiesForecastActivity;
import hko.callevo.astrotide.AstroTideActivity;
import hko.precaution.PrecautionActivity;
import hko.regionalweather.RegionalWeatherActivity;
import hko.warningdetails.WarningDetailsActivity;
import hko.warningdetails.adapter.WarningDetailsItem;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class CallbackDispatcher extends EmptyCallbacks {
   /**
    * Selects the branch in every callback and decides how `target` is cast.
    */
   public final int type;

   /**
    * Receiver of the events: a callback list for type 3, otherwise the screen, view model or gate
    * for that type.
    */
   public final Object target;

   /**
    * Creates a type 3 dispatcher whose target is an empty ArrayList with initial capacity 3, ready
    * to have callbacks added.
    */
   public CallbackDispatcher() {
      super();
      this.type = 3;
      this.target = new ArrayList(3);
   }

   private void ignoreScroll(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageChanged(int state) {
      switch (this.type) {
         case 3:
            try {
               ArrayList callbacks = (ArrayList) target;
               int size = callbacks.size();
               int index = 0;
               // Size is read once and the list is walked by index, not by an iterator.
               while (index < size) {
                  Object callback = callbacks.get(index);
                  index++;
                  ((EmptyCallbacks) callback).onPageChanged(state);
               }
               return;
            } catch (ConcurrentModificationException e) {
               // A ConcurrentModificationException during dispatch is rethrown as
               // IllegalStateException, with the original as cause.
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
         // Type 4 deactivates its target on every scroll-state change, whatever the state value.
         case 4:
            ((Toggleable) target).setActive(false);
            return;
         case 9: {
            RegionalWeatherActivity activity = (RegionalWeatherActivity) target;
            // State 0 clears pageScrolling and 1 or 2 sets it; any other value leaves it as it
            // was.
            if (state == 0) {
               activity.pageScrolling = false;
            } else if (state == 1 || state == 2) {
               activity.pageScrolling = true;
            }
            return;
         }
         default:
            return;
      }
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      switch (this.type) {
         case 3:
            try {
               ArrayList callbacks = (ArrayList) target;
               int size = callbacks.size();
               int index = 0;
               while (index < size) {
                  Object callback = callbacks.get(index);
                  index++;
                  ((EmptyCallbacks) callback).onPageScrolled(position, positionOffset, positionOffsetPixels);
               }
               return;
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
         default:
            return;
      }
   }

   @Override
   public final void onPageSelected(int position) {
      switch (this.type) {
         case 0: {
            PageTracker tracker = (PageTracker) target;
            // Keeps only the highest page reached: with currentPage 3, selecting 1 leaves it 3,
            // and selecting 5 makes it 5.
            if (position > tracker.currentPage) {
               tracker.currentPage = position;
            }
            return;
         }
         case 1:
            ((PageSelectionModel) target).subject.setValue(position);
            return;
         case 2:
            ((AstroTideActivity) target).invalidateOptionsMenu();
            return;
         case 3:
            try {
               ArrayList callbacks = (ArrayList) target;
               int size = callbacks.size();
               int index = 0;
               while (index < size) {
                  Object callback = callbacks.get(index);
                  index++;
                  ((EmptyCallbacks) callback).onPageSelected(position);
               }
               return;
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
         case 4:
            ((Toggleable) target).setActive(false);
            return;
         case 5: {
            MajorCitiesForecastActivity activity = (MajorCitiesForecastActivity) target;
            CompositeDisposable disposables = activity.disposables;
            ViewClickHandler2 handler = new ViewClickHandler2(activity, position);
            // Type 5 runs the handler's work on the IO scheduler and passes the result to a
            // ForecastConsumer on the Android main thread; the subscription is added to the
            // activity's disposables.
            disposables.add(new Observer3(handler, 0).subscribeOn(IoScheduler.IO).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ForecastConsumer(activity, 4), RxFunctions.ERROR_HANDLER, RxFunctions.EMPTY_ACTION));
            return;
         }
         case 6:
            ((PrecautionActivity) target).viewModel.selectedIndex.setValue(position);
            return;
         case 7:
            ((PrecautionFragment) target).viewModel.pageIndex.setValue(position);
            return;
         case 8:
            try {
               HomeRadarPage page = (HomeRadarPage) target;
               String product;
               SettingsStore settings = page.settings;
               // getClass() throws if radarSelector is null, and the catch below swallows it, so
               // nothing is saved.
               page.radarSelector.getClass();
               // Position 1 maps to radar_128_3km and 2 to radar_256_3km; any other position, 0
               // included, maps to radar_064_3km.
               if (position == 1) {
                  product = "radar_128_3km";
               } else if (position == 2) {
                  product = "radar_256_3km";
               } else {
                  product = "radar_064_3km";
               }
               settings.prefs.putString("homepage_radar_last_read", product);
            } catch (Exception e) {
            }
            return;
         case 9: {
            RegionalWeatherActivity activity = (RegionalWeatherActivity) target;

            try {
               int count = activity.typePagerAdapter.getCount();
               int pageIndex;
               if (count > 0) {
                  // Shifts by one and wraps into 0..count-1: with count 4, position 0 gives
                  // floorMod(-1, 4) = 3 and position 5 gives 0.
                  pageIndex = IntMath.floorMod(position - 1, count);
               } else {
                  // With no types the raw position is used unchanged.
                  pageIndex = position;
               }
               activity.pageIndex = pageIndex;

               activity.updateTypeHeader(activity.getTypeAt(pageIndex));
               // wrap around when one of the edge pages is reached
               if (activity.typePagerAdapter.getCount() > 0 && (position < 1 || position >= activity.typePagerAdapter.size() - 1)) {
                  // The count is read again before each step.
                  int wrapCount = activity.typePagerAdapter.getCount();
                  if (wrapCount > 0) {
                     --position;
                     // Worked example with count 4. Position 0 becomes -1, then 3 after floorMod,
                     // then 4 after the increment, and floorMod(4, 5) leaves it at 4. Position 5
                     // becomes 4, then 0, then 1, and stays 1.
                     position = IntMath.floorMod(position, wrapCount);
                  }

                  wrapCount = activity.typePagerAdapter.getCount();
                  if (wrapCount > 0) {
                     ++position;
                     position = IntMath.floorMod(position, wrapCount + 1);
                  }

                  // Moves the pager to the wrapped item computed above.
                  activity.binding.pagerLayout.pager.setCurrentItem(position, false);
               }

               // Views are refreshed after any jump. An exception anywhere in this branch is
               // swallowed, and the views may then be left partly updated.
               activity.refreshViews();
            } catch (Exception e) {
            }
            return;
         }
         case 10:
            ((CombinedReadinessGate) target).levelLive.setValue(position);
            return;
         case 11: {
            GuidePagerFragment fragment = (GuidePagerFragment) target;
            ItemAdapter adapter = fragment.binding.pager.getAdapter();
            // Only the last page swaps the buttons: next becomes INVISIBLE (4) and finish VISIBLE
            // (0). Going back does not restore them.
            if (adapter != null && adapter.size() - 1 == position) {
               fragment.binding.nextView.setVisibility(4);
               fragment.binding.finishView.setVisibility(0);
            }
            return;
         }
         // Any type not listed above lands here. An out-of-range position or a wrong item type
         // throws inside the try and is ignored.
         default: {
            WarningDetailsActivity activity = (WarningDetailsActivity) target;
            try {
               WarningItem warning = ((WarningDetailsItem) ((ArrayList) activity.adapter.items).get(position)).getWarning();
               activity.viewModel.selectedWarning.setValue(warning);
               activity.refreshViews();
               // warningId follows the selection only once the activity has loaded; before that
               // only the view model and views change.
               if (activity.hasLoaded) {
                  activity.warningId = warning.id;
               }
            } catch (Exception e) {
            }
            return;
         }
      }
   }

   /**
    * Each callback casts `target` according to `type`, so the pair must match.
    */
   public CallbackDispatcher(Object target, int type) {
      super();
      this.type = type;
      this.target = target;
   }
}
