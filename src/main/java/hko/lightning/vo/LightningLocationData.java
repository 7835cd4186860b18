/*
 * Bundles the list of lightning records with the legend data that labels them, so both can be
 * passed as one value. The constructor and setters store the given references as they are, and
 * accept null without any check.
 */
package hko.lightning.vo;

import hko.vo.Lightning;

import java.util.List;

public final class LightningLocationData {
    public List<Lightning> lightningList;
    public LightningLegendData lightningLegendData;

    public LightningLocationData(List<Lightning> lightningList, LightningLegendData lightningLegendData) {
        this.lightningList = lightningList;
        this.lightningLegendData = lightningLegendData;
    }

    public LightningLegendData getLightningLegendData() {
        return lightningLegendData;
    }

    public List<Lightning> getLightningList() {
        return lightningList;
    }

    public void setLightningLegendData(LightningLegendData lightningLegendData) {
        this.lightningLegendData = lightningLegendData;
    }

    public void setLightningList(List<Lightning> lightningList) {
        this.lightningList = lightningList;
    }
}
