/*
 * Serializable tropical cyclone record holding current and forecast position, movement, speed,
 * type and names in English, traditional and simplified Chinese. Two accessors pick a name or type
 * by language code, and toString prints every field.
 */
package unnamed;

import java.io.Serializable;
import java.util.Date;

/**
 * All fields are public with no checks; coordinates and speeds are kept as text, and tcConeKmlData
 * holds the cone data as a UrlWhiteList.
 */
public final class TcTrack implements Serializable, TcIdentifiable {public String  simpleChineseName;public String  latitude;public String  direction;public Date  forecastTime;public String  descriptionStatement;public String  forecastTcTypeCode;public String  tcCenterSpeed;public String  simpleChineseTcType;public String  movementStatement;public String  forecastLongitude;public String  forecastLatitude;public String  chineseTcType;public UrlWhiteList tcConeKmlData;public String  tcId;public String  forecastType;public String  stormStatus;public String  englishName;public String  stormStatusSimplified;public Date  date;public String  speed;public String  englishTcType;public String  stormStatusChinese;public String  longitude;public String  chineseName;public String  forecastSpeed;

    public final String getLocalizedName(String lang) {
        String name = englishName;
        // Codes en, tc and sc select the English, traditional Chinese and simplified Chinese
        // fields; any other code falls back to English, and a null lang throws from lang.equals.
        // The chosen value passes through StringUtils.trimToEmpty.
        if (lang.equals("en")) {
            name = englishName;
        } else if (lang.equals("tc")) {
            name = chineseName;
        } else if (lang.equals("sc")) {
            name = simpleChineseName;
        }
        return StringUtils.trimToEmpty(name);
    }

    public final String getLocalizedTcType(String lang) {
        String tcType = englishTcType;
        // Uses the same language rules as getLocalizedName, applied to the type fields.
        if (lang.equals("en")) {
            tcType = englishTcType;
        } else if (lang.equals("tc")) {
            tcType = chineseTcType;
        } else if (lang.equals("sc")) {
            tcType = simpleChineseTcType;
        }
        return StringUtils.trimToEmpty(tcType);
    }

    @Override
    public final String getTcId() {
        return tcId;
    }

    @Override
    public final String toString() {
        // Labels such as tcConeKMLdata and chineseTCType differ from the field names; dates and
        // the cone object print without quotes, and null fields print as null.
        StringBuffer sb = new StringBuffer();
        sb.append("TropicalCyclone{code='").append(tcId).append("', chineseName='").append(chineseName)
            .append("', englishName='").append(englishName).append("', simpleChineseName='").append(simpleChineseName)
            .append("', date=").append(date).append(", chineseTCType='").append(chineseTcType)
            .append("', englishTCType='").append(englishTcType).append("', simpleChineseTCType='")
            .append(simpleChineseTcType).append("', descriptionStatement='").append(descriptionStatement)
            .append("', movementStatement='").append(movementStatement).append("', direction='").append(direction)
            .append("', speed='").append(speed).append("', tcCenterSpeed='").append(tcCenterSpeed)
            .append("', latitude='").append(latitude).append("', longitude='").append(longitude)
            .append("', forecastTime=").append(forecastTime).append(", forecastType='").append(forecastType)
            .append("', forecastTcTypeCode='").append(forecastTcTypeCode).append("', forecastSpeed='")
            .append(forecastSpeed).append("', forecastLatitude='").append(forecastLatitude)
            .append("', forecastLongitude='").append(forecastLongitude).append("', tcConeKMLdata=")
            .append(tcConeKmlData).append('}');
        return sb.toString();
    }
}
