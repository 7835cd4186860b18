package hko.callevo.widget.model;

import unnamed.AndroidUtils;

public class WidgetConfig extends AndroidUtils {
    public int id;
    public String radarType;
    public Integer radarTerrain;

    /**
     * Subclasses override this to bring stored fields back into their allowed ranges; the base
     * keeps any values.
     */
    public void validate() {
    }

    public WidgetConfig(int id) {
        super(10);
        this.id = id;
    }
}
