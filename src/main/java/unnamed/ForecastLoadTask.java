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

/**
 * Mode 0 loads lightning data through activityRef. Mode 1 loads the aviation forecast for target.
 */
public final class ForecastLoadTask extends AsyncTask {
   public final int mode;
   public Object target;
   public WeakReference activityRef;

   public ForecastLoadTask(MyObersvatory_app_AviationLocationWeatherForecast forecastActivity, MyObersvatory_app_AviationLocationWeatherForecast referencedActivity) {
      this.mode = 1;
      this.target = forecastActivity;
      this.activityRef = new WeakReference(referencedActivity);
   }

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
               // Both downloads are stored in preferences before loadLightingData runs. Its result
               // replaces target and is read as DataHolder in onPostExecute.
               String c2gstring = downloadData.downloadText(lightningPositionActivity.localResReader.getResStrIgnoreLang("lighting_c2g_data_link"));
               lightningPositionActivity.preferenceControl.setLightningC2G(c2gstring);
               c2gstring = downloadData.downloadText(lightningPositionActivity.localResReader.getResStrIgnoreLang("lighting_c2c_data_link"));
               lightningPositionActivity.preferenceControl.setLightningC2C(c2gstring);
               this.target = lightningPositionActivity.loadLightingData();
            }
            // Mode 0 always returns null. Its data travels through target.
            break;
         default:
            Void[] donotcare = (Void[])params;
            MyObersvatory_app_AviationLocationWeatherForecast aviationLocationWeatherForecast =(MyObersvatory_app_AviationLocationWeatherForecast)this.target;
            String forecast = null;
            try {
               // The language preference picks the link. Any exception leaves forecast null, which
               // onPostExecute shows as a download error dialog.
               forecast = StringUtils.trimToEmpty(aviationLocationWeatherForecast.downloadData.downloadText(aviationLocationWeatherForecast.localResReader.getResString("aviation_fola_data_link_")));
            }catch (Exception ignored){}
            return forecast;
      }
      return null;
   }

   @Override // android.os.AsyncTask
   public final void onPostExecute(Object result) {
      switch(this.mode){
         case 0:
            // The result is unused. The data comes from target.
            Void donotcare = (Void)result;
            try {
               LightningPositionActivity activity = (LightningPositionActivity)this.activityRef.get();
               if(activity != null){
                  LightningLocationData dh = (LightningLocationData)this.target;
                  // Marker failures are ignored so the time texts and loading state still update.
                  try {
                     activity.mapFragment.refreshALL(activity, dh.getLightningList());
                  }catch (Exception ignored){}
                  LightningLegendData temp = dh.getLightningLegendData();
                  activity.timeslot1Text.setText(temp.getTimeSlot1());
                  activity.timeslot2Text.setText(temp.getTimeSlot2());
                  activity.timeslot3Text.setText(temp.getTimeSlot3());
                  activity.timeslot4Text.setText(temp.getTimeSlot4());
                  activity.timeslot5Text.setText(temp.getTimeSlot5());
                  activity.timeslot6Text.setText(temp.getTimeSlot6());
                  activity.updateTimeText.setText(temp.getLegendDate());
                  activity.doPostDownloadProcess();
               }
            }catch (Exception ignored){}
            break;
         default:
            String forecast = (String)result;
            MyObersvatory_app_AviationLocationWeatherForecast aviationLocationWeatherForecast =(MyObersvatory_app_AviationLocationWeatherForecast)this.target;
            WeakReference reference = this.activityRef;
            // UI work is skipped once the weakly held activity is gone.
            if (reference.get() != null) {
               if (forecast == null) {
                  // The dialog has an empty title and a message localized by the lang preference.
                  CommonLogic.getSingleResponseAlertDialog(aviationLocationWeatherForecast, "", aviationLocationWeatherForecast.localResReader.getResString("aviation_cannot_download_")).show();
               } else {
                  ((TextView)aviationLocationWeatherForecast.findViewById(R.id.forecast_content)).setText(forecast);
               }

               // Loading is hidden on both the success and failure paths.
               aviationLocationWeatherForecast.doPostDownloadProcess();
            }
            break;
      }

   }

   @Override // android.os.AsyncTask
   public final void onPreExecute() {
      switch(this.mode){
         case 0:
            LightningPositionActivity activity = (LightningPositionActivity)this.activityRef.get();
            if(activity!=null)activity.doPreDownloadProcess();
            break;
         default:
            // Mode 1 uses target directly instead of the weak reference.
            MyObersvatory_app_AviationLocationWeatherForecast forecastActivity = (MyObersvatory_app_AviationLocationWeatherForecast) this.target;
            forecastActivity.doPreDownloadProcess();
            break;
      }
   }
}
