/*
 * Runs one of many background jobs through a single Callable. The constructor stores a kind code
 * plus a target object and an input object, and call() switches on kind, casts target and input to
 * the types that branch expects, and returns that branch's result. The branches cover work such as
 * loading bookmarks, logging out, resolving locations, gathering homepage weather data, toggling
 * list selections, rendering bitmaps and fetching the device location; any kind outside 0 to 25
 * reaches a branch that records a finished, failed or cancelled work item. Callers must pair each
 * kind with matching target and input types, because a mismatch fails with ClassCastException
 * inside call().
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.text.TextPaint;

import com.google.android.gms.location.LocationAvailability;

import common.location.vo.MyGBALocation;
import common.location.vo.MyGlobalLocation;
import common.location.vo.MyHKLocation;
import common.location.vo.MyLatLng;
import common.location.vo.MyLatLngResult;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.SessionCache;
import hko._tc_track.vo.tcfront.TCFront;
import hko.common.drawer.vo.AppMenu;
import hko.common.drawer.vo.AppMenuList;
import hko.common.drawer.vo.Bookmark;
import hko.common.drawer.vo.Bookmarks;
import hko.common.location.vo.PolygonInfo;
import hko.homepage.vo.HomepageIconConfig;
import hko.homepage3.HomepageController;
import hko.homepage3.common.model.Headline;
import hko.homepage_v3.common.model.HomepageLocation;
import hko.homepage3.localweather.model.HSWWData;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.Reports;
import hko.callevo.wwis.fragment.CityManagementFragment;
import hko.callevo.wwis.fragment.FavouriteCitiesFragment;
import hko.callevo.wwis.model.FavouriteCities;
import hko.nowcast.NowcastActivity;
import hko.nowcast.vo.NowcastData;
import hko.nowcast.vo.NowcastDetail;
import hko.nowcast.vo.NowcastUIData;
import hko.nowcast.vo.TrafficDetail;
import hko.regionalweather.RegionalWeatherActivity;
import hko.vo.HKOAnnouncement;
import hko.vo.LocallyFeltEarthquake;
import hko.vo.LunarDate;
import hko.vo.ThunderStormWarning;
import hko.vo.TsunamiInfo;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;
import hko.vo.jsoncontent.JSONTCPart2;

import j$.util.Objects;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import calleVo.ProtobufMyObsCrowdsourcing;

/**
 * All three fields are final and set once, so an instance always runs the same job, and each
 * call() repeats that job's side effects, such as network requests and preference writes.
 */
public final class BackgroundTask implements Callable {
   /**
    * Selects the branch in call(). Values 0 to 25 have their own cases, and every other value,
    * negatives included, reaches the work-result branch.
    */
   public final int kind;
   /**
    * Target is the object the job acts on, such as a fragment, controller or adapter. Input is the
    * per-job argument; case 18 is the exception, where target holds the id string.
    */
   public final Object target;
   public final Object input;

   /**
    * Fixed to kind 9. Note the swap: the context goes into input and the intent into target, which
    * matches the casts in startMessagingService.
    */
   public BackgroundTask(Context context, Intent intent) {
      this.kind = 9;
      this.input = context;
      this.target = intent;
   }

   /**
    * Nothing is validated here; the types are checked only when call() casts target and input.
    */
   public BackgroundTask(int kind, Object target, Object input) {
      this.kind = kind;
      this.target = target;
      this.input = input;
   }

   /**
    * Kind 4. Releases the key from the manager's argument holder, then, under the store lock,
    * removes every key derived from it from both the entries map and the pending map, so no reader
    * holding that lock sees one map updated without the other. Returns null in every case.
    */
   private Object clearCachedEntries() {
      CacheManager manager = (CacheManager)this.target;
      CacheKey key = (CacheKey)this.input;
      // Calling getClass throws NullPointerException for a null key before any state is touched.
      key.getClass();
      manager.argument.release(key);
      CacheStore store = manager.store;
      synchronized(store.lock) {
         try {
            // If collectKeys throws IOException, no map entry is removed, the exception is not
            // rethrown, and the method still returns null.
            ArrayList keys = AnimationHelper.collectKeys(key);

            for(int index = 0; index < keys.size(); ++index) {
               String entryKey = (String)keys.get(index);
               store.entries.remove(entryKey);
               store.pending.remove(entryKey);
            }
         } catch (IOException e) {
            PrefsUtil logger = store.logger;
            e.getMessage();
            logger.getClass();
         }
      }

      return null;
   }

   /**
    * Kind 8. Replaces the adapter's city list with the non-null cities from the data's favourites.
    * It holds the list's own monitor, so code synchronizing on that list never sees it cleared but
    * not yet refilled. A null favourites list leaves the adapter empty, and the result is always
    * Boolean.TRUE.
    */
   private Object updateCityAdapter() {
      FavouriteCitiesFragment fragment = (FavouriteCitiesFragment)this.target;
      WWISData data = (WWISData)this.input;
      CityAdapter adapter = fragment.cityAdapter;
      // An unset adapter throws through the uninitialized-property helper; the explicit throw ends
      // the branch in case the helper returns.
      if(adapter == null) {
         AnimationHelper.throwUninitializedProperty("cityAdapter");
         throw null;
      }

      List cities = data.favouriteCities;
      synchronized(adapter.cities) {
         adapter.cities.clear();
         if(cities != null) {
            for(City city : (List<City>)cities) {
               if(city != null) {
                  adapter.cities.add(city);
               }
            }
         }
      }

      return Boolean.TRUE;
   }

