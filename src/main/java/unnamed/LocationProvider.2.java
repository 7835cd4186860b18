/*
 * Turns coordinates into named Hong Kong, Greater Bay Area or global locations, and keeps the last
 * resolved Hong Kong location in cached preferences. Hong Kong names are fetched per grid cell and
 * matched by coordinates rounded to a scale the fetched data supplies. GBA names come from a
 * bundled JSON table. Global names join city and member mappings fetched over HTTP, with bundled
 * fallbacks. resolveLocation and getSavedLocation share the auto and manual preference keys, and
 * getLocationOrDefault, resolveLocation, getSavedLocation, toHkLocation and toGbaLocation fall
 * back to a fixed default location when nothing is found.
 */
package unnamed;

import android.content.Context;

import common.location.vo.MyGBALocation;
import common.location.vo.MyGlobalLocation;
import common.location.vo.MyHKLocation;
import common.location.vo.MyLatLng;

import hko.CalleVo_v1_0.R;
import hko.common.json.DataFieldArray;
import hko.common.location.vo.LocationResult;
import hko.common.location.vo.PolygonInfo;
import hko.callevo.wwis.model.Member;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LocationProvider {

    public final Context context;

    public final UserSettings settings;

    public final ContentFetcher appConfig;

    public final LocationRepository locationRepository;
    public final GbaRepository gbaRepository;

    /**
     * Dependencies are looked up through the application context's entry point. The passed context
     * itself is kept for string resources, and the component is cast to AppComponent to reach its
     * providers directly.
     */
    public LocationProvider(Context context) {
        LocationProviderEntryPoint component = (LocationProviderEntryPoint) EntryPointLookup.get(context.getApplicationContext(), LocationProviderEntryPoint.class);
        this.context = context;
        AppComponent appComponent = (AppComponent) component;
        settings = appComponent.userSettings();
        appConfig = appComponent.contentFetcher();
        locationRepository = (LocationRepository) appComponent.locationRepositoryProvider.get();
        gbaRepository = (GbaRepository) appComponent.gbaRepositoryProvider.get();
    }

    /**
     * Inclusive bounding-box test: latitude 22.1333 to 22.5733 and longitude 113.8167 to 114.5367.
     * For example, 22.3, 114.17 is inside and 22.6, 114.17 is not. A NaN coordinate passes,
     * because every comparison with NaN is false.
     */
    public static boolean isInHongKong(MyLatLng latLng) {
        return !(latLng.getLatitude() > 22.5733333333
                || latLng.getLatitude() < 22.1333333333
                || latLng.getLongitude() > 114.5366666667
                || latLng.getLongitude() < 113.8166666667);
    }

    /**
     * Builds a fresh default location at fixed coordinates, with localized default names and
     * isFromRequest false. resolveLocation recognises saved copies of it by these same
     * coordinates.
     */
    public MyHKLocation getOutsideHkLocation() {
        return new MyHKLocation(
                22.302249908447266,
                114.17414855957031,
                context.getString(R.string.outside_hk_default_name_en),
                context.getString(R.string.outside_hk_default_name_tc),
                context.getString(R.string.outside_hk_default_name_sc),
                Boolean.FALSE
        );
    }

    public MyGBALocation getGbaLocation(
            MyLatLng latLng, PolygonInfo polygonInfo, boolean isFromRequest
    ) {
        // Returns null unless both inputs are present and the polygon id is exactly GBA.
        if (latLng != null && polygonInfo != null && "GBA".equals(polygonInfo.getPolygonId())) {
            String gbaId = polygonInfo.getGbaId();
            // The asset is read and parsed again on every call; nothing is cached between calls.
            String json = AssetReader.readText(gbaRepository.context, "json/location/gba_places.json");
            HashMap<String, TextBundle> gbaNameMap = new HashMap<>();
            try {
                if (StringUtils.isNotNullOrEmpty(json)) {
                    com.squareup.moshi.a builder = new com.squareup.moshi.a();
                    // The JSON is a column table: fields names the columns, and each data row is
                    // read by column position.
                    DataFieldArray array = (DataFieldArray) new com.squareup.moshi.c(builder).a(DataFieldArray.class)
                            .fromJson(json);
                    if (array != null) {
                        HashMap<String, Integer> fieldIndex = new HashMap<>();
                        String[] fields = array.fields;
                        int i = 0;
                        // Maps each column name to its index; for example, fields code, en, tc, sc
                        // give code 0 and en 1.
                        if (fields != null) {
                            int index = 0;
                            while (true) {
                                String[] allFields = array.fields;
                                if (index >= allFields.length) {
                                    break;
                                }
                                fieldIndex.put(allFields[index], index);
                                index++;
                            }
                        }
                        if (array.data != null) {
                            for (; i < array.data.length; i++) {
                                String code = array.parseString(i, fieldIndex.get("code"));
                                String en = array.parseString(i, fieldIndex.get("en"));
                                String tc = array.parseString(i, fieldIndex.get("tc"));
                                String sc = array.parseString(i, fieldIndex.get("sc"));
                                // Rows lacking any of the four values are skipped, and a later row
                                // with the same code replaces an earlier one.
                                if (StringUtils.isNotNullOrEmpty(code) && StringUtils.isNotNullOrEmpty(en)
                                        && StringUtils.isNotNullOrEmpty(tc) && StringUtils.isNotNullOrEmpty(sc)) {
                                    // TextBundle fields are reused as slots: name holds English,
                                    // url Traditional Chinese and summary Simplified Chinese.
                                    TextBundle bundle = new TextBundle();
                                    bundle.id = code;
                                    bundle.name = en;
                                    bundle.url = tc;
                                    bundle.summary = sc;
                                    gbaNameMap.put(code, bundle);
                                }
                            }
                        }
                        fieldIndex.clear();
                    }
                }
            } catch (Exception e) {}
            // A gbaId with no matching row, or null, gives null here and the method returns null.
            TextBundle bundle = gbaNameMap.get(gbaId);
            gbaNameMap.clear();
            if (bundle != null) {
                return new MyGBALocation(
                        latLng,
                        bundle.name,
                        bundle.url,
                        bundle.summary,
                        Boolean.valueOf(isFromRequest),
                        bundle.id
                );
            }
        }
        return null;
    }

    public MyGlobalLocation getGlobalLocation(
            MyLatLng latLng, PolygonInfo polygonInfo, boolean isFromRequest
    ) {
        LocationRepository repository = this.locationRepository;
        if (latLng != null && polygonInfo != null) {
            // Only polygon ids KOR and THA go on; any other id returns null before any network
            // call.
            if (!"KOR".equals(polygonInfo.polygonId)
                    && !"THA".equals(polygonInfo.polygonId)) {
                return null;
            }
            Context repositoryContext = repository.context;
            // One client named wwis fetches both mappings, and each mapping is fetched again on
            // every call.
            CachedHttpClient client = HttpClients.create(repositoryContext, "wwis");
            String cityLink = repositoryContext.getString(R.string.wwis_city_mapping_link);
            String cityJson = null;
            try {
                cityJson = client.get(UrlParser.parse(cityLink)).bodyText();
            } catch (Exception e) {}
            // A failed fetch or an empty body selects the bundled asset copy; any non-empty remote
            // text is used as is.
            String cityText = cityJson == null || cityJson.length() == 0
                    ? AssetReader.readText(repositoryContext, "json/wwis/mapping_cityName.json") : cityJson;
            LinkedHashMap cityMap = CityMappingParser.parse(cityText);
            String memberLink = repositoryContext.getString(R.string.wwis_member_mapping_link);
            String memberJson = null;
            try {
                memberJson = client.get(UrlParser.parse(memberLink)).bodyText();
            } catch (Exception e) {}
            Map<String, Member> memberMap = Member.createMap(memberJson == null || memberJson.length() == 0
                    ? AssetReader.readText(repositoryContext, "json/wwis/mapping_memberName.json") : memberJson);
            // The polygon's cityId selects a city, and that city's memberId selects a member. A
            // miss at either step yields null.
            CityMapping city = (CityMapping) cityMap.get(polygonInfo.cityId);
            Member member;
            if (city == null) {
                member = null;
            } else {
                member = memberMap.get(city.memberId);
            }
            if (city != null && member != null) {
                // The English name is city, comma, member, for example "Seoul, Korea". The Chinese
                // names put the member first and the city second, with no separator.
                return new MyGlobalLocation(latLng.getLatitude(), latLng.getLongitude(),
                        StringConcat.concat(city.nameEn, ", ", member.nameEn),
                        member.nameTc + city.nameTc, member.nameSc + city.nameSc,
                        Boolean.valueOf(isFromRequest), polygonInfo);
            }
        }
        return null;
    }

    public MyHKLocation getHkLocation(
            MyLatLng latLng, PolygonInfo polygonInfo,
            boolean isFromRequest, String lang
    ) {
        MyHKLocation location = null;
        // Requires polygon id HKG and a point inside the bounding box. Otherwise, or on any
        // exception, the name stays null and the method returns null.
        if (latLng != null
                && polygonInfo != null
                && "HKG".equals(polygonInfo.getPolygonId())) {
            String str2;
            try {
                if (isInHongKong(latLng)) {
                    // Grid indices become 1-based before padding; for example, indices 4 and 11
                    // become "5" and "12". Each is padded by padStart with "0", and the two are
                    // joined to fill the [ij] placeholder.
                    int[] q = BaseStringCodec.gridIndices(latLng.latitude, latLng.longitude);
                    String padStart = StringUtils.padStart(Integer.toString(q[0] + 1), "0");
                    String padStart2 = StringUtils.padStart(Integer.toString(q[1] + 1), "0");
                    String replace = context.getString(R.string.homepage_aws_location_name_link)
                            .replace("[ij]", padStart + padStart2)
                            .replace("[lang]", lang)
                            .replace("[lang]", lang);
                    // The fetched text is parsed as a string-to-string map holding a Scale entry
                    // and names keyed by "lat,lng" at that scale.
                    String e = appConfig.fetchText(replace, true);
                    if (StringUtils.isNotNullOrEmpty(e)) {
                        com.squareup.moshi.a builder = new com.squareup.moshi.a();
                        Map map = (Map) new com.squareup.moshi.c(builder).b(TypeUtils.parameterizedType(
                                Map.class,
                                String.class,
                                String.class
                        )).fromJson(e);
                        String scale;
                        if (map == null) {
                            scale = null;
                        } else {
                            scale = (String) map.get("Scale");
                        }
                        if (scale != null) {
                            // Each coordinate is snapped to the nearest multiple of Scale with
                            // half-up rounding and printed without trailing zeros. For example,
                            // Scale 0.01 and latitude 22.3047 give 2230.47, which rounds to 2230,
                            // times 0.01 is 22.30, printed as 22.3. A zero result prints as 0.
                            BigDecimal bigDecimal = new BigDecimal(scale);
                            RoundingMode mode = RoundingMode.HALF_UP;
                            BigDecimal roundedLat = new BigDecimal(latLng.latitude).divide(bigDecimal, mode)
                                    .setScale(0, mode)
                                    .multiply(bigDecimal);
                            String latText = (roundedLat.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                                    : roundedLat.stripTrailingZeros()).toPlainString();
                            BigDecimal roundedLng = new BigDecimal(latLng.longitude).divide(bigDecimal, mode)
                                    .setScale(0, mode)
                                    .multiply(bigDecimal);
                            str2 = (String) map.get(latText + "," + (roundedLng.signum() == 0
                                    ? new BigDecimal(BigInteger.ZERO, 0) : roundedLng.stripTrailingZeros())
                                    .toPlainString());
                        } else {
                            str2 = null;
                        }
                    } else {
                        str2 = null;
                    }
                } else {
                    str2 = null;
                }
            } catch (Exception e2) {
                str2 = null;
            }
            // normalize runs even on null; only a non-empty result creates a location.
            String name = StringUtils.normalize(str2);
            if (StringUtils.isNotNullOrEmpty(name)) {
                location = new MyHKLocation(latLng, name, Boolean.valueOf(isFromRequest));
            }
        }
        return location;
    }

    public MyHKLocation getLocationOrDefault(MyLatLng latLng, String lang) {
        String str4 = lang;
        // The polygon comes from findPolygon, and the result is marked as not from a request. A
        // miss returns the default outside location.
        MyHKLocation locationFound = getHkLocation(
                latLng,
                locationRepository.findPolygon(latLng),
                false,
                str4
        );
        if (locationFound == null) {
            return getOutsideHkLocation();
        }
        return locationFound;
    }

    public MyHKLocation resolveLocation(
            MyLatLng myLatLng, PolygonInfo polygonInfo,
            boolean isAuto, String lang
    ) {
        MyHKLocation myHKLocation;
        // With coordinates, they are resolved directly and marked as from a request. Without them,
        // the last saved result for the isAuto mode is restored and its coordinates are resolved
        // again through findSavedPolygon.
        if (myLatLng != null) {
            myHKLocation = getHkLocation(myLatLng, polygonInfo, true, lang);
        } else {
            myHKLocation = null;
            LocationResult restored = isAuto
                    ? LocationResult.create(settings.cachePrefs.getString("app_auto_location_result", null))
                    : LocationResult.create(settings.cachePrefs.getString("app_manual_location_result", null));
            if (restored != null) {
                // A saved result at the default coordinates is resolved again only when all three
                // of its names differ from the default names. If any one name matches, it counts
                // as the default and is not resolved.
                if (Double.compare(
                        restored.getLatitude(),
                        22.302249908447266
                ) == 0
                        && Double.compare(
                        restored.getLongitude(),
                        114.17414855957031
                ) == 0) {
                    if (!StringUtils.contentEqualsNonNull(
                            restored.getLocationNameEn(),
                            context.getString(R.string.outside_hk_default_name_en)
                    )
                            && !StringUtils.contentEqualsNonNull(
                            restored.getLocationNameTc(),
                            context.getString(R.string.outside_hk_default_name_tc)
                    )
                            && !StringUtils.contentEqualsNonNull(
                            restored.getLocationNameSc(),
                            context.getString(R.string.outside_hk_default_name_sc)
                    )) {
                        MyLatLng latLng = restored.getLatLng();
                        myHKLocation = getHkLocation(latLng, locationRepository.findSavedPolygon(latLng), false, lang);
                    }
                } else {
                    MyLatLng latLng = restored.getLatLng();
                    myHKLocation = getHkLocation(latLng, locationRepository.findSavedPolygon(latLng), false, lang);
                }
            }
        }
        // A miss returns the default without writing preferences, so the previously saved result
        // stays in place.
        if (myHKLocation == null) {
            return getOutsideHkLocation();
        }
        // A success is stored as JSON under the key for its mode, then rebuilt through
        // toHkLocation, which again falls back to the default if any name is empty.
        LocationResult fromMyHkLocation = new LocationResult(myHKLocation);
        if (isAuto) {
            settings.cachePrefs.putString("app_auto_location_result", fromMyHkLocation.toJson());
        } else {
            settings.cachePrefs.putString("app_manual_location_result", fromMyHkLocation.toJson());
        }
        return toHkLocation(fromMyHkLocation);
    }

    public MyHKLocation getSavedLocation() {
        // The key follows the current auto-location setting, and whatever LocationResult.create
        // returns is passed to toHkLocation, whose null case gives the default.
        return toHkLocation(settings.isAutoLocation()
                ? LocationResult.create(settings.cachePrefs.getString("app_auto_location_result", null))
                : LocationResult.create(settings.cachePrefs.getString("app_manual_location_result", null))
        );
    }

    public boolean isInSpecialArea(MyLatLng myLatLng) {
        // True only inside the bounding box and when the matched polygon's GBA id is 810000, the
        // same id toGbaLocation uses for its default.
        if (isInHongKong(myLatLng)) {
            PolygonInfo polygonInfo = locationRepository.findPolygon(myLatLng);
            String gbaCallableId = (polygonInfo == null) ? null : polygonInfo.getGbaId();
            return gbaCallableId != null && "810000".contentEquals(gbaCallableId);
        }
        return false;
    }

    public MyGBALocation toGbaLocation(LocationResult gbaLocationResult) {
        MyGBALocation gbaLocation = null;
        if (gbaLocationResult != null) {
            MyLatLng latLng = gbaLocationResult.getLatLng();
            String locationNameEn = gbaLocationResult.getLocationNameEn();
            String locationNameTc = gbaLocationResult.getLocationNameTc();
            String locationNameSc = gbaLocationResult.getLocationNameSc();
            boolean isFromRequest = gbaLocationResult.getIsFromRequest();
            PolygonInfo polygonInfo = null;
            // The GBA polygon is looked up only when all three names are non-empty. Without a GBA
            // id, the result wraps the outside default with id 810000.
            if (StringUtils.isNotNullOrEmpty(locationNameEn)
                    && StringUtils.isNotNullOrEmpty(locationNameTc)
                    && StringUtils.isNotNullOrEmpty(locationNameSc)) {
                polygonInfo = locationRepository.findGbaPolygon(latLng);
            }
            String gbaId = (polygonInfo == null) ? null : polygonInfo.getGbaId();
            if (gbaId != null) {
                gbaLocation = new MyGBALocation(
                        latLng,
                        locationNameEn,
                        locationNameTc,
                        locationNameSc,
                        isFromRequest,
                        gbaId
                );
            }
        }
        if (gbaLocation == null) {
            gbaLocation = new MyGBALocation(
                    getOutsideHkLocation(),
                    "810000"
            );
        }
        return gbaLocation;
    }

    public MyHKLocation toHkLocation(LocationResult gbaLocationResult) {
        MyHKLocation hkLocation = null;
        if (gbaLocationResult != null) {
            String locationNameEn = gbaLocationResult.getLocationNameEn();
            String locationNameTc = gbaLocationResult.getLocationNameTc();
            String locationNameSc = gbaLocationResult.getLocationNameSc();
            boolean isFromRequest = gbaLocationResult.getIsFromRequest();
            // A location is rebuilt from the stored names and coordinates only if all three names
            // are non-empty; otherwise the default is returned.
            if (StringUtils.isNotNullOrEmpty(locationNameEn)
                    && StringUtils.isNotNullOrEmpty(locationNameTc)
                    && StringUtils.isNotNullOrEmpty(locationNameSc)) {
                hkLocation = new MyHKLocation(
                        gbaLocationResult.getLatitude(),
                        gbaLocationResult.getLongitude(),
                        locationNameEn, locationNameTc,
                        locationNameSc, isFromRequest
                );
            }
        }
        if (hkLocation == null) {
            return getOutsideHkLocation();
        }
        return hkLocation;
    }
}
