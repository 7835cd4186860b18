/*
 * Registers for rainfall nowcast push alerts and reports location changes to a server. Both
 * methods read preferences and a nowcast location, build a protobuf request, and Base64-encode its
 * bytes into a single form field named "data". They then POST it to a URL taken from string
 * resources and read the response body as text. Any exception is caught and dropped.
 * submitSubscription reports success only when the trimmed body is "OK". submitUpdate sends
 * nothing when the grid cell matches the last stored location.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import common.location.vo.NowcastLatLng;

import hko.CalleVo_v1_0.R;
import hko.common.location.vo.LatLngResult;
import hko.messaging.nowcast.vo.NowcastSubscribeRequestOuterClass.NowcastSubscribeRequest;
import hko.messaging.nowcast.vo.NowcastUpdateRequestOuterClass.NowcastUpdateRequest;

import java.util.ArrayList;
import java.util.Locale;

public final class NowcastRequestSender {
    public final Context context;
    public final HttpClientHelper client;
    public final SettingsStore settings;
    public final NowcastLocationHelper nowcastHelper;

    public NowcastRequestSender(
            Context context,
            SettingsStore settings,
            HttpClientHelper client,
            LocationProvider2 locationProvider,
            LocationProvider controller
    ) {
        super();
        this.context = context;
        this.nowcastHelper = new NowcastLocationHelper(context, settings, locationProvider, controller);
        this.settings = settings;
        this.client = client;
    }

    /**
     * Returns true only if the trimmed response body is exactly "OK"; any exception leaves data
     * null, which becomes "" and gives false.
     */
    public final boolean submitSubscription(String token, String oldToken) {
        String data = null;
        try {
            boolean location = settings.isAutoLocation();
            ProviderSettings provider = settings.prefs;
            String warningStart = settings.isRainfallNowcastStarted() ? "1" : "0";
            String lang = settings.getLang();
            int interval = provider.getInt(30, "rainfall_nowcast.report_interval");
            int distance = provider.getInt(0, "rainfall_nowcast.check_distance");
            // Passes false where submitUpdate passes its forceUpdate flag.
            NowcastLatLng location2 = this.nowcastHelper.getNowcastLocation(false, location);
            // The old token is sent as empty when it is null or when its trimNullToEmpty form
            // equals the new token.
            if (StringUtils3.trimNullToEmpty(oldToken).equals(token) || oldToken == null) {
                oldToken = "";
            }
            MessageBuilder builder = NowcastSubscribeRequest.newBuilder();
            // copyOnWrite runs before every setter because each setter writes straight into
            // builder.instance.
            builder.copyOnWrite();
            NowcastSubscribeRequest.setPushToken((NowcastSubscribeRequest) builder.instance, token);

            builder.copyOnWrite();
            NowcastSubscribeRequest.setOldPushToken((NowcastSubscribeRequest) builder.instance, oldToken);

            builder.copyOnWrite();
            NowcastSubscribeRequest.setWarningStarted((NowcastSubscribeRequest) builder.instance, warningStart);

            builder.copyOnWrite();
            NowcastSubscribeRequest.setLang((NowcastSubscribeRequest) builder.instance, lang);

            builder.copyOnWrite();
            // The auto-location setting is sent as 1 or 0.
            NowcastSubscribeRequest.setAutoLocation((NowcastSubscribeRequest) builder.instance, location ? 1 : 0);

            builder.copyOnWrite();
            NowcastSubscribeRequest.setReportInterval((NowcastSubscribeRequest) builder.instance, interval);

            builder.copyOnWrite();
            NowcastSubscribeRequest.setCheckDistance((NowcastSubscribeRequest) builder.instance, distance);

            builder.copyOnWrite();
            NowcastSubscribeRequest.setLat((NowcastSubscribeRequest) builder.instance, location2.latitude);

            builder.copyOnWrite();
            NowcastSubscribeRequest.setLng((NowcastSubscribeRequest) builder.instance, location2.longitude);

            builder.copyOnWrite();
            NowcastSubscribeRequest.setGridId((NowcastSubscribeRequest) builder.instance, location2.nowcastGridId);
            NowcastSubscribeRequest subscribeRequest = (NowcastSubscribeRequest) builder.build();
            String path = this.context.getString(R.string.cm_nowcast_subscribe_link);
            RequestBuilder2 builder2 = new RequestBuilder2(4);
            builder2.setUrl(path);

            ArrayList<String> keys = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();
            byte[] token2 = subscribeRequest.toByteArray();
            // Flag 0 is Base64.DEFAULT, which wraps long output and ends it with a line break.
            String encoded = Base64.encodeToString(token2, 0);
            // The field name and the Base64 text go through canonicalize with the same character
            // set, so key and value are escaped alike.
            keys.add(UrlEscapers.canonicalize("data", 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91));
            values.add(UrlEscapers.canonicalize(encoded, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91));
            builder2.setMethod("POST", new FormRequestBody(keys, values));
            HttpRequest httpRequest = new HttpRequest(builder2);

            HttpClient httpClient = this.client.httpClient;
            // try-with-resources closes the response even if reading the body throws.
            try (HttpResponse response = new HttpCall(httpClient, httpRequest).execute()) {
                data = response.body.readString();
            }

        } catch (Exception unused) {
        }
        return "OK".equals(
                StringUtils3.trimNullToEmpty(data)
        );
    }

    /**
     * Returns nothing; any failure is caught and ignored.
     */
    public final void submitUpdate(String token, boolean forceUpdate) {
        try {
            GridLocator locator = new GridLocator(this.context);
            boolean location = this.settings.isAutoLocation();
            ProviderSettings provider = this.settings.prefs;
            NowcastLatLng location2 = this.nowcastHelper.getNowcastLocation(forceUpdate, location);
            // The location from the last update is read back from preferences as JSON; when this
            // yields null, no comparison is made and the update always goes ahead.
            LatLngResult vo = LatLngResult.create(provider.getString("nowcast_last_update_location", null));
            if (vo != null) {
                // The stored location is turned into a grid index and compared with the current
                // grid id; if they are equal the method returns without saving or sending.
                int index = locator.resolveGridIndex(vo.getMapsLatLng());
                // the formatted messages below are built but not used
                if (location2.nowcastGridId == index) {
                    String.format(
                            Locale.ENGLISH,
                            "Nowcast grid id does not change from %1$s to %2$s, stop update.",
                            index,
                            location2.nowcastGridId
                    );
                    return;
                }
                String.format(
                        Locale.ENGLISH,
                        "Nowcast grid id changes from %1$s to %2$s, start update.",
                        index,
                        location2.nowcastGridId
                );
            }
            // The new location is saved before the request is sent, so the next call compares
            // against it even if the POST below fails.
            provider.setString("nowcast_last_update_location", location2.toLatLngResultJson());

            MessageBuilder builder = NowcastUpdateRequest.newBuilder();
            builder.copyOnWrite();
            NowcastUpdateRequest.setPushToken((NowcastUpdateRequest) builder.instance, token);

            int gridId = location2.nowcastGridId;
            builder.copyOnWrite();
            NowcastUpdateRequest.setGridId((NowcastUpdateRequest) builder.instance, gridId);

            builder.copyOnWrite();
            NowcastUpdateRequest.setLat((NowcastUpdateRequest) builder.instance, location2.latitude);

            builder.copyOnWrite();
            NowcastUpdateRequest.setLng((NowcastUpdateRequest) builder.instance, location2.longitude);
            NowcastUpdateRequest updateRequest = (NowcastUpdateRequest) builder.build();

            String path = this.context.getString(R.string.cm_nowcast_update_link);
            RequestBuilder2 builder2 = new RequestBuilder2(4);
            builder2.setUrl(path);

            ArrayList<String> keys = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();
            byte[] data = updateRequest.toByteArray();
            String data2 = Base64.encodeToString(data, 0);
            keys.add(UrlEscapers.canonicalize("data", 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91));
            values.add(UrlEscapers.canonicalize(data2, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91));
            builder2.setMethod("POST", new FormRequestBody(keys, values));
            HttpRequest httpRequest = new HttpRequest(builder2);

            HttpClient httpClient = this.client.httpClient;
            String result;
            try (HttpResponse response = new HttpCall(httpClient, httpRequest).execute()) {
                result = response.body.readString();
            }

            "OK".equals(result);

        } catch (Exception unused) {
        }
    }
}
