/*
 * Parses the TC front JSON into a list of TC entries and then post-processes it. The list is
 * sorted by displayOrder, each entry's intensity is mapped to a code that selects its localized
 * type names, and two flags record whether only strike-probability (F3) data or only GIS static
 * (F4) data is present. getInstance is the entry point, and initialize must run after parsing for
 * the type names and flags to be set.
 */
package hko._tc_track.vo.tcfront;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import common.CommonLogic;
import common.LocalResourceReader;
import unnamed.StringUtils;
import unnamed.BaseModel;

public final class TCFront extends BaseModel {
    @JsonProperty("TC")
    private List<TC> tcList = new ArrayList();
    @JsonIgnore
    private boolean isF3DataOnly;
    @JsonIgnore
    private boolean isF4DataOnly;

    /**
     * Returns null for empty JSON or a parse failure. If initialize throws, the parsed object is
     * still returned with whatever initialize had finished.
     */
    public static TCFront getInstance(LocalResourceReader localizedStrings, String json) {
        TCFront parsed;
        TCFront front = null;
        try {
            if (StringUtils.isNotEmpty(json)) {
                parsed = (TCFront) CommonLogic.JSON_MAPPER.readValue(json, TCFront.class);
            } else {
                parsed = null;
            }
            try {
                if (parsed != null) {
                    parsed.initialize(localizedStrings);
                }
                return parsed;
            } catch (Exception e) {
                front = parsed;
                return front;
            }
        } catch (Exception e) {
            return front;
        }
    }

    @JsonIgnore
    private void initialize(LocalResourceReader localizedStrings) {
        String typeT = "T";
        // Sorts ascending by displayOrder; for example, orders 3, 1, 2 become 1, 2, 3.
        Collections.sort(getTcList(), (tc, tc2) -> tc.getDisplayOrder() - tc2.getDisplayOrder());
        // Maps the localized English intensity names and the raw codes to the intensity code
        HashMap intensityCodes = new HashMap();
        try {
            // Keys are upper-cased to match the trimmed, upper-cased intensity lookup below. Both
            // the English display name and the raw code map to the same code, so intensity " ts "
            // becomes "TS" and maps to TS. If a resource read throws, the map keeps only the
            // entries added before it, including none of the raw codes.
            String extraLowName = localizedStrings.getResStrIgnoreLang("tcTrack_EXTRALOW_en").toUpperCase();
            String typeExtraLow = "EXTRALOW";
            intensityCodes.put(extraLowName, typeExtraLow);
            intensityCodes.put(localizedStrings.getResStrIgnoreLang("tcTrack_LOW_en").toUpperCase(), "LOW");
            intensityCodes.put(localizedStrings.getResStrIgnoreLang("tcTrack_TD_en").toUpperCase(), "TD");
            intensityCodes.put(localizedStrings.getResStrIgnoreLang("tcTrack_TS_en").toUpperCase(), "TS");
            intensityCodes.put(localizedStrings.getResStrIgnoreLang("tcTrack_STS_en").toUpperCase(), "STS");
            intensityCodes.put(localizedStrings.getResStrIgnoreLang("tcTrack_T_en").toUpperCase(), typeT);
            String typeSt = "ST";
            intensityCodes.put(localizedStrings.getResStrIgnoreLang("tcTrack_ST_en").toUpperCase(), typeSt);
            intensityCodes.put(localizedStrings.getResStrIgnoreLang("tcTrack_SUPERT_en").toUpperCase(), "SUPERT");
            intensityCodes.put(typeExtraLow, typeExtraLow);
            intensityCodes.put("LOW", "LOW");
            intensityCodes.put("TD", "TD");
            intensityCodes.put("TS", "TS");
            intensityCodes.put("STS", "STS");
            intensityCodes.put(typeT, typeT);
            intensityCodes.put(typeSt, typeSt);
            intensityCodes.put("SUPERT", "SUPERT");
        } catch (Exception e) {
        }
        Iterator it = getTcList().iterator();
        boolean f4Only = false;
        boolean hasGisStatic = false;
        boolean hasStrikeProb = false;
        while (it.hasNext()) {
            TC tc = (TC) it.next();
            if (tc != null) {
                try {
                    // An intensity that maps to no code leaves the three type names null. A null
                    // intensity throws here, and the catch skips that entry.
                    String intensityCode = (String) intensityCodes.get(tc.getIntensity().trim().toUpperCase());
                    if (StringUtils.isNotEmpty(intensityCode)) {
                        // Resource keys are built as tcTrack_<code>_en, _tc and _sc; for example,
                        // TS gives tcTrack_TS_tc.
                        tc.setEnTypeName(localizedStrings.getResStrIgnoreLang("tcTrack_" + intensityCode + "_en"));
                        tc.setTcTypeName(localizedStrings.getResStrIgnoreLang("tcTrack_" + intensityCode + "_tc"));
                        tc.setScTypeName(localizedStrings.getResStrIgnoreLang("tcTrack_" + intensityCode + "_sc"));
                    }
                } catch (Exception e) {
                }
                try {
                    if (tc.isStrikeProbMapAvailable()) {
                        hasStrikeProb = true;
                    }
                    if (tc.isGisStaticAvailable()) {
                        hasGisStatic = true;
                    }
                } catch (Exception e) {
                }
            }
        }
        // When both kinds are present, or neither, both flags are false. For example, one F3 entry
        // plus one F4 entry gives false and false, and so does a single F3_F4 entry, since it sets
        // both kinds.
        this.isF3DataOnly = hasStrikeProb && !hasGisStatic;
        if (hasGisStatic && !hasStrikeProb) {
            f4Only = true;
        }
        this.isF4DataOnly = f4Only;
    }

    /**
     * Replaces a null list lazily, so that hasTC and initialize can iterate without null checks.
     */
    public List<TC> getTcList() {
        if (this.tcList == null) {
            this.tcList = new ArrayList();
        }
        return this.tcList;
    }

    public boolean hasTC() {
        return getTcList().size() > 0;
    }

    public boolean isF3DataOnly() {
        return this.isF3DataOnly;
    }

    public boolean isF4DataOnly() {
        return this.isF4DataOnly;
    }

    public void setTcList(List<TC> tcList) {
        this.tcList = tcList;
    }
}
