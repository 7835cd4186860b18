/*
 * Maps an intensity label to one of eight internal intensity codes, ignoring case and surrounding
 * whitespace. The label may be the English display name read from resources or the bare code
 * itself.
 */
package hko._tc_track.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.LocalResourceReader;
import common.MyLog;

import java.util.HashMap;

public final class TCIntensityConverter {
    /**
     * Keys are upper-cased. Display names are added before the bare codes, so a bare code
     * overrides any display name that upper-cases to the same text.
     */
    public final HashMap<String,String> intensityCodes=new HashMap<>();

    public TCIntensityConverter(LocalResourceReader resourceReader) {
        // If any resource lookup throws, every later entry, including all the bare codes, is
        // skipped, and only the names read so far are kept.
        try {
            intensityCodes.put(resourceReader.getResStrIgnoreLang("tcTrack_EXTRALOW_en").toUpperCase(), "EXTRALOW");
            intensityCodes.put(resourceReader.getResStrIgnoreLang("tcTrack_LOW_en").toUpperCase(), "LOW");
            intensityCodes.put(resourceReader.getResStrIgnoreLang("tcTrack_TD_en").toUpperCase(), "TD");
            intensityCodes.put(resourceReader.getResStrIgnoreLang("tcTrack_TS_en").toUpperCase(), "TS");
            intensityCodes.put(resourceReader.getResStrIgnoreLang("tcTrack_STS_en").toUpperCase(), "STS");
            intensityCodes.put(resourceReader.getResStrIgnoreLang("tcTrack_T_en").toUpperCase(), "T");
            intensityCodes.put(resourceReader.getResStrIgnoreLang("tcTrack_ST_en").toUpperCase(), "ST");
            intensityCodes.put(resourceReader.getResStrIgnoreLang("tcTrack_SUPERT_en").toUpperCase(), "SUPERT");
            intensityCodes.put("EXTRALOW", "EXTRALOW");
            intensityCodes.put("LOW", "LOW");
            intensityCodes.put("TD", "TD");
            intensityCodes.put("TS", "TS");
            intensityCodes.put("STS", "STS");
            intensityCodes.put("T", "T");
            intensityCodes.put("ST", "ST");
            intensityCodes.put("SUPERT", "SUPERT");
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Nullable
    public String  toIntensityCode(@NonNull final String tcIntensity){
        // For example, " ts " becomes TS and returns TS; a label not in the map returns null.
        return intensityCodes.get(tcIntensity.trim().toUpperCase());
    }
}
