/*
 * Shows three wind time-series images for one aviation station: speed, direction and mean wind,
 * each loaded with Glide into its own card. A WebView displays a chosen series in detail. onCreate
 * reads the station from the Intent, colours the three titles through the UI builder and starts
 * the image loads. Each card gets a WindTimeSeriesClickListener. showWindDetail re-enables the
 * back callback before passing the image URL and title to displayImages, and the back callback
 * hides the WebView again.
 */
package hko.aviation;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import common.CanvasHelper;

import hko.CalleVo_v1_0.R;
import hko.aviation.util.AviationWindTimeSeriesUIBuilder;

import java.util.Collections;

import unnamed.StringUtils;
import unnamed.TextAppearanceReader;
import unnamed.WindTimeSeriesClickListener;
import unnamed.WindImageLoadListener;
import unnamed.StringUtils3;
import util.EnumOrdinals;
import unnamed.DelegatingActivityBase2;

/**
 * Activity that shows aviation wind time series
 */

public final class AviationWindTimeSeriesActivity extends DelegatingActivityBase2 {

    /**
     * The three series; the int codes used below are ordinal + 1 (SPEED 1, DIRECTION 2, MEAN_WIND 3).
     */
    public enum Type {
        SPEED, DIRECTION, MEAN_WIND
    }

    public WebView webView;
    /**
     * Fixed for the life of this activity instance and used as the Glide signature. Images are
     * therefore cached under a key that a later instance of the screen does not reuse, so each
     * opening fetches the images again.
     */
    public final String sessionKey = String.valueOf(SystemClock.elapsedRealtime());

    public OnBackPressedCallback backCallback;
    public AviationWindTimeSeriesUIBuilder config;
    public RequestManager timeSeriesLoader;
    public String stationId;

    public AviationWindTimeSeriesActivity() {
        super(5);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aviation_variation_mean_wind_layout);

        pageName = localResReader.getResString("aviation_variation_wind_time_series_");

        // A Glide.with failure is swallowed and leaves timeSeriesLoader null. The image loads
        // below then throw inside their own try, and no image is loaded.
        RequestManager glideRequests = null;
        try {
            Context context = getApplicationContext();
            glideRequests = Glide.with(context);
        } catch (Exception ignored) {
        }

        timeSeriesLoader = glideRequests;

        AviationWindTimeSeriesUIBuilder config = new AviationWindTimeSeriesUIBuilder(this);
        this.config = config;

        webView = (WebView) findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        // A wide viewport with overview mode fits the page to the WebView width, and zoom is
        // enabled so the image can be enlarged.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setBackgroundResource(R.color.translucentBlack3);

