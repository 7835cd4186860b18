package hko.warningdetails.vo;

import hko.vo.maps.BaseMapsRemarkConfig;
import hko.warningdetails.WarningDetailsActivity;

public final class WarningDetailsMapsRemark extends BaseMapsRemarkConfig {
    public WarningDetailsMapsRemark() {
        super();
    }

    /**
     * Takes the activity instead of a plain Context because it reads the activity's
     * preferenceControl; its caller checks the result for null.
     */
    public static WarningDetailsMapsRemark loadConfig(WarningDetailsActivity context) {
        return BaseMapsRemarkConfig.loadJsonConfig(
                WarningDetailsMapsRemark.class,
                context,
                "text/warning_details/maps/remark_",
                context.preferenceControl.getLanguage(),
                true);
    }
}
