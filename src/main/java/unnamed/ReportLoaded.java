package unnamed;

import hko.my_weather_observation.common.model.Report;

/**
 * Result holding a report that has loaded.
 */
public final class ReportLoaded extends ReportResult {
   public final Report report;

   public ReportLoaded(Report report) {
      this.report = report;
   }
}
