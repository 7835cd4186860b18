/*
 * Works out and resets a user's weather report quota from a WxCount restored from
 * PreferenceControl, using the per-tier limits held by the view model; reset writes the updated
 * count back.
 */
package hko.my_weather_observation.common.util;

import common.preference.PreferenceControl;

import hko.my_weather_observation.common.model.WxCount;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

public final class WxCountHelper {

    /**
     * Check remaining weather report quota.
     * @return Remaining quota count
     */
    public static int checkQuota(MyWeatherObservationViewModel viewModel, PreferenceControl prefControl) {
        WxCount wxCount = WxCount.getInstance(prefControl.getCWOSQuotaCount());

        // Checked in order: a blocked user gets 0, then MetTalent, then CWOS member, else normal;
        // a CWOS member with default limits gets 2.
        int max = prefControl.isCWOSBlock() ? 0 :
                (prefControl.isCWOSMetTalent() ? viewModel.getMaxMetTalentWXQuotaValue() :
                        (prefControl.isCWOSMember() ? viewModel.getMaxCwosMemberWXQuotaValue() : viewModel.getMaxNormalMemberWXQuotaValue()));

        // Clamped at zero: 3 submitted against a limit of 2 returns 0, not -1.
        return Math.max(max - wxCount.getSubmittedNum(), 0);
    }

    /**
     * Reset weather report quota.
     */
    public static void reset(MyWeatherObservationViewModel viewModel, PreferenceControl prefControl) {
        WxCount wxCount = WxCount.getInstance(prefControl.getCWOSQuotaCount());

        // cap the submitted count at the normal member quota
        if (wxCount.getSubmittedNum() >= viewModel.getMaxNormalMemberWXQuotaValue()) {
            wxCount.setSubmittedNum(viewModel.getMaxNormalMemberWXQuotaValue());
        }
        wxCount.setDate(prefControl.getHKODate());
        prefControl.setCWOSQuotaCount(wxCount);
    }
}
