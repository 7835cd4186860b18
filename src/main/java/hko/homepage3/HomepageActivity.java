/*
 * Runs the main homepage on top of the base shell. onCreate installs the bottom-sheet fragment,
 * seeds view-model state from settings, and zeroes the last-update time. refreshIfStale is the
 * reload gate: it starts the load pipeline only when a flag forces it or five minutes have passed.
 * onResume either redirects to Homepage2Activity when the stored theme is VERSION_2, runs a
 * pending reload, or falls through to refreshIfStale. onStart adds a five-minute timer to
 * stopScope, and each tick goes to ActivityCallable mode 5.
 */
package hko.homepage3;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;

import hko.CalleVo_v1_0.R;
import hko.homepage.Homepage2Activity;

import java.util.concurrent.TimeUnit;

import unnamed.Action;
import unnamed.ActivityCallable;
import unnamed.ActivityRefresher;
import unnamed.AndroidSchedulers;
import unnamed.CallbackObserver;
import unnamed.CompletableSource;
import unnamed.CompositeDisposable;
import unnamed.ConfigurableActivity;
import unnamed.DependencyCallable;
import unnamed.ErrorConsumer;
import unnamed.ErrorLogger;
import unnamed.FragmentManager;
import unnamed.FragmentTransactionBuilder;
import unnamed.HomepageBottomSheetFragment;
import unnamed.HomepageCallable;
import unnamed.HomepageDataSource;
import unnamed.IoScheduler;
import unnamed.ListFragment;
import unnamed.LocalizedStrings;
import unnamed.LocationProvider;
import unnamed.Logger2;
import unnamed.Observable2;
import unnamed.ObservableConcatenation;
import unnamed.ObservableCreator;
import unnamed.ObservableFlow;
import unnamed.ObservableMerge;
import unnamed.ResultCombiner;
import unnamed.RingtoneHelper;
import unnamed.Scheduler;
import unnamed.SwitchConsumer2;
import unnamed.WrappedSource;

public final class HomepageActivity extends ConfigurableActivity {
   /**
    * A static subject that onCreate subscribes on the io scheduler and observes on the main
    * thread. Each event is handled by ActivityCallable mode 4.
    */
   public static final Logger2 HOMEPAGE_LOGGER = new Logger2();
   public LocationProvider subscriptions;
   /**
    * initialLoad, settingsChanged and resumeRefresh each force a reload in refreshIfStale and are
    * cleared there. pendingReload is checked and cleared only in onResume.
    */
   public boolean initialLoad;
   public boolean resumeRefresh;
   public boolean settingsChanged;
   public boolean pendingReload;

   public HomepageActivity() {
      super(1);
   }

   @Override
   public final void onHomepageShown() {
      // Setting resumeRefresh guarantees that the following refreshIfStale call reloads.
      // refreshContent then runs unconditionally.
      this.resumeRefresh = true;
      this.refreshIfStale();
      this.refreshContent();
   }

