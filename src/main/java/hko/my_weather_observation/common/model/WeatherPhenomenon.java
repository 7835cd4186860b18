package hko.my_weather_observation.common.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseModel;

/**
 * One weather phenomenon a user can report, read from the "report_weathers" list of the CWOS
 * config asset: its id (the wire weather type number as text), name (also as HTML), marker image name, optional
 * guide text, the questions asked about it, and whether it is reported by email.
 */
public final class WeatherPhenomenon extends BaseModel {
    private String id;
    private String name;
    private String htmlName;
    private String image;
    private String guideContent;
    private boolean emailReportType;
    private List<Question> questions = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHtmlName() {
        return htmlName;
    }

    public void setHtmlName(String htmlName) {
        this.htmlName = htmlName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGuideContent() {
        return guideContent;
    }

    public void setGuideContent(String guideContent) {
        this.guideContent = guideContent;
    }

    public boolean isEmailReportType() {
        return emailReportType;
    }

    public void setEmailReportType(boolean emailReportType) {
        this.emailReportType = emailReportType;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }
}
