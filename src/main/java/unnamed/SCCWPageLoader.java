package unnamed;

import android.net.Uri;

import common.WebViewUtils;
import common.image.Dimension;

import hko.CalleVo_v1_0.R;
import hko.sccw.SCCWActivity;

import io.reactivex.functions.Consumer;

/**
 * Loads the fishermen page of SCCWActivity once the web view has its size: the map zoom and
 * centre of the page follow the view's width.
 */
public final class SCCWPageLoader implements Consumer<Dimension> {
    public final SCCWActivity activity;

    public SCCWPageLoader(SCCWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Dimension dimension) {
        SCCWActivity activity = this.activity;
        String url = activity.getString(R.string.fishermen_web_link);
        try {
            String lang = activity.preferenceControl.getLanguage();
            float width = dimension.getWidth();
            // Converts pixels to dp using the 160 dpi baseline; 1080 px at 480 dpi is
            // 1080 / 3 = 360 dp, which takes the last branch.
            float widthDp = width / (activity.getResources().getDisplayMetrics().densityDpi / 160.0F);
            // Map zoom level and centre latitude chosen by the screen width in dp
            String zoom;
            String centreLat;
            // Wider screens get a higher zoom and a more northern centre latitude;
            // thresholds are checked from widest down, so the first match wins.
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
            buildUpon.appendQueryParameter("center", centreLat.concat(",114.174"));
            buildUpon.appendQueryParameter("CF", "0");
            buildUpon.appendQueryParameter("lang", lang);
            buildUpon.appendQueryParameter("fishermen", "1");
            // The built URL is decoded so the comma in the centre value is sent as a
            // literal comma. If anything above throws, the unmodified link is loaded instead.
            url = Uri.decode(buildUpon.toString());
        } catch (Exception ignored) {}
        activity.webView.loadUrl(WebViewUtils.shouldOverrideUrl(url));
    }
}
