/*
 * Turns a day's PSR fields into a drawable id and a display string, tolerating null or padded
 * text.
 */
package hko.vo;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import hko.CalleVo_v1_0.R;

import org.apache.commons.lang3.StringUtils;

public final class DayWeatherInfoUtils {

    @DrawableRes
    public static int getPSRDrawableResId(DayWeatherInfo dayWeatherInfo) {
        // trimToEmpty avoids a switch on a null String, which would throw; " 3 " gives psr_3,
        // while null, "" or "5" give transparent.
        String psr = StringUtils.trimToEmpty(dayWeatherInfo.getPSRId());
        switch (psr) {
            case "0" : return R.drawable.psr_0;
            case "1" : return R.drawable.psr_1;
            case "2" : return R.drawable.psr_2;
            case "3" : return R.drawable.psr_3;
            case "4" : return R.drawable.psr_4;
            default  : return R.drawable.transparent;
        }
    }

    @NonNull
    public static String getPSR(DayWeatherInfo dayWeatherInfo){
        // Never returns null: null or blank input yields an empty string, anything else its
        // trimmed form.
        String psr = StringUtils.trimToEmpty(dayWeatherInfo.getPSR());
        return StringUtils.isEmpty(psr) ? "" : psr;
    }
}
