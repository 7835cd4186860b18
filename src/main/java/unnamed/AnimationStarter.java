/*
 * Takes a decoded map image and shows it in one of two bitmap overlays owned by the nowcast map
 * fragment, chosen by the mode fixed at construction. Mode 0 drives the first-layer overlay and
 * then calls updateRainLayer; any other mode drives the second-layer overlay and calls
 * updateLightningLayer. The fragment's overlay fields are state shared with it. The first image
 * for a layer creates that overlay hidden through the map presenter. Later images are swapped into
 * the existing overlay, and that overlay is then made visible.
 */
package unnamed;

public final class AnimationStarter implements Listener {
    public final int mode;
    public final NowcastMapFragment fragment;
    public final int index;

    public AnimationStarter(NowcastMapFragment nowcastMapFragment, int index, int mode) {
        this.mode = mode;
        this.fragment = nowcastMapFragment;
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        // The fields are copied to locals so that both branches read the same snapshot of mode,
        // index and fragment.
        int mode = this.mode;
        int index = this.index;
        NowcastMapFragment nowcastMapFragment = this.fragment;
        po bitmapDescriptor = (po) obj;
        // Only mode 0 selects the first layer; every other value, not just 1, falls to the
        // second-layer branch.
        switch (mode) {
            case 0:
                MapBitmapOverlay mapBitmapOverlay = nowcastMapFragment.lightningToggle;
                // A null overlay field means this layer has not been added to the map yet, so it
                // is built from scratch instead of being updated.
                if (mapBitmapOverlay == null) {
                    MapPresenter mapPresenter = nowcastMapFragment.mapPresenter;
                    AnimatorOptions options = new AnimatorOptions();
                    options.image = bitmapDescriptor;
                    options.bounds = new o82(NowcastConstants.firstLayerSouthWest, NowcastConstants.firstLayerNorthEast);
                    options.transparency = nowcastMapFragment.viewModel.getTransparency();
                    // The new overlay starts invisible; on this path only the fragment's layer
                    // update that follows can affect what is shown.
                    options.visible = false;
                    options.zIndex = 1.0f;
                    // The presenter returns the overlay it added, and that object is stored so the
                    // next delivery takes the update branch.
                    nowcastMapFragment.lightningToggle = mapPresenter.addOverlay(options);
                } else {
                    // The bitmap is replaced in place and change listeners are notified right
                    // away, so the map redraws with the new frame.
                    mapBitmapOverlay.bitmap = bitmapDescriptor.a;
                    mapBitmapOverlay.changeNotifier.notifyChanged();
                    // Transparency is read again from the view model on each frame, so a change
                    // made between frames applies to the next image.
                    nowcastMapFragment.lightningToggle.setTransparency(nowcastMapFragment.viewModel.getTransparency());
                    MapBitmapOverlay mapBitmapOverlay2 = nowcastMapFragment.lightningToggle;
                    mapBitmapOverlay2.visible = true;
                    mapBitmapOverlay2.changeNotifier.notifyChanged();
                }
                // Both branches of mode 0 end here, so the rain layer is updated with this index
                // whether the overlay was just created or refreshed.
                nowcastMapFragment.updateRainLayer(index, Boolean.TRUE);
                return;
            default:
                MapBitmapOverlay mapBitmapOverlay3 = nowcastMapFragment.lightningToggleNew;
                if (mapBitmapOverlay3 == null) {
                    MapPresenter mapPresenter2 = nowcastMapFragment.mapPresenter;
                    AnimatorOptions options2 = new AnimatorOptions();
                    options2.image = bitmapDescriptor;
                    options2.bounds = new o82(NowcastConstants.secondLayerSouthWest, NowcastConstants.secondLayerNorthEast);
                    options2.transparency = nowcastMapFragment.viewModel.getTransparency();
                    options2.visible = false;
                    // A zIndex of 2.0 orders this overlay differently from the first layer's 1.0,
                    // and the second-layer bounds are used.
                    options2.zIndex = 2.0f;
                    nowcastMapFragment.lightningToggleNew = mapPresenter2.addOverlay(options2);
                } else {
                    mapBitmapOverlay3.bitmap = bitmapDescriptor.a;
                    mapBitmapOverlay3.changeNotifier.notifyChanged();
                    nowcastMapFragment.lightningToggleNew.setTransparency(nowcastMapFragment.viewModel.getTransparency());
                    MapBitmapOverlay mapBitmapOverlay4 = nowcastMapFragment.lightningToggleNew;
                    mapBitmapOverlay4.visible = true;
                    mapBitmapOverlay4.changeNotifier.notifyChanged();
                }
                nowcastMapFragment.updateLightningLayer(index, Boolean.TRUE);
                return;
        }
    }
}
