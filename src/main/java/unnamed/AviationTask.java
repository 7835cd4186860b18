/*
 * Loads and displays per-station aviation details through RxJava callbacks, with the behaviour of
 * each instance chosen by kind. A kind 5 instance, used as a Callable, downloads the AWS data into
 * aviation.awsData and returns one kind 2 source per entry of stationList, merged with flatMap.
 * Each kind 2 source emits a station code on the io scheduler, where kind 3 performs the blocking
 * downloads into that station's AviationInfo, then switches to the main thread, where kind 4 binds
 * the matching pager page. All kinds share state on the aviation activity: stationList, awsData,
 * helper and expandedStates, so awsData must be set before kind 3 reads it, and helper is written
 * by kind 3 before kind 4 reads it.
 */
package unnamed;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

import hko.CalleVo_v1_0.R;
import hko.aviation.AviationParser;
import hko.aviation.CalleVo_app_Aviation;
import hko.regionalweather.AWSData;
import hko.vo.WeatherPhoto;
import hko.vo.Wind;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Callbacks for loading aviation station details; {@code kind} selects
 * which behaviour an instance performs.
 */
public final class AviationTask implements Action, Consumer, Function, Callable {

    /**
     * Selects the behaviour: 1 is the list consumer, 2 builds the per-station pipeline, 5 is the
     * initial call, and any other value falls to the default branches of accept (binding, used as
     * 4) and apply (loading, used as 3); run ignores it.
     */
    public final int kind;
    public final CalleVo_app_Aviation aviation;

    public AviationTask(CalleVo_app_Aviation aviation, int kind) {
        this.kind = kind;
        this.aviation = aviation;
    }

    @Override
    public final void accept(Object value) {
        final List list;
        switch (kind) {
            case 1:
                list = (List) value;
                // Kind 1 refreshes every pager page and then hands control to the activity's
                // post-download step.
                this.aviation.pagerAdapter.notifyDataSetChanged();
                this.aviation.doPostDownloadProcess();
                break;
            default:
                // Show the details of the matching station
                String code = (String) value;
                // The loop index selects both the station and its page, so stationList and
                // pagerAdapter.pages must be in the same order.
                for (int i = 0; i < this.aviation.stationList.size(); i++) {
                    AviationInfo info = (AviationInfo) this.aviation.stationList.get(i);
                    if (StringUtils.trimToEmpty(code).equals(info.code)) {
                        // helper is only non-null once a kind 3 load has parsed the warning data,
                        // so without it the titles are left as they were.
                        if (this.aviation.helper != null && "CLK".equals(code)) {
                            // The update time is written with the pattern yyyy-MM-dd HH:mm and
                            // then placed in brackets after the localized label, giving "<label>
                            // (<time>)" as the first title.
                            this.aviation.selectedCode =
                                    new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                                            .format(this.aviation.helper.updateTime);
                            // This is the same array object as chekLapKokTitles, so writing index
                            // 0 changes the shared titles that info.titles then points to.
                            String[] aviationAeroWarningsAndTime = this.aviation.chekLapKokTitles;
                            StringBuilder sb = new StringBuilder();
                            sb.append(this.aviation.localResReader.getResString("aviation_aerodrome_warnings_"));
                            sb.append(" (");
                            sb.append(this.aviation.selectedCode);
                            sb.append(")");
                            aviationAeroWarningsAndTime[0] = sb.toString();
                            info.titles = this.aviation.chekLapKokTitles;
                        }
                        // Binding runs on the main thread because kind 2 moves delivery there
                        // before this consumer runs.
                        this.aviation.bindStationDetails(
                                (View) this.aviation.pagerAdapter.pages.get(i), info);
                        // Set to TRUE once bound, the counterpart of the FALSE written when kind 3
                        // starts loading this code.
                        this.aviation.expandedStates.put(code, Boolean.TRUE);
                        break;
                    }

                }
                break;
        }
    }

