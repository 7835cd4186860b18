/*
 * Settings row that shows the app theme as two radio buttons inside the shared custom row layout.
 * On each bind it reads the stored theme type from a SettingsStore, checks radio0 or radio1 to
 * match, and only then attaches a ThemeCheckedChangeListener.
 */
package hko.settings.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.preference.PreferenceViewHolder;

import hko.CalleVo_v1_0.R;

import unnamed.SettingsStore;
import unnamed.ThemeCheckedChangeListener;

public final class AppThemePreference extends androidx.preference.Preference {

    /**
     * Reassigned on every bind and null until the first onBindViewHolder, so initTheme can only
     * run after the lookup below.
     */
    public RadioGroup radioGroup;
    public RadioButton radioButton;

    /**
     * Created once in the constructor and read again on every bind, so the row always reflects the
     * stored value at bind time.
     */
    public final SettingsStore themeHelper;

    public AppThemePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.preference_custom);
        setWidgetLayoutResource(R.layout.settings_app_theme_preference);
        themeHelper = new SettingsStore(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        View itemView = holder.itemView;
        radioGroup = itemView.findViewById(R.id.radio_group);
        radioButton = itemView.findViewById(R.id.radio0);
        RadioButton radioButton2 = itemView.findViewById(R.id.radio1);

        // For example, a stored type of 0 checks radio0, and a stored 1 or 2 checks radio1.
        int currTheme = themeHelper.getAppThemeType();
        initTheme(currTheme);
        radioGroup.setOnCheckedChangeListener(new ThemeCheckedChangeListener());
    }

    private void initTheme(int currTheme) {
        // radio0 is checked for the first theme (0), radio1 for any other stored value.
        radioGroup.check(currTheme == 0 ? R.id.radio0 : R.id.radio1);
    }
}
