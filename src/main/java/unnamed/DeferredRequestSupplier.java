/*
 * Supplies a deferred request whose work depends on kind, which one of the constructors picks.
 * Kind 0 loads GBA grid data for a page location, and kind 1 gets a location for the local weather
 * fragment. Kind 2 posts a crowdsourcing login and then chains the presenter login. Any other
 * kind, which the WWIS constructor sets as 3, fetches a WWIS location. Each field is final and
 * fixed at construction, and each get() call repeats the work from those values.
 */
package unnamed;

import hko.CalleVo_v1_0.R;
import hko.common.location.vo.LocationResult;
import hko.callevo.gba.weather.fragment.LocspcWeatherFragment;
import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.callevo.wwis.WWISFragment;

import java.util.Locale;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;

public final class DeferredRequestSupplier implements Supplier2 {

      /**
       * Chooses the branch in get(): 0 means a GbaLocationFragment owner with a GBAPageLocation
       * target, 1 means LocspcWeatherFragment with RefreshInfo, 2 means LoginHost with an
       * encrypted user code, and anything else means WWISFragment with Option.
       */
      public final  int kind;

      public final  Object owner;

      public final  Object target;

      public final  boolean refresh;

      public DeferredRequestSupplier( LocspcWeatherFragment owner,  boolean refresh,  RefreshInfo target
      ) {
          // Fixed at 1, so this constructor always takes the local weather branch.
          kind = 1;
         this.owner = owner;
         this.refresh = refresh;
         this.target = target;
      }

      @Override
      public  Object get() {
         Observable observable;
         int kind;
         Object target;

         kind = this.kind;
         ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse response = null;
         target = this.target;
         Object owner = this.owner;
         boolean refresh = this.refresh;
         switch(kind) {
            case 0: {
               GbaLocationFragment fragment = (GbaLocationFragment)owner;
               GBAPageLocation location = (GBAPageLocation)target;
               // Locale.ENGLISH keeps the URL formatting independent of the device locale.
               String url = String.format(Locale.ENGLISH, fragment.F(R.string.gba_griddata_link), location.getPlaceCode());
               // The cache entry is keyed by the same place code as the URL, inside the "gba"
               // default file.
               CacheFile cacheFile = Pasteboard.getDefaultFile(fragment.context, "gba").getFile(location.getPlaceCode());

               return new DataLoader(fragment, fragment.downloadHelper, refresh, 3).load(url, cacheFile);
            }
            case 1: {
               LocspcWeatherFragment locspcweatherfragment = (LocspcWeatherFragment)owner;
               RefreshInfo refreshInfo = (RefreshInfo)target;
               // With refresh set, a fresh location is fetched; without it, the last saved
               // location result is reused.
               if (refresh) {
                  boolean manualRefresh = refreshInfo.optionalStatus == RefreshStatus.MANUAL;

                  Option option = new Option();
                  // A manual refresh gets priority 100 and any other status gets 102; for example,
                  // optionalStatus MANUAL gives 100.
                  option.priority = manualRefresh ? 100 : 102;
                  option.isLimitedMoving = true;

                  // Both subscription and observation run on IoScheduler, so results arrive on the
                  // IO thread and not on the UI thread.
                  observable = new MappedObservable(locspcweatherfragment.warningAdapter.fetchLatLng(option), new ErrorThrowingHelper(0), 2)
                     .subscribeOn(IoScheduler.INSTANCE)
                     .observeOn(IoScheduler.INSTANCE);
               } else {
                  // If the key was never saved, null is passed to LocationResult.create.
                  String savedLocation = locspcweatherfragment.settings.cachePrefs.getString("app_auto_gba_location_result", (String)null);
                  LocationResult locationResult = LocationResult.create(savedLocation);
                  observable = Observable.just(locspcweatherfragment.weatherData.load(locationResult));
               }

               return observable;
            }
            case 2: {
                LoginHost iresloginhandler = (LoginHost)owner;
                String encryptedUserCode = (String)target;
                CrowdsourcingLoginFragment crowdsourcingloginfragment = iresloginhandler.fragment;

                String endpoint = crowdsourcingloginfragment.componentType.getString(R.string.cwos_normal_login_link);

                // An exception from the post or from parsing is ignored, which leaves response
                // null.
                try {
                    byte[] responseBody = crowdsourcingloginfragment.apiService.post(endpoint, CrowdsourcingLoginFragment.buildLoginRequest(crowdsourcingloginfragment));
                    if (responseBody != null) {
                        MessageBuilder messageBuilder = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.newBuilder();
                        messageBuilder.mergeFrom(responseBody);
                        response = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) messageBuilder.build();
                    }
                } catch (Exception e) {
                }

                TafResponse responseWrapper = new TafResponse(response);

                // With no response, or a success number other than 1, the wrapper is emitted at
                // once and the presenter login is skipped.
                if (response == null || response.getSuccess().getNumber() != 1) {
                   return Single.just(responseWrapper);
                }

                String accessToken = response.getHkoLoginRes().getAccessToken();
                // The access token from the login response is passed on together with the
                // encrypted user code and the refresh flag.
                MappedSingle login = crowdsourcingloginfragment.loginPresenter.login(encryptedUserCode, accessToken, refresh);
                return new MappedSingle(login, new DispatchCallback(responseWrapper, 4), 1);
            }
         default: {
            WWISFragment fragment = (WWISFragment)owner;
            Option option = (Option)target;
            if (refresh) {
               // With refresh set, the location fetch is mapped twice: first through
               // ErrorThrowingHelper(1), then through ResultMapper.INSTANCE.
               observable = new MappedObservable(new MappedObservable(fragment.navigationHelper.fetchLatLng(option), new ErrorThrowingHelper(1), 2), ResultMapper.INSTANCE, 2);
               break;
            }
            // Without refresh, an empty TafResponse is emitted and no location is fetched.
            observable = Observable.just(new TafResponse());
         }
         }
         return observable;
      }

      public DeferredRequestSupplier( int kind,  Object owner,  Object target,  boolean refresh) {
         this.kind = kind;
         this.owner = owner;
         this.target = target;
         this.refresh = refresh;
      }

      public DeferredRequestSupplier( boolean refresh,  WWISFragment owner,  Option target) {
         // Kind 3 matches no case, so get() takes the default WWIS branch.
         kind = 3;
         this.refresh = refresh;
         this.owner = owner;
         this.target = target;
      }
}
