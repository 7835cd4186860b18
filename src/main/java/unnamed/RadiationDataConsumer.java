package unnamed;

import hko.radiation.RadiationActivity;

import java.util.List;

/**
 * Mode 0 takes a timer tick and moves playback one step. Any other mode takes a freshly loaded
 * list of series.
 */
public final class RadiationDataConsumer implements Consumer3 {
   public final int mode;
   public final RadiationActivity activity;

   @Override
   public final void accept(Object value) {
      int mode = this.mode;
      RadiationActivity activity = this.activity;
      switch (mode) {
         case 0: {
            Long tick = (Long) value;
            // Playback wraps around: with 12 entries, progress 11 goes back to 0.
            int progress = activity.seekBarProgress = (activity.seekBarProgress + 1) % activity.seekBarMax;
            activity.seekBar.setProgress(progress);
            RadiationSettings mapFragment = activity.mapFragment;
            mapFragment.selectedIndex = activity.seekBarProgress;
            mapFragment.refresh();
            List list = activity.pendingList;
            if (list != null && !list.isEmpty()) {
               // The time label reads only the first series, at the current progress index.
               activity.timeText.setText(activity.timeFormat.format(((RadiationEntry) ((RadiationSeries) activity.pendingList.get(0)).entries.get(activity.seekBarProgress)).time));
            }
            return;
         }
         default: {
            List list = (List) value;
            int defaultState = RadiationActivity.DEFAULT_STATE;
            try {
               activity.pendingList = list;
               activity.seekBarMax = ((RadiationSeries) list.get(0)).entries.size();
               RadiationSettings mapFragment = activity.mapFragment;
               mapFragment.seriesList = list;
               mapFragment.refresh();
               // The first series sets the number of steps. With 12 entries the bar runs from 0 to
               // 11 and starts on 11.
               int lastIndex = activity.mapFragment.selectedIndex = activity.seekBarMax - 1;
               activity.seekBar.setMax(lastIndex);
               activity.seekBar.setProgress(activity.seekBarMax - 1);
               activity.seekBar.setVisibility(0);
            } catch (Exception e) {
               // malformed data leaves the seek bar as it was
            }
            // Runs whether or not the new data could be applied.
            activity.onDataLoaded();
            return;
         }
      }
   }

   public RadiationDataConsumer(RadiationActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }
}
