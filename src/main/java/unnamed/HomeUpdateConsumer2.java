/*
 * Each call casts the incoming value to the type its case expects and applies it to the
 * LocalWeatherFragment2's binding, preferences or models. The casts sit outside the try blocks, so
 * a value of the wrong type throws ClassCastException. List cases hand the list to an adapter
 * through a Completable that runs on the IO scheduler and reports on the main thread. Each of
 * those subscriptions is added to the fragment's CompositeDisposable, so clearing it stops pending
 * work. Most other cases wrap their view work in try blocks that swallow exceptions, so a failure
 * silently ends that update partway.
 */
package unnamed;

import android.view.View;

import common.location.vo.MyHKLocation;

import hko.CalleVo_v1_0.R;
import hko.chatbot.vo.status.ChatbotStatus;
import hko.component.DateTimeView2;
import hko.vo.LocspcCurrentWeather;
import hko.vo.LunarDate;
import hko.vo.WeatherPhoto;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Consumer that updates the home page views; the type selects which update runs.
 */
public final class HomeUpdateConsumer2 implements Consumer4 {

   public final int type;
   public final LocalWeatherFragment2 home;

   public HomeUpdateConsumer2(LocalWeatherFragment2 home, int type) {
      this.type = type;
      this.home = home;
   }