    @Override
    public final Object apply(Object value) {
        String station;
        int i;
        AviationInfo info;
        switch (kind) {
            case 2:
                info = (AviationInfo) value;
                // Kind 2 runs the loading map on the io scheduler because it does blocking
                // downloads, then observes on the main thread so the kind 4 view binding touches
                // views there; an Observable is returned so the caller's flatMap can merge it.
                return Observable.just(info.code).subscribeOn(Schedulers.io())
                        .map(new AviationTask(this.aviation, 3))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new AviationTask(this.aviation, 4));
            default:
                AviationInfo stationInfo;
                String temp;
                String pressure;

                // Kind 3 fills the matching AviationInfo in place and returns the same code
                // unchanged for the kind 4 consumer.
                station = (String) value;
                for (i = 0; i < this.aviation.stationList.size(); i++) {
                    stationInfo = (AviationInfo) this.aviation.stationList.get(i);
                    if (StringUtils.trimToEmpty(station).equals(stationInfo.code)) {
                        // FALSE marks the station as loading until kind 4 binds it and sets TRUE.
                        this.aviation.expandedStates.put(station, Boolean.FALSE);
                        // Any exception below ends the remaining steps for this station silently;
                        // the code is still returned, so kind 4 binds whatever fields were filled.
                        try {
                            // Only the "CLK" station fetches the warning data; a failed or empty
                            // download keeps the previous helper.
                            if (StringUtils.trimToEmpty(station).equals("CLK")) {
                                try {
                                    String data = this.aviation.getString(
                                            R.string.aviation_aero_warning_data_link);
                                    data = StringUtils.trimToEmpty(
                                            this.aviation.downloadData.downloadText(data));
                                    if (!StringUtils.isEmpty(data)) {
                                        this.aviation.helper = AviationParser.readAviationAerodromeWarning(data);
                                    }

                                } catch (Exception e) {
                                    // do nothing
                                }
                            }
                            // Download the weather photos
                            for (WeatherPhoto weatherPhoto : stationInfo.photos) {
                                // Each photo is saved under the files directory in locspc, so an
                                // id X becomes aviation_X_wxphoto.jpg.
                                String wxPhotoId = weatherPhoto.getId();
                                String wxPhotoFileName =
                                        WxPhotoLinks.getPhotoDataLink(this.aviation, wxPhotoId);
                                this.aviation.downloadData.downloadImg(
                                        wxPhotoFileName,
                                        this.aviation.getFilesDir().getAbsolutePath()
                                                + "/locspc",
                                        "aviation_" + wxPhotoId + "_wxphoto.jpg");
                            }
                            // Current and past wind of the station
                            String stationCode =
                                    (String) CalleVo_app_Aviation.stationCodes.get(stationInfo.code);
                            String details = this.aviation.getString(R.string.awsDataPath);
                            // The current-wind file name is the AWS data path followed by the
                            // station code and "_v4".
                            String filename = details + stationCode + "_v4";
                            try {
                                details = StringUtils.trimToEmpty(
                                        this.aviation.downloadData.downloadText(filename));
                            } catch (Exception ioException) {
                                // null marks the failed download and skips the whole wind section,
                                // leaving wind and windList as they were.
                                details = null;
                            }
                            if (details != null) {
                                // Records are '#'-separated, with direction at index 2 and speed
                                // at index 3, so fewer than four fields leaves wind unset.
                                String[] wind = details.split("#");
                                if (wind.length >= 4) {
                                    Wind windObject = new Wind();
                                    windObject.setDirection(wind[2]);
                                    windObject.setSpeed(wind[3]);
                                    stationInfo.wind = windObject;
                                }
                                List pastWindList = new ArrayList();
                                // Tracing the ternary: j=4 uses the pass4hr link, 3 pass3hr, 2
                                // pass2hr, 1 pass1hr and 0 pass0hr, so the list is built oldest
                                // first, with up to five entries.
                                for (int j = 4; j >= 0; j--) {
                                    filename =
                                            (j != 1 ? j != 2 ? j != 3 ? j != 4 ? j != 5
                                                    ? this.aviation.getString(
                                                    R.string.aviation_pass0hr_data_link)
                                                    : this.aviation.getString(
                                                    R.string.aviation_pass5hr_data_link)
                                                    : this.aviation.getString(
                                                    R.string.aviation_pass4hr_data_link)
                                                    : this.aviation.getString(
                                                    R.string.aviation_pass3hr_data_link)
                                                    : this.aviation.getString(
                                                    R.string.aviation_pass2hr_data_link)
                                                    : this.aviation.getString(
                                                    R.string.aviation_pass1hr_data_link))
                                                    + stationCode + "_v4";

                                    // When a download fails, details still holds the previous
                                    // record (the current data or an earlier hour), and that
                                    // record is parsed again and added.
                                    try {
                                        details = StringUtils.trimToEmpty(
                                                this.aviation.downloadData.downloadText(
                                                        filename));
                                    } catch (Exception ioException) {
                                        // keep the previous data
                                    }

                                    // An empty download becomes "", which splits into one field
                                    // and is skipped.
                                    wind = details.split("#");
                                    if (wind.length >= 4) {
                                        Wind windCurrent = new Wind();
                                        windCurrent.setDirection(wind[2]);
                                        windCurrent.setSpeed(wind[3]);
                                        try {
                                            // The timestamp in field 5 uses yyyy/MM/ddHH:mm with
                                            // no separator before the hour; a record with only
                                            // four or five fields still gets added, just without a
                                            // date.
                                            windCurrent.setUpdatedDate(
                                                    new SimpleDateFormat(
                                                            "yyyy/MM/ddHH:mm", Locale.ENGLISH)
                                                            .parse(wind[5]));
                                        } catch (ParseException | ArrayIndexOutOfBoundsException e) {
                                            // do nothing
                                        }
                                        pastWindList.add(windCurrent);
                                    }
                                }
                                // The list is replaced even when no record parsed, leaving an
                                // empty list.
                                stationInfo.windList = pastWindList;
                            }
                            // Get Temperature Visibility, Pressure
                            String awsCode =
                                    (String) CalleVo_app_Aviation.altStationCodes.get(stationInfo.code);
                            AWSData.WeatherInfo weatherInfo =
                                    (AWSData.WeatherInfo) this.aviation.awsData.get(awsCode);
                            // A station absent from the AWS data keeps its previous temperature,
                            // visibility and pressure.
                            if (weatherInfo != null) {
                                temp = weatherInfo.getTemperature();
                                String visibility = weatherInfo.getVisibility();
                                pressure = weatherInfo.getPressure();
                                stationInfo.temperature = temp;
                                stationInfo.visibility = visibility;
                                stationInfo.pressure = pressure;
                            }

                            // The update time comes from the AWS data as a whole, so it is set
                            // even when this station had no AWS entry.
                            stationInfo.updateDate = aviation.awsData.getUpdateDate();
                        } catch (Exception e) {
                            // do nothing
                        }
                        break;
                    }
                }
                // Returns the code as received, untrimmed, and it is also returned when no station
                // matched.
                return station;
        }
    }

    /**
     * Runs the activity's pre-download step.
     */
    @Override
    public final void run() {
        this.aviation.doPreDownloadProcess();
    }

    /**
     * Kind 5: downloads the AWS data, then gives one source per station (kind 2) for the detail
     * loads.
     */
    @Override
    public final Object call() {
        CalleVo_app_Aviation activity = this.aviation;
        String rawData = null;
        try {
            String link = activity.getString(R.string.aws_data_link);
            // On failure rawData stays null and is still passed to AWSData, so awsData is always
            // replaced.
            rawData = StringUtils.trimToEmpty(activity.downloadData.downloadText(link));
        } catch (Exception e) {}
        activity.awsData = new AWSData(rawData);
        ArrayList stations = activity.stationList;
        // flatMap subscribes to every station's source at once, and since each loads on the io
        // scheduler, stations can finish in an order that differs from the list order.
        return Observable.fromIterable(stations).flatMap(new AviationTask(activity, 2));
    }
}
