/*
 * Builds full service URLs from resource-held URL templates by filling in the domain held in a
 * string resource. Both constructors only decide where the resource reader comes from.
 */
package hko.my_weather_observation.common.util;

import common.LocalResourceReader;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;

public final class CWOSUrlHelper {
    public final LocalResourceReader localResReader;

    public CWOSUrlHelper(CalleVoFragmentActivity fragment) {
        this.localResReader = fragment.getLocalResourceReader();
    }

    public CWOSUrlHelper(LocalResourceReader localResReader) {
        this.localResReader = localResReader;
    }

    /**
     * The url is a String.format template and the domain is its only argument: "%s/logout" with
     * domain D gives "D/logout". A template with no specifier comes back unchanged, and one with
     * two specifiers throws a MissingFormatArgumentException.
     */
    public final String formatUrl(String url) {
        return String.format(url, localResReader.getContext().getResources().getString(R.string.cwos_domain));
    }

    public String getResStrIgnoreLang(String key) {
        return formatUrl(localResReader.getResStrIgnoreLang(key));
    }

    public String getResString(String key) {
        return formatUrl(localResReader.getResString(key));
    }
}
