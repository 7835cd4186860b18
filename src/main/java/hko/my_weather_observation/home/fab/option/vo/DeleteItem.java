/*
 * Empty base type that DeleteReportItem and DeleteStringItem extend, so one list can hold both.
 */
package hko.my_weather_observation.home.fab.option.vo;

public class DeleteItem {
    public DeleteItem() { }
}