   @Override
   public final void accept(Object value) {
      LocalWeatherFragment2 home = this.home;
      switch (this.type) {
         case 0: {
            Date date = (Date) value;
            long datetimeDiff;
            boolean isEnglish;
            // Preferences are read and auto-update is paused first. A failure in this block
            // returns before any format is changed.
            try {
               datetimeDiff = home.preferences.getTimeDiff();
               String currentLanguage = home.preferences.getLanguage();
               DateTimeView2 updatedTime = home.binding.updatedTime;
               // Auto-update stays off from here until the new format, time difference and text
               // are all in place, and it is turned back on at the end.
               updatedTime.autoUpdate = false;
               updatedTime.refresh();
               isEnglish = "en".equals(currentLanguage);
            } catch (Exception ex) {
               return;
            }
            ForecastViewHolder2 binding = home.binding;
            try {
               // Only the language code "en" selects the English pattern; every other language
               // gets the Chinese one.
               if (isEnglish) {
                  binding.updatedTime.setDateFormat("dd [M] yyyy ([EEE])");
               } else {
                  // Chinese
                  binding.updatedTime.setDateFormat("yyyy年 MM月 dd日 ([EEE])");
               }
               home.binding.updatedTime.setDateTimeDiff(datetimeDiff);
               home.binding.updatedTime.updateText();
               DateTimeView2 updatedTime = home.binding.updatedTime;
               updatedTime.autoUpdate = true;
               updatedTime.refresh();

               // updatedDateTime gets the same off, configure, on sequence, with a fixed 24-hour
               // HH:mm pattern and the same time difference.
               DateTimeView2 updatedDateTime = home.binding.updatedDateTime;
               updatedDateTime.autoUpdate = false;
               updatedDateTime.refresh();

               home.binding.updatedDateTime.setDateFormat("HH:mm");
               home.binding.updatedDateTime.setDateTimeDiff(datetimeDiff);
               home.binding.updatedDateTime.updateText();
               updatedDateTime = home.binding.updatedDateTime;
               updatedDateTime.autoUpdate = true;
               updatedDateTime.refresh();
            } catch (Exception ex) {
            }
            return;
         }
         case 1: {
            LunarDate lunarDate = (LunarDate) value;
            String solarTerm = "";
            try {
               if (lunarDate != null) {
                  // Both strings are trimmed, with null turned into empty. When the calendar date
                  // is empty, getLunarDateString is used instead and solarTerm stays empty, so a
                  // term is shown only alongside a non-empty calendar date.
                  String lunarText = StringUtils3.trimNullToEmpty(lunarDate.getLunarCalendarDate());
                  String term = StringUtils3.trimNullToEmpty(lunarDate.getSolarTerm());
                  if (StringUtils3.isNullOrEmpty(lunarText)) {
                     lunarText = lunarDate.getLunarDateString();
                  } else {
                     solarTerm = term;
                  }

                  home.binding.titleText.setText(lunarText);
                  home.binding.summaryText.setText(home.localResource.getString("solar_terms_") + ": " + solarTerm);
               }

               String language = home.preferences.getLanguage();
               // The lunar rows show only for the language codes tc or sc, and only when the
               // home_islunar_cal_show preference is true (default true). For example, tc with a
               // term shows both rows, tc with no term hides the summary, and en hides both. A
               // null lunarDate skips the text update but still applies this visibility.
               if (("tc".equals(language) || "sc".equals(language)) && home.preferences.store.getBoolean("home_islunar_cal_show", true)) {
                  home.binding.titleText.setVisibility(View.VISIBLE);
                  home.binding.summaryText.setVisibility(StringUtils3.isNotNullOrEmpty(solarTerm) ? View.VISIBLE : View.GONE);
               } else {
                  home.binding.titleText.setVisibility(View.GONE);
                  home.binding.summaryText.setVisibility(View.GONE);
               }
            } catch (Exception ex) {
            }

            return;
         }
         case 2: {
            List list = (List) value;
            CompositeDisposable compositeDisposable = home.compositeDisposable;
            // ListSubmitTask runs on the IO scheduler, completion is observed on the main thread,
            // and ErrorConsumer receives failures.
            Completable completable = new ObservableCreator(new ListSubmitTask(23, home.dayAdapter, list), 2)
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
            SubscriberAdapter observer = new SubscriberAdapter(new ErrorConsumer(home.dayAdapter, 13));
            completable.subscribe(observer);
            // Adding the observer ties the submit to the fragment's composite, so disposing the
            // composite cancels a pending submit.
            compositeDisposable.add(observer);

            // Visibility is set right away, before the submit finishes: a null or empty list hides
            // alertList, and anything else shows it.
            home.binding.alertList.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
            return;
         }
         case 3: {
            List list = (List) value;
            CompositeDisposable compositeDisposable = home.compositeDisposable;
            // Same pipeline as the previous case but with stationAdapter; here dailyList's
            // visibility follows the list.
            Completable completable = new ObservableCreator(new ListSubmitTask(14, home.stationAdapter, list), 2)
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
            SubscriberAdapter observer = new SubscriberAdapter(new ErrorConsumer(home.stationAdapter, 1));
            completable.subscribe(observer);
            compositeDisposable.add(observer);
            home.binding.dailyList.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);

            return;
         }
         case 4: {
            List list = (List) value;
            CompositeDisposable compositeDisposable = home.compositeDisposable;
            // Same pipeline with alertAdapter, toggling extraList.
            Completable completable = new ObservableCreator(new ListSubmitTask(24, home.alertAdapter, list), 2)
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
            SubscriberAdapter observer = new SubscriberAdapter(new ErrorConsumer(home.alertAdapter, 15));
            completable.subscribe(observer);
            compositeDisposable.add(observer);
            home.binding.extraList.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
            return;
         }
         case 5: {
            List list = (List) value;
            CompositeDisposable compositeDisposable = home.compositeDisposable;
            // Same pattern for hourAdapter, using TaskDispatcher for the work and Listener for the
            // result, and toggling recyclerView.
            Completable completable = new ObservableCreator(new TaskDispatcher(2, home.hourAdapter, list), 2)
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
            SubscriberAdapter observer = new SubscriberAdapter(new Listener(home.hourAdapter, 10));
            completable.subscribe(observer);
            compositeDisposable.add(observer);
            home.binding.recyclerView.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
            return;
         }
         case 6: {
            List list = (List) value;
            CompositeDisposable compositeDisposable = home.compositeDisposable;
            // ListUpdateTask serves both roles: mode 0 is the background work and mode 1 is the
            // main-thread observer. No visibility changes here.
            Completable completable = new ObservableCreator(new ListUpdateTask(home, list, 0), 2)
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
            SubscriberAdapter observer = new SubscriberAdapter(new ListUpdateTask(home, list, 1));
            completable.subscribe(observer);
            compositeDisposable.add(observer);
            return;
         }
         case 7: {
            MyHKLocation location = (MyHKLocation) value;
            home.locationModel.currentLocation.setValue(location);
            return;
         }
         case 8: {
            String text = (String) value;
            // Both content descriptions come from localResource strings looked up by key.
            home.binding.rightArrow.setContentDescription(home.localResource.getString("homepage_my_weather_report_sharing_"));
            home.binding.weatherIcon.setContentDescription(home.localResource.getString("base_chatbot_"));
            return;
         }
         case 9: {
            Long changedTime = (Long) value;
            try {
               Long lastUpdateTime = (Long) home.updateModel.lastUpdateTime.getValue();
               MyHKLocation location = (MyHKLocation) home.locationModel.currentLocation.getValue();
               // Nothing happens until both a last update time and a current location exist.
               if (lastUpdateTime != null && location != null) {
                  long updateTime = lastUpdateTime;
                  HashMap map = (HashMap) home.updateModel.updateTimes.getValue();
                  Long currentTime;
                  boolean isUpToDate;
                  // The data counts as up to date when updateTimes has a Current entry at least as
                  // recent as lastUpdateTime. For example, Current 1000 with lastUpdateTime 900 is
                  // up to date, while a missing map, a missing key, or Current 800 is not.
                  if (map != null && (currentTime = (Long) map.get("Current")) != null && currentTime >= updateTime) {
                     isUpToDate = true;
                  } else {
                     isUpToDate = false;
                  }

                  if (isUpToDate) {
                     // When up to date, only WeatherRefreshTask mode 0 runs on the IO scheduler,
                     // with no callbacks, and the method returns.
                     home.compositeDisposable.add(
                             new ObservableCreator(new WeatherRefreshTask(home, 0), 2)
                                     .subscribeOn(IoScheduler.INSTANCE)
                                     .subscribe()
                     );
                     return;
                  }

                  CompositeDisposable compositeDisposable = home.disposables;
                  WeatherRefreshTask task = new WeatherRefreshTask(home, 1);
                  // Otherwise mode 1 is subscribed on the main thread and observed on IO. It is
                  // merged with a deferred BackgroundTask for the location, and the merged stream
                  // is delivered on the main thread.
                  ObservableSubscribeOn subscribe = new ObservableCreator(task, 2)
                                                            .subscribeOn(AndroidSchedulers.mainThread())
                                                            .observeOn(IoScheduler.INSTANCE);
                  BackgroundTask func = new BackgroundTask(10, home, location);
                  DeferredSingle single = new DeferredSingle(func, 1);
                  Flowable flowable = new ObservableMerge(0, subscribe, single).observeOn(AndroidSchedulers.mainThread());

                  WeatherRefreshTask errorConsumer = new WeatherRefreshTask(home, 2);
                  WeatherRefreshTask eventConsumer = new WeatherRefreshTask(home, 3);
                  // Mode 3 handles each item and mode 2 receives errors through the
                  // FuseableObserver; completion uses the empty action.
                  CallbackObserver callbackObserver = new CallbackObserver(eventConsumer, RxFunctions.EMPTY_ACTION, RxFunctions.ERROR_HANDLER);
                  try {
                     // subscribe may throw only NullPointerException. Any other throwable is
                     // checked for fatality, reported to RxPlugins and rethrown wrapped in one.
                     // The surrounding catch then swallows it, so callbackObserver is not added.
                     flowable.subscribe(new FuseableObserver(callbackObserver, errorConsumer));
                  } catch (NullPointerException e) {
                     throw e;
                  } catch (Throwable e) {
                     ExceptionHelper.throwIfFatal(e);
                     RxPlugins.onError(e);
                     NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                     npe.initCause(e);
                     throw npe;
                  }

                  // This subscription goes to home.disposables rather than to the
                  // compositeDisposable used by the other cases.
                  compositeDisposable.add(callbackObserver);
               }
            } catch (Exception ex) {
            }
            return;
         }
         case 10: {
            Integer bottomPadding = (Integer) value;
            // Only the bottom padding changes: the other three sides are read back and kept, and a
            // null value leaves the padding untouched.
            if (bottomPadding != null) {
               home.binding.container
                       .setPadding(
                               home.binding.container.getPaddingLeft(),
                               home.binding.container.getPaddingTop(),
                               home.binding.container.getPaddingRight(),
                               bottomPadding);
            }

            return;
         }
         case 11: {
            WeatherPhoto photo = (WeatherPhoto) value;
            try {
               CompositeDisposable compositeDisposable = home.compositeDisposable;
               // TaskDispatcher mode 12 runs with the photo on the IO scheduler, and
               // WeatherRefreshTask mode 4 receives the result on the main thread.
               Flowable flowable = new Observable2(new TaskDispatcher(12, home, photo), 0)
                       .subscribeOn(IoScheduler.INSTANCE)
                       .observeOn(AndroidSchedulers.mainThread());
               WeatherRefreshTask eventConsumer = new WeatherRefreshTask(home, 4);
               CallbackObserver callbackObserver = new CallbackObserver(eventConsumer, RxFunctions.EMPTY_ACTION, RxFunctions.ERROR_HANDLER);
               flowable.subscribe(callbackObserver);
               compositeDisposable.add(callbackObserver);
            } catch (Exception ex) {
            }
            return;
         }
         case 12: {
            LocspcCurrentWeather weather = (LocspcCurrentWeather) value;

            try {
               String locationName;
               // The left arrow is hidden only when the weather explicitly says not to display the
               // photo; null weather or a null flag keeps it visible. INVISIBLE keeps its layout
               // space.
               if (weather != null && weather.getIsDisplayWeatherPhoto() != null && !weather.getIsDisplayWeatherPhoto()) {
                  home.binding.leftArrow.setVisibility(View.INVISIBLE);
               } else {
                  home.binding.leftArrow.setVisibility(View.VISIBLE);
               }

               if (weather != null) {
                  locationName = weather.getLocationName();
               } else {
                  locationName = "";
               }

               // With null weather, the description starts with an empty name followed by a space.
               home.binding.leftArrow.setContentDescription(locationName + " " + home.localResource.getString("base_weather_photo_"));
               return;
            } catch (Exception ex) {
               return;
            }
         }
         default: {
            // Reached for any type other than 0 to 12.
            ChatbotStatus chatbotStatus = (ChatbotStatus) value;
            if (chatbotStatus != null) {
               // A down chatbot shows the static off image; a null status or a running chatbot
               // gets the frame animation instead.
               if (chatbotStatus.isChatbotDown()) {
                  home.binding.weatherIcon.setImageResource(R.drawable.homepage_shortcut_chatbot_off);
                  return;
               }
            }
            home.binding.weatherIcon.startFrameAnimation(R.array.voicebot_homepage_dr_tin_icon, 100);
            return;
         }
      }
   }
}