   /**
    * Kind 9. Queues the given intent on the shared launcher, then starts this app's own service
    * for the messaging-event action and reports the outcome as a code: -1 when started, 404 when
    * no component was found, 401 on SecurityException and 402 on IllegalStateException. Other
    * exceptions propagate out of call().
    */
   private Object startMessagingService() {
      Context context = (Context)this.input;
      Intent intent = (Intent)this.target;
      ServiceLauncher launcher = ServiceLauncher.getInstance();
      ((ArrayDeque)launcher.pendingIntents).offer(intent);
      // setPackage limits resolution and delivery of the action to this app's package.
      Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
      serviceIntent.setPackage(context.getPackageName());
      String serviceName = null;
      // The resolved class name is cached on the launcher singleton under its monitor, so the
      // package manager is queried only until one lookup succeeds. A failed lookup leaves
      // serviceName null and is tried again on the next call.
      synchronized(launcher) {
         if(launcher.serviceName != null) {
            serviceName = (String)launcher.serviceName;
         } else {
            ResolveInfo info = context.getPackageManager().resolveService(serviceIntent, 0);
            if(info != null) {
               ServiceInfo serviceInfo = info.serviceInfo;
               // A service is accepted only if it is declared in this same package and has a name.
               if(serviceInfo != null && context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                  // A leading dot marks a package-relative name. For example, package a.b with
                  // name .Svc is stored as a.b.Svc.
                  if(serviceInfo.name.startsWith(".")) {
                     launcher.serviceName = context.getPackageName() + serviceInfo.name;
                  } else {
                     launcher.serviceName = serviceInfo.name;
                  }

                  serviceName = (String)launcher.serviceName;
               }
            }
         }
      }

      // Without a resolved name the intent goes out with only the package and action set.
      if(serviceName != null) {
         serviceIntent.setClassName(context.getPackageName(), serviceName);
      }

      try {
         ComponentName component;
         if(launcher.hasWakeLockPermission(context)) {
            component = WakefulStarter.startWakefulService(context, serviceIntent);
         } else {
            component = context.startService(serviceIntent);
         }

         // startService returns null when no matching service exists, and that case maps to 404.
         return component == null ? Integer.valueOf(404) : Integer.valueOf(-1);
      } catch (SecurityException e) {
         return Integer.valueOf(401);
      } catch (IllegalStateException e) {
         e.toString();
         return Integer.valueOf(402);
      }
   }

   /**
    * Kind 11. Under the host lock, finds the item at the holder's position, then, outside the
    * lock, toggles every item in itemMap that shares its region code. While a search query is set,
    * only the highlighted flag flips. Otherwise selected flips, and count tallies items that went
    * from unselected to selected and are not complete. Returns that count; an out-of-range
    * position or a missing entry gives 0.
    */
   private Object toggleRegionSelection() {
      RegionSelectionHost host = (RegionSelectionHost)this.target;
      ListViewHolder holder = (RegionAwareViewHolder)this.input;
      RegionState selected;
      synchronized(host.lock) {
         // The position can be -1 or stale after the list changes, which is why the bounds check
         // follows.
         int position = holder.getPosition();
         if(position >= 0 && position < host.items.size()) {
            selected = (RegionState)host.items.get(position);
         } else {
            selected = null;
         }
      }

      int count = 0;
      if(selected != null && selected.entry != null) {
         boolean searching = StringUtils3.isNotEmpty(StringUtils3.asString(host.searchQuery));
         for(RegionState state : (Collection<RegionState>)host.itemMap.values()) {
            // Items that are null or have no entry are skipped; safeEquals compares the two region
            // codes.
            if(state != null && state.entry != null && StringUtils3.safeEquals(selected.entry.location.getRegionCode(), state.entry.location.getRegionCode())) {
               if(searching) {
                  // XOR with true flips the flag.
                  state.highlighted ^= true;
                  continue;
               }

               boolean wasSelected = state.selected;
               state.selected = !wasSelected;
               // Example: three matching items, one already selected and one complete. The
               // selected one becomes unselected and is not counted, the complete one becomes
               // selected and is not counted, and the third is counted, giving 1.
               if(!wasSelected && !state.isComplete()) {
                  ++count;
               }
            }
         }
      }

      return count;
   }

   /**
    * Kind 13. Performs the same toggle as toggleRegionSelection, but matches items on district id
    * and uses the adapter's own lock, items, item map and search query.
    */
   private Object toggleDistrictSelection() {
      LocationManageAdapter adapter = (LocationManageAdapter)this.target;
      ListViewHolder holder = (DistrictAwareViewHolder)this.input;
      ItemViewModel selected;
      synchronized(adapter.lock) {
         int position = holder.getPosition();
         if(position >= 0 && position < adapter.items.size()) {
            selected = (ItemViewModel)adapter.items.get(position);
         } else {
            selected = null;
         }
      }

      int count = 0;
      if(selected != null && selected.district != null) {
         boolean searching = StringUtils3.isNotEmpty(StringUtils3.asString(adapter.searchQuery));
         for(ItemViewModel item : (Collection<ItemViewModel>)adapter.itemMap.values()) {
            if(item != null && item.district != null && selected.district.getDistrictId().equals(item.district.getDistrictId())) {
               if(searching) {
                  item.highlighted ^= true;
                  continue;
               }

               boolean wasSelected = item.selected;
               item.selected = !wasSelected;
               if(!wasSelected && !item.isComplete()) {
                  ++count;
               }
            }
         }
      }

      return count;
   }

