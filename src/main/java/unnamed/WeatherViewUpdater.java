/*
 * Consumer attached to a WeatherFragment, where kind picks the action. 0 refreshes location
 * weather depending on cache freshness, 1 sets the sharing button's description and 2 loads a
 * weather photo in the background. Any other kind shows or hides the photo view. Every handler
 * catches Exception and drops it, so a failed UI update never reaches the stream that emitted the
 * value. The Rx subscriptions are registered on the owner's composites so they are cancelled
 * together with the owner's other work.
 */
package unnamed;

import common.location.vo.MyHKLocation;

import hko.vo.LocspcCurrentWeather;
import hko.vo.WeatherPhoto;

import java.util.HashMap;

public final class WeatherViewUpdater implements Consumer4 {
   public final int kind;
   public final WeatherFragment owner;

   public WeatherViewUpdater(WeatherFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void accept(Object value) {
      switch(this.kind) {
      case 0:
         this.invoke((Long)value);
         return;
      case 1:
         this.setLocationSharingImageContentDesc((String)value);
         return;
      case 2:
         this.invoke((WeatherPhoto)value);
         return;
      default:
         this.updatePhotoView((LocspcCurrentWeather)value);
         return;
      }
   }

   private void setLocationSharingImageContentDesc(String value) {
      try {
         this.owner.views.sharingView.setContentDescription(this.owner.resources.getString("homepage_my_weather_report_sharing_"));
      } catch (Exception e) {
      }
   }

   private void updatePhotoView(LocspcCurrentWeather weather) {
      try {
         // The photo is hidden only when the flag is present and false; a null weather or null
         // flag leaves it visible. The values 4 and 0 are View.INVISIBLE and View.VISIBLE.
         if (weather != null && weather.getIsDisplayWeatherPhoto() != null && !weather.getIsDisplayWeatherPhoto()) {
            this.owner.views.photoView.setVisibility(4);
         } else {
            this.owner.views.photoView.setVisibility(0);
         }

         // A null weather gives an empty name, so the description starts with a single space.
         String locationName = weather != null ? weather.getLocationName() : "";
         this.owner.views.photoView.setContentDescription(locationName + " " + this.owner.resources.getString("base_weather_photo_"));
      } catch (Exception e) {
      }
   }

   private void invoke(WeatherPhoto photo) {
      try {
         CompositeDisposable subscriptions = this.owner.subscriptions;
         TaskDispatcher task = new TaskDispatcher(14, this.owner, photo);
         // The TaskDispatcher work runs on the IO scheduler and its result is delivered on the
         // main thread to WeatherFragmentTask kind 1.
         Flowable flowable = new DeferredSingle(task, 0).subscribeOn(IoScheduler.IO).observeOn(AndroidSchedulers.mainThread());
         WeatherFragmentTask onResult = new WeatherFragmentTask(this.owner, 1);
         CallbackObserver observer = new CallbackObserver(onResult, RxFunctions.DEFAULT_ERROR_HANDLER, RxFunctions.EMPTY_ACTION);
         flowable.subscribe(observer);
         subscriptions.add(observer);
      } catch (Exception e) {
      }
   }

   private void invoke(Long value) {
      try {
         Long lastUpdate = (Long)this.owner.locationViewModel.lastUpdate.getValue();
         MyHKLocation location = (MyHKLocation)this.owner.locationHolder.location.getValue();
         // Nothing happens unless both a last-update time and a current location are available.
         if (lastUpdate != null && location != null) {
            String locationId = this.owner.locationIdSource.getLocationId();
            LocationWrapperViewModel viewModel = this.owner.locationViewModel;
            long lastUpdateTime = lastUpdate;
            HashMap cachedTimes = (HashMap)viewModel.cachedTimes.getValue();
            Long cachedTime;
            // The cache counts as fresh when the time stored for this location id is at least the
            // last update. For example, cached 1000 and lastUpdate 900 gives true, while a missing
            // id or a null map gives false.
            boolean upToDate = cachedTimes != null
                  && (cachedTime = (Long)cachedTimes.get(locationId)) != null
                  && cachedTime >= lastUpdateTime;

            if (upToDate) {
               CompositeDisposable subscriptions = this.owner.subscriptions;
               LocationTask task = new LocationTask(this.owner, locationId);
               subscriptions.add(new ObservableJust(task, 2).subscribe());
            } else {
               CompositeDisposable disposables = this.owner.disposables;
               WeatherFragmentTask loadTask = new WeatherFragmentTask(this.owner, 2);
               // The load task starts on the main thread and the chain then moves to IO for the
               // BackgroundTask mapping with the location. Results return to the main thread,
               // success goes to LocationTask, and WeatherFragmentTask kind 0 runs as the final
               // action.
               ActionSource source = new ObservableJust(loadTask, 2).subscribeOn(AndroidSchedulers.mainThread()).observeOn(IoScheduler.IO);
               BackgroundTask backgroundTask = new BackgroundTask(12, this.owner, location);
               Mapper mapper = new Mapper(backgroundTask, 1);
               Flowable flowable = new ChainedSource(0, source, mapper).observeOn(AndroidSchedulers.mainThread());
               WeatherFragmentTask finallyTask = new WeatherFragmentTask(this.owner, 0);
               LocationTask successTask = new LocationTask(this.owner, locationId);
               CallbackObserver observer = new CallbackObserver(successTask, RxFunctions.DEFAULT_ERROR_HANDLER, RxFunctions.EMPTY_ACTION);
               try {
                  flowable.subscribe(new ActionObserver(observer, finallyTask));
               } catch (NullPointerException npe) {
                  throw npe;
               } catch (Throwable error) {
                  ErrorUtils.throwIfFatal(error);
                  ErrorHandlers.onError(error);
                  NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                  wrapped.initCause(error);
                  throw wrapped;
               }
               disposables.add(observer);
            }
         }
      } catch (Exception e) {
      }
   }
}
