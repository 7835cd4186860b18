/*
 * Builds a weather-photo data link by appending a station-specific path string resource to a
 * common link-prefix resource. Each recognised code selects its own data-path resource. Any other
 * code appends nothing, so the result is just the prefix.
 */
package unnamed;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;

public abstract class WxPhotoLinks {
	/**
	 * stationCode must be non-null, because a string switch calls hashCode on it and null throws
	 * NullPointerException.
	 */
	public static String getPhotoDataLink(CalleVoFragmentActivity host, String stationCode){
		String value = "";
		// Matching is exact and case-sensitive, so a lowercase form of any listed code falls to
		// the default branch.
		switch(stationCode){
			case "HKO":
				// Each resource is resolved on the host at call time, so the text follows the
				// host's current configuration, such as its locale.
				value = host.getString(R.string.weatherPhoto_HKO_large_noTitle_data_path);
				break;
			case "HMM":
				value = host.getString(R.string.weatherPhoto_HMM_large_noTitle_data_path);
				break;
			case "WGL":
				value = host.getString(R.string.weatherPhoto_WGL_large_noTitle_data_path);
				break;
			case "IC1":
				value = host.getString(R.string.weatherPhoto_IC1_large_noTitle_data_path);
				break;
			case "IC2":
				value = host.getString(R.string.weatherPhoto_IC2_large_noTitle_data_path);
				break;
			case "HK2":
				value = host.getString(R.string.weatherPhoto_HK2_large_noTitle_data_path);
				break;
			case "PE2":
				value = host.getString(R.string.weatherPhoto_PE2_large_noTitle_data_path);
				break;
			case "PEN":
				value = host.getString(R.string.weatherPhoto_PEN_large_noTitle_data_path);
				break;
			case "KS2":
				value = host.getString(R.string.weatherPhoto_KS2_large_noTitle_data_path);
				break;
			case "KFB":
				value = host.getString(R.string.weatherPhoto_KFB_large_noTitle_data_path);
				break;
			case "WL2":
				value = host.getString(R.string.weatherPhoto_WL2_large_noTitle_data_path);
				break;
			case "TPK":
				value = host.getString(R.string.weatherPhoto_TPK_large_noTitle_data_path);
				break;
			case "TLC":
				value = host.getString(R.string.weatherPhoto_TLC_large_noTitle_data_path);
				break;
			case "KLT":
				value = host.getString(R.string.weatherPhoto_KLT_large_noTitle_data_path);
				break;
			case "SWH":
				value = host.getString(R.string.weatherPhoto_SWH_large_noTitle_data_path);
				break;
			case "CCH":
				value = host.getString(R.string.weatherPhoto_CCH_large_noTitle_data_path);
				break;
			case "SKG":
				value = host.getString(R.string.weatherPhoto_SKG_large_noTitle_data_path);
				break;
			case "SK2":
				value = host.getString(R.string.weatherPhoto_SK2_large_noTitle_data_path);
				break;
			case "SK3":
				value = host.getString(R.string.weatherPhoto_SK3_large_noTitle_data_path);
				break;
			case "TM3":
				value = host.getString(R.string.weatherPhoto_TM3_large_noTitle_data_path);
				break;
			case "TM2":
				value = host.getString(R.string.weatherPhoto_TM2_large_noTitle_data_path);
				break;
			case "WLP":
				value = host.getString(R.string.weatherPhoto_WLP_large_noTitle_data_path);
				break;
			case "LAM":
				value = host.getString(R.string.weatherPhoto_LAM_large_noTitle_data_path);
				break;
			case "ELC":
				value = host.getString(R.string.weatherPhoto_ELC_large_noTitle_data_path);
				break;
			case "GSI":
				value = host.getString(R.string.weatherPhoto_GSI_large_noTitle_data_path);
				break;
			case "VPA":
				value = host.getString(R.string.weatherPhoto_VPA_large_noTitle_data_path);
				break;
			case "VPB":
				value = host.getString(R.string.weatherPhoto_VPB_large_noTitle_data_path);
				break;
			case "LFS":
				value = host.getString(R.string.weatherPhoto_LFS_large_noTitle_data_path);
				break;
			case "SLW":
				value = host.getString(R.string.weatherPhoto_SLW_large_noTitle_data_path);
				break;
			case "DNL":
				value = host.getString(R.string.weatherPhoto_DNL_large_noTitle_data_path);
				break;
			case "CWB":
				value = host.getString(R.string.weatherPhoto_CWB_large_noTitle_data_path);
				break;
			case "CWA":
				value = host.getString(R.string.weatherPhoto_CWA_large_noTitle_data_path);
				break;
			case "CCE":
				value = host.getString(R.string.weatherPhoto_CCE_large_noTitle_data_path);
				break;
			case "CS1":
				value = host.getString(R.string.weatherPhoto_CS1_large_noTitle_data_path);
				break;
			case "CS2":
				value = host.getString(R.string.weatherPhoto_CS2_large_noTitle_data_path);
				break;
			case "CP1":
				value = host.getString(R.string.weatherPhoto_CP1_large_noTitle_data_path);
				break;
			// An unknown code leaves value empty. For example, "XYZ" returns exactly the
			// widget_wxPhoto_data_link2 string, and the caller has to detect that itself.
			default:
				value = "";
		}
		// Plain concatenation with no separator inserted, so the prefix must end exactly where the
		// path text begins.
		return host.getString(R.string.widget_wxPhoto_data_link2) + value;
	}
}