        // Registered enabled, so it also handles the first back press after the screen opens.
        // After that, only showWindDetail re-enables it.
        final OnBackPressedCallback controller = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disabling first lets the next back press fall through to the next handler, until
                // the image viewer is shown again.
                setEnabled(false);
                if (webView != null && webView.getVisibility() == View.VISIBLE) {
                    webView.setVisibility(View.GONE);
                }
            }
        };
        backCallback = controller;
        getOnBackPressedDispatcher().addCallback(this, controller);

        StringUtils3.initWebView(this, webView);

        final TextView windDirectionTxt = findViewById(R.id.wind_direction_txt);
        final TextView windSpeedTxt = findViewById(R.id.wind_speed_txt);
        final TextView meanWindTxt = findViewById(R.id.mean_wind_txt);

        windDirectionTxt.setText(config.getColoredTitle(Type.DIRECTION), TextView.BufferType.SPANNABLE);
        windSpeedTxt.setText(config.getColoredTitle(Type.SPEED), TextView.BufferType.SPANNABLE);
        meanWindTxt.setText(config.getColoredTitle(Type.MEAN_WIND), TextView.BufferType.SPANNABLE);

        Intent intent = getIntent();
        if (intent != null) {
            try {
                ObjectKey signature = new ObjectKey(sessionKey);

                // A missing station name becomes an empty string. A missing station id skips all
                // click listeners and image loads, leaving only the name shown.
                String locName = StringUtils.trimToEmpty(intent.getStringExtra("extra_station_name"));
                stationId = intent.getStringExtra("extra_station_id");

                TextView locationNameTxt = findViewById(R.id.location_name);
                View windDirectionLayout = findViewById(R.id.wind_direction_layout);
                View windSpeedLayout = findViewById(R.id.wind_speed_layout);
                View meanWindLayout = findViewById(R.id.mean_wind_layout);

                locationNameTxt.setText(locName);

                if (stationId != null) {
                    ImageView windDirectionImg = findViewById(R.id.wind_direction_img);
                    windDirectionLayout.setOnClickListener(new WindTimeSeriesClickListener(this, 0));
                    // getWindImageUrl takes the type code (ordinal + 1), so 2 selects the
                    // direction link. The listeners take a separate 0, 1 or 2 value per card.
                    RequestBuilder<Drawable> glideRequest = timeSeriesLoader.load(getWindImageUrl(2, stationId)).listener(new WindImageLoadListener(this, windDirectionImg, 0));
                    // skipMemoryCache keeps the load from being served from memory. The disk cache
                    // still applies, but only under this instance's signature.
                    glideRequest.apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(true)
                            .signature(signature)).into(windDirectionImg);

                    ImageView windSpeedImg = findViewById(R.id.wind_speed_img);
                    windSpeedLayout.setOnClickListener(new WindTimeSeriesClickListener(this, 1));
                    timeSeriesLoader
                            .load(getWindImageUrl(1, stationId))
                            .listener(new WindImageLoadListener(this, windSpeedImg, 1))
                            .apply(
                                    new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true)
                                            .signature(signature)
                            )
                            .into(windSpeedImg);

                    ImageView meanWindImg = findViewById(R.id.mean_wind_img);
                    meanWindLayout.setOnClickListener(new WindTimeSeriesClickListener(this, 2));
                    timeSeriesLoader
                            .load(getWindImageUrl(3, stationId))
                            .listener(new WindImageLoadListener(this, meanWindImg, 2))
                            .apply(
                                    new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true)
                                            .signature(signature)
                            )
                            .into(meanWindImg);

                }
            } catch (Exception ignored) {

            }

        }
    }

    /**
     * The WebView helper calls follow the lifecycle: teardown comes before super.onDestroy, while
     * pause and resume run after the superclass call.
     */
    @Override
    public void onDestroy() {
        StringUtils3.destroyWebView(webView);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        StringUtils3.pauseWebView(webView);
    }

    @Override
    public void onResume() {
        super.onResume();
        StringUtils3.resumeWebView(webView);
    }


    /**
     * Draws the localized image-not-available text, centred, into a bitmap as wide as the display
     * and as tall as the wrapped text needs. Returns null if anything fails.
     */
    public static Bitmap renderTextBitmap(AviationWindTimeSeriesActivity activityWindTimeSeries) {
        try {
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            String text = activityWindTimeSeries.localResReader.getResString("base_img_not_available_");
            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(activityWindTimeSeries.getColor(R.color.black));
            textPaint.setTextSize(TextAppearanceReader.getTextAppearanceBodyTextSize(activityWindTimeSeries));
            // A line spacing multiplier of 1.0, no extra spacing and no font padding make the
            // layout height, and so the bitmap height, exactly the text lines.
            StaticLayout staticLayout = new StaticLayout(
                    text,
                    textPaint,
                    width,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f, 0.0f,
                    false
            );
            Bitmap result = Bitmap.createBitmap(width, staticLayout.getHeight(), Bitmap.Config.ARGB_8888);
            CanvasHelper.drawTextToBitmapCenter(result, staticLayout);
            return result;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * The switch is on EnumOrdinals.ordinal(type), which per the Type comment turns code 1 into 0.
     * So 1 gives speed, 2 direction and 3 mean wind, and any other result gives an empty URL. Each
     * link is a format string filled in with the station id.
     */
    public final String getWindImageUrl(int type, String stationId) {
        String url;
        switch (EnumOrdinals.ordinal(type)) {
            case 0:
                url = String.format(localResReader.getResStrIgnoreLang("aviation_wind_speed_img_link"), stationId);
                break;
            case 1:
                url = String.format(localResReader.getResStrIgnoreLang("aviation_wind_direction_img_link"), stationId);
                break;
            case 2:
                url = String.format(localResReader.getResStrIgnoreLang("aviation_wind_mean_wind_img_link"), stationId);
                break;
            default:
                url = "";
        }
        return url;
    }

    /**
     * position goes through the same code mapping, so 3 yields the mean-wind URL and the
     * Type.MEAN_WIND title. A failed title lookup leaves the title empty. The back callback is
     * enabled before displaying, so the next back press hides the WebView again.
     */
    public final void showWindDetail(int position, String stationId) {
        String windImageUrl = getWindImageUrl(position, stationId);
        String text = "";
        try {
            text = config.getHtmlTitle(Type.values()[EnumOrdinals.ordinal(position)]);
        } catch (Exception e) {

        }
        String timeSeriesLabel = localResReader.getResString("base_time_series_");
        backCallback.setEnabled(true);
        displayImages(webView, text, Collections.singletonList(windImageUrl), timeSeriesLabel);
    }

}
