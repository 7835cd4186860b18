/*
 * Click handler for one tab of a tide station page. The kind fixed at construction picks the chart
 * type that is sent to the fragment's view model for its station.
 */
package unnamed;

import android.view.View;

public final class AstroTideTabClickListener implements View.OnClickListener {
   public final int kind;
   public final AstroTideStationFragment fragment;

   public AstroTideTabClickListener(AstroTideStationFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      AstroTideStationFragment fragment = this.fragment;
      // Kind 0 opens page 1 for the station, and any other kind opens page 2.
      switch(this.kind) {
      case 0:
         // In AstroTideViewModel, page 1 is the realtime chart type; selectPage stores it under
         // stationId in a copied map and sets that map.
         fragment.viewModel.selectPage(1, fragment.stationId);
         return;
      default:
         fragment.viewModel.selectPage(2, fragment.stationId);
         return;
      }
   }
}
