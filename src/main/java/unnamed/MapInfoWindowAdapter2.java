/*
 * Builds and shows the info window for the selected map marker. onLayout clears the root
 * container, then asks for a custom outer window and inner content. It asks a handler overlay
 * registered for the marker first, or else the host's adapter. When neither supplies a view, it
 * falls back to default layouts that are inflated once and reused, and fills the default content
 * from the marker's title and snippet. The content goes into the window's container and the window
 * into the root. Clicks and long clicks are forwarded to the marker's handler, and onDetached
 * drops the selected marker.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class MapInfoWindowAdapter2 extends MapOverlay2 implements View.OnClickListener, View.OnLongClickListener {
   public final LayoutInflater inflater;
   /**
    * Default content view, inflated on first need and reused for later markers.
    */
   public ViewGroup contentContainer;
   public final MapLayerManager host;
   public Marker2 selectedItem;
   /**
    * Default outer window, inflated on first need and reused for later markers.
    */
   public ViewGroup windowContainer;

   public MapInfoWindowAdapter2(MapLayerManager host) {
      super(R.layout.map_default_info_layout, host.mapView);
      this.inflater = LayoutInflater.from(host.context);
      this.host = host;
   }

   @Override
   public final void onLayout(BaseOverlay overlay) {
      this.selectedItem = (Marker2)overlay;
      ViewGroup root = (ViewGroup)this.view.findViewById(R.id.root);
      // The root is hidden and emptied first so nothing from the previous marker stays visible; 8
      // is View.GONE.
      root.setVisibility(8);
      root.removeAllViews();
      root.invalidate();
      Marker2 item = this.selectedItem;
      if (item != null) {
         MapLayerManager host = this.host;
         if (host != null) {
            InfoWindowHandler handler = (InfoWindowHandler)host.findOverlay(item, InfoWindowHandler.class);
            View content = null;
            View window;
            // A handler overlay for this marker takes priority over the host's adapter, for both
            // the window and the content.
            if (handler != null) {
               window = handler.createSecondaryView(this.selectedItem);
            } else {
               MapInfoWindowAdapter adapter = host.cameraListener;
               if (adapter != null) {
                  window = adapter.createSecondaryView(this.selectedItem);
               } else {
                  window = null;
               }
            }

            LayoutInflater inflater = this.inflater;
            boolean defaultWindow;
            boolean defaultContent;
            // A null window from both sources falls back to the default window layout.
            // defaultWindow records this for the final visibility check.
            if (window == null) {
               if (this.windowContainer == null) {
                  // Inflated against the map view to get layout params, but not attached to it.
                  this.windowContainer = (ViewGroup)inflater.inflate(R.layout.map_default_info_window, this.mapView, false);
               }
               window = this.windowContainer;
               defaultWindow = true;
            } else {
               defaultWindow = false;
            }

            if (handler != null) {
               content = handler.createPrimaryView(this.selectedItem);
            } else {
               MapInfoWindowAdapter adapter = host.cameraListener;
               if (adapter != null) {
                  content = adapter.createPrimaryView(this.selectedItem);
               }
            }

            String title = StringUtils.trimToEmpty(this.selectedItem.title);
            String snippet = StringUtils.trimToEmpty(this.selectedItem.snippet);
            // Without custom content, the default content shows the trimmed title and snippet and
            // hides each text view whose text is empty.
            if (content == null) {
               if (this.contentContainer == null) {
                  this.contentContainer = (ViewGroup)inflater.inflate(R.layout.map_default_info_content, this.mapView, false);
               }
               content = this.contentContainer;

               AppCompatTextView titleView = (AppCompatTextView)content.findViewById(R.id.title);
               if (titleView != null) {
                  titleView.setText(title);
                  titleView.setVisibility(StringUtils.isEmpty(title) ? 8 : 0);
               }

               AppCompatTextView snippetView = (AppCompatTextView)content.findViewById(R.id.snippet);
               if (snippetView != null) {
                  snippetView.setText(snippet);
                  snippetView.setVisibility(StringUtils.isEmpty(snippet) ? 8 : 0);
               }

               defaultContent = true;
            } else {
               defaultContent = false;
            }

            // A window without a container view gets no content added.
            ViewGroup container = (ViewGroup)window.findViewById(R.id.container);
            if (container != null) {
               container.removeAllViews();
               // A reused view still attached from an earlier layout must be detached from that
               // parent before addView, which throws for a child that already has a parent.
               if (content.getParent() instanceof ViewGroup) {
                  ((ViewGroup)content.getParent()).removeView(content);
               }
               // -2 is WRAP_CONTENT for both width and height.
               container.addView(content, -2, -2);
            }

            root.addView(window, -2, -2);
            // Stay hidden when only the default views would show empty texts
            root.setVisibility(!defaultWindow || !defaultContent || !StringUtils.isEmpty(title) || !StringUtils.isEmpty(snippet) ? 0 : 8);
            root.invalidate();
         }
      }
   }

   @Override
   public final void onClick(View view) {
      Marker2 item = this.selectedItem;
      if (item != null) {
         InfoWindowHandler handler = (InfoWindowHandler)this.host.findOverlay(item, InfoWindowHandler.class);
         if (handler != null) {
            handler.onInfoWindowClick(this.selectedItem);
         }
      }
   }

   @Override
   public final boolean onLongClick(View view) {
      // Reports the long click as handled only when a handler overlay received it.
      Marker2 item = this.selectedItem;
      boolean handled = false;
      if (item != null) {
         InfoWindowHandler handler = (InfoWindowHandler)this.host.findOverlay(item, InfoWindowHandler.class);
         if (handler != null) {
            handler.onInfoWindowLongClick(this.selectedItem);
            handled = true;
         }
      }

      return handled;
   }

   @Override
   public final void onDetached() {
      // Clicks after detaching find no marker and do nothing.
      this.selectedItem = null;
   }
}
