/*
 * Loads nowcast map remark text for the user's language and builds the agreement text from it.
 */
package hko.nowcast.vo;

import android.content.Context;
import android.text.Spanned;

import com.fasterxml.jackson.annotation.JsonIgnore;

import hko.vo.maps.BaseMapsRemarkConfig;

import common.CommonLogic;
import common.preference.PreferenceControl;

public final class NowcastMapsRemark extends BaseMapsRemarkConfig {

  public static NowcastMapsRemark loadConfig(Context context,
      PreferenceControl preferenceControl) {
    // The config is looked up under the text/nowcast/remark_ prefix with the language taken from
    // preferences.
    return BaseMapsRemarkConfig.loadJsonConfig(NowcastMapsRemark.class,
        context, "text/nowcast/remark_", preferenceControl.getLanguage(), false);
  }

  @Override
  @JsonIgnore
  public Spanned getAgreementSpannable() {
    // Remarks and disclaimer are joined by two HTML line breaks before being rendered as styled
    // text.
    return CommonLogic.fromHtml(this.getRemarks() + "<br><br>" + this.getDisclaimer());
  }

}
