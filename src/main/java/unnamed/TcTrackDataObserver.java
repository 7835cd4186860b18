package unnamed;

import androidx.lifecycle.Observer;

import hko.CalleVo_v1_0.calleVo_app_TcTrack;
import hko.vo.BiRequired;

/**
 * Observer of the storm track screen's view-model commands, by kind: 0 sets up the tabs, 1 shows
 * the fragment of the track mode (0 GIS, 1 static map, 2 strike probability), 2 updates the tabs,
 * 3 scrolls to a tab, 4 shows or hides the tab row.
 */
public final class TcTrackDataObserver implements Observer<Object> {
    public final calleVo_app_TcTrack activity;
    public final int kind;

    public TcTrackDataObserver(calleVo_app_TcTrack activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (value == null) {
            return;
        }
        switch (this.kind) {
            case 0:
            case 2:
                this.activity.showTabs((String) value, false);
                return;
            case 1:
                this.activity.showTabFragment((Integer) value + 1);
                return;
            case 3: {
                BiRequired<String, Boolean> target = (BiRequired<String, Boolean>) value;
                this.activity.scrollToTab(target.getData(), target.getData2());
                return;
            }
            default:
                this.activity.tabsScrollView.setVisibility((Integer) value);
                return;
        }
    }
}
