package hko.settings.messaging.nowcast.preference;

import component.ServiceComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.g_2;

import entrypoint.EntryPointAccessor;

import hko.CalleVo_v1_0.R;
import hko.settings.common.preference.MySeekbarPreference;

import core.LocalizedStrings;

public final class PositionAccuracySeekbarPreference extends MySeekbarPreference {
    public PositionAccuracySeekbarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.I = R.layout.preference_custom;
        this.J = R.layout.nowcast_position_accuracy_preference;
    }

    public PositionAccuracySeekbarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.I = R.layout.preference_custom;
        this.J = R.layout.nowcast_position_accuracy_preference;
    }

    public PositionAccuracySeekbarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.I = R.layout.preference_custom;
        this.J = R.layout.nowcast_position_accuracy_preference;
    }

    public PositionAccuracySeekbarPreference(Context context) {
        super(context);
        this.I = R.layout.preference_custom;
        this.J = R.layout.nowcast_position_accuracy_preference;
    }

    @Override
    public final void l(g_2 holder) {
        super.l(holder);

        Context appContext = holder.a.getContext().getApplicationContext();
        // The lookup is keyed on UpdateFreqSeekbarPreference.StringProvider, the same key that
        // class uses, and it runs again on every bind.
        UpdateFreqSeekbarPreference.StringProvider stringProvider = (UpdateFreqSeekbarPreference.StringProvider)
                EntryPointAccessor.get(appContext, UpdateFreqSeekbarPreference.StringProvider.class);
        // The object returned must also implement ServiceComponent, otherwise this cast throws
        // ClassCastException.
        LocalizedStrings strings = ((ServiceComponent) stringProvider).getLocalizedStrings();

        // The bound row must hold all three caption ids; a missing one makes the matching setText
        // below throw NullPointerException.
        TextView captionView1 = holder.a.findViewById(R.id.caption1);
        TextView captionView2 = holder.a.findViewById(R.id.caption2);
        TextView captionView3 = holder.a.findViewById(R.id.caption3);

        // Each bind overwrites whatever text the layout gave these views with strings fetched by
        // key.
        captionView1.setText(strings.getString("base_not_use_"));
        captionView2.setText(strings.getString("base_lower_"));
        captionView3.setText(strings.getString("base_higher_"));
    }
}
