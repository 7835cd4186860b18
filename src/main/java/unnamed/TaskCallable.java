/*
 * Runs one of seven background jobs chosen by taskType, each reading its inputs from the three
 * untyped argument fields. The caller must fill those fields with the exact types the chosen case
 * casts to. Type 0 loads a warning image, 1 builds the city-management list rows, 2 submits a
 * wrapped callable to an executor, 3 composes and saves a lightning share image, 4 runs a
 * work-database lookup, 5 gets the device location, and any other value builds warning details. A
 * wrong argument type only fails, with ClassCastException, when call() runs, not at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;

import androidx.work.impl.WorkDatabase;

import common.json.SimpleJsonAsset;
import common.location.vo.MyLatLngResult;

import hko.CalleVo_v1_0.R;
import hko.callevo.glossary.model.GlossaryModel;
import hko.callevo.wwis.fragment.CityManagementFragment;
import hko.callevo.wwis.model.Member;
import hko.vo.ThunderStormWarning;
import hko.vo.WarningDetails;
import hko.warningdetails.adapter.WarningDetailsItem;
import hko.warningdetails.vo.VHotDetailsData;
import hko.warningdetails.vo.WarningDetailsData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskCallable implements Callable {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Selects the branch in call(). Any value other than 0 to 5, including negatives, falls
     * through to the warning-details default.
     */
    public final int taskType;

    public TaskCallable(Object arg1, Object arg2, Object arg3, int type) {
        taskType = type;
        this.firstArg = arg1;
        this.secondArg = arg2;
        this.thirdArg = arg3;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.taskType) {
            case 0:
                // Arguments are a cancel flag, the loader that owns the staging area, and the
                // request used as the staging-area key.
                AtomicBoolean cancelled = (AtomicBoolean) this.firstArg;
                WarningImageLoader loader = (WarningImageLoader) this.secondArg;
                ImageRequest2 request = (ImageRequest2) this.thirdArg;
                ObjectPool2 objectPool = loader.objectPool;
                // A cancel set before work starts throws CancellationException instead of
                // returning null, so callers can tell cancellation apart from a missing image.
                if (cancelled.get()) {
                    throw new CancellationException();
                }
                // A staging-area hit is returned without fetching, while a miss falls through to
                // loading the raw image.
                ImageInfo cachedImage = loader.stagingArea.get(request);
                String requestId = request.id;
                if (cachedImage == null) {
                    AppLogger.debug(WarningImageLoader.class, requestId, "Did not find image for %s in staging area");
                    objectPool.getClass();
                    try {
                        RawImage rawImage = loader.fetchRawImage(request);
                        // A missing raw image, or any exception while fetching or wrapping it,
                        // yields null rather than an error.
                        if (rawImage == null) {
                            return null;
                        }
                        ImageResult result = ImageResult.of(rawImage);
                        result.getClass();
                        // The result is closed in finally whether or not the ImageInfo constructor
                        // succeeds. A constructor failure then lands in the outer catch and
                        // returns null.
                        try {
                            cachedImage = new ImageInfo(result);
                        } finally {
                            result.close();
                        }
                    } catch (Exception ignored) {
                        return null;
                    }
                } else {
                    AppLogger.debug(WarningImageLoader.class, requestId, "Found image for %s in staging area");
                    objectPool.getClass();
                }
                // Thread.interrupted() also clears the interrupt flag, so the interrupt is passed
                // on by throwing InterruptedException. The image is closed first because it is not
                // handed to anyone else.
                if (Thread.interrupted()) {
                    AppLogger.trace(WarningImageLoader.class, "Host thread was interrupted, decreasing reference count");
                    cachedImage.close();
                    throw new InterruptedException();
                }
                return cachedImage;
            case 1:
                CityManagementFragment fragment = (CityManagementFragment) this.firstArg;
                List<City> cities = (List) this.secondArg;
                WWISData wwisData = (WWISData) this.thirdArg;
                // The helper reports the uninitialized viewModel, and throw null ends the branch
                // even if the helper returns, so no later line runs with a null viewModel.
                MemberSelectionViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    AnimationHelper.throwUninitializedPropertyAccess("viewModel");
                    throw null;
                }
                String searchQuery = (String) viewModel.searchQuery.getValue();
                MemberSelectionViewModel viewModel2 = fragment.viewModel;
                if (viewModel2 != null) {
                    // True when the query differs from the value currently stored in
                    // viewModel.language, which is read before the loop below overwrites it with
                    // the query.
                    boolean languageChanged = !AnimationHelper.areEqual(viewModel2.language.getValue(), searchQuery);
                    // An empty query disables filtering: every member row is shown and only
                    // selected members list their cities.
                    boolean isSearchEmpty = searchQuery.length() == 0;
                    MemberSelectionViewModel viewModel3 = fragment.viewModel;
                    if (viewModel3 != null) {
                        ViewModelState language = viewModel3.language;
                        // Stores the query into language, retrying if another writer changed the
                        // value between the read and compareAndSet.
                        while (true) {
                            Object value = language.getValue();
                            if (language.compareAndSet(value, searchQuery)) {
                                break;
                            }
                        }
                        // selectedCityIds actually collects member ids whose member matches the
                        // query, and pinLocationIds collects member ids that match only through
                        // one of their cities. cityPinLocationIds holds the ids of the passed
                        // cities, which get their own rows and are kept out of member sub-rows.
                        HashSet<String> selectedCityIds = new HashSet<>();
                        HashSet<String> pinLocationIds = new HashSet<>();
                        HashSet<String> cityPinLocationIds = new HashSet<>();
                        for (City city : cities) {
                            cityPinLocationIds.add(city.id);
                        }
                        // The LinkedHashMap keeps memberMap iteration order, so member rows are
                        // emitted in that order.
                        LinkedHashMap<String, MemberNode> memberNodes = new LinkedHashMap<>();
                        for (Member member : wwisData.memberMap.values()) {
                            memberNodes.put(member.id, new MemberNode(member));
                            // With an empty query no member is recorded. Otherwise a member is
                            // recorded when member.contains(query) holds.
                            if (isSearchEmpty || !member.contains(searchQuery)) {
                                selectedCityIds.remove(member.id);
                            } else {
                                selectedCityIds.add(member.id);
                            }
                        }
                        HashSet<String> matchedCityIds = new HashSet<>();
                        // Cities whose memId has no member node are dropped from the list
                        // entirely.
                        for (City city2 : wwisData.cityMap.values()) {
                            MemberNode memberNode = memberNodes.get(city2.memId);
                            if (memberNode != null) {
                                memberNode.cities.add(city2);
                                if (!isSearchEmpty) {
                                    // A city matches if its English, traditional or simplified
                                    // Chinese name, lowercased with Locale.ROOT, contains the
                                    // query. For example, query tok matches nameEn Tokyo through
                                    // tokyo.
                                    String lowerCase = city2.nameEn.toLowerCase(Locale.ROOT);
                                    lowerCase.getClass();
                                    if (!StringUtils2.contains(lowerCase, searchQuery)) {
                                        String lowerCase2 = city2.nameTc.toLowerCase(Locale.ROOT);
                                        lowerCase2.getClass();
                                        if (!StringUtils2.contains(lowerCase2, searchQuery)) {
                                            String lowerCase3 = city2.nameSc.toLowerCase(Locale.ROOT);
                                            lowerCase3.getClass();
                                            if (!StringUtils2.contains(lowerCase3, searchQuery)) {
                                                continue;
                                            }
                                        }
                                    }
                                    String cityId = city2.id;
                                    matchedCityIds.add(cityId);
                                    // A matching city makes its member visible only when that city
                                    // is not already in the passed list.
                                    if (!cityPinLocationIds.contains(cityId)) {
                                        pinLocationIds.add(memberNode.member.id);
                                    }
                                }
                            }
                        }
                        // Row order is: header PriorityTask(1), one CityAddedItem per passed city,
                        // separator IntKeyedBase(2), then each member row followed by its city
                        // sub-rows.
                        LinkedList items = new LinkedList<>();
                        items.add(new PriorityTask(1));
                        for (City city3 : cities) {
                            items.add(new CityAddedItem(city3));
                        }
                        items.add(new IntKeyedBase(2));
                        for (MemberNode memberNode2 : memberNodes.values()) {
                            memberNode2.getClass();
                            Member member2 = memberNode2.member;
                            MemberSelectionViewModel viewModel4 = fragment.viewModel;
                            if (viewModel4 != null) {
                                boolean isSelected = viewModel4.isMemberSelected(member2);
                                boolean foundInSearch = selectedCityIds.contains(member2.id);
                                boolean matchesPin = foundInSearch || pinLocationIds.contains(member2.id);
                                // When the query differs from the stored language and the member
                                // matched, directly or through a city, it is added to the
                                // selection and treated as selected for its sub-rows.
                                if (languageChanged && matchesPin) {
                                    MemberSelectionViewModel viewModel5 = fragment.viewModel;
                                    if (viewModel5 != null) {
                                        viewModel5.addMember(member2);
                                        isSelected = true;
                                    } else {
                                        AnimationHelper.throwUninitializedPropertyAccess("viewModel");
                                        throw null;
                                    }
                                }
                                // A member row appears for every member when the query is empty,
                                // otherwise only for matched members.
                                if (isSearchEmpty || matchesPin) {
                                    items.add(new MemberRow(member2));
                                }
                                Iterator it = memberNode2.cities.iterator();
                                it.getClass();
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    next.getClass();
                                    City city4 = (City) next;
                                    String cityId2 = city4.id;
                                    // Passed cities never repeat as sub-rows. With a query, a
                                    // selected member shows all its cities if it matched itself,
                                    // or only the matching ones otherwise. For example, query par
                                    // under an unmatched selected member with Paris and Lyon shows
                                    // only Paris.
                                    if (!cityPinLocationIds.contains(cityId2)) {
                                        if (!isSearchEmpty) {
                                            if (isSelected && (foundInSearch || matchedCityIds.contains(cityId2))) {
                                                items.add(new MemberSubRow(city4));
                                            }
                                        } else if (isSelected) {
                                            items.add(new MemberSubRow(city4));
                                        }
                                    }
                                }
                            } else {
                                AnimationHelper.throwUninitializedPropertyAccess("viewModel");
                                throw null;
                            }
                        }
                        // The working sets are local to this call, so clearing them only drops
                        // references before the rows are returned.
                        selectedCityIds.clear();
                        pinLocationIds.clear();
                        cityPinLocationIds.clear();
                        matchedCityIds.clear();
                        memberNodes.clear();
                        return items;
                    }
                    AnimationHelper.throwUninitializedPropertyAccess("viewModel");
                    throw null;
                }
                AnimationHelper.throwUninitializedPropertyAccess("viewModel");
                throw null;
            case 2:
                // Wraps the callable and callback in a ReadyTask of kind 8 and returns what the
                // holder's executor gives back from submit, without waiting for it to run.
                ExecutorHolder holder2 = (ExecutorHolder) this.firstArg;
                Callable callable = (Callable) this.secondArg;
                ChoreographerCallback callback = (ChoreographerCallback) this.thirdArg;
                return holder2.executor.submit(new ReadyTask(8, callable, callback));
            case 3:
                WeatherMapFragment2 fragment2 = (WeatherMapFragment2) this.firstArg;
                Bitmap base = (Bitmap) this.secondArg;
                Bitmap overlay = (Bitmap) this.thirdArg;
                ImageDecoder2 imageDecoder2 = WeatherMapFragment2.lastLocationSubject;
                fragment2.getClass();
                // Stays null when the context or base bitmap is missing or when any step throws,
                // so callers get null instead of an exception.
                Object outputUri = null;
                try {
                    Context ctx = fragment2.y();
                    if (ctx != null && base != null) {
                        // 10 dp converted to pixels for this display, used as both the x and y
                        // inset of the marker in the top-left corner.
                        int scaleDp = (int) AlertDialogBuilder.dpToPx(ctx, 10.0f);
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inMutable = true;
                        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        Bitmap baseMarker = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.icon, opts);
                        // Marker width is 6% of the overlay width. For example, an overlay 1000 px
                        // wide gives a 60 px marker.
                        Bitmap markerIcon = BitmapLoader.scale((int) (((float) overlay.getWidth()) * 0.06f), baseMarker);
                        // The canvas draws straight into base, so the caller's bitmap is changed
                        // in place. An immutable base makes Canvas throw, which ends in the catch
                        // with a null result.
                        Canvas overlayOnBase = new Canvas(base);
                        overlayOnBase.drawBitmap(markerIcon, (float) scaleDp, (float) scaleDp, (Paint) null);
                        // The overlay is pinned bottom-left. For a base 1920 px high and an
                        // overlay 400 px high, it is drawn at y = 1520.
                        overlayOnBase.drawBitmap(overlay, (float) 0, (float) (base.getHeight() - overlay.getHeight()), (Paint) null);
                        // The composed base is written as JPEG to lightning_location.jpg, and that
                        // file is turned into a share URI.
                        outputUri = AlertDialogBuilder.toShareUri(ctx, (File) AppHelpers.getDefaultFile(ctx, "lightning_location.jpg").compressTo(base, Bitmap.CompressFormat.JPEG).file);
                        // Bitmaps are recycled only after a successful save, which makes them
                        // unusable for the caller. On an early return or an exception they are
                        // left as they are.
                        markerIcon.recycle();
                        overlay.recycle();
                        base.recycle();
                    }
                } catch (Exception ignored2) {
                }
                return outputUri;
            case 4:
                WorkerHolder holder3 = (WorkerHolder) this.firstArg;
                ArrayList arrayList2 = (ArrayList) this.secondArg;
                String id = (String) this.thirdArg;
                // Fills the caller's list, as a side effect, with the rows that ReadQuery(id, 19)
                // returns when run on the DAO's Room database, then returns a second lookup keyed
                // by the same id. A null id throws NullPointerException at getClass().
                WorkDatabase workDatabase = holder3.database;
                WorkDao nameDao = workDatabase.y();
                nameDao.getClass();
                id.getClass();
                arrayList2.addAll((List) StringUtils3.execute(nameDao.roomDatabase, true, false, new ReadQuery(id, 19)));
                return workDatabase.x().c(id);
            case 5:
                LocationProvider locationProvider = (LocationProvider) this.firstArg;
                Option option = (Option) this.secondArg;
                ChoreographerCallback callback2 = (ChoreographerCallback) this.thirdArg;
                SettingsStore repository = locationProvider.repository;
                UniqueIdGenerator logger = locationProvider.logger;
                Context context = locationProvider.context;
                MyLatLngResult myLatLngResult = null;
                // Location is requested only when location services are on and either fine or
                // coarse permission reports status 0. Otherwise the empty result below is
                // returned.
                if (AlertDialogBuilder.isLocationEnabled(context) && (AndroidUtils.getPermissionStatus(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || AndroidUtils.getPermissionStatus(context, "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
                    // Priority passed to the location request is 100 when option.level is 100, and
                    // 102 for every other level.
                    int priority = 102;
                    if (option.level == 100) {
                        priority = 100;
                    }
                    logger.getClass();
                    Location location = null;
                    try {
                        // Waits at most 5000 ms. A timeout or any other exception leaves location
                        // null instead of failing the task.
                        location = (Location) AndroidUtils.awaitTimeout(locationProvider.locationClient.c(priority, (CancelToken) callback2.token), 5000L, TimeUnit.MILLISECONDS);
                    } catch (Exception ignored3) {
                    }
                    if (location != null) {
                        // A fix is stamped with the repository timestamp and saved as JSON under
                        // app_auto_latlng in preferences.
                        myLatLngResult = new MyLatLngResult(location, Long.valueOf(repository.getTimestamp()));
                        String latLngJson = myLatLngResult.toJson();
                        repository.prefs.putString("app_auto_latlng", latLngJson);
                        myLatLngResult.toString();
                    }
                }
                // Never returns null: every failure path gives an empty MyLatLngResult.
                if (myLatLngResult == null) {
                    return new MyLatLngResult();
                }
                return myLatLngResult;
            default:
                WarningDetailsPresenter presenter3 = (WarningDetailsPresenter) this.firstArg;
                WarningDetailsItem detailsItem = (WarningDetailsItem) this.secondArg;
                GlossaryModel glossaryModel = (GlossaryModel) this.thirdArg;
                WarningItem warning = detailsItem.getWarning();
                int status = detailsItem.getStatus();
                // Detail text is read through the link stored under warning_<code>_data_link_, for
                // example warning_raina_data_link_ for code raina.
                String data = presenter3.dataStore.read(presenter3.linkStore.get("warning_" + warning.code + "_data_link_"), false);
                String detailContent = StringUtils.trimToEmpty(data);
                // The codes raina, rainr and rainb, plus the codes from WarningDescriptions, are
                // parsed as structured WarningDetails instead of being used as plain text.
                List<String> autoSelectCodes = new ArrayList<>(Arrays.asList("raina", "rainr", "rainb"));
                List<String> imageCodes = WarningDescriptions.getCodes();
                HashMap<String, String> iconMap = AssetTextReader.readMap(presenter3.context, "text/warning_notification/warning_icon_mapping");
                String vhotDetails = null;
                String thunderStormGeoJson = null;
                ThunderStormWarning thunderStormWarning = null;
                if (autoSelectCodes.contains(warning.code) || imageCodes.contains(warning.code)) {
                    WarningDetails warningDetails = WarningDetails.getInstance(detailContent);
                    // Unparseable or incomplete details fall back to the text behind
                    // warning_<code>_old_data_link_. If that read throws, detailContent stays
                    // null.
                    if (warningDetails == null || warningDetails.getCode() == null || warningDetails.getContent() == null) {
                        detailContent = null;
                        try {
                            String oldData = presenter3.dataStore.read(presenter3.linkStore.get("warning_" + warning.code + "_old_data_link_"), false);
                            detailContent = StringUtils.trimToEmpty(oldData);
                        } catch (Exception ignored4) {
                        }
                    } else {
                        // The details code is mapped through the warning icon mapping asset.
                        // Status is forced to 1 when the mapped value differs from this warning's
                        // code or the details code is empty.
                        String string = iconMap.get(warningDetails.getCode());
                        if (!warning.code.equals(string) || StringUtils.isEmpty(warningDetails.getCode())) {
                            status = 1;
                        }
                        detailContent = warningDetails.getContent();
                    }
                } else if ("vhot".equals(warning.code)) {
                    SimpleJsonAsset<VHotDetailsData> vHotDetailsData = VHotDetailsData.getInstance(presenter3.context);
                    if (vHotDetailsData != null) {
                        vhotDetails = vHotDetailsData.getContent().getHtmlParagraphString(presenter3.localeProvider.current());
                    }
                }
                // This check is separate from the branches above, so ts also loads the all-regions
                // GeoJSON and the current thunderstorm warning even if it matched them.
                if ("ts".equals(warning.code)) {
                    thunderStormGeoJson = AssetTextReader.readText(presenter3.context, "text/thunder_storm/allRegions.geojson");
                    thunderStormWarning = ThunderStormWarning.getInstance(presenter3.thunderStormSource.readJson());
                }
                WarningDetailsData warningDetailsData = new WarningDetailsData();
                warningDetailsData.setCode(warning.code);
                warningDetailsData.setStatus(status);
                warningDetailsData.setGeoJson(thunderStormGeoJson);
                warningDetailsData.setThunderStormWarning(thunderStormWarning);
                warningDetailsData.setVHotDetails(vhotDetails);
                warningDetailsData.setWarningDetailsData(detailContent);
                // The assembled data is cached as JSON under the warning code before the result is
                // built, so the cache is updated even if buildResult throws.
                presenter3.detailsCache.forKey(warning.code).put(warningDetailsData.toJson());
                return presenter3.buildResult(warningDetailsData, detailsItem, glossaryModel);
        }
    }
}
