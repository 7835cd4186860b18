/*
 * A seek-bar preference row that swaps in its own row layout and widget layout. On every bind, it
 * fills three caption labels with localized strings, which it reads by key through
 * LocalResourceReader.
 */
package hko.settings.messaging.nowcast.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import common.LocalResourceReader;

import hko.CalleVo_v1_0.R;
import hko.settings.common.preference.MySeekbarPreference;

public final class PositionAccuracyPreference extends MySeekbarPreference {
    /**
     * Calls super first so the inherited seek-bar binding is done before the captions are set. The
     * widget layout must contain caption1, caption2 and caption3; otherwise findViewById returns
     * null and setText throws a NullPointerException.
     */
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Get the string
        LocalResourceReader localResReader = new LocalResourceReader(holder.itemView.getContext());
        TextView txtCaption1 = holder.itemView.findViewById(R.id.caption1);
        TextView txtCaption2 = holder.itemView.findViewById(R.id.caption2);
        TextView txtCaption3 = holder.itemView.findViewById(R.id.caption3);
        txtCaption1.setText(localResReader.getResString("base_not_use_"));
        txtCaption2.setText(localResReader.getResString("base_lower_"));
        txtCaption3.setText(localResReader.getResString("base_higher_"));
    }

    /**
     * Every constructor overload sets the same two layouts after super. The row therefore looks
     * alike whether it is inflated from XML or built in code, and these values replace any set
     * during superclass construction.
     */
    public PositionAccuracyPreference(Context context) {
        super(context);
        this.setLayoutResource(R.layout.preference_custom);
        this.setWidgetLayoutResource(R.layout.nowcast_position_accuracy_preference);
    }

    public PositionAccuracyPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setLayoutResource(R.layout.preference_custom);
        this.setWidgetLayoutResource(R.layout.nowcast_position_accuracy_preference);
    }

    public PositionAccuracyPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setLayoutResource(R.layout.preference_custom);
        this.setWidgetLayoutResource(R.layout.nowcast_position_accuracy_preference);
    }

    public PositionAccuracyPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setLayoutResource(R.layout.preference_custom);
        this.setWidgetLayoutResource(R.layout.nowcast_position_accuracy_preference);
    }
}
