package hko.settings.messaging.nowcast.preference;

import component.ServiceComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.preference.g_2;

import entrypoint.EntryPointAccessor;

import hko.CalleVo_v1_0.R;
import hko.settings.common.preference.MySeekbarPreference;

import core.LocalizedStrings;

public final class UpdateFreqSeekbarPreference extends MySeekbarPreference {
    public UpdateFreqSeekbarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.I = R.layout.preference_custom;
        this.J = R.layout.nowcast_update_frequency_preference;
    }

    public UpdateFreqSeekbarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.I = R.layout.preference_custom;
        this.J = R.layout.nowcast_update_frequency_preference;
    }

    public UpdateFreqSeekbarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.I = R.layout.preference_custom;
        this.J = R.layout.nowcast_update_frequency_preference;
    }

    public UpdateFreqSeekbarPreference(Context context) {
        super(context);
        this.I = R.layout.preference_custom;
        this.J = R.layout.nowcast_update_frequency_preference;
    }

    @Override
    public final void l(g_2 holder) {
        super.l(holder);

        Context appContext = holder.a.getContext().getApplicationContext();
        // StringProvider is passed as the key class, and the result is then treated as a
        // ServiceComponent; an object that is not one makes the next line throw
        // ClassCastException.
        StringProvider stringProvider = (StringProvider) EntryPointAccessor.get(appContext, StringProvider.class);
        LocalizedStrings strings = ((ServiceComponent) stringProvider).getLocalizedStrings();

        // Both caption views must be AppCompatTextView instances, or these casts throw
        // ClassCastException. A missing id gives null, and the setText below then throws
        // NullPointerException.
        TextView captionView1 = (AppCompatTextView) holder.a.findViewById(R.id.caption1);
        TextView captionView2 = (AppCompatTextView) holder.a.findViewById(R.id.caption2);

        captionView1.setText(strings.getString("base_notification_less_frequency_"));
        captionView2.setText(strings.getString("base_notification_more_frequency_"));
    }

    /**
     * Empty interface used as the lookup key here and in PositionAccuracySeekbarPreference.
     */
    public interface StringProvider {

    }
}
