/*
 * Declares paired getters and setters for mode, limit, total, offset and settings, plus a
 * write-only step and a read-only pending value.
 */
package unnamed;

public interface WeatherSettingsStore {
    
    Meridiem getMode();
    
    void setMode(Meridiem meridiem);
    
    Integer getLimit();
    
    void setLimit(Integer n);
    
    Integer getTotal();
    
    void setTotal(Integer n);
    
    Integer getOffset();
    
    void setOffset(Integer n);
    
    void setStep(Integer n);
    
    Integer getPending();

    DecimalFraction getSettings();

    void setSettings(DecimalFraction settings);
}
