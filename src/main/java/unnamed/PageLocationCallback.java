/*
 * Routes one consumer interface to two actions on the owning fragment. With classId 0 the incoming
 * GBAPageLocation is loaded directly; with any other id the Boolean is ignored and the current
 * location from the radar view model is loaded.
 */
package unnamed;

import hko.callevo.gba.weather.model.GBAPageLocation;

public final class PageLocationCallback implements Consumer4 {
    // Selects which of the merged callbacks this instance is
    public final int classId;
    public final ArwfFragment2 owner;

    public PageLocationCallback(ArwfFragment2 arwfFragment2, int i) {
        this.classId = i;
        this.owner = arwfFragment2;
    }

    @Override
    public final void accept(Object it) {
        switch (this.classId) {
            case 0:
                this.owner.loadArwfUrl((GBAPageLocation) it);
                return;
            default:
                Boolean it2 = (Boolean) it;
                ArwfFragment2 arwfFragment2 = this.owner;
                arwfFragment2.loadArwfUrl((GBAPageLocation) arwfFragment2.radarViewModel.locationLiveData.getValue());
                return;
        }
    }
}
