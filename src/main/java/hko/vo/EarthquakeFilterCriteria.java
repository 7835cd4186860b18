/*
 * Plain holder of one earthquake list filter: its id, heading, the options offered and which one
 * starts selected. Values pass through public fields or getters and setters with no checks.
 */
package hko.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * One earthquake list filter read from the filter JSON, with its options.
 */
public final class EarthquakeFilterCriteria {
    public String id;
    public String heading;
    /**
     * Meant as an index into optionsList; when never set it stays 0, the first option.
     */
    public int defaultIndex;
    public List<Option<BigDecimal>> optionsList;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getHeading() {
        return heading;
    }
    public void setHeading(String heading) {
        this.heading = heading;
    }
    public int getDefaultIndex() {
        return defaultIndex;
    }
    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }
    public List<Option<BigDecimal>> getOptionsList() {
        return optionsList;
    }
    public void setOptionsList(List<Option<BigDecimal>> optionsList) {
        this.optionsList = optionsList;
    }
}
