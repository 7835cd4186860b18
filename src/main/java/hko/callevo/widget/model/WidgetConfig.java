/*
 * Holds a widget id and optional radar settings; validate does nothing here.
 */
package hko.callevo.widget.model;

public class WidgetConfig {
    public int id;
    public String radarType;
    public Integer radarTerrain;

    public void validate() {
    }

    public WidgetConfig(int id) {
        this.id = id;
    }
}
