/*
 * Reacts to station updates and run signals for a tide station fragment. As a Consumer it adds the
 * fragment's station id to view-model station sets chosen by the update's flags, then redraws the
 * chart and tide events; as an Action, kind 0 repopulates events and shows the loading indicator,
 * and any other kind hides it.
 */
package unnamed;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class FragmentAction implements Action, Consumer<Object> {
    public final AstroTideStationFragment fragment;
    public final int kind;

    public FragmentAction(AstroTideStationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object update) {
        ConnectionState stationUpdate = (ConnectionState) update;
        AstroTideStationFragment fragment = this.fragment;
        String stationId = fragment.stationId;
        AstroTideStationFragment updateFragment = stationUpdate.owner;
        // The three flags are checked separately, so one update can add the station to several
        // sets; the sets belong to the update's owner, while redrawing uses this action's
        // fragment.
        if (stationUpdate.isReady) {
            updateFragment.viewModel.notesStations.add(stationId);
        }
        if (stationUpdate.isPending) {
            updateFragment.viewModel.predictedStations.add(stationId);
        }
        if (stationUpdate.isClosed) {
            updateFragment.viewModel.realtimeStations.add(stationId);
        }
        fragment.updateChartImage();
        fragment.populateTideEvents(false);
    }

    @Override
    public void run() {
        AstroTideStationFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Kind 0 passes true to populateTideEvents, where an update passes false.
                fragment.populateTideEvents(true);
                fragment.loadingIndicator.show();
                return;
            default:
                fragment.loadingIndicator.hide();
        }
    }
}
