/*
 * Runnable that shows the rainfall map overlay (action 0) or hides it (any other action). It works
 * on the map held in target.target. It sets overlayShown and overlayHidden to opposite values,
 * then refreshes the map's controls.
 */
package unnamed;

import hko.CalleVo_v1_0.calleVo_app_RainfallMap;

public final class RainfallMapVisibilityRunnable implements Runnable {
    public final int action;
    public final ObservatoryHandler target;

    public RainfallMapVisibilityRunnable(ObservatoryHandler target2, int i) {
        this.action = i;
        this.target = target2;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                calleVo_app_RainfallMap map = (calleVo_app_RainfallMap) this.target.target;
                // When showing, overlayShown is set before showOverlay runs; when hiding, it is
                // set only after hideOverlay.
                map.overlayShown = Boolean.TRUE;
                map.showOverlay();
                map.overlayHidden = false;
                map.refreshControls();
                return;
            }
            default: {
                calleVo_app_RainfallMap map = (calleVo_app_RainfallMap) this.target.target;
                map.hideOverlay();
                map.overlayShown = Boolean.FALSE;
                map.overlayHidden = true;
                map.refreshControls();
                return;
            }
        }
    }
}
