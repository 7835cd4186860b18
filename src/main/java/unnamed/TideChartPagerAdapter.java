/*
 * Supplies one page per station name from a string array resource. Each page is a new
 * AstroTideStationFragment that learns its position through the "bundle_pos" argument. The page
 * count comes only from the length of the resource array.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hko.CalleVo_v1_0.R;
import hko.callevo.astrotide.AstroTideActivity;

public final class TideChartPagerAdapter extends FragmentStateAdapter {
   public final String[] stations;

   public TideChartPagerAdapter(AstroTideActivity resourceActivity, AstroTideActivity hostActivity) {
      super(hostActivity);
      // Loaded once in the constructor, so the page count stays fixed for the life of the adapter.
      this.stations = resourceActivity.getResources().getStringArray(R.array.tide_chart_station);
   }

   @Override
   public int getItemCount() {
      return this.stations.length;
   }

   @NonNull
   @Override
   public Fragment createFragment(int position) {
      Fragment fragment = new AstroTideStationFragment();
      Bundle arguments = new Bundle();
      // The fragment receives only the index, not the station name itself.
      arguments.putInt("bundle_pos", position);
      fragment.setArguments(arguments);
      return fragment;
   }
}
