/*
 * Tracks the map overlays created for one parent entry. createEntry adds a hidden overlay through
 * the parent's layer manager, keeps it in items, and registers this collection against it in the
 * manager's lookup map.
 */
package unnamed;

public final class EntryCollector extends OverlayCollection {
  public final MarkerOverlayEntry parent;

  @Override
  public final boolean remove(Object entry) {
    // The cast means removing a non-null object of any other type throws ClassCastException.
    return super.remove((MapTapOverlay2) entry);
  }

  public final MapTapOverlay2 createEntry(PolylineStyle style) {
    MapLayerManager map = this.parent.layerManager;
    style.visible = false;
    MapTapOverlay2 entry = map.addOverlay(style);
    this.items.add(entry);
    this.manager.collectionByEntry.put(entry, this);
    return entry;
  }

  public final void discardEntry(MapTapOverlay2 entry) {
    super.remove(entry);
  }

  public EntryCollector(MarkerOverlayEntry parent) {
    super(parent);
    this.parent = parent;
  }
}
