/*
 * Records which step of the report flow the user came from, together with the chosen phenomenon.
 * Its helpers answer routing questions about that phenomenon: whether it has guide text, has
 * questions, or reports by email. All of these return false when no phenomenon is set.
 */
package hko.my_weather_observation.common.model;

import org.apache.commons.lang3.StringUtils;

final public class ReportFormStatus {

    /**
     * Names the stages of the report form flow; only the stored value is read here, not the
     * declaration order.
     */
    public enum Step {
        INIT,
        START,
        TO_PLACE,
        TO_DATE,
        TO_QUESTION,
        TO_GUIDE_JOIN_CWOS,
        END,
        FOOBS_ACK_CANCEL,
        TO_SUBMIT,
        TO_SUBMIT_BY_EMAIL
    }

    public Step fromStep;
    public WeatherPhenomenon weatherPhenomenon;

    public ReportFormStatus() {

    }
    public ReportFormStatus(WeatherPhenomenon weatherPhenomenon, Step fromStep) {
        this.fromStep = fromStep;
        this.weatherPhenomenon = weatherPhenomenon;
    }

    public Step getFromStep() {
        return this.fromStep;
    }

    public WeatherPhenomenon getWeatherPhenomenon() {
        return this.weatherPhenomenon;
    }


    /**
     * StringUtils.isEmpty already treats null as empty, so guide text counts only when it is
     * non-null and has at least one character.
     */
    public boolean hasGuideContent() {
        return weatherPhenomenon != null && weatherPhenomenon.getGuideContent() != null && !StringUtils.isEmpty(weatherPhenomenon.getGuideContent());
    }

    public boolean hasQuestions() {
        // Requires a non-null, non-empty question list.
        return weatherPhenomenon != null && weatherPhenomenon.getQuestions() != null && weatherPhenomenon.getQuestions().size() > 0;
    }

    public boolean isReportByEmail() {
        return this.weatherPhenomenon != null && this.weatherPhenomenon.isEmailReportType();
    }

    /**
     * Both the originating step and the phenomenon must be set.
     */
    public boolean isValid() {
        return fromStep != null && weatherPhenomenon != null;
    }

    public void setFromStep(Step fromStep) {
        this.fromStep = fromStep;
    }

    public void setWeatherPhenomenon(WeatherPhenomenon weatherPhenomenon) {
        this.weatherPhenomenon = weatherPhenomenon;
    }
}
