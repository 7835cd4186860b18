/*
 * Gets the device location as a reactive stream. The constructor pulls settings, an id generator
 * and a location repository from the app component. It also sets up a play-services location
 * client and the system LocationManager when they can be obtained. fetchLocationWithFallback runs
 * a start action, then location updates, three fallbacks and a finish action. fetchLatLng maps
 * that result through the repository on io and delivers it on the main thread, and fetchLocation
 * maps it once more.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

import common.location.vo.MyLatLngResult;

public final class LocationProvider {
   public final Context context;
   public final LocationRepository dataSource;
   public LocationClient locationClient;
   public LocationManager locationManager;
   public final UniqueIdGenerator logger;
   public final SettingsStore repository;

   public LocationProvider(Context context) {
      LocationProviderEntryPoint entryPoint = (LocationProviderEntryPoint) EntryPointLookup.get(context.getApplicationContext(), LocationProviderEntryPoint.class);
      this.context = context;
      ApplicationComponent component = (ApplicationComponent) entryPoint;
      this.repository = component.settingsStore();
      this.logger = (UniqueIdGenerator) component.idGeneratorProvider.get();
      this.dataSource = (LocationRepository) component.locationRepositoryProvider.get();

      try {
         // The client is created only when play services are available; otherwise it stays null
         // and fetchLocationWithFallback emits a plain MyLatLngResult instead of updates.
         if (FileUtils.isPlayServicesAvailable(context)) {
            int mode = LayoutConstants.NONE;
            this.locationClient = new LocationClient(context, null, LocationClient.api, ClientOptions.DEFAULT, ClientSettings.DEFAULT);
         }
      } catch (Exception e) {
         this.logger.getClass();
      }

      try {
         // "location" is the LocationManager service name; a failure leaves locationManager null.
         this.locationManager = (LocationManager) context.getSystemService("location");
      } catch (Exception e) {
         this.logger.getClass();
      }

   }

   public final RxStream fetchLatLng(Option option) {
      RxStream withFallback = this.fetchLocationWithFallback(option);
      WorkScheduler io = SchedulerPool.io;
      // Subscription and observation both stay on io through the repository mapping; only the
      // final result moves to the main thread.
      RxStream scheduled = withFallback.subscribeOn(io).observeOn(io);
      WorkScheduler io2 = SchedulerPool.io;
      StreamSource rescheduled = scheduled.subscribeOn(io2).observeOn(io2);
      LocationRepository dataSource = this.dataSource;
      RepositoryMapper mapper = new RepositoryMapper(dataSource, 23);
      return new MappedStream(rescheduled, mapper, 2).observeOn(MainSchedulers.mainThread());
   }

   public final MappedStream fetchLocation(Option option) {
      RxStream latLng = this.fetchLatLng(option);
      LocationResultMapper mapper = new LocationResultMapper(29);
      // Maps fetchLatLng's result once more with LocationResultMapper.
      return new MappedStream(latLng, mapper, 2);
   }

   public final MappedStream fetchLocationWithFallback(Option option) {
      LocationProviderAction startAction = new LocationProviderAction(this, 0);
      // The start action runs as a completion on io, and the concat below waits for it before the
      // location stream begins.
      Completion completion = new CallableCompletion(startAction, 2);
      WorkScheduler io = SchedulerPool.io;
      ScheduledCompletion scheduled = completion.runOn(io).completeOn(io);
      RxStream updates;
      // Without a client, the updates stream emits a single new MyLatLngResult.
      if (this.locationClient != null) {
         LocationUpdateHolder holder = new LocationUpdateHolder(9);
         LocationUpdateSource source = new LocationUpdateSource(this, option, holder, 5);
         StreamSource created = new CreatedStream(source, 1).subscribeOn(io).observeOn(io);
         // The cleanup step shares the holder with the source created above.
         LocationUpdateCleanup cleanup = new LocationUpdateCleanup(9, this, holder);
         updates = new MappedStream(created, cleanup, 0);
      } else {
         updates = RxStream.just(new MyLatLngResult());
      }

      ConcatStream concat = new ConcatStream(0, scheduled, updates);
      // Fallbacks are applied in the order 0, 2, 1, each wrapping the stream built so far.
      RxStream firstFallback = new LocationFallback(this, option, 0).applyTo(concat);
      RxStream secondFallback = new LocationFallback(this, option, 2).applyTo(firstFallback);
      RxStream thirdFallback = new LocationFallback(this, option, 1).applyTo(secondFallback);
      LocationProviderAction finishAction = new LocationProviderAction(this, 1);
      // The finish action is mapped over the fully wrapped stream.
      return new MappedStream(thirdFallback, finishAction, 0);
   }
}
