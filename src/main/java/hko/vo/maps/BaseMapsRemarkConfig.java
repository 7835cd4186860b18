package hko.vo.maps;

import android.content.Context;
import android.text.Spanned;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import common.CommonLogic;
import common.ResourceHelper;

import unnamed.ExtensibleJsonModel;

public class BaseMapsRemarkConfig extends ExtensibleJsonModel {

    @JsonProperty("remarks")
    private List<String> remarks;

    @JsonProperty("disclaimer")
    private String disclaimer;

    @JsonProperty("copyright")
    private String copyright;

    public String getCopyright() {
        return copyright;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    @JsonIgnore
    public Spanned getMapCopyRightSpannable() {
        return CommonLogic.fromHtml(copyright);
    }

    @JsonIgnore
    public Spanned getMapDisclaimerSpannable() {
        return CommonLogic.fromHtml(disclaimer);
    }

    public List<String> getRemark() {
        return remarks;
    }

    @JsonIgnore
    public String getRemarks() {
        // Joins the remark strings with no separator, so ["a", "b"] gives "ab"; remarks must not
        // be null or the loop throws.
        return concat(remarks);
    }

    private String concat(List<String> sl){
        StringBuilder sb = new StringBuilder();

        for(String s : sl){
            sb.append(s);
        }
        return sb.toString();
    }

    @JsonIgnore
    public Spanned getRemarkSpannable() {
        return CommonLogic.fromHtml(getRemarks());
    }

    @JsonIgnore
    public Spanned getAgreementSpannable() {
        return CommonLogic.fromHtml(getRemarks() + "<br><br>" + disclaimer + "<br><br>" + copyright);
    }

    /**
     * Returns null when the file cannot be read or does not map onto clazz.
     */
    private static <T extends BaseMapsRemarkConfig> T loadAsset(Class<T> clazz, Context context, String filename) {

        try {
            String json = ResourceHelper.GetAllText(context, filename);
            ObjectMapper mapper = new ObjectMapper();
            T config = mapper.readValue(json, clazz);

            return config;
        } catch (Exception e) {

        }

            return null;
    }

    public static <T extends BaseMapsRemarkConfig> T loadJsonConfig(
            Class<T> clazz, Context context, String assetDir, String filename,
            boolean landsd) {


            T config = null;

        try {
            // The path is a plain concatenation, so assetDir must end with its own separator:
            // assetDir "maps/" and filename "rain" read "maps/rain.json".
            config = loadAsset(clazz, context, assetDir + filename + ".json");
            if (landsd) {
                if (config != null) {
                    config.loadLandsDMapConfig(context, filename);
                }
            }
        } catch (Exception e) {

        }

        return config;
    }

    public void loadLandsDMapConfig(Context context, String filename) {


        BaseMapsRemarkConfig landsd = loadAsset(BaseMapsRemarkConfig.class,
                context,
                "text/maps/landsd_map_" + filename + ".json");
        if (landsd != null) {
            this.disclaimer = landsd.disclaimer;
            this.copyright = landsd.copyright;
        }
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setRemark(List<String> remark) {
        this.remarks = remark;
    }

}
