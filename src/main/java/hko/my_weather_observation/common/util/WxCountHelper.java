package hko.my_weather_observation.common.util;

import common.preference.PreferenceControl;

import hko.my_weather_observation.common.model.WxCount;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

public final class WxCountHelper {

    /**
     * Check remaining weather report quota.
     * @return Remaining quota count
     */
    public static int checkQuota(MyWeatherObservationViewModel mwovm, PreferenceControl pc) {
        WxCount wx = WxCount.getInstance(pc.getCWOSQuotaCount());

        // A blocked user gets zero quota. Otherwise the MetTalent limit takes priority over the
        // CWOS member limit, which takes priority over the normal limit.
        int max = pc.isCWOSBlock() ? 0 :
                (pc.isCWOSMetTalent() ? mwovm.getMaxMetTalentWXQuotaValue() :
                        (pc.isCWOSMember() ? mwovm.getMaxCwosMemberWXQuotaValue() : mwovm.getMaxNormalMemberWXQuotaValue()));

        // The result never goes below zero, even if more reports were submitted than the current
        // limit allows.
        return Math.max(max - wx.getSubmittedNum(), 0);
    }

    /**
     * Reset weather report quota.
     */
    public static void reset(MyWeatherObservationViewModel mwovm, PreferenceControl pc) {
        // The submitted count is not reset to zero; only anything above the normal limit is cut
        // back. This means a normal member still has no quota left after a reset.
        WxCount wx = WxCount.getInstance(pc.getCWOSQuotaCount());

        // cap the submitted count at the normal member quota
        if (wx.getSubmittedNum() >= mwovm.getMaxNormalMemberWXQuotaValue()) {
            wx.setSubmittedNum(mwovm.getMaxNormalMemberWXQuotaValue());
        }
        // Stamping the date here records the day this reset applies to.
        wx.setDate(pc.getHKODate());
        pc.setCWOSQuotaCount(wx);
    }
}
