package common;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;

/**
 * The theme of a page: the black theme, sized by the font size setting.
 */
public final class AppThemeUtils {
    private AppThemeUtils() {
    }

    public static int getAppTheme(PreferenceControl preferenceControl) {
        switch (preferenceControl.getFontSize()) {
            case "Small":
                return R.style.HKO_Theme_Black_Small;
            case "Large":
                return R.style.HKO_Theme_Black_Large;
            default:
                return R.style.HKO_Theme_Black_Medium;
        }
    }
}
