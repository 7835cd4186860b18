/*
 * Collects the localized names of the eight intensity levels in three language variants,
 * upper-cased. It then answers whether a given label matches any of them, ignoring case and
 * surrounding whitespace.
 */
package hko._tc_track.util;

import androidx.annotation.NonNull;

import common.LocalResourceReader;
import common.MyLog;

import java.util.HashSet;

public final class TCStandardNameChecker {

    /**
     * Holds up to 24 names; identical names across languages collapse into a single entry.
     */
    public final HashSet<String> standardNames=new HashSet<String>();

    public TCStandardNameChecker(LocalResourceReader resourceReader) {
        // A failure on any lookup stops filling the set, so the names after it are absent and
        // never match.
        try {
            final String[] langs=new String[]{"tc", "sc", "en"};
            for (String lang:langs) {
                standardNames.add(resourceReader.getResString("tcTrack_EXTRALOW_", lang).toUpperCase());
                standardNames.add(resourceReader.getResString("tcTrack_LOW_", lang).toUpperCase());
                standardNames.add(resourceReader.getResString("tcTrack_TD_", lang).toUpperCase());
                standardNames.add(resourceReader.getResString("tcTrack_TS_", lang).toUpperCase());
                standardNames.add(resourceReader.getResString("tcTrack_STS_", lang).toUpperCase());
                standardNames.add(resourceReader.getResString("tcTrack_T_", lang).toUpperCase());
                standardNames.add(resourceReader.getResString("tcTrack_ST_", lang).toUpperCase());
                standardNames.add(resourceReader.getResString("tcTrack_SUPERT_", lang).toUpperCase());
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "",e);
        }
    }

    public boolean isTcStandardName(@NonNull final String tcIntensity){
        // A bare code such as TS matches only if some language's resource text equals it after
        // upper-casing.
        return standardNames.contains(tcIntensity.trim().toUpperCase());
    }
}
