/*
 * RecyclerView adapter that shows weather chart images, each with a time label. Each row's image
 * URL is the localized index URL plus the item's suffix, and Glide loads it into the row's icon.
 * Rows are cleared from Glide when recycled.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko._weather_chart.WeatherChartPage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class WeatherChartAdapter extends Binding {
    public final LayoutInflater inflater;
    public final WeatherChartPage chartPage;
    public final LocalizedStrings prefs;
    public final GlideRequests imageLoader;
    public final WebView webView;
    /**
     * Holds the ChartItem entries. getItemCount and onBindViewHolder read positions straight from
     * this list.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Glide signature fixed when the adapter is built. Cached images keyed with it are reused for
     * this adapter's life, and a later adapter gets a new key, which forces a fresh load.
     */
    public final SignatureKey startTime = new SignatureKey(SystemClock.elapsedRealtime());
    public final String indexUrl;
    public final SimpleDateFormat inputFormat;
    public final SimpleDateFormat outputFormat;

    public WeatherChartAdapter(WeatherChartPage weatherChartPage, LocalizedStrings localizedStrings, GlideRequests glideRequests, WebView webView) {
        this.chartPage = weatherChartPage;
        this.prefs = localizedStrings;
        this.imageLoader = glideRequests;
        this.webView = webView;
        this.inflater = weatherChartPage.getLayoutInflater();
        this.indexUrl = localizedStrings.values.get("weather_chart_index_url");
        // Both formats use English locale so parsing and output do not depend on the device
        // language.
        this.inputFormat = new SimpleDateFormat("yyyyMMddHH", Locale.ENGLISH);
        this.outputFormat = new SimpleDateFormat("yyyy/MM/dd HH", Locale.ENGLISH);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        IconLabelViewHolder holder = (IconLabelViewHolder) viewHolder;
        ChartItem item = (ChartItem) this.items.get(i);
        holder.label.setText(this.formatDate(item.date));
        try {
            // The image is sized to the full screen dimensions of the system display.
            GlideRequest request = ((GlideRequest) this.imageLoader.load(indexUrl + item.suffix).override(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels));
            request.apply(((ImageOptions) ((ImageOptions) ((ImageOptions) new ImageOptions().skipMemoryCache(false)).diskCacheStrategy(CachePolicy.CACHE_STRATEGY)).clone()).signature(startTime)).into(holder.icon);
        } catch (Exception ignored) {
        }
        holder.itemView.setOnClickListener(new ActionClickListener(17, this, holder));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int weather_chart_img = R.layout.weather_chart_img;
        View view = inflater.inflate(weather_chart_img, viewGroup, false);
        IconLabelViewHolder holder = new IconLabelViewHolder(view);
        holder.icon = (ImageView) view.findViewById(R.id.image);
        holder.label = (TextView) view.findViewById(R.id.text);
        return holder;
    }

    @Override
    public final void onViewRecycled(BaseViewHolder viewHolder) {
        IconLabelViewHolder holder = (IconLabelViewHolder) viewHolder;
        try {
            // Clearing cancels any pending load into the recycled view. Errors are ignored.
            imageLoader.clear(holder.icon);
        } catch (Exception ignored) {
        }
    }

    public final String formatDate(String dateString) {
        // A ten-digit year, month, day and hour string becomes "yyyy/MM/dd HH:00". Text that
        // cannot be parsed gives an empty label.
        try {
            Date date = inputFormat.parse(dateString);
            if (date != null) {
                return outputFormat.format(date) + ":00";
            }
        } catch (ParseException ignored) {
        }
        return "";
    }
}
