/*
 * Adapter that shows a list of WeatherPhenomenon entries as rows, each with an icon and an
 * HTML-formatted name. Rows are inflated once per view holder, and each holder's container gets a
 * click listener bound to this adapter and that holder. Binding then sets the icon through the
 * LocalizedStrings mapper and the name through Html.fromHtml. The row count always equals the size
 * of the phenomena list.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.WeatherPhenomenon;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class PhenomenonAdapter extends Binding {
    public final LocalizedStrings iconMapper;
    public final ReportRepository textFormatter;
    public final LayoutInflater inflater;
    public final ArrayList phenomena;
    public final CwosReportViewModel clickHandler;

    public PhenomenonAdapter(Context context,
                             SettingsStore sharedPrefs,
                             LocalizedStrings iconMapper,
                             ResourceHelper resourceHelper,
                             CwosReportViewModel clickHandler) {
        super();
        new AtomicReference(Logger2.DEFAULT);
        this.iconMapper = iconMapper;
        this.textFormatter = new ReportRepository(context, sharedPrefs, resourceHelper);
        this.inflater = LayoutInflater.from(context);
        // The list starts empty, so no rows appear until entries are added to it.
        this.phenomena = new ArrayList();
        this.clickHandler = clickHandler;
    }

    @Override
    public final int getItemCount() {
        return this.phenomena.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int index) {
        PhenomenonViewHolder holder = (PhenomenonViewHolder) viewHolder;
        // Any failure in lookup or binding, such as an index outside the list, is swallowed and
        // leaves the holder's views as they were.
        try {
            WeatherPhenomenon current = (WeatherPhenomenon) this.phenomena.get(index);
            holder.image.setImageResource(this.iconMapper.getDrawableResId(current.getImage()));
            holder.text.setText(Html.fromHtml(current.getHtmlName()));
        } catch (Exception e) {
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.cwos_report_weather_item, parent, false);
        PhenomenonViewHolder holder = new PhenomenonViewHolder(view);
        View v1 = view.findViewById(R.id.container);
        holder.image = view.findViewById(R.id.image);
        holder.text = view.findViewById(R.id.text);
        v1.setOnClickListener(new ItemClickListener2(this, holder));
        return holder;
    }
}
