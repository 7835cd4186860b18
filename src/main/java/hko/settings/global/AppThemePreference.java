package hko.settings.global;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.preference.Preference;
import androidx.preference.g_2;

import prefs.AppPreferences;

import hko.CalleVo_v1_0.R;

import listener.CheckedChangeListener;

public class AppThemePreference extends Preference {
    /**
     * Replaced on each bind with the views of the row being bound, as is firstRadio.
     */
    public RadioGroup radioGroup;
    public RadioButton firstRadio;
    /**
     * Created once per preference instance in the constructor and read again on every bind.
     */
    public AppPreferences themeHelper;

    public AppThemePreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.I = R.layout.preference_custom;
        this.J = R.layout.settings_app_theme_preference;

        this.themeHelper = new AppPreferences(context);
    }

    @Override
    public final void l(g_2 holder) {
        super.l(holder);

        this.radioGroup = (RadioGroup) holder.a.findViewById(R.id.radio_group);
        this.firstRadio = (RadioButton) holder.a.findViewById(R.id.radio0);
        RadioButton secondRadio = (RadioButton) holder.a.findViewById(R.id.radio1);
        // The stored theme's option is checked on every bind (radio0 for the first theme, 0),
        // before the listener is attached.
        this.radioGroup.check(this.themeHelper.getAppThemeType() == 0 ? R.id.radio0 : R.id.radio1);

        this.radioGroup.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
    }
}
