/*
 * Routes callbacks from WarningDetailsPresenter's streams and tasks by kind. As a consumer, kind 0
 * takes a new view size. If that size differs from the stored one, it saves it and moves the map
 * camera to fixed bounds with 10 dp padding. Any other consumer kind stores the received part in
 * the view model. As a task, kind 2 activates the owner's state controller and every other kind
 * deactivates it.
 */
package unnamed;

public final class UpdateDispatcher implements Consumer3, Task2 {
    public final int kind;
    public final WarningDetailsPresenter owner;

    public UpdateDispatcher(WarningDetailsPresenter warningDetailsPresenter, int i2) {
        this.kind = i2;
        this.owner = warningDetailsPresenter;
    }

    @Override
    public void accept(Object obj) {
        int i2 = this.kind;
        WarningDetailsPresenter warningDetailsPresenter = this.owner;
        switch (i2) {
            case 0: {
                ChannelCallback channelCallback = (ChannelCallback) obj;
                // Null sizes are ignored, and a size equal to the stored one skips the camera
                // move, so repeated reports of the same size do not reframe the map.
                if (channelCallback != null) {
                    ChannelCallback channelCallback2 = (ChannelCallback) warningDetailsPresenter.viewModel.sizeState.getValue();
                    if (channelCallback2 == null || !channelCallback2.equals(channelCallback)) {
                        warningDetailsPresenter.viewModel.sizeState.setValue(channelCallback);
                        // The presenter's own monitor is held while mapController is checked and
                        // used.
                        synchronized (warningDetailsPresenter) {
                            try {
                                if (warningDetailsPresenter.mapController != null) {
                                    int width = channelCallback.getWidth();
                                    int height = channelCallback.getHeight();
                                    // A zero or negative dimension means the view has no size yet,
                                    // so the camera is not moved.
                                    if (width > 0 && height > 0) {
                                        LatLngBounds bounds = new LatLngBounds(Preconditions.boundsSouthWest, Preconditions.boundsNorthEast);
                                        // 10 dp is converted to pixels for the current display
                                        // density.
                                        int padding = (int) AlertDialogBuilder.dpToPx(warningDetailsPresenter.context, 10.0f);
                                        CameraBoundsUpdate update = new CameraBoundsUpdate();
                                        update.level = -1.0d;
                                        update.bounds = bounds;
                                        update.padding = padding;
                                        warningDetailsPresenter.mapController.moveCamera(update);
                                    }
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                }
                return;
            }
            default:
                // The value must be a WarningDetailsPart, or the cast throws a ClassCastException.
                warningDetailsPresenter.viewModel.partState.setValue((WarningDetailsPart) obj);
                return;
        }
    }

    @Override
    public void run() {
        int i2 = this.kind;
        BaseFragment2 baseFragment2 = this.owner;
        switch (i2) {
            // Only kind 2 activates; kind 0, kind 1 and any other value deactivate.
            case 2:
                baseFragment2.stateController.activate();
                return;
            default:
                baseFragment2.stateController.deactivate();
                return;
        }
    }
}