   /**
    * The method is synchronized, so reading and clearing the flags and rewriting the timestamp
    * happen as one step per instance. Every exception is swallowed.
    */
   public final synchronized void refreshIfStale() {
      try {
         boolean refreshWidget = "true".equals(this.settings.prefs.getString("widget.refresh", null));
         boolean refreshData = "true".equals(this.settings.prefs.getString("refreshData", null));
         long elapsed = this.settings.prefs.getLong("homepage_last_update_ui_datetime");
         // The UI is considered stale five minutes after the last update
         boolean timeOut = 300000L - (SystemClock.elapsedRealtime() - elapsed) <= 0L;
         boolean refresh = this.initialLoad || this.settingsChanged || this.resumeRefresh || timeOut || refreshWidget || refreshData;
         this.initialLoad = false;
         this.settingsChanged = false;
         this.resumeRefresh = false;
         // The timestamp is rewritten whether or not a reload follows, so every call restarts the
         // five-minute window.
         this.settings.prefs.putLong("homepage_last_update_ui_datetime", SystemClock.elapsedRealtime());
         // The widget and data flags are one-shot: they are reset to "false" once read as "true".
         if (refreshWidget) {
            this.settings.setWidgetRefresh("false");
         }

         if (refreshData) {
            this.settings.setDataRefresh("false");
         }

         if (refresh) {
            CompositeDisposable scope = this.destroyScope;
            ActivityCallable reloadTask = new ActivityCallable(this, 6);
            // The pipeline chains a reload step (mode 6) with a combination of two data-source
            // tasks (modes 0 and 2) joined by ResultCombiner. It merges that with an
            // ActivityRefresher, runs mode 7 on io after success, and delivers results to mode 8
            // on the main thread, with errors logged.
            CompletableSource reload = new ObservableCreator(reloadTask, 2).observeOn(AndroidSchedulers.mainThread());
            Scheduler io = IoScheduler.ioScheduler;
            ObservableFlow reloadFlow = reload.toFlow(io);
            HomepageDataSource source = this.dataSource;
            DependencyCallable firstTask = new DependencyCallable(source, 0);
            WrappedSource firstSource = new WrappedSource(firstTask, 1);
            DependencyCallable secondTask = new DependencyCallable(source, 2);
            Observable2 combined = Observable2.combine(firstSource, new WrappedSource(secondTask, 1), new ResultCombiner(6));
            ObservableCreator combinedSource = new ObservableCreator(combined, 3);
            ObservableFlow loadFlow = new ObservableConcatenation(reloadFlow, combinedSource, 0).toFlow(AndroidSchedulers.mainThread());
            ActivityRefresher refresher = new ActivityRefresher(this, true, 1);
            WrappedSource refreshSource = new WrappedSource(refresher, 1);
            Observable2 observable = new ObservableMerge(0, loadFlow, refreshSource).observeOn(io).doOnSuccess(new ActivityCallable(this, 7)).observeOn(AndroidSchedulers.mainThread());
            CallbackObserver observer = new CallbackObserver(new ActivityCallable(this, 8), new ErrorLogger(3), new ActivityCallable(this, 0));
            observable.subscribe(observer);
            scope.add(observer);
         }
      } catch (Exception e) {
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // This call comes after super.onCreate, so the layout lands in the base container.
      this.setContentView(R.layout.base_fragment_container);
      this.showMode = "always_show";
      this.windowTitle = this.localizedStrings.get("widget_NoWarning_Title_");
      this.setupWindow();
      this.initialLoad = true;
      // Storing 0 puts the last update at boot time, and initialLoad already forces the first
      // refresh regardless.
      this.settings.prefs.putLong("homepage_last_update_ui_datetime", 0L);
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fragmentManager);
      transaction.replace(R.id.fragment, new HomepageBottomSheetFragment(), null);
      transaction.commit();
      // View-model state is seeded from settings. layoutMode is the int preference
      // "homepage_bottom_sheet_type", which onCreateOptionsMenu treats as horizontal when it
      // equals 1.
      this.homepageViewModel.themeState.setValue(this.settings.getTheme());
      this.homepageViewModel.sheetVisibility.setValue(this.settings.getSheet());
      this.homepageViewModel.layoutMode.setValue(this.settings.prefs.getInt(0, "homepage_bottom_sheet_type"));
      this.sharedState.enabled.setValue(Boolean.FALSE);
      this.homepageViewModel.menuRefresh.observe(this, new SwitchConsumer2(this, 23));
      CompositeDisposable scope = this.destroyScope;
      Observable2 observable = HOMEPAGE_LOGGER.subscribeOn(IoScheduler.ioScheduler).observeOn(AndroidSchedulers.mainThread());
      ActivityCallable onNext = new ActivityCallable(this, 4);
      ErrorConsumer onError = RingtoneHelper.onError;
      Action onComplete = RingtoneHelper.onComplete;
      CallbackObserver observer = new CallbackObserver(onNext, onError, onComplete);
      observable.subscribe(observer);
      scope.add(observer);
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      // The base items are added first. The super result is ignored, and true is returned so the
      // menu is always displayed.
      super.onCreateOptionsMenu(menu);
      if (this.homepageViewModel.isMenuEnabled()) {
         MenuItem menuItem = menu.add(0, 90012, 40, "");
         Integer layoutMode = (Integer) this.homepageViewModel.layoutMode.getValue();
         // A null layoutMode or any value other than 1 gives the vertical title and scroll icon.
         // For example, 0 shows "base_vertical_layout_".
         boolean horizontal = layoutMode != null && layoutMode.intValue() == 1;
         LocalizedStrings strings = this.localizedStrings;
         if (!horizontal) {
            menuItem.setTitle(strings.get("base_vertical_layout_"));
            menuItem.setIcon(R.drawable.homepage_fnd_scroll_btn);
         } else {
            menuItem.setTitle(strings.get("base_horizontal_layout_"));
            menuItem.setIcon(R.drawable.homepage_fnd_tab_btn);
         }

         // Show-as-action value 2 keeps the toggle in the app bar rather than the overflow menu.
         menuItem.setShowAsAction(2);
      }

      return true;
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      try {
         if (item.getItemId() == 90012) {
            // The toggle emits on ListFragment.menuSubject, then invalidates the menu so its title
            // and icon are rebuilt from the current layoutMode.
            ListFragment.menuSubject.onNext(Boolean.TRUE);
            this.invalidateOptionsMenu();
         }
      } catch (Exception e) {
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public final void onResume() {
      super.onResume();

      try {
         // An unset theme defaults to "VERSION_3", which keeps the user here. The redirect
         // forwards the intent data and passes false for the positioning extra.
         if ((this.launchPending || this.redirectPending) && "VERSION_2".equals(this.settings.prefs.getString("homepage_theme", "VERSION_3"))) {
            Intent intent = new Intent(this, Homepage2Activity.class);
            Intent currentIntent = this.getIntent();
            intent.setData(currentIntent != null ? currentIntent.getData() : null);
            intent.putExtra("bundle_is_positioning_processed", false);
            // Both flags are cleared before the redirect starts, and the method returns so nothing
            // else runs on this resume.
            this.launchPending = false;
            this.redirectPending = false;
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            this.finishAfterTransition();
            return;
         }

         // A pending reload replaces the staleness check for this resume. Its task runs on io and
         // is added to pauseScope.
         if (this.pendingReload) {
            this.pendingReload = false;
            CompositeDisposable scope = this.pauseScope;
            HomepageCallable task = new HomepageCallable(this, 0);
            Observable2 observable = new WrappedSource(task, 1).subscribeOn(IoScheduler.ioScheduler).observeOn(AndroidSchedulers.mainThread());
            ActivityCallable onNext = new ActivityCallable(this, 3);
            ErrorConsumer onError = RingtoneHelper.onError;
            Action onComplete = RingtoneHelper.onComplete;
            CallbackObserver observer = new CallbackObserver(onNext, onError, onComplete);
            observable.subscribe(observer);
            scope.add(observer);
            return;
         }

         this.refreshIfStale();
      } catch (Exception e) {
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      CompositeDisposable scope = this.stopScope;
      // The first tick comes five minutes after start and then every five minutes. The timer is
      // recreated on each onStart and held in stopScope.
      Observable2 observable = Observable2.interval(5L, 5L, TimeUnit.MINUTES, IoScheduler.pollingScheduler).observeOn(AndroidSchedulers.mainThread());
      ActivityCallable onNext = new ActivityCallable(this, 5);
      ErrorConsumer onError = RingtoneHelper.onError;
      Action onComplete = RingtoneHelper.onComplete;
      CallbackObserver observer = new CallbackObserver(onNext, onError, onComplete);
      observable.subscribe(observer);
      scope.add(observer);
   }
}
