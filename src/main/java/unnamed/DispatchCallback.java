/*
 * Routes callbacks from several UI, location, reactive and Binder interfaces to one of many
 * targets, chosen by an integer kind fixed at construction. Most interface methods switch on kind,
 * cast the stored target and the incoming argument to the types that kind expects, and do one
 * step: titling tabs, swapping fragments, saving crowdsourced reports, building a map URL,
 * resolving a fix into HK, GBA and global locations, or sending an interrupt request over Binder.
 * Nothing is shared between calls beyond the two final fields, so the kind and target given to the
 * constructor must agree with whichever method is later called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.work.multiprocess.RemoteListenableDelegatingWorker;
import androidx.work.multiprocess.parcelable.ParcelableInterruptRequest;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.location.vo.MyGBALocation;
import common.location.vo.MyGlobalLocation;
import common.location.vo.MyHKLocation;
import common.location.vo.MyLatLng;
import common.location.vo.MyLatLngResult;

import hko.CalleVo_v1_0.R;
import hko.common.location.vo.LocationResult;
import hko.common.location.vo.PolygonInfo;
import hko.homepage_v3.common.model.Location;
import hko.marineforecast.MarineForecastAgreement;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.Reports;
import hko.nowcast.NowcastActivity;
import hko.regionalweather.RegionalWeatherActivity;
import hko.sccw.SCCWActivity;
import hko.vo.jsonconfig.common.JSONAwsCollection;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;

/**
 * The same instance serves several interfaces, but each kind only makes sense for one method; a
 * kind missing from a method's cases falls to its default branch, which casts the target to that
 * branch's type and throws ClassCastException if the target is of another type.
 */
public final class DispatchCallback implements aj4, u80, rf1, ja3, t5, wt3 {
    /**
     * Selects the branch in a, accept, apply and run; b treats every kind alike and h ignores it.
     */
    public final int kind;
    /**
     * Held as Object and cast per branch, so its real type must match what the branch for kind
     * expects.
     */
    public final Object target;

