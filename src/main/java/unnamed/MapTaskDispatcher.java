/*
 * Serves as transformer, task and consumer for a MapFragment, with the int chosen at construction
 * deciding which behaviour each entry point runs. accept handles overlay refresh, layer toggles
 * that store a preference and update the layer view model, polygon clearing, regional loading,
 * visibility and fill colour. apply adds loaded shapes and list items to the renderers and returns
 * VoidResult.INSTANCE. run shows or hides the loading indicator. Several branches swallow
 * exceptions, so a failure there ends that branch quietly.
 */
package unnamed;

import android.graphics.Paint;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class MapTaskDispatcher implements Transformer2, Task2, Consumer3 {
  public final int type;
  public final MapFragment presenter;

  public MapTaskDispatcher(MapFragment presenter, int i) {
    this.type = i;
    this.presenter = presenter;
  }

  @Override
  public void accept(Object value) {
    int type = this.type;
    MapFragment presenter = this.presenter;
    switch (type) {
      case 5: {
        String name = (String) value;
        List overlays = (List) presenter.overlayViewModel.overlayItems.getValue();
        Marker2 marker = null;
        // A null overlay list is treated as empty. The loop does not stop at a match, so when
        // several entries share a name after trimming, the last one wins; " Buoy" and "Buoy " both
        // match "Buoy".
        for (Iterator iterator = (overlays == null ? new LinkedList<>() : overlays).iterator(); iterator.hasNext();) {
          OverlayEntry entry = (OverlayEntry) iterator.next();
          if (entry.name.trim().contentEquals(name.trim())) {
            marker = entry.marker;
          }
        }
        if (marker != null) {
          marker.refreshPosition();
        }
        return;
      }
      case 6: {
        Boolean shown = (Boolean) value;
        boolean booleanValue = shown;
        Logger2 signal = MapFragment.cameraMoveSignal;
        // Each toggle writes the preference first and then pushes the same value into the view
        // model, so the stored setting and the live value match.
        presenter.preferenceHelper.store.putBoolean("calleVo.tc_is_show_potential_track_area", booleanValue);
        presenter.layerViewModel.showPotentialTrackArea.setValue(shown);
        return;
      }
      case 7: {
        Boolean shown = (Boolean) value;
        Logger2 signal = MapFragment.cameraMoveSignal;
        try {
          // The polygon layer is cleared whatever the boolean is.
          presenter.polygonRenderer.clear();
        } catch (Exception e) {
        }
        return;
      }
      case 8: {
        String region = (String) value;
        // The subscription is kept in compositeDisposable, so it is disposed together with the
        // fragment's other subscriptions.
        presenter.compositeDisposable.add(presenter.loadRegionalData(region).subscribe());
        return;
      }
      case 9: {
        Boolean shown = (Boolean) value;
        boolean booleanValue = shown;
        Logger2 signal = MapFragment.cameraMoveSignal;
        presenter.preferenceHelper.store.putBoolean("calleVo.tc_is_show_hk_location", booleanValue);
        presenter.layerViewModel.showHkLocation.setValue(shown);
        return;
      }
      case 10: {
        boolean booleanValue = (Boolean) value;
        Logger2 signal = MapFragment.cameraMoveSignal;
        presenter.updateVisibility(booleanValue);
        return;
      }
      case 11: {
        Boolean shown = (Boolean) value;
        boolean booleanValue = shown;
        Logger2 signal = MapFragment.cameraMoveSignal;
        presenter.preferenceHelper.store.putBoolean("calleVo.tc_is_show_service_boundary", booleanValue);
        presenter.layerViewModel.showServiceBoundary.setValue(shown);
        return;
      }
      default: {
        Boolean shown = (Boolean) value;
        // When fills are hidden, every shape's fill is set to 0; otherwise it is set to one fixed
        // colour value. A shape is refreshed only when its colour actually changed, so repeating
        // the same toggle redraws nothing.
        boolean hidden = presenter.layerViewModel.isFillHidden();
        MarkerCollection collection = presenter.markerLineRenderer;
        if (hidden) {
          Iterator iterator = DesugarCollections.unmodifiableCollection(collection.items).iterator();
          while (iterator.hasNext()) {
            MapShape shape = (FilledMapShape) iterator.next();
            shape.dirty = true;
            Paint paint = shape.fillPaint;
            int color = paint.getColor();
            shape.dirty = true;
            paint.setColor(0);
            if (color != 0) {
              shape.renderer.refresh();
            }
          }
        } else {
          Iterator iterator = DesugarCollections.unmodifiableCollection(collection.items).iterator();
          while (iterator.hasNext()) {
            MapShape shape = (FilledMapShape) iterator.next();
            shape.dirty = true;
            Paint paint = shape.fillPaint;
            int color = paint.getColor();
            shape.dirty = true;
            paint.setColor(-7829368);
            if (color != -7829368) {
              shape.renderer.refresh();
            }
          }
        }
        return;
      }
    }
  }

  @Override
  public Object apply(Object obj) {
    int type = this.type;
    VoidResult result = VoidResult.INSTANCE;
    MapFragment presenter = this.presenter;
    switch (type) {
      case 0: {
        List states = (List) obj;
        Logger2 signal = MapFragment.cameraMoveSignal;
        try {
          // Each state becomes a polyline from the layer manager, which is added to the renderer's
          // items and mapped back to the renderer in the owner's lookup. An exception abandons the
          // remaining states.
          for (ScaleState state : (List<ScaleState>) states) {
            ItemDelegate renderer = presenter.polygonRenderer;
            MapLayerManager layerManager = renderer.presenter.tileProviderConfig;
            state.getClass();
            PolylineItem polyline = layerManager.addPolyline(state);
            renderer.items.add(polyline);
            renderer.owner.collectionsByItem.put(polyline, renderer);
          }
        } catch (Exception e) {
        }
        return result;
      }
      case 3: {
        ListGroups groups = (ListGroups) obj;
        Logger2 signal = MapFragment.cameraMoveSignal;
        try {
          ArrayList ids = groups.ids;
          int idCount = ids.size();
          int tagIndex = 0;
          int idIndex = 0;
          // The four groups are added in the order ids, titles, urls, tags; an exception stops the
          // rest, so later groups may be left out. tagIndex is declared above but used only by the
          // last loop.
          while (idIndex < idCount) {
            Object entry = ids.get(idIndex);
            idIndex++;
            ListItem item = (ListItem) entry;
            presenter.markerLineRenderer.add(item);
          }
          ArrayList titles = groups.titles;
          int titleCount = titles.size();
          int titleIndex = 0;
          while (titleIndex < titleCount) {
            Object entry = titles.get(titleIndex);
            titleIndex++;
            ListItem item = (ListItem) entry;
            presenter.markerLineRenderer.add(item);
          }
          ArrayList urls = groups.urls;
          int urlCount = urls.size();
          int urlIndex = 0;
          while (urlIndex < urlCount) {
            Object entry = urls.get(urlIndex);
            urlIndex++;
            ListItem item = (ListItem) entry;
            presenter.markerLineRenderer.add(item);
          }
          ArrayList tags = groups.tags;
          int tagCount = tags.size();
          while (tagIndex < tagCount) {
            Object entry = tags.get(tagIndex);
            tagIndex++;
            ListItem item = (ListItem) entry;
            presenter.markerLineRenderer.add(item);
          }
        } catch (Exception e) {
        }
        return result;
      }
      default: {
        List items = (List) obj;
        Logger2 signal = MapFragment.cameraMoveSignal;
        // Every other type adds each list item to the symbol renderer; unlike cases 0 and 3, an
        // exception here propagates.
        for (ListItem item : (List<ListItem>) items) {
          presenter.symbolRenderer.add(item);
        }
        return result;
      }
    }
  }

  @Override
  public void run() {
    int type = this.type;
    MapFragment presenter = this.presenter;
    switch (type) {
      // Type 1 shows the indicator; every other type hides it.
      case 1:
        presenter.loadingIndicator.show();
        return;
      default:
        presenter.loadingIndicator.hide();
        return;
    }
  }
}
