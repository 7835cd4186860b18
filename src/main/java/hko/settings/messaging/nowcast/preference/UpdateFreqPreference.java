/*
 * A seek-bar preference row using its own row and widget layouts, whose two caption labels are
 * filled with localized strings, read by key, each time the row is bound.
 */
package hko.settings.messaging.nowcast.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import common.LocalResourceReader;

import hko.CalleVo_v1_0.R;
import hko.settings.common.preference.MySeekbarPreference;

public final class UpdateFreqPreference extends MySeekbarPreference {
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Get the string
        LocalResourceReader localResReader = new LocalResourceReader(holder.itemView.getContext());
        TextView txtCaption1 = holder.itemView.findViewById(R.id.caption1);
        TextView txtCaption2 = holder.itemView.findViewById(R.id.caption2);
        txtCaption1.setText(localResReader.getResString("base_notification_less_frequency_"));
        txtCaption2.setText(localResReader.getResString("base_notification_more_frequency_"));
    }

    /**
     * All four overloads apply the same two layouts after super. A change to either layout id has
     * to be made in each overload to keep XML and code construction consistent.
     */
    public UpdateFreqPreference(Context context) {
        super(context);
        this.setLayoutResource(R.layout.preference_custom);
        this.setWidgetLayoutResource(R.layout.nowcast_update_frequency_preference);
    }

    public UpdateFreqPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setLayoutResource(R.layout.preference_custom);
        this.setWidgetLayoutResource(R.layout.nowcast_update_frequency_preference);
    }

    public UpdateFreqPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setLayoutResource(R.layout.preference_custom);
        this.setWidgetLayoutResource(R.layout.nowcast_update_frequency_preference);
    }

    public UpdateFreqPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setLayoutResource(R.layout.preference_custom);
        this.setWidgetLayoutResource(R.layout.nowcast_update_frequency_preference);
    }
}