   /**
    * Kind 25. Renders the text as a bold, centered label: black 14 dp fill over a white 3 dp
    * outline. The bitmap is sized to the text bounds plus twice the stroke in each direction and
    * is wrapped in a BitmapDescriptor.
    */
   private Object createTextBitmap() {
      BaseMapFragment fragment = (MapFragment)this.target;
      String text = (String)this.input;
      FragmentLogger logger = MapFragment.LOGGER;
      Context context = fragment.context;
      int stroke = JsonMapper2.dpToPx(context, 3);
      TextPaint fillPaint = new TextPaint();
      fillPaint.setTextSize(JsonMapper2.dpToPx(context, 14));
      // Style value 1 is Typeface.BOLD.
      fillPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
      fillPaint.setAntiAlias(true);
      fillPaint.setTextAlign(Paint.Align.CENTER);
      fillPaint.setStrokeWidth(stroke);
      // The stroke paint copies size, typeface, alignment and stroke width before the two styles
      // diverge, so both drawing passes lay out the text identically.
      TextPaint strokePaint = new TextPaint(fillPaint);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setColor(-1);
      fillPaint.setStyle(Paint.Style.FILL);
      fillPaint.setColor(-16777216);
      Rect bounds = new Rect();
      strokePaint.getTextBounds(text, 0, text.length(), bounds);
      int width = bounds.width();
      // Each side gets a full stroke width of padding. For example, a 9 px stroke and 100x30
      // bounds give a 118x48 bitmap.
      int padding = stroke * 2;
      Bitmap bitmap = Bitmap.createBitmap(width + padding, bounds.height() + padding, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // With center alignment, x is the horizontal middle, shifted left by 2 px.
      int x = (int)(canvas.getWidth() / 2.0F) - 2;
      float centerY = canvas.getHeight() / 2.0F;
      float descent = strokePaint.descent();
      // Subtracting half of ascent plus descent centers the glyph box vertically. Ascent is
      // negative, so ascent -30 and descent 8 on a height of 48 give y = 24 + 11 = 35.
      int y = (int)(centerY - (strokePaint.ascent() + descent) / 2.0F);
      // The outline is drawn first and the fill second, so the fill covers the inner half of the
      // stroke and only the outer edge stays white.
      canvas.drawText(text, x, y, strokePaint);
      canvas.drawText(text, x, y, fillPaint);
      return new BitmapDescriptor(bitmap);
   }

   /**
    * Blocking work such as network fetches, disk reads and location waits runs on whichever thread
    * calls this. Several cases swallow exceptions and return null, false or empty results, while
    * others let exceptions propagate.
    */
   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         // Kind 0. Reads the in-memory bookmarks under the monitor of the holder's live data
         // before comparing them with the stored JSON.
         SettingsHelper helper = (SettingsHelper)this.target;
         Context context = (Context)this.input;
         Bookmarks bookmarks;
         synchronized(helper.bookmarksData) {
            bookmarks = (Bookmarks)helper.bookmarksData.getValue();
         }

         // Reload from settings when nothing is loaded or the loaded bookmarks differ from the
         // stored JSON; a matching in-memory copy is kept and returned with reload false.
         UserSettings settings = ((AppComponentImpl)(SettingsHelper.EntryPoint)EntryPointLookup.get(context.getApplicationContext(), SettingsHelper.EntryPoint.class)).userSettings();
         boolean matchesStored = bookmarks != null ? StringUtils3.textEquals(bookmarks.toJson(), settings.preferences.getString("drawer_bookmarks", "")) : false;
         boolean reload = bookmarks == null || !matchesStored;
         Bookmarks result = reload ? Bookmarks.getInstance(settings) : bookmarks;
         // The result pairs the bookmarks with the reload flag.
         return new BookmarksResult(result, reload);
      }
      case 1: {
         // Kind 1. Sends a logout message holding the stored token, the uid and the current time
         // in whole seconds to the logout link, parses any reply, and clears the fetcher's session
         // cache. On any exception the wrapper holds null, and an exception thrown before the
         // clear leaves the cache untouched.
         HttpHelper helper = (HttpHelper)this.target;
         ContentFetcher fetcher = (ContentFetcher)this.input;
         ProtobufMyObsCrowdsourcing.MyobsCrowdsourcingResponse response = null;
         try {
            ResourceProvider resources = helper.resources;
            UserSettings settings = helper.settings;
            String url = resources.getString(R.string.cwos_normal_logout_link);
            // The timestamp is in seconds, not milliseconds; for example, 12,345,678 ms becomes
            // 12,345.
            long timestamp = System.currentTimeMillis() / 1000L;
            MessageBuilder builder = ProtobufMyObsCrowdsourcing.HkoLogout.newBuilder();
            ProtoBytes token = SettingsStore.toBytes(settings.getToken());
            // copyOnWrite runs before each setter so that the builder's instance is its own copy
            // before it is changed.
            builder.copyOnWrite();
            ProtobufMyObsCrowdsourcing.HkoLogout.setToken((ProtobufMyObsCrowdsourcing.HkoLogout)builder.instance, token);
            ProtoBytes uid = SettingsStore.toBytes(settings.getUid());
            builder.copyOnWrite();
            ProtobufMyObsCrowdsourcing.HkoLogout.setUid((ProtobufMyObsCrowdsourcing.HkoLogout)builder.instance, uid);
            builder.copyOnWrite();
            ProtobufMyObsCrowdsourcing.HkoLogout.setTimestamp((ProtobufMyObsCrowdsourcing.HkoLogout)builder.instance, timestamp);
            byte[] body = fetcher.post(url, ((ProtobufMyObsCrowdsourcing.HkoLogout)builder.build()).toByteArray());
            // A null body means no reply was received, and the response stays null.
            if(body != null) {
               MessageBuilder responseBuilder = ProtobufMyObsCrowdsourcing.MyobsCrowdsourcingResponse.newBuilder();
               responseBuilder.mergeFrom(body);
               response = (ProtobufMyObsCrowdsourcing.MyobsCrowdsourcingResponse)responseBuilder.build();
            } else {
               response = null;
            }

            SessionCache cache = fetcher.sessionCache;
            cache.getClass();
            cache.entries.clear();
         } catch (Exception e) {
         }

         return new ResponseWrapper(response);
      }
      case 2: {
         // Kind 2. Resolves the map coordinate to a location in the user's language,
         // synchronously; exceptions from the resolver propagate.
         LocationAwareActivity activity = (LocationAwareActivity)this.target;
         LatLng latLng = (LatLng)this.input;
         return activity.locationResolver.resolve(new MyLatLng(latLng), activity.settings.getLanguage());
      }
      case 3: {
         // Kind 3. Decides whether the homepage should show an entry dialog, with the GBA dialog
         // taking precedence over the global one. Returns a wrapper whose value is the dialog
         // data, or left unset when no dialog is due.
         HomepageController controller = (HomepageController)this.target;
         HomepageLocationHolder holder = (HomepageLocationHolder)this.input;
         ResponseWrapper result = new ResponseWrapper();
         MyGBALocation gbaLocation = holder.gbaLocation;
         MyGlobalLocation globalLocation = holder.globalLocation;
         boolean showGba;
         if(gbaLocation.isFromRequest()) {
            EntryDialogChecker checker = controller.dialogChecker;
            String placeCode = gbaLocation.getPlaceCode();
            checker.getClass();
            // Only request-sourced locations qualify. A null or empty place code, or the code
            // 810000, never shows the dialog.
            showGba = placeCode != null && "810000".contentEquals(placeCode) ? false : StringUtils3.isNotEmpty(placeCode);
         } else {
            showGba = false;
         }

         boolean showGlobal;
         if(globalLocation.isFromRequest()) {
            PolygonChecker polygonChecker = controller.dialogChecker.polygonChecker;
            PolygonInfo polygonInfo = globalLocation.polygonInfo;
            polygonChecker.getClass();
            polygonInfo.getClass();
            // The global dialog applies only to polygons whose id is KOR or THA.
            showGlobal = "KOR".equals(polygonInfo.polygonId) || "THA".equals(polygonInfo.polygonId);
         } else {
            showGlobal = false;
         }

         long now = System.currentTimeMillis();
         if(showGba) {
            long last = controller.settings.preferences.getLong("homepage_gba_entry_dialog_last_timestamp");
            // A stored value of -1 skips the check and never writes a new timestamp, so the dialog
            // stays off.
            if(last != -1L) {
               // Example: a dialog last shown 20 hours ago gives 86,400,000 - 72,000,000 > 0, so
               // nothing is shown. One shown 25 hours ago is shown again, and now is stored.
               long elapsed = now - last;
               // at most once a day, or again when the clock went backwards
               if(86400000L - elapsed <= 0L || elapsed < 0L) {
                  result.value = new DialogData(GbaEntry.GBA, gbaLocation);
                  controller.settings.preferences.putLong("homepage_gba_entry_dialog_last_timestamp", now);
               }
            }
         } else if(showGlobal) {
            long last = controller.settings.preferences.getLong("homepage_entry_dialog_last_timestamp");
            if(last != -1L) {
               long elapsed = now - last;
               if(86400000L - elapsed <= 0L || elapsed < 0L) {
                  result.value = new DialogData(GbaEntry.GLOBAL, globalLocation);
                  controller.settings.preferences.putLong("homepage_entry_dialog_last_timestamp", now);
               }
            }
         }

         return result;
      }
      case 4:
         return this.clearCachedEntries();
      case 5: {
         // Kind 5. Saves the view model's favourite city ids, in list order, as JSON under
         // wwis_favourite_cities, then builds the city list from the data's two parts and those
         // favourites.
         CityManagementFragment fragment = (CityManagementFragment)this.target;
         WWISData data = (WWISData)this.input;
         FavouriteCities cities = new FavouriteCities();
         WwisViewModel viewModel = fragment.viewModel;
         if(viewModel == null) {
            AnimationHelper.throwUninitializedProperty("viewModel");
            throw null;
         }

         // A null favourites value throws NullPointerException here, before anything is saved.
         for(City city : (List<City>)viewModel.favouriteCities.getValue()) {
            cities.cities.add(new FavouriteCities.FavouriteCity(city.id));
         }

         UserSettings settings = fragment.settings;
         String json = cities.toJson();
         settings.preferences.putString("wwis_favourite_cities", json);
         if(fragment.wwisViewModel == null) {
            AnimationHelper.throwUninitializedProperty("wwisViewModel");
            throw null;
         }

         return CityListBuilder.build(data.first, data.second, cities);
      }
      case 6: {
         // Kind 6. Reads the cache file as text and parses it with the holder. Null or empty text
         // yields a wrapper holding null without parsing.
         SearchHistoryHolder holder = (SearchHistoryHolder)this.target;
         String text = ((CacheFile)this.input).readText();
         Object result = StringUtils3.isNotEmpty(text) ? holder.parse(text) : null;
         return new ResponseWrapper(result);
      }
      case 7: {
         // Kind 7. Returns, in a wrapper, the first marker map entry whose earthquake id equals
         // the input's id, or null when none matches.
         MapFragment2 fragment = (MapFragment2)this.target;
         Earthquake earthquake = (Earthquake)this.input;
         Iterator iterator = fragment.markerMap.entrySet().iterator();

         Map.Entry entry;
         while(true) {
            if(iterator.hasNext()) {
               entry = (Map.Entry)iterator.next();
               Earthquake value = (Earthquake)entry.getValue();
               // A null input never matches, so the loop runs to the end and the wrapper holds
               // null.
               if(earthquake == null || value == null || !earthquake.id.equals(value.id)) {
                  continue;
               }
            } else {
               entry = null;
            }

            // The loop reaches this return exactly once, either at the first match or after the
            // iterator is exhausted.
            return new ResponseWrapper(entry);
         }
      }
      case 8:
         return this.updateCityAdapter();
      case 9:
         return this.startMessagingService();
      case 10: {
         String fallbackNote = "";
         // Kind 10. Loads each homepage source for the local weather page in turn, posting each
         // one to its LiveData as soon as it is ready, then reports whether enough sources
         // succeeded. Every source has its own try block, so one failure leaves only that value
         // null and the rest still load.
         LocalWeatherFragment2 fragment = (LocalWeatherFragment2)this.target;
         MyHKLocation location = (MyHKLocation)this.input;
         FragmentLogger logger = LocalWeatherFragment2.LOGGER;
         String lang = fragment.settings.getLanguage();
         Object warnings = null;
         JSONTCPart2 tcPart2 = null;
         TCFront tcFront = null;
         Object announcement = null;
         HomepageIconConfig iconConfig = null;
         Object localForecast = null;
         Object thunderstorm = null;
         String headlineJson = null;
         Object headlines;
         Object earthquake;
         TsunamiInfo tsunamiInfo;
         boolean refreshed;

         try {
            Object lunarDate = null;
            // The lunar date is loaded only for the tc and sc languages; all other languages post
            // null.
            if("tc".equals(lang) || "sc".equals(lang)) {
               lunarDate = LunarDate.getInstanceOrLoad(fragment.settings, (String)fragment.weatherRepository.getLunarDateJson());
            }

            fragment.viewModelState.lunarDate.postValue(lunarDate);
         } catch (Exception e) {
         }

         try {
            warnings = fragment.weatherRepository.getWarnings();
            fragment.viewModelState.warnings.postValue(warnings);
         } catch (Exception e) {
         }

         WeatherRepository repository = fragment.weatherRepository;
         try {
            repository.getClass();
            // A failed fetch is caught inside, so JSONTCPart2.create still runs on the initial
            // text. Only an exception from create or from posting leaves tcPart2 null.
            String tcJson = "";
            try {
               String link = (String)repository.linkProvider.getLink("tc_part_2_link_");
               tcJson = repository.fetcher.fetch(link, false);
            } catch (Exception e) {
            }

            tcPart2 = JSONTCPart2.create(tcJson);
            fragment.viewModelState.tcPart2.postValue(tcPart2);
         } catch (Exception e) {
         }

         try {
            // Headlines are kept here rather than posted, and feed the headline binding below. The
            // missing count checks headlineJson, so a fetch that succeeds but fails to parse is
            // not counted as missing.
            String link = fragment.linkProvider.getLink("precaution_headline2_data_link_");
            headlineJson = fragment.contentFetcher.fetch(link, false);
            headlines = Headline.create(headlineJson);
         } catch (Exception e) {
            headlines = null;
         }

         try {
            // The TC front is read through a new launcher instance, not the singleton.
            tcFront = new ServiceLauncher(fragment.appContext, 2).readTcFront();
            fragment.viewModelState.tcFront.postValue(tcFront);
         } catch (Exception e) {
         }

         try {
            announcement = fragment.weatherRepository.getAnnouncement();
            fragment.viewModelState.announcement.postValue(announcement);
         } catch (Exception e) {
         }

         try {
            // Earthquake and tsunami info, like headlines, go only to the headline binder and are
            // not part of the missing count.
            String link = fragment.linkProvider.getLink("locally_felt_earth_tremor_data_link_");
            earthquake = LocallyFeltEarthquake.getInstance(fragment.contentFetcher.fetch(link, false));
         } catch (Exception e) {
            earthquake = null;
         }

         try {
            String link = fragment.linkProvider.getLink("tsunami_info_data_link_");
            tsunamiInfo = TsunamiInfo.getInstance(fragment.contentFetcher.fetch(link, false));
         } catch (Exception e) {
            tsunamiInfo = null;
         }

         try {
            iconConfig = HomepageIconConfig.getInstance(fragment.weatherRepository.getIconConfigJson());
         } catch (Exception e) {
            iconConfig = null;
         }

         try {
            localForecast = ForecastParser.parse(fragment.weatherRepository.getLocalWeatherJson());
            fragment.viewModelState.localWeather.postValue(localForecast);
         } catch (Exception e) {
         }

         try {
            thunderstorm = ThunderStormWarning.getInstance(fragment.weatherRepository.getThunderstormJson());
            fragment.viewModelState.thunderstorm.postValue(thunderstorm);
         } catch (Exception e) {
         }

         try {
            // The refresh result counts as one more source in the readiness check.
            refreshed = fragment.refreshLocation(location, "Current");
         } catch (Exception e) {
            refreshed = false;
         }

         boolean locationReady = refreshed;

         try {
            // The red dot is set when a report should be contacted and is unread. A report whose
            // case number is in the fetched list is marked for contact first. The loop stops at
            // the first such report, so reports after it are not marked in this pass. With the
            // feature off, false is stored and posted.
            boolean redDot = false;
            if(fragment.settings.isCwosEnabled()) {
               ArrayList caseNumbers = fragment.weatherRepository.getContactCaseNumbers(fragment.appContext);
               UserSettings settings = fragment.settings;
               String reportsJson = settings.getReportsJson();
               Reports reports = Reports.getInstance(reportsJson);
               ReportStatusHelper.sync(settings, reports);
               Iterator<Report> iterator = reports.getList().iterator();
               while(iterator.hasNext()) {
                  Report report = iterator.next();
                  String caseNo = report.getCaseNo();
                  if(!report.getShouldContact() && caseNumbers.contains(caseNo)) {
                     report.setShouldContact(true);
                  }

                  if(report.getShouldContact() && !report.getIsRead()) {
                     redDot = true;
                     break;
                  }
               }
            }

            fragment.settings.preferences.putBoolean("is_cwos_red_dot", redDot);
            fragment.viewModelState.cwosRedDot.postValue(redDot);
         } catch (Exception e) {
         }

         try {
            // The weather panel combines the TC front, forecast, icon config and current HSWW
            // value; nulls from failed sources are passed on as they are.
            fragment.viewModelState.weatherPanel.postValue(new HomepageViewBinder(fragment).bind(tcFront, (LocalForecast)localForecast, iconConfig, (HSWWData)fragment.hswwViewModel.data.getValue()));
         } catch (Exception e) {
         }

         try {
            // The note is fetched only for languages other than en; for en the parser receives the
            // initial fallbackNote instead.
            String noteJson = !"en".equals(lang) ? fragment.contentFetcher.fetch(fragment.getString(R.string.homepage_weather_note_link), true) : fallbackNote;
            ArrayList notes = fragment.noteParser.parse(noteJson, lang);
            fragment.viewModelState.weatherNotes.postValue(notes);
         } catch (Exception e) {
         }

         try {
            fragment.viewModelState.headlines.postValue(new HeadlineViewBinder(fragment, fragment.pageType).bind((ArrayList)warnings, tcPart2, (List)headlines, (HKOAnnouncement)announcement, (LocallyFeltEarthquake)earthquake, tsunamiInfo));
         } catch (Exception e) {
         }

         try {
            // Each warning gets an entry, and only code ts is paired with the thunderstorm data.
            // If warnings is null, the inner catch leaves the list empty, and that empty list is
            // still posted.
            LiveValue entriesValue = fragment.viewModelState.warningEntries;
            LinkedList entries = new LinkedList();

            try {
               int size = ((ArrayList)warnings).size();
               int index = 0;
               while(index < size) {
                  Object item = ((ArrayList)warnings).get(index);
                  ++index;
                  WarningItem warning = (WarningItem)item;
                  if("ts".equals(warning.code)) {
                     entries.add(new ThunderStormWarningEntry(warning, (ThunderStormWarning)thunderstorm));
                     continue;
                  }

                  entries.add(new ThunderStormWarningEntry(warning, null));
               }
            } catch (Exception e) {
            }

            entriesValue.postValue(entries);
         } catch (Exception e) {
         }

         // Eight sources are counted: warnings, TC part 2, headline JSON, TC front, announcement,
         // icon config, local forecast and thunderstorm.
         int missing = warnings == null ? 1 : 0;
         if(tcPart2 == null) {
            ++missing;
         }

         if(headlineJson == null) {
            ++missing;
         }

         if(tcFront == null) {
            ++missing;
         }

         if(announcement == null) {
            ++missing;
         }

         if(iconConfig == null) {
            ++missing;
         }

         if(localForecast == null) {
            ++missing;
         }

         if(thunderstorm == null) {
            ++missing;
         }

         // ready while no more than three sources are missing
         boolean ready = (!locationReady ? missing + 1 : missing) <= 3;
         // Example: a failed location refresh plus three null sources gives 4, so the page is not
         // ready. A successful refresh with three null sources gives 3, so it is ready.
         ReadinessStatus status = new ReadinessStatus();
         status.ready = ready;
         return status;
      }
      case 11:
         return this.toggleRegionSelection();
      case 12: {
         // Kind 12. Refreshes the location for the page's stored location id; any exception
         // reports false.
         LocationWrapperFragment fragment = (LocationWrapperFragment)this.target;
         MyHKLocation location = (MyHKLocation)this.input;
         boolean refreshed = false;

         try {
            refreshed = fragment.refreshLocation(location, fragment.pageLocation.getLocationId());
         } catch (Exception e) {
         }

         return Boolean.valueOf(refreshed);
      }
      case 13:
         return this.toggleDistrictSelection();
      case 14: {
         // Kind 14. Resolves the coordinate to a location and, only in REPORT mode, fetches that
         // point's current weather without forcing an update. The result carries the location plus
         // a map of temp and wind.
         PhFragment fragment = (PhFragment)this.target;
         MyLatLng latLng = (MyLatLng)this.input;
         String lang = fragment.settings.getLanguage();
         MyHKLocation location = fragment.locationResolver.resolve(latLng, lang);
         JSONLocspcCurrentWeather weather;
         if(fragment.pageMode == PageMode.REPORT) {
            String locationName = location.getLocationName(lang);
            WeatherRepository repository = fragment.weatherRepository;
            Boolean forceUpdate = Boolean.FALSE;
            repository.getClass();
            weather = repository.getCurrentWeather(new LatLng(latLng.latitude, latLng.longitude), forceUpdate, locationName);
            // A null fetch is replaced by an empty object, so the map still gets both keys, each
            // null.
            if(weather == null) {
               weather = new JSONLocspcCurrentWeather();
            }
         } else {
            weather = null;
         }

         HashMap map = new HashMap();
         // Outside REPORT mode the map stays empty, with no temp or wind key at all.
         if(weather != null) {
            String temperature = null;
            Object windSpeed = null;

            // Temperature has its own try block, so a missing temperature does not stop the wind
            // read. A failed wind read leaves wind null but keeps the temperature.
            try {
               try {
                  temperature = weather.getRegionalWeather().getTemperatureObject().getTemperature();
               } catch (Exception e) {
                  temperature = null;
               }

               windSpeed = weather.getRegionalWeather().getWindObject().getWindSpeed();
            } catch (Exception e) {
            }

            map.put("temp", temperature);
            map.put("wind", windSpeed);
         }

         LocationResult result = new LocationResult();
         result.location = location;
         result.values = map;
         return result;
      }
      case 15: {
         // Kind 15. Counts page ids that are saved homepage locations, skipping wohk and Current.
         // For example, [Current, A, B, wohk] with only A saved gives 1. A repeated id is counted
         // each time it appears.
         HomepageFragment fragment = (HomepagePagerFragment)this.target;
         List pageIds = (List)this.input;
         HashMap<String, HomepageLocation> locations = HomepageLocation.createMapByPageId(fragment.appContext);
         int count = 0;

         for(String pageId : (List<String>)pageIds) {
            if(!"wohk".equals(pageId) && !"Current".equals(pageId) && locations.containsKey(pageId)) {
               ++count;
            }
         }

         locations.clear();
         return count;
      }
      case 16: {
         // Kind 16. Passes the GBA place code and its from-request flag to the locator.
         GbaPageLocator locator = (GbaPageLocator)this.target;
         MyGBALocation location = (MyGBALocation)this.input;
         return locator.locate(location.getPlaceCode(), location.isFromRequest());
      }
      case 17: {
         // Kind 17. Builds the menu items for active bookmarks, those with status 1, in bookmark
         // order.
         Bookmarks bookmarks = (Bookmarks)this.target;
         AppMenuList menu = (AppMenuList)this.input;
         // The LinkedHashSet keeps first-seen bookmark order and drops repeated ids.
         LinkedHashSet ids = new LinkedHashSet();
         HashMap itemsById = new HashMap();

         for(Bookmark bookmark : bookmarks.getList()) {
            if(bookmark.getStatus() == 1) {
               ids.add(bookmark.getId());
            }
         }

         // itemsById receives only ids from the set, so it can never outgrow it, and scanning
         // stops once every id has been found.
         for(int groupIndex = 0; groupIndex < menu.groups.size() && itemsById.size() < ids.size(); ++groupIndex) {
            AppMenu.Group group = (AppMenu.Group)menu.groups.get(groupIndex);
            if(group != null && group.getItems() != null) {
               for(int itemIndex = 0; itemIndex < group.getItems().size() && itemsById.size() < ids.size(); ++itemIndex) {
                  AppMenu.Item item = (AppMenu.Item)group.getItems().get(itemIndex);
                  if(item != null && ids.contains(item.getId())) {
                     itemsById.put(item.getId(), item);
                  }
               }
            }
         }

         LinkedList items = new LinkedList();

         // Ids with no menu item are dropped. For example, bookmarks [c, a, x] with x absent from
         // the menu give the items [c, a].
         for(String id : (LinkedHashSet<String>)ids) {
            AppMenu.Item item = (AppMenu.Item)itemsById.get(id);
            if(item != null) {
               items.add(item);
            }
         }

         ids.clear();
         itemsById.clear();
         return items;
      }
      case 18: {
         // Kind 18. Here target holds the id and input holds the bookmarks, the reverse of most
         // cases.
         String id = (String)this.target;
         Bookmarks bookmarks = (Bookmarks)this.input;
         // 0: no id, 1: not bookmarked yet, 2: already bookmarked
         return StringUtils3.isNotEmpty(id) ? (!bookmarks.contains(id) ? 1 : 2) : 0;
      }
      case 19: {
         // Kind 19. Gathers nowcast detail, traffic detail, nowcast data for the point and the
         // resolved location into one result. The download date prefers the last download time
         // from settings, then the data's init time, and finally the current time.
         NowcastActivity activity = (NowcastActivity)this.target;
         MyLatLng latLng = (MyLatLng)this.input;
         String lang = activity.settings.getLanguage();
         NowcastDetail detail = activity.getNowcastDetail(true);
         TrafficDetail trafficDetail = activity.getTrafficDetail(detail);
         NowcastData data = activity.nowcastRepository.getNowcastData(latLng);
         MyHKLocation location = activity.locationResolver.resolve(latLng, lang);
         NowcastUIData uiData = new NowcastUIData();
         UserSettings settings = activity.settings;
         LatLng center = MapDefaults.CENTER;
         Object downloadDate = null;

         try {
            downloadDate = settings.getLastDownloadTime();
         } catch (Exception e) {
         }

         if(downloadDate == null) {
            try {
               downloadDate = data.getInitTime();
            } catch (Exception e) {
            }
         }

         uiData.setDownloadDate(downloadDate == null ? new Date() : (Date)downloadDate);
         HashMap warningMap = activity.getWarningMap();
         return new NowcastResult(data, detail, uiData, location, warningMap, trafficDetail);
      }
      case 20: {
         // Kind 20. Loads the image at the url as a square bitmap of the tile size, skipping the
         // cache, with a signature built from the view model's timestamp or the current time. It
         // waits up to 10 seconds, and any failure or timeout returns a wrapper holding null.
         MapFragment3 fragment = (MapFragment3)this.target;
         String url = (String)this.input;
         FragmentLogger logger = MapFragment3.LOGGER;
         Bitmap bitmap = null;

         try {
            ImageRequest request = fragment.imageHost.getLoader().asBitmap().load(url);
            BaseImageOptions options = (ImageOptions)((ImageOptions)new ImageOptions().cachePolicy(CachePolicy.DEFAULT_POLICY)).skipCache();
            int size = fragment.tileConfig.size;
            Long timestamp;
            bitmap = (Bitmap)request.apply(((ImageOptions)options.resize(size, size))
                    .signature(new CacheSignature((timestamp = (Long)fragment.timeViewModel.timestamp.getValue()) != null ? timestamp.longValue() : System.currentTimeMillis())))
                    .submit().get(10L, TimeUnit.SECONDS);
         } catch (Exception e) {
         }

         return new ResponseWrapper(bitmap);
      }
      case 21: {
         // Kind 21. Asks the location provider for the location with this id under the user's
         // location preference.
         AppSettingsFragment fragment = (AppSettingsFragment)this.target;
         String id = (String)this.input;
         return fragment.locationProvider.getLocation(null, null, fragment.settings.getLocationPreference(), id);
      }
      case 22: {
         // Kind 22. Renders the station bitmap from the cache file unless the station code is
         // empty or the station type is 10. A failure leaves the builder's bitmap unchanged, and
         // the builder is returned either way.
         RegionalWeatherMapFragment fragment = (RegionalWeatherMapFragment)this.target;
         StationBitmapBuilder builder = (StationBitmapBuilder)this.input;
         CacheFile cacheFile = fragment.cacheFile;
         LocationProvider2 station = builder.station;

         try {
            if(!RegionalWeatherHelper.isEmpty(station.code) && 10 != station.type) {
               builder.bitmap = builder.render(cacheFile);
            }
         } catch (Exception e) {
         }

         return builder;
      }
      case 23: {
         // Kind 23. Draws the captured map view over the given bitmap, shrinks the result to fit
         // the smaller of the screen width and the configured maximum width, writes it as
         // regional_weather.jpg, and returns a share URI. Any failure, including a bad width
         // setting, returns null.
         RegionalWeatherActivity activity = (RegionalWeatherActivity)this.target;
         Bitmap bitmap = (Bitmap)this.input;
         int screenId = RegionalWeatherActivity.SCREEN_ID;
         Object shareUri = null;

         try {
            // Canvas draws onto the input bitmap in place, so that bitmap must be mutable; an
            // immutable one throws and the case returns null.
            Canvas canvas = new Canvas(bitmap);
            Bitmap overlay = JsonMapper2.captureView(activity.binding.layout.mapView, Bitmap.Config.ARGB_8888);
            if(overlay != null) {
               canvas.drawBitmap(overlay, 0.0F, 0.0F, (Paint)null);
            }

            int maxWidth = Math.min(Resources.getSystem().getDisplayMetrics().widthPixels,
                    Integer.parseInt(activity.config.values.get("bitmap_max_width_for_sharing")));
            // Example: a 1080 px screen and a configured 720 give a maximum of 720, so a 1080-wide
            // bitmap is scaled to 720 and a 600-wide one is kept as is.
            Bitmap scaled = bitmap.getWidth() > maxWidth ? ImageScaleMode.scaleToWidth(maxWidth, bitmap) : bitmap;
            shareUri = JsonMapper2.getShareUri(activity, (File)FileLocator.create(activity, "regional_weather.jpg").writeBitmap(scaled, Bitmap.CompressFormat.JPEG).file);
         } catch (Exception e) {
         }

         return shareUri;
      }
      case 24: {
         // Kind 24. When location services are on and fine or coarse permission is granted,
         // fetches the last known device location within 5 seconds, stores it as JSON under
         // app_auto_latlng, and returns it. Otherwise it returns an empty result, never null.
         LocationProvider provider = (LocationProvider)this.target;
         LocationRequestOptions options = (LocationRequestOptions)this.input;
         UserSettings settings = provider.settings;
         TimeUnit unit = TimeUnit.MILLISECONDS;
         FusedLocationClient client = provider.locationClient;
         ChatHelper logger = provider.logger;
         Context context = provider.context;
         MyLatLngResult result = null;
         if(JsonMapper2.isLocationServiceEnabled(context) && (AndroidUtils.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                 || AndroidUtils.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
            Location location = null;

            try {
               boolean unavailable = false;

               try {
                  // The availability check runs only when a location callback exists and the
                  // options ask for it. A failed or timed-out check counts as available.
                  if(provider.locationCallback != null && options.checkAvailability) {
                     client.getClass();
                     ApiCall availabilityCall = ApiCall.builder();
                     availabilityCall.call = AvailabilityCall.INSTANCE;
                     availabilityCall.methodKey = 2416;
                     // no location lookup while the provider reports it unavailable
                     unavailable = ((LocationAvailability)AndroidUtils.await(client.execute(0, availabilityCall.build()), 5000L, unit)).h >= 1000;
                  }
               } catch (Exception e) {
               }

               if(!unavailable) {
                  logger.getClass();
                  client.getClass();
                  ApiCall locationCall = ApiCall.builder();
                  locationCall.call = LastLocationCall.INSTANCE;
                  locationCall.methodKey = 2414;
                  // A failure or timeout here leaves location null, and nothing is stored.
                  location = (Location)AndroidUtils.await(client.execute(0, locationCall.build()), 5000L, unit);
               }
            } catch (Exception e) {
               logger.getClass();
            }

            if(location != null) {
               // The result is stamped with the current time from settings before it is saved.
               result = new MyLatLngResult(location, Long.valueOf(settings.getCurrentTime()));
               String json = result.toJson();
               settings.locationPreferences.putString("app_auto_latlng", json);
               result.toString();
               logger.getClass();
            }
         }

         return result == null ? new MyLatLngResult() : result;
      }
      case 25:
         return this.createTextBitmap();
      default: {
         // Any other kind. Applies a work item's outcome to its stored state and returns true when
         // the work was put back for another run.
         WorkState enqueued = WorkState.ENQUEUED;
         WorkTask task = (WorkTask)this.target;
         WorkRunner runner = (WorkRunner)this.input;
         String workId = runner.workId;
         WorkStateStore stateStore = runner.stateStore;
         WorkSpecInfo spec = runner.spec;
         boolean rescheduled = false;
         // A finished result first runs a progress-store operation for this work id, then changes
         // state only if the work was RUNNING.
         if(task instanceof FinishedResult) {
            WorkerResult result = ((FinishedResult)task).result;
            WorkState state = stateStore.getState(workId);
            ProgressStore progressStore = runner.database.progressStore();
            progressStore.getClass();
            StringUtils3.performDatabaseOp(progressStore.db, false, true, new SqlAction(workId, 7));
            if(state != null) {
               if(state == WorkState.RUNNING) {
                  if(result instanceof SuccessResult) {
                     int level = Logger.LEVEL;
                     Logger2.get().getClass();
                     // Periodic work is reset for its next period instead of being marked
                     // succeeded.
                     if(spec.isPeriodic()) {
                        runner.resetPeriodic();
                     } else {
                        stateStore.setState(WorkState.SUCCEEDED, workId);
                        OutputData outputData = ((SuccessResult)result).outputData;
                        outputData.getClass();
                        // The success output is written for this id before any dependents are
                        // checked.
                        StringUtils3.performDatabaseOp(stateStore.db, false, true, new DispatchFunction(13, outputData, workId));
                        runner.clock.getClass();
                        long now = System.currentTimeMillis();
                        QueryRunner dependencies = runner.dependencyStore;
                        // unblock dependents whose prerequisites have all finished
                        for(String dependentId : (List<String>)dependencies.getDependents(workId)) {
                           // A dependent is enqueued only if it is BLOCKED and the dependency
                           // query for it returns true. All dependents unblocked in one pass get
                           // the same enqueue time.
                           if(stateStore.getState(dependentId) == WorkState.BLOCKED && (Boolean)StringUtils3.performDatabaseOp(dependencies.db, true, false, new SqlAction(dependentId, 2))) {
                              int dependentLevel = Logger.LEVEL;
                              Logger2.get().getClass();
                              stateStore.setState(enqueued, dependentId);
                              stateStore.setLastEnqueueTime(dependentId, now);
                           }
                        }
                     }

                     rescheduled = false;
                  } else if(result instanceof RetryResult) {
                     int level = Logger.LEVEL;
                     Logger2.get().getClass();
                     runner.reschedule(-256);
                     rescheduled = true;
                  } else {
                     int level = Logger.LEVEL;
                     Logger2.get().getClass();
                     if(spec.isPeriodic()) {
                        runner.resetPeriodic();
                     } else {
                        runner.setFailed(result);
                     }

                     rescheduled = false;
                  }
               } else if(!state.isFinished()) {
                  runner.reschedule(-512);
                  rescheduled = true;
               } else {
                  rescheduled = false;
               }
            } else {
               rescheduled = false;
            }
         } else if(task instanceof FailureResult) {
            WorkerResult result = ((FailureResult)task).result;
            int level = Logger.LEVEL;
            Logger2.get().getClass();
            if(spec.isPeriodic()) {
               runner.resetPeriodic();
            } else {
               runner.setFailed(result);
            }
         } else {
            // Any task that is not a finished, failure or cancel result throws
            // UnexpectedResultException.
            if(!(task instanceof CancelTask)) {
               throw new UnexpectedResultException();
            }

            int reason = ((CancelTask)task).reason;
            // When the spec is marked stopped, the work is rescheduled with the cancel reason.
            if(AnimationHelper.areEqual(spec.stopped, Boolean.TRUE)) {
               int level = Logger.LEVEL;
               Logger2.get().getClass();
               runner.reschedule(reason);
               rescheduled = true;
            } else {
               WorkState state = stateStore.getState(workId);
               // Otherwise, unfinished work goes back to ENQUEUED with the stop reason recorded
               // and the schedule time cleared to -1, and counts as rescheduled. Finished or
               // missing work returns false.
               if(state != null && !state.isFinished()) {
                  int level = Logger.LEVEL;
                  Logger2 log = Logger2.get();
                  state.toString();
                  log.getClass();
                  stateStore.setState(enqueued, workId);
                  stateStore.setStopReason(reason, workId);
                  stateStore.setScheduleRequestedAt(workId, -1L);
                  rescheduled = true;
               } else {
                  int level = Logger.LEVEL;
                  Logger2 log = Logger2.get();
                  Objects.toString(state);
                  log.getClass();
                  rescheduled = false;
               }
            }
         }

         return rescheduled;
      }
      }
   }
}
