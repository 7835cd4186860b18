/*
 * Reactive consumer for the radiation screen; its mode picks its role. Mode 0 advances the
 * animation by one frame on each tick. Any other mode installs a downloaded station list and shows
 * its latest frame.
 */
package unnamed;

import android.view.View;

import hko.radiation.RadiationActivity;
import hko.vo.RadiationStationValue;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class RadiationDataConsumer implements Consumer<Object> {
   public final int mode;
   public final RadiationActivity activity;

   @Override
   @SuppressWarnings("unchecked")
   public final void accept(Object value) {
      RadiationActivity activity = this.activity;
      switch (this.mode) {
         case 0: {
            Long tick = (Long) value;
            // Wraps around: with 24 frames, index 23 becomes 0. A positive frameCount is needed,
            // which the data branch sets.
            int progress = activity.frameIndex = (activity.frameIndex + 1) % activity.frameCount;
            activity.seekBar.setProgress(progress);
            activity.mapFragment.drawOnMap(activity.frameIndex);
            List<RadiationStationValue> list = activity.radiationData;
            if (list != null && !list.isEmpty()) {
               // The label uses the first station's timestamp at the current frame.
               activity.timeText.setText(activity.dateFormat.format(list.get(0).getRadiationValueList().get(activity.frameIndex).getDatetime()));
            }
            return;
         }
         default: {
            List<RadiationStationValue> list = (List<RadiationStationValue>) value;
            int defaultState = RadiationActivity.DEFAULT_STATE;
            try {
               activity.radiationData = list;
               // frameCount is the first station's reading count. The map and the seek bar start
               // on the last frame, so 24 readings give index 23.
               activity.frameCount = list.get(0).getRadiationValueList().size();
               activity.mapFragment.setStationValueList(list);
               int lastIndex = activity.frameCount - 1;
               activity.mapFragment.drawOnMap(lastIndex);
               activity.seekBar.setMax(lastIndex);
               activity.seekBar.setProgress(activity.frameCount - 1);
               activity.seekBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
               // malformed data leaves the seek bar as it was
            }
            // Runs whether or not the data could be applied.
            activity.doPostDownloadProcess();
            return;
         }
      }
   }

   public RadiationDataConsumer(RadiationActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }
}
