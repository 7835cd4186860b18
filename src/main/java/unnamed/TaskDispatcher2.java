/*
 * Deferred work chosen by taskType: get casts taskArg to the type that case expects and returns a
 * source object. The cases load asset text, build login or delete-account flows, invalidate
 * caches, assemble forecast downloads, load station data or pass an observable through, and the
 * default hands off to SplashTask. Both fields are fixed at construction, so an instance always
 * runs the same case, and a taskArg of the wrong type fails with ClassCastException.
 */
package unnamed;

import android.text.SpannableString;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_SplashScreen;
import hko.arwf.ARWFRemarkActivity;
import hko.aviation.CalleVo_app_Aviation;
import hko.homepage.Homepage2Activity;
import hko.lightning.LightingLegendActivity;
import hko.major_cities_forecast.MajorCitiesForecastActivity;
import hko.regionalweather.AWSData;
import hko.regionalweather.RegionalWeatherActivity;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity;
import hko.vo.jsonconfig.common.JSONAwsCollection;

import j$.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;

public final class TaskDispatcher2 implements Supplier2 {
    public final Object taskArg;
    public final int taskType;

    @Override
    public final Object get() {
        Object result = null;
        int type = this.taskType;
        ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse payload = null;
        // There is no case 6, so 6, any value above 10 and any negative type all go to default.
        switch (type) {
            case 0: {
                ARWFRemarkActivity remarkActivity = (ARWFRemarkActivity) this.taskArg;
                int marker = ARWFRemarkActivity.DEFAULT_PAGE;
                String rawRemark = null;
                SpannableString spannableString = null;
                try {
                    // The asset file name carries the preferred language, so each language reads
                    // its own remark file.
                    rawRemark = AssetTextReader.readAssetText(remarkActivity, "text/arwf/remark_" + remarkActivity.preferenceControl.getLanguage() + ".txt");
                    // An empty remark leaves spannableString null, and it is later replaced by an
                    // empty string.
                    if (StringHelper.isNotEmpty(rawRemark)) {
                        spannableString = new SpannableString(ActivityHelper.parseMarkup(rawRemark));
                        // A failure while adding icons keeps the text without them
                        try {
                            // Icons are sized to dp_32 rounded to whole pixels, and each bracketed
                            // token is passed to addImageSpan with its own drawable.
                            float iconDimen = remarkActivity.getResources().getDimension(R.dimen.dp_32);
                            int iconSize = Math.round(iconDimen);
                            remarkActivity.addImageSpan(spannableString, "[img_wx62]", R.drawable.wxicon_pic62, iconSize);
                            remarkActivity.addImageSpan(spannableString, "[img_wx62o]", R.drawable.wxicon3_dark_pic62, iconSize);
                            remarkActivity.addImageSpan(spannableString, "[img_wx63]", R.drawable.wxicon_pic63, iconSize);
                            remarkActivity.addImageSpan(spannableString, "[img_wx63o]", R.drawable.wxicon3_dark_pic63, iconSize);
                            remarkActivity.addImageSpan(spannableString, "[img_umbrella]", R.drawable.rainfall_dark_v3, iconSize);
                        } catch (Exception e) {}
                    }
                } catch (Exception e) {
                    // A failure while reading or parsing drops any partial text, so only the empty
                    // fallback is emitted.
                    spannableString = null;
                }
                result = (spannableString != null) ? spannableString : new SpannableString("");
                return EventStream.of(result);
            }
            case 1: {
                ReportBase repo = (ReportBase) this.taskArg;
                String id = repo.account.getId();
                String opt = repo.account.getSecret();
                // A new credential request is built only when both the stored id and the secret
                // are empty. Both must be non-null for the length calls to work.
                if (id.length() == 0) {
                    if (opt.length() == 0) {
                        ReportRepository repository = (ReportRepository) repo;
                        // This path also needs taskArg to be a ReportRepository. The
                        // CredentialTask source is subscribed to and observed on the background
                        // scheduler and throttled, then mapped through ErrorLogger(18) and
                        // Action2.
                        return new MappedObservable(new MappedObservable(new CreatedObservable(new CredentialTask(repository, 0), 0).subscribeOn(SchedulerProvider.background).throttle().observeOn(SchedulerProvider.background), new ErrorLogger(18), 2), Action2.INSTANCE, 1);
                    }
                }
                // A stored id or secret skips the request and emits a new LoginCredentialsData.
                return Observable3.just(new LoginCredentialsData());
            }
            case 2: {
                DeleteAccountFragment fragment = ((DeleteAccountClickListener) this.taskArg).fragment;
                try {
                    String deleteAccountUrl = fragment.resourceHelper.getString(R.string.my_weather_observation_delete_account_link);
                    // The body comes from DeleteAccountFragment.buildRequestBody; a null response
                    // leaves payload null.
                    byte[] response = fragment.client.post(deleteAccountUrl, DeleteAccountFragment.buildRequestBody(fragment));
                    if (response != null) {
                        // The reply bytes are merged into a fresh builder and built into the
                        // response message; a parse failure leaves payload null through the catch
                        // below.
                        MessageBuilder builder = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.newBuilder();
                        builder.mergeBytes(response);
                        payload = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) builder.buildMessage();
                    }
                    result = payload;
                } catch (Exception e) {}
                CrowdsourcingResult failure = new CrowdsourcingResult(result);
                // Success needs a parsed reply whose success value is exactly 1. A value of 0, or
                // no reply at all, returns the failure result, which wraps whatever was parsed,
                // possibly null.
                boolean isSuccess = payload != null && payload.getSuccess().getValue() == 1;
                // On success the account data is cleared through accountCleaner with the same
                // client.
                return isSuccess ? fragment.accountCleaner.clear(fragment.client) : Observable3.just(failure);
            }
            // Cases 3 and 4 differ only in the type of taskArg: each invalidates that object's
            // cache, then emits true.
            case 3: {
                ((ExtendedOutlookFragment2) this.taskArg).cache.invalidate();
                return EventStream.of(true);
            }
            case 4: {
                ((Homepage2Activity) this.taskArg).cache.invalidate();
                return EventStream.of(true);
            }
            case 5: {
                CalleVoFragmentActivity legendActivity = (LightingLegendActivity) this.taskArg;
                int marker = LightingLegendActivity.UNUSED_ZERO;
                String legendText = null;
                try {
                    // A read failure leaves legendText null, and it is still passed to
                    // trimToEmpty.
                    legendText = AssetTextReader.readAssetText(legendActivity, "text/lightning/legend_notes_" + legendActivity.preferenceControl.getLanguage() + ".txt");
                } catch (Exception e) {}
                return EventStream.of(StringHelper.trimToEmpty(legendText));
            }
            case 7: {
                MajorCitiesForecastActivity forecastActivity = (MajorCitiesForecastActivity) this.taskArg;
                int marker = MajorCitiesForecastActivity.INIT_MARKER;
                // Six region keys, each with its data link from string resources. The same array
                // is later given to the finishing dispatcher.
                RegionLink[] links = new RegionLink[]{
                    new RegionLink("Asia", forecastActivity.getString(R.string.asia_data_link)),
                    new RegionLink("Africa", forecastActivity.getString(R.string.africa_data_link)),
                    new RegionLink("Australia_South_Pacific", forecastActivity.getString(R.string.australia_south_pacific_data_link)),
                    new RegionLink("Europe", forecastActivity.getString(R.string.europe_data_link)),
                    new RegionLink("North_Central_America", forecastActivity.getString(R.string.north_central_america_data_link)),
                    new RegionLink("South_America", forecastActivity.getString(R.string.south_america_data_link))
                };
                LinkedList tasks = new LinkedList<>();
                // Each region gets a TaskDispatcher of kind 19 wrapped in an ObservableCreator of
                // mode 2, and the ForecastTask is added as the seventh entry.
                for (RegionLink link : links) {
                    TaskDispatcher dispatcher = new TaskDispatcher(19, forecastActivity, link);
                    ObservableCreator task = new ObservableCreator(dispatcher, 2);
                    tasks.add(task);
                }
                ForecastTask json = new ForecastTask(forecastActivity, 3);
                ObservableCreator task = new ObservableCreator(json, 2);
                tasks.add(task);
                // The seven creators are combined through mode 4 and paired with the kind 20
                // dispatcher, which receives all six links.
                ObservableCreator allTasks = new ObservableCreator(tasks, 4);
                TaskDispatcher dispatcher = new TaskDispatcher(20, forecastActivity, links);
                ObservableCreator finishTask = new ObservableCreator(dispatcher, 2);
                CombinedObservable c = new CombinedObservable(allTasks, finishTask, 0);
                return c;
            }
            case 8: {
                CalleVo_app_Aviation activity = (CalleVo_app_Aviation) this.taskArg;
                HashMap stationMap = CalleVo_app_Aviation.stationCodes;
                String rawData = null;
                try {
                    String link = activity.getString(R.string.aws_data_link);
                    // A download failure leaves rawData null, yet AWSData is still built from it,
                    // so awsData is replaced on every run.
                    rawData = StringHelper.trimToEmpty(activity.downloader.download(link, true));
                } catch (Exception e) {}
                activity.awsData = new AWSData(rawData);
                ArrayList stations = activity.stationList;
                // A null stationList throws NullPointerException with the message "source is null"
                // before any mapping happens.
                Objects.requireNonNull(stations, "source is null");
                return new IterableSource(stations, 3).mapEach(new AviationTask(activity, 2));
            }
            case 9: {
                RegionalWeatherActivity weatherActivity = (RegionalWeatherActivity) this.taskArg;
                int marker = RegionalWeatherActivity.DEFAULT_PAGE;
                ObjectMapper sharedMapper = AlertDialogBuilder.OBJECT_MAPPER;
                // The asset is read outside the try, so only an IOException from parsing is caught
                // here.
                String stationJson = AssetTextReader.readAssetText(weatherActivity, "text/weather_station/weather_station");
                JSONAwsCollection col = null;
                try {
                    // Parsing uses a new ObjectMapper, and the raw JSON is kept on the collection
                    // through setSourceString.
                    col = new ObjectMapper().readValue(stationJson, JSONAwsCollection.class);
                    col.setSourceString(stationJson);
                } catch (IOException e) {}
                // A parse failure yields the empty source instead of an error.
                return col == null ? EmptySource.INSTANCE : EventStream.of(col);
            }
            case 10: {
                MappedObservable to = (MappedObservable) this.taskArg;
                int marker = SpecialTropicalCycloneNewsActivity.DEFAULT_STATE;
                // The MappedObservable passed in is returned unchanged.
                return to;
            }
            default: {
                // The splash's location step (a fix when the setting, the permission and the
                // location service are all on; otherwise true at once) is SplashTask kind 11.
                return new SplashTask((calleVo_app_SplashScreen) this.taskArg, 11).call();
            }
        }
    }


    /**
     * The argument comes first and the type second; get switches on type alone.
     */
    public TaskDispatcher2(Object arg, int type) {
        this.taskType = type;
        this.taskArg = arg;
    }
}
