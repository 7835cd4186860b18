/*
 * Handles clicks on map markers. In mode 0 it finds the clicked marker's location and flags the
 * map view model as loading and selected. Once config, data map and session info are all present,
 * it resolves the marker to a crowdsourced post keyed by title, or else to one of the user's
 * stored reports matched by post time. Depending on the post type, it then loads the post in the
 * background, emits a MarkerInfoEvent carrying a Bundle of display strings, or swaps the marker
 * icon. Other modes report whether a current location is set.
 */
package unnamed;

import android.os.Bundle;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.model.Observation;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.Reports;
import hko.my_weather_observation.common.model.WeatherPhenomenon;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;

public final class ReportPostHandler
        implements MapMarkerClickListener {
    public final int mode;
    public final PostPresenter owner;

    public ReportPostHandler(
            PostPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public boolean onMarkerClick(Marker2 marker) {
        // In mode 0 every path returns false.
        switch (mode) {
            case 0: {
                BaseFragment fragment = owner.fragment;
                if (fragment != null) {
                    // Finds the MarkerLocation registered for this exact marker object in the
                    // presenter's marker store.
                    MarkerLocation markerLocation = (MarkerLocation) ((HashMap) owner.markerStore.markerMap).get(marker);
                    CrowdsourcingMapFragment crowdsourcingMapFragment = (CrowdsourcingMapFragment) fragment;
                    // Loading is set at once with setValue, while selected goes through postValue,
                    // so observers see the selected flag on a later pass.
                    crowdsourcingMapFragment.viewModel.loading.setValue(true);
                    crowdsourcingMapFragment.viewModel.selected.postValue(true);
                    HashMap map = (HashMap) crowdsourcingMapFragment.viewModel.dataMapLiveData.getValue();
                    SessionInfo info = crowdsourcingMapFragment.viewModel.keyLiveData.getValue();
                    Config config2 = crowdsourcingMapFragment.viewModel.configLiveData.getValue();
                    // Until all three view-model values are loaded, the click only sets the two
                    // flags above and returns false.
                    if (config2 != null && map != null && info != null) {
                        String title = markerLocation.title;
                        LatLngHolder latLngHolder = markerLocation.latLngHolder;
                        int wxType = latLngHolder.wxType;
                        ProtobufMyObsCrowdsourcing$DATA data = (ProtobufMyObsCrowdsourcing$DATA) map.get(String.valueOf(title));
                        Reports reports = Reports
                                .getInstance(crowdsourcingMapFragment.reportIdsData.getValue());
                        List<Report> reportList = reports.getList();
                        // Clears the overlay's selected marker, then shows the registry's marker
                        // for the clicked location.
                        crowdsourcingMapFragment.mapComponent.markerOverlay.selectedMarker = null;
                        crowdsourcingMapFragment.mapPresenter.markerRegistry.getMarker(markerLocation).show();
                        if (data != null) {
                            // The camera centres on the post's own coordinate, not on the marker
                            // location.
                            crowdsourcingMapFragment.mapCamera.moveTo(CameraUpdates.newLatLng(new LatLng(data.getCoordinate().getLat(), data.getCoordinate().getLng())));
                            // retryCount takes the post type's protobuf number, while the branch
                            // below uses the enum ordinal. The two values need not be equal.
                            crowdsourcingMapFragment.retryCount = data.getPostType().getNumber();
                            // post type ordinal 1 loads the post in the background, 2 shows its details, 5 marks a video in processing
                            int index = data.getPostType().ordinal();
                            // Ordinals other than 1, 2 and 5 do nothing beyond the camera move and
                            // the retryCount update.
                            if (index != 1) {
                                if (index != 2) {
                                    if (index == 5) {
                                        Marker2 marker3 = crowdsourcingMapFragment.mapPresenter.markerRegistry.getMarker(markerLocation);
                                        if (marker3 != null) {
                                            marker3.iconUrl = crowdsourcingMapFragment.resources.getResourceUrl("my_weather_observation_processing_video_");
                                            marker3.refreshIcon();
                                        }
                                    }
                                } else {
                                    // The phenomenon map is keyed by the weather type number as a
                                    // decimal string. With no entry, nothing is shown.
                                    WeatherPhenomenon weatherPhenomenon = config2.getWeatherPhenomenonMap().get(String.valueOf(data.getWx().getWxType().getNumber()));
                                    if (weatherPhenomenon != null) {
                                        // Post time is in seconds, so it is scaled to the
                                        // milliseconds Date expects. For example, 1700000000
                                        // becomes 1700000000000. The 1000L keeps the product in
                                        // long arithmetic.
                                        String format = crowdsourcingMapFragment.imageLoader.format(new Date(data.getPostTime() * 1000L), "yyyy/MM/dd HH:mm");
                                        String message = crowdsourcingMapFragment.pageLoader.formatMessage(weatherPhenomenon, new Observation(data));
                                        String name = weatherPhenomenon.getName();
                                        // these weather types take their display name from the chosen options
                                        if (data.getWx().getWxType().getNumber() == 39 || data.getWx().getWxType().getNumber() == 48) {
                                            name = WxOptionsUtils.formatOptions(data.getWx().getWxType().getNumber(), data.getWx().getWxOptionsList(), crowdsourcingMapFragment.resources);
                                        }
                                        Bundle bundle = new Bundle();
                                        // The case number is a byte string, decoded as UTF-8 for
                                        // display. It is decoded again below for the image lookup.
                                        bundle.putString("OBSERVATION_NUMBER", data.getCaseNum().toString(Charset.forName("UTF-8")));
                                        bundle.putString("WEATHER_PHENOMENON_NAME", name);
                                        bundle.putString("POST_TIME", format);
                                        bundle.putString("MESSAGE", message);
                                        String caseNo2 = data.getCaseNum().toString(Charset.forName("UTF-8"));
                                        // The details button is offered only when an image is
                                        // found for this case number in the report data.
                                        bundle.putBoolean("SHOW_BUTTON", WxOptionsUtils.findImage(crowdsourcingMapFragment.reportIdsData, caseNo2) != null);
                                        LatLng position = markerLocation.toLatLng();
                                        crowdsourcingMapFragment.viewModel.events.setValue(new MarkerInfoEvent(position.latitude, position.longitude, bundle, false));
                                    }
                                }
                            } else {
                                z50 compositeDisposable = crowdsourcingMapFragment.disposables;
                                // Starts from the post, with PostStep mode 9 as a chained step and
                                // PostStep mode 10 as the success callback. The subscriber is
                                // added to the fragment's disposables container.
                                c73 source = c73.g(data).m(g24.b).d(new PostStep(crowdsourcingMapFragment, info, data, 9)).h(m9.a());
                                PostStep onSuccess = new PostStep(crowdsourcingMapFragment, data, markerLocation, 10);
                                d33 onError = ze5.g;
                                ky0 onComplete = ze5.e;
                                j82 subscriber = new j82(onSuccess, onError, onComplete);
                                source.k(subscriber);
                                compositeDisposable.a(subscriber);
                            }
                        } else if (reportList.size() > 0) {
                            // no crowdsourced post for this marker: look up the user's own report by post time
                            Iterator<Report> iterator = reports.getList().iterator();
                            Report found;
                            // Linear search for the first report whose post time, written as a
                            // decimal string, equals the marker id. For example, id "1700000000"
                            // matches a report posted at 1700000000. found stays null when none
                            // match.
                            while (true) {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                if (latLngHolder.id.equals("" + found.getPostUnixTime())) {
                                    break;
                                }
                            }
                            // Here the weather type comes from the marker's holder, not from the
                            // report found.
                            WeatherPhenomenon weatherPhenomenon2 = config2.getWeatherPhenomenonMap().get("" + wxType);
                            if (found != null && weatherPhenomenon2 != null) {
                                String format2 = crowdsourcingMapFragment.imageLoader.format(new Date(found.getPostUnixTime() * 1000L), "yyyy/MM/dd HH:mm");
                                // The report's fields are repackaged as an Observation so the same
                                // formatMessage used for posts builds the message. The two zeros
                                // are passed as constants.
                                Observation observation = new Observation(found.getPostTime(), found.getWxType(), found.getTemp(), found.getWind(), 0, 0, found.getAnswers());
                                String message2 = crowdsourcingMapFragment.pageLoader.formatMessage(weatherPhenomenon2, observation);
                                String name2 = weatherPhenomenon2.getName();
                                // Answers are copied into a list, the same kind of argument
                                // formatOptions takes in the post branch.
                                ArrayList answers = new ArrayList<>(Arrays.asList(found.getAnswers()));
                                if (wxType == 39 || wxType == 48) {
                                    name2 = WxOptionsUtils.formatOptions(wxType, answers, crowdsourcingMapFragment.resources);
                                }
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("OBSERVATION_NUMBER", found.getCaseNo());
                                bundle2.putString("WEATHER_PHENOMENON_NAME", name2);
                                bundle2.putString("POST_TIME", format2);
                                bundle2.putString("MESSAGE", message2);
                                // Unlike the post branch, the details button is always shown for
                                // the user's own reports.
                                bundle2.putBoolean("SHOW_BUTTON", true);
                                crowdsourcingMapFragment.viewModel.events.setValue(new MarkerInfoEvent(markerLocation.toLatLng().latitude, markerLocation.toLatLng().longitude, bundle2, false));
                            }
                            return false;
                        }
                    }
                }
                return false;
            }
            default: {
                boolean xVar;
                // Returns true exactly when the presenter holds a current location.
                if (owner.currentLocation != null) {
                    MarkerLabel markerLabel = (MarkerLabel) ((HashMap) owner.labelStore.markerMap).get(marker);
                    xVar = true;
                } else {
                    xVar = false;
                }
                return xVar;
            }
        }
    }

}
