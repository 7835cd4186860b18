/*
 * Downloads text off the UI thread for one of two screens, chosen by the constructor used: the
 * no-argument form (mode 0) serves a lightning map screen reached through activityRef, and the
 * two-argument form (mode 1) serves an aviation forecast screen. In each mode onPreExecute calls
 * the screen's doPreDownloadProcess, doInBackground downloads, and onPostExecute fills the views
 * and calls doPostDownloadProcess. target holds different things per mode: for mode 0 the
 * lightning data built in the background, for mode 1 the forecast activity itself.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.TextView;

import common.CommonLogic;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.R;
import hko.aviation.MyObersvatory_app_AviationLocationWeatherForecast;
import hko.lightning.LightningPositionActivity;
import hko.lightning.vo.LightningLegendData;
import hko.lightning.vo.LightningLocationData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ForecastLoadTask extends AsyncTask {
   public final int mode;
   public Object target;
   /**
    * onPostExecute in both modes, and every mode-0 step, skip the screen work when this reference
    * returns null.
    */
   public WeakReference activityRef;

   /**
    * The first argument becomes target and is used for downloading and for the views; the second
    * is held weakly and only tested for null in onPostExecute.
    */
   public ForecastLoadTask(MyObersvatory_app_AviationLocationWeatherForecast forecastActivity, MyObersvatory_app_AviationLocationWeatherForecast referencedActivity) {
      this.mode = 1;
      this.target = forecastActivity;
      this.activityRef = new WeakReference(referencedActivity);
   }

   /**
    * Mode 0 leaves target and activityRef unset: activityRef has to be assigned before execute,
    * and doInBackground fills target.
    */
   public ForecastLoadTask() {
      this.mode = 0;
   }

   @Override // android.os.AsyncTask
   public final Object doInBackground(Object[] params) {
      switch(this.mode){
         case 0:
            Void[] donotcare1 = (Void[])params;
            LightningPositionActivity lightningPositionActivity = (LightningPositionActivity)this.activityRef.get();
            if (lightningPositionActivity != null) {
               DownloadData downloadData = lightningPositionActivity.downloadData;
               // Both lightning feeds are saved to preferences before loadLightingData runs; its
               // result reaches onPostExecute through target, because this branch returns null.
               String lightningText = downloadData.downloadText(lightningPositionActivity.localResReader.getResStrIgnoreLang("lighting_c2g_data_link"));
               lightningPositionActivity.preferenceControl.setLightningC2G(lightningText);
               lightningText = downloadData.downloadText(lightningPositionActivity.localResReader.getResStrIgnoreLang("lighting_c2c_data_link"));
               lightningPositionActivity.preferenceControl.setLightningC2C(lightningText);
               this.target = lightningPositionActivity.loadLightingData();
            }
            break;
         default:
            Void[] donotcare = (Void[])params;
            MyObersvatory_app_AviationLocationWeatherForecast forecastActivity =(MyObersvatory_app_AviationLocationWeatherForecast)this.target;
            String forecast = null;
            // Any exception from the download or the trimming leaves forecast null, which
            // onPostExecute reports with an error dialog.
            try {
               forecast = StringUtils.trimToEmpty(forecastActivity.downloadData.downloadText(forecastActivity.localResReader.getResString("aviation_fola_data_link_")));
            }catch (Exception ignored){}
            return forecast;
      }
      return null;
   }

   @Override // android.os.AsyncTask
   public final void onPostExecute(Object result) {
      switch(this.mode){
         case 0:
            Void donotcare = (Void)result;
            try {
               LightningPositionActivity activity = (LightningPositionActivity)this.activityRef.get();
               if(activity != null){
                  LightningLocationData lightningData = (LightningLocationData)this.target;
                  // A failure while refreshing the map is swallowed here, so the legend and time
                  // labels are still filled in.
                  try {
                     activity.mapFragment.refreshALL(activity, lightningData.getLightningList());
                  }catch (Exception ignored){}
                  // An exception from any of these label updates is caught by the outer try, and
                  // the steps after it, including doPostDownloadProcess, are skipped.
                  LightningLegendData legend = lightningData.getLightningLegendData();
                  activity.timeslot1Text.setText(legend.getTimeSlot1());
                  activity.timeslot2Text.setText(legend.getTimeSlot2());
                  activity.timeslot3Text.setText(legend.getTimeSlot3());
                  activity.timeslot4Text.setText(legend.getTimeSlot4());
                  activity.timeslot5Text.setText(legend.getTimeSlot5());
                  activity.timeslot6Text.setText(legend.getTimeSlot6());
                  activity.updateTimeText.setText(legend.getLegendDate());
                  activity.doPostDownloadProcess();
               }
            }catch (Exception ignored){}
            break;
         default:
            String forecast = (String)result;
            MyObersvatory_app_AviationLocationWeatherForecast forecastActivity =(MyObersvatory_app_AviationLocationWeatherForecast)this.target;
            // Only a screen that is still alive is updated: a null forecast shows an alert from
            // CommonLogic with an empty title and the aviation_cannot_download_ message, otherwise
            // the text goes into forecast_content; doPostDownloadProcess runs in both cases.
            if (this.activityRef.get() != null) {
               if (forecast == null) {
                  CommonLogic.getSingleResponseAlertDialog(forecastActivity, "", forecastActivity.localResReader.getResString("aviation_cannot_download_")).show();
               } else {
                  ((TextView)forecastActivity.findViewById(R.id.forecast_content)).setText(forecast);
               }

               forecastActivity.doPostDownloadProcess();
            }
            break;
      }

   }

   @Override // android.os.AsyncTask
   public final void onPreExecute() {
      // Runs on the UI thread before the background step; mode 0 goes through the weak reference,
      // while mode 1 uses target directly.
      switch(this.mode){
         case 0:
            LightningPositionActivity activity = (LightningPositionActivity)this.activityRef.get();
            if(activity!=null)activity.doPreDownloadProcess();
            break;
         default:
            MyObersvatory_app_AviationLocationWeatherForecast forecastActivity = (MyObersvatory_app_AviationLocationWeatherForecast) this.target;
            forecastActivity.doPreDownloadProcess();
            break;
      }
   }
}
