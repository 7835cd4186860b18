package hko.settings.vo;

import androidx.annotation.Keep;

import hko.vo.maps.BaseMapsRemarkConfig;

import unnamed.AgreementActivity;

@Keep public final class MyLocationMapsRemark extends BaseMapsRemarkConfig
{
    public static MyLocationMapsRemark loadConfig(AgreementActivity activity)
    {
        String lang = activity.preferenceControl.getLanguage();
        // The language from the app preferences is combined with the remark_ path prefix to pick
        // the localized JSON file.
        return loadJsonConfig(MyLocationMapsRemark.class, activity, "text/my_location/maps/remark_", lang, true);
    }
}
