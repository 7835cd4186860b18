/*
 * Wraps one Report, non-null by annotation, as a list item; the field and the getter return the
 * same instance.
 */
package hko.my_weather_observation.home.fab.option.vo;

import androidx.annotation.NonNull;

import hko.my_weather_observation.common.model.Report;

public class DeleteReportItem extends DeleteItem {
    public final Report report;
    public DeleteReportItem(@NonNull Report report) {
        this.report = report;
    }
    @NonNull
    public Report getReport() {
        return report;
    }
}
