/*
 * Creates and registers map markers for one collection, backed by the map held by its component
 * factory. It also holds this collection's click, cluster and drag listeners, info window adapter
 * and visibility flag.
 */
package unnamed;

public final class MarkerFactory extends BaseMarkerFactory {
    public ClusterListener clusterListener;
    public DragListener dragListener;
    public MapMarkerClickListener markerClickListener;
    public MapInfoWindowAdapter infoWindowAdapter;
    public boolean visible;
    public final MarkerComponentFactory componentFactory;

    public MarkerFactory(MarkerComponentFactory markerComponentFactory) {
        super(markerComponentFactory);
        componentFactory = markerComponentFactory;
    }

    @Override
    public final boolean register(Object marker) {
        return super.register((Marker2) marker);
    }

    public final Marker2 createMarker(MarkerOptions options) {
        LayerManager map = componentFactory.map;
        // New markers take this collection's current visibility; markers created earlier are not
        // changed.
        options.visible = visible;

        final Marker2 marker = map.addMarker(options);
        markers.add(marker);
        // Registers the marker against this collection in the shared registry, alongside the local
        // marker list.
        registry.collectionByMarker.put(marker, this);
        return marker;
    }

    public final void attachMarker(Marker2 marker) {
        // Same as register, but typed, so callers can skip the cast.
        super.register(marker);
    }
}