    public DispatchCallback(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public void a(wi4 tab, int position) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Kind 0 titles a tab from the saved locations list held by the view model.
                    LocationTabsViewModel viewModel = ((LocationTabsFragment) target).viewModel;
                    viewModel.getClass();
                    String title = "";
                    try {
                        Object lock;
                        lock = viewModel.lock;
                        // The list is read under the view model's lock so the size check and get
                        // see the same list state.
                        synchronized (lock) {
                            // A position outside the list, or any exception while reading the
                            // name, leaves the title empty rather than failing the tab setup.
                            if (position >= 0 && position < viewModel.locations.size()) {
                                title = ((Location) viewModel.locations.get(position)).getLocationName(viewModel.language);
                            }
                        }
                    } catch (Exception ignored) {}
                    tab.b(title);
                    return;
                }
            default:
                {
                    // Any kind other than 0 numbers tip tabs from one, e.g. position 0 gives the
                    // "base_tip_" text followed by " 1"; if the text lookup throws, the tab is
                    // left untitled.
                    BaseFragment fragment = (TipsFragment) target;
                    try {
                        tab.b(fragment.localResource.getText("base_tip_") + " " + (position + 1));
                    } catch (Exception ignored) {}
                    return;
                }
        }
    }

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                {
                    androidx.fragment.app.b fragment = (LocationWrapperFragment) target;
                    Integer count = (Integer) obj;
                    // A null or non-positive count selects the empty-state fragment, so only a
                    // count of at least one shows the tabs.
                    if (count != null && count.intValue() > 0) {
                        androidx.fragment.app.e manager = fragment.z();
                        pl transaction = CoreHelpers.beginTransaction(manager, manager);
                        transaction.m(R.id.fragment_container, new LocationTabsFragment(), null);
                        transaction.g(true, true);
                    } else {
                        androidx.fragment.app.e manager = fragment.z();
                        pl transaction = CoreHelpers.beginTransaction(manager, manager);
                        transaction.m(R.id.fragment_container, new NoLocationFragment(), null);
                        transaction.g(true, true);
                    }
                    return;
                }
            case 3:
                {
                    LoginCallback callback = (LoginCallback) target;
                    ResponseWrapper wrapper = (ResponseWrapper) obj;
                    LoginFragment fragment = callback.fragment;
                    ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse response = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) wrapper.data;
                    // A null response returns without hiding the progress view or changing login
                    // state.
                    if (response != null) {
                        fragment.binding.progressView.setVisibility(8);
                        LoginFragment.setLoginState(fragment, true);
                        // Success value 1 replaces the stored reports with those in the login
                        // reply; any other value counts as a failed login.
                        if (response.getSuccess().a() == 1) {
                            SettingsStore settings = fragment.settings;
                            List<ProtobufMyObsCrowdsourcing$DATA> reportListList = response.getHkoLoginRes()
                                    .getReportListList();
                            try {
                                Reports reports = Reports.getInstance(settings.getReportsJson());
                                ArrayList<Report> list = new ArrayList<>();
                                // Only reports posted within the configured number of days are kept
                                Calendar cutoff = Calendar.getInstance();
                                cutoff.setTimeInMillis(System.currentTimeMillis());
                                // Field 5 is Calendar.DATE, so the cutoff is now minus the
                                // configured days; with 7 days, a report posted 8 days ago is
                                // dropped and one posted 6 days ago is kept.
                                cutoff.add(5, -settings.getReportDays());
                                for (ProtobufMyObsCrowdsourcing$DATA data : reportListList) {
                                    Report report = new Report();
                                    MyLatLng latLng = new MyLatLng(data.getCoordinate().getLat(),
                                            data.getCoordinate().getLng());
                                    Date date = new Date();
                                    // Post time arrives in seconds and is scaled to milliseconds
                                    // for Date.
                                    date.setTime(data.getPostTime() * 1000L);
                                    report.setAnswers(data.getWx().getWxOptionsList().toArray(new Integer[0]));
                                    report.setCaseNo(data.getCaseNum().o(Charset.forName("UTF-8")));
                                    report.setLatLng(latLng);
                                    report.setWind(data.getWx().getWindSpeed());
                                    report.setName(data.getWx().getWxType().name());
                                    report.setPostUnixTime(data.getPostTime());
                                    report.setTemp(data.getWx().getTemperature());
                                    report.setPostType(data.getPostType().a());
                                    report.setMediaMeta(data.getMediaMeta().getMediaTypeValue());
                                    report.setWxType(data.getWx().getWxType().a());
                                    report.setPostTime(date);
                                    Calendar postCalendar = Calendar.getInstance();
                                    postCalendar.setTime(date);
                                    // Only posts strictly later than the cutoff pass; one exactly
                                    // at the cutoff is dropped.
                                    if (postCalendar.compareTo(cutoff) > 0) {
                                        list.add(report);
                                    }
                                }
                                reports.setList(list);
                                settings.saveReportsJson(reports.toJson());
                            } catch (Exception ignored) {}
                            gm3 loginChanged = CrowdsourcingEvents.loginChanged;
                            Boolean value = Boolean.TRUE;
                            // Listeners for both login state and the observation map are told of
                            // the change before the fragment is closed.
                            loginChanged.onNext(value);
                            ObservationMapFragment.reportsUpdated.onNext(value);
                            fragment.z0(false, false);
                        } else {
                            fragment.onLoginFailed();
                            // Clearing this flag records that the normal login did not succeed,
                            // and the server's error value is then published for display.
                            fragment.settings.prefs.putBoolean("my_weather_observation_is_normal_login", false);
                            CrowdsourcingEvents.errorMessages.onNext(response.getErrMsgValue());
                        }
                    }
                    return;
                }
            case 8:
                {
                    BaseAgreementActivity activity = (MarineForecastAgreement) target;
                    Spannable spannable = (Spannable) obj;
                    int i = MarineForecastAgreement.DEFAULT_VALUE;
                    activity.binding.agreementText.setText(spannable);
                    return;
                }
            case 11:
                {
                    ObservationListFragment fragment = (ObservationListFragment) target;
                    AdapterData data = (AdapterData) obj;
                    ObservationAdapter adapter = fragment.adapter;
                    adapter.getClass();
                    // The summary is set before the list update so it is in place when rows are
                    // redrawn.
                    adapter.summary = data.summary;
                    fj differ = adapter.l;
                    LinkedList newList = data.items;
                    ra3 updateCallback = differ.a;
                    // Each update bumps the generation counter, so a background comparison started
                    // earlier carries an older number than the latest update.
                    int generation = ++differ.g;
                    LinkedList oldList = differ.e;
                    // Passing the very same list instance again is ignored; a new list object is
                    // needed for rows to change.
                    if (newList != oldList) {
                        // With no previous list, the new one is stored at once with an
                        // unmodifiable view and its whole range reported as inserted; otherwise
                        // old and new lists plus the generation are handed to work run on the
                        // executor.
                        if (oldList == null) {
                            differ.e = newList;
                            differ.f = DesugarCollections.unmodifiableList(newList);
                            updateCallback.n(0, newList.size());
                            differ.a();
                        } else {
                            ((Executor) differ.b.e).execute(new dj(differ, oldList, newList, generation));
                        }
                    }
                    // The list is shown once data arrives, whichever path the update took.
                    fragment.binding.listView.setVisibility(0);
                    return;
                }
            case 12:
                {
                    NowcastSettingsDialog dialog = (NowcastSettingsDialog) target;
                    Boolean checked = (Boolean) obj;
                    gm3 subject = NowcastActivity.alertEnabled;
                    // A null value leaves the switch as it is instead of unboxing null.
                    if (checked != null) {
                        dialog.alertSwitch.setChecked(checked);
                    }
                    return;
                }
            case 15:
                {
                    NotesFragment fragment = (NotesFragment) target;
                    SpannableStringBuilder builder = (SpannableStringBuilder) obj;
                    fragment.binding.notesText.setText(builder);
                    return;
                }
            case 18:
                {
                    BaseMapFragment fragment = (RadarMapFragment) target;
                    Integer layer = (Integer) obj;
                    int defaultIndex = RadarMapFragment.DEFAULT_INDEX;
                    MapLayerManager layerManager = fragment.layerManager;
                    // Layer choices arriving before the layer manager exists are dropped.
                    if (layerManager != null) {
                        layerManager.selectLayer(layer);
                    }
                    return;
                }
            case 22:
                {
                    BaseRefreshFragment fragment = (AutoRefreshFragment) target;
                    Boolean value = (Boolean) obj;
                    // Any emitted value triggers a refresh; its content is not read.
                    fragment.refresh();
                    return;
                }
            case 27:
                {
                    SCCWActivity activity = (SCCWActivity) target;
                    ChannelCallback channelCallback = (ChannelCallback) obj;
                    int i = SCCWActivity.DEFAULT_MODE;
                    // The base link comes from remote config; if building the query fails, this
                    // raw value is loaded unchanged.
                    String url = activity.appConfig.remoteConfig.getValue("fishermen_web_link");
                    try {
                        String lang = activity.settings.getLanguage();
                        float width = channelCallback.getWidth();
                        ObjectMapper mapper = JsonUtils.MAPPER;
                        // Converts pixels to dp using the 160 dpi baseline, e.g. 1080 px at 420
                        // dpi gives 1080 / 2.625 ≈ 411 dp.
                        float widthDp = width / (activity.getResources().getDisplayMetrics().densityDpi / 160.0F);
                        // Map zoom level and centre latitude chosen by the screen width in dp
                        String zoom;
                        String centreLat;
                        // Wider screens get a larger zoom and a more northern centre; 411 dp falls
                        // below 470 and gets zoom 5 at 17.302, while 800 dp gets zoom 6 at 19.302.
                        if (widthDp >= 1060.0F) {
                            zoom = "6.5";
                            centreLat = "20.302";
                        } else if (widthDp >= 930.0F) {
                            zoom = "6.25";
                            centreLat = "19.802";
                        } else if (widthDp >= 760.0F) {
                            zoom = "6";
                            centreLat = "19.302";
                        } else if (widthDp >= 650.0F) {
                            zoom = "5.75";
                            centreLat = "18.802";
                        } else if (widthDp >= 530.0F) {
                            zoom = "5.5";
                            centreLat = "18.302";
                        } else if (widthDp >= 470.0F) {
                            zoom = "5.25";
                            centreLat = "17.802";
                        } else {
                            zoom = "5";
                            centreLat = "17.302";
                        }
                        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
                        buildUpon.appendQueryParameter("overlay", "wh");
                        buildUpon.appendQueryParameter("zoom", zoom);
                        // The longitude 114.174 is fixed, so only the latitude varies with width.
                        buildUpon.appendQueryParameter("center", centreLat.concat(",114.174"));
                        buildUpon.appendQueryParameter("CF", "0");
                        buildUpon.appendQueryParameter("lang", lang);
                        buildUpon.appendQueryParameter("fishermen", "1");
                        // The built URL is decoded so the comma in the centre value is not left
                        // percent-encoded before StringUtils.buildUrl gets it.
                        url = Uri.decode(buildUpon.toString());
                    } catch (Exception ignored) {}
                    activity.binding.webView.loadUrl(StringUtils.buildUrl(url));
                    return;
                }
            default:
                {
                    return;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        int kind = this.kind;
        Bitmap bitmap = null;
        Object target = this.target;
        switch (kind) {
            case 2:
                {
                    GbaPageLocator locator = (GbaPageLocator) target;
                    MyGBALocation location = (MyGBALocation) obj;
                    // Kind 2 defers the work for the given GBA location to a BackgroundTask of
                    // type 16 with the locator.
                    BackgroundTask task = new BackgroundTask(16, locator, location);
                    return new s73(task, 1);
                }
            case 4:
                {
                    ResponseWrapper wrapper = (ResponseWrapper) target;
                    Boolean value = (Boolean) obj;
                    // The Boolean is ignored; the wrapper captured at construction is passed
                    // through as the mapped value.
                    return wrapper;
                }
            case 7:
                {
                    CrowdsourcingMapFragment fragment = (CrowdsourcingMapFragment) target;
                    Integer resId = (Integer) obj;
                    // The view model's cache key is used when present; otherwise a key from the
                    // current elapsed time is made, which is new on each call.
                    z63 cacheKey = (z63) fragment.viewModel.cacheKey.d();
                    if (cacheKey == null) {
                        cacheKey = new z63(String.valueOf(SystemClock.elapsedRealtime()));
                    }
                    // Only bounds are decoded here, giving the source size without loading pixels.
                    BitmapFactory.Options options = BitmapLoader.decodeBounds(fragment.appContext, resId);
                    int width = fragment.imageWidth;
                    // Keep the image's aspect ratio at the target width
                    int height = (int) Math.round(options.outHeight * 1.0 / options.outWidth * width);
                    try {
                        bitmap = (Bitmap) fragment.glide.c().E(resId).a(((uv3) ((uv3) new uv3().e(ir0.c)).p(cacheKey)).j(width, height)).G()
                                .get(10L, TimeUnit.SECONDS);
                    } catch (Exception ignored) {}
                    // A missing bitmap yields n73.e rather than an error, so the chain continues
                    // without an image.
                    return bitmap != null ? c73.g(bitmap) : n73.e;
                }
            case 20:
                {
                    JSONAwsCollection collection = (JSONAwsCollection) target;
                    List list = (List) obj;
                    int defaultPage = RegionalWeatherActivity.DEFAULT_PAGE;
                    // The list is ignored and the collection captured at construction is returned.
                    return collection;
                }
            case 23:
                {
                    LocationProvider2 provider = (LocationProvider2) target;
                    MyLatLngResult result = (MyLatLngResult) obj;
                    provider.getClass();
                    MyLatLng latLng = result.getLatLng();
                    PolygonLookup lookup = provider.polygonLookup;
                    PolygonInfo info = lookup.find(latLng);
                    SettingsStore settings = provider.settings;
                    boolean autoLocation = settings.isAutoLocationEnabled();
                    PreferenceStore store = settings.store;
                    // The HK location is built from the new fix alone, with the current
                    // auto-location setting and language.
                    MyHKLocation hkLocation = provider.createHkLocation(latLng, info, autoLocation, settings.getLanguage());
                    // The GBA location is first tried from the new fix; only on null is the last
                    // saved result reloaded and tried again, with the final flag false.
                    MyGBALocation gbaLocation = provider.createGbaLocation(latLng, info, true);
                    if (gbaLocation == null) {
                        // Fall back to the last saved GBA result
                        LocationResult savedResult = LocationResult.create(store.getString("app_auto_gba_location_result", null));
                        if (savedResult != null) {
                            MyLatLng savedLatLng = savedResult.getLatLng();
                            gbaLocation = provider.createGbaLocation(savedLatLng, lookup.find(savedLatLng), false);
                        }
                    }
                    LocationResult gbaResult;
                    if (gbaLocation != null) {
                        gbaResult = new LocationResult(gbaLocation);
                        // Whatever GBA location is found is saved back under the same key, so the
                        // next failed fix can fall back to it.
                        store.putString("app_auto_gba_location_result", gbaResult.toJson());
                    } else {
                        gbaResult = null;
                    }
                    // gbaResult may be null here when neither the fix nor the saved result gave a
                    // GBA location.
                    MyGBALocation resolvedGbaLocation = provider.toGbaLocation(gbaResult);
                    // The global location follows the same try, fall back, then save pattern under
                    // its own key.
                    MyGlobalLocation globalLocation = provider.createGlobalLocation(latLng, info, true);
                    if (globalLocation == null) {
                        // Fall back to the last saved global result
                        LocationResult savedResult = LocationResult.create(store.getString("app_auto_global_location_result", null));
                        if (savedResult != null) {
                            MyLatLng savedLatLng = savedResult.getLatLng();
                            globalLocation = provider.createGlobalLocation(savedLatLng, lookup.find(savedLatLng), false);
                        }
                    }
                    LocationResult globalResult;
                    if (globalLocation != null) {
                        globalResult = new LocationResult(globalLocation);
                        store.putString("app_auto_global_location_result", globalResult.toJson());
                    } else {
                        globalResult = null;
                    }
                    MyGlobalLocation resolvedGlobalLocation;
                    if (globalResult != null) {
                        MyLatLng resultLatLng = globalResult.getLatLng();
                        String locationNameEn = globalResult.getLocationNameEn();
                        String locationNameTc = globalResult.getLocationNameTc();
                        String locationNameSc = globalResult.getLocationNameSc();
                        boolean isFromRequest = globalResult.getIsFromRequest();
                        // The global result is kept only if all three names (English, traditional
                        // and simplified Chinese) are non-empty and its coordinates map to a
                        // polygon with an id.
                        if (StringUtils.isNotEmpty(locationNameEn) && StringUtils.isNotEmpty(locationNameTc) && StringUtils.isNotEmpty(locationNameSc)) {
                            PolygonInfo resultInfo = lookup.find(resultLatLng);
                            if ((resultInfo == null ? null : resultInfo.getPolygonId()) != null) {
                                resolvedGlobalLocation = new MyGlobalLocation(resultLatLng, locationNameEn, locationNameTc,
                                        locationNameSc, Boolean.valueOf(isFromRequest), resultInfo);
                            } else {
                                resolvedGlobalLocation = null;
                            }
                        } else {
                            resolvedGlobalLocation = null;
                        }
                    } else {
                        resolvedGlobalLocation = null;
                    }
                    // When no usable global result remains, a fixed default polygon at
                    // provider.defaultLatLng() is used, so the bundle never carries a null global
                    // location.
                    if (resolvedGlobalLocation == null) {
                        PolygonInfo defaultInfo = new PolygonInfo("HKG", null, "810000");
                        resolvedGlobalLocation = new MyGlobalLocation(provider.defaultLatLng(), defaultInfo);
                    }
                    return new LocationBundle(hkLocation, resolvedGbaLocation, resolvedGlobalLocation);
                }
            case 24:
                {
                    LocationFetcher fetcher = (LocationFetcher) target;
                    MyLatLngResult result = (MyLatLngResult) obj;
                    LocationService service = fetcher.service;
                    LocationOptions options = fetcher.options;
                    options.getClass();
                    c73 single;
                    // A successful fix is passed through; only a failed one starts a new request.
                    if (!result.isSuccessful()) {
                        service.context.getClass();
                        // With no location client, an empty MyLatLngResult is returned instead of
                        // trying.
                        if (service.locationClient != null) {
                            BackgroundTask task = new BackgroundTask(24, service, options);
                            c73 source = new s73(task, 1);
                            g42 scheduler = g24.b;
                            // The request runs and delivers on scheduler g24.b.
                            b83 scheduled = source.m(scheduler).h(scheduler);
                            ContentLoadTask fallbackTask = new ContentLoadTask(service, 24);
                            s73 fallback = new s73(fallbackTask, 1);
                            g60 timeoutScheduler = g24.a;
                            Objects.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
                            Objects.requireNonNull(timeoutScheduler, "scheduler is null");
                            // The 5000 value is in milliseconds, matching the unit that is
                            // null-checked, and ContentLoadTask type 24 is the alternative source
                            // handed in with it.
                            h73 timeout = new h73(scheduled, 5000L, timeoutScheduler, fallback);
                            single = new h83(timeout);
                        } else {
                            single = c73.g(new MyLatLngResult());
                        }
                    } else {
                        single = c73.g(result);
                    }
                    return single;
                }
            case 25:
                {
                    LocationFetcher fetcher = (LocationFetcher) target;
                    MyLatLngResult result = (MyLatLngResult) obj;
                    LocationOptions options = fetcher.options;
                    c73 single;
                    // Only when location is enabled and the given fix failed are the gps and
                    // network last known positions queried; otherwise the input is returned as it
                    // is.
                    if (options.enabled && !result.isSuccessful()) {
                        fetcher.service.context.getClass();
                        c73[] sources = {fetcher.lastKnownLocation(options, "gps"), fetcher.lastKnownLocation(options, "network")};
                        // Both sources are combined into one value, taking two at a time.
                        c73 merged = new e73(sources, 2).e(ze5.c, 2, ja1.e);
                        single = new h83(merged);
                    } else {
                        single = c73.g(result);
                    }
                    return single;
                }
            default:
                {
                    LocationFetcher fetcher = (LocationFetcher) target;
                    MyLatLngResult result = (MyLatLngResult) obj;
                    LocationOptions options = fetcher.options;
                    c73 single;
                    if (options.enabled && !result.isSuccessful()) {
                        fetcher.service.context.getClass();
                        // Priority 100 asks both gps and network for a current position; any other
                        // priority uses the network provider only.
                        if (options.priority == 100) {
                            c73[] sources = {fetcher.currentLocation(options, "gps"), fetcher.currentLocation(options, "network")};
                            c73 merged = new e73(sources, 2).e(ze5.c, 2, ja1.e);
                            single = new h83(merged);
                        } else {
                            single = fetcher.currentLocation(options, "network");
                        }
                    } else {
                        single = c73.g(result);
                    }
                    return single;
                }
        }
    }

    @Override
    public void b(Object obj) {
        int kind = this.kind;
        pk2 target = (pk2) this.target;
        switch (kind) {
            case 5:
                {
                    // Both branches call target.j with the same value, so kind makes no difference
                    // here.
                    target.j(obj);
                    return;
                }
            default:
                {
                    target.j(obj);
                    return;
                }
        }
    }

    @Override
    public void h(IInterface iInterface, yt3 callback) throws RemoteException {
        RemoteListenableDelegatingWorker worker = (RemoteListenableDelegatingWorker) this.target;
        dw1 dispatcher = (dw1) iInterface;
        dispatcher.getClass();
        // The request carries the worker's identifier string and the value read from worker.c,
        // serialised to bytes.
        byte[] request = pe1.x(new ParcelableInterruptRequest(java.util.Objects.requireNonNull(worker.f.a.toString()), worker.c.get()));
        request.getClass();
        bw1 proxy = (bw1) dispatcher;
        Parcel parcel = Parcel.obtain();
        try {
            // The interface token must be written first so the receiving side accepts the parcel,
            // then the request bytes and the callback binder in that order.
            parcel.writeInterfaceToken(dw1.a);
            parcel.writeByteArray(request);
            parcel.writeStrongInterface(callback);
            // Flag 1 is Binder's one-way flag, so transact returns without waiting for the remote
            // side or a reply.
            proxy.h.transact(2, parcel, null, 1);
        } finally {
            // The parcel is recycled in finally, even when transact throws RemoteException.
            parcel.recycle();
        }
        // Reached only when the transaction was sent without throwing.
        worker.g.b();
    }

    @Override
    public void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 10 forwards to the drawer menu adapter; every other kind treats the target as a
            // page adapter.
            case 10:
                ((DrawerMenuAdapter) target).f();
                return;
            default:
                ((PageFragmentAdapter) target).f();
                return;
        }
    }
}
