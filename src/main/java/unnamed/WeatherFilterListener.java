/*
 * Consumer that feeds a selection into the crowdsource question view model; kind decides what the
 * value is. Kind 0 posts the chosen phenomenon, and kind 1 starts a fresh report holding only a
 * phenomenon. Kinds 2, 3 and 4 set the location, observation time or wind directions on the
 * existing or a new report, and any other kind sets the value map. Each report change is pushed
 * through reportLiveData so observers see it.
 */
package unnamed;

import common.location.vo.MyHKLocation;

import hko.my_weather_observation.common.model.WeatherPhenomenon;

import java.util.Date;
import java.util.HashMap;

public final class WeatherFilterListener implements Consumer4 {
   public final int kind;
   public final QuestionViewModel controller;

   public WeatherFilterListener(QuestionViewModel controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final void accept(Object value) {
      int kind = this.kind;
      QuestionViewModel controller = this.controller;
      CrowdsourceReport report;
      switch(kind) {
      case 0:
         WeatherPhenomenon selectedPhenomenon = (WeatherPhenomenon)value;
         controller.phenomenonLiveData.setValue(new PhenomenonEntry(selectedPhenomenon, 2));
         return;
      case 1:
         WeatherPhenomenon phenomenon = (WeatherPhenomenon)value;
         // A new report replaces the current value instead of being updated like the other kinds.
         report = new CrowdsourceReport();
         report.phenomenon = phenomenon;
         controller.reportLiveData.setValue(report);
         return;
      case 2:
         MyHKLocation location = (MyHKLocation)value;
         report = controller.getOrCreateReport();
         report.location = location;
         controller.reportLiveData.setValue(report);
         return;
      case 3:
         Date observationTime = (Date)value;
         report = controller.getOrCreateReport();
         report.observationTime = observationTime;
         controller.reportLiveData.setValue(report);
         return;
      case 4:
         Integer[] windDirections = (Integer[])value;
         report = controller.getOrCreateReport();
         report.windDirections = windDirections;
         controller.reportLiveData.setValue(report);
         return;
      default:
         HashMap values = (HashMap)value;
         report = controller.getOrCreateReport();
         report.values = values;
         controller.reportLiveData.setValue(report);
      }
   }
}
