/*
 * Holds one weather observation: post time, weather type, temperature, wind, the answers to
 * follow-up questions, and the temperature and wind units. Three constructors build it directly,
 * from a stored Report, or from a protobuf DATA message. Local reports and received data therefore
 * end up in one shape.
 */
package hko.my_weather_observation.common.model;

import java.util.Date;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;

import unnamed.BaseModel;

public final class Observation extends BaseModel {

    private Date postTime;
    private int wxType;
    private double temp;
    private int wind;
    private int tempUnit;
    private int windUnit;
    /**
     * Every constructor and setter keeps this array by reference, so later changes to the caller's
     * array show here.
     */
    private Integer[] questions;

    public Observation() {
    }

    public Observation(Date postTime, int wxType, double temp, int wind, int tempUnit, int windUnit, Integer[] questions) {
        this.postTime = postTime;
        this.wxType = wxType;
        this.temp = temp;
        this.wind = wind;
        this.tempUnit = tempUnit;
        this.windUnit = windUnit;
        this.questions = questions;
    }

    /**
     * Report has no unit fields, so this constructor fixes tempUnit at 0 and windUnit at 1. The
     * report's answers become questions.
     */
    public Observation(Report report) {
        // Report returns null when it stored no time, so postTime can be null after this
        // constructor.
        postTime = report.getPostTime();
        wxType = report.getWxType();
        temp = report.getTemp();
        wind = report.getWind();
        tempUnit = 0;
        windUnit = 1;
        questions = report.getAnswers();
    }

    public Observation(ProtobufMyObsCrowdsourcing$DATA data) {
        // Date(long) takes milliseconds since the epoch, so the message's post time is read in
        // that unit.
        postTime = new Date(data.getPostTime());
        // getNumber gives the enum's numeric value, so wxType keeps the same integer code the
        // message carries.
        wxType = data.getWx().getWxType().getNumber();
        temp = data.getWx().getTemperature();
        wind = data.getWx().getWindSpeed();
        // The protobuf *Value getters return the raw enum numbers, which keeps values even when
        // the enum does not recognize them.
        tempUnit = data.getWx().getTemperatureUnitValue();
        windUnit = data.getWx().getWindSpeedUnitValue();
        // toArray(new Integer[0]) copies the repeated options into a new array of the right size,
        // so later changes to the message's list do not affect this object.
        questions = data.getWx().getWxOptionsList().toArray(new Integer[0]);
    }

    public Date getPostTime() {
        return postTime;
    }

    public void setPostTime(Date postTime) {
        this.postTime = postTime;
    }

    public int getWxType() {
        return wxType;
    }

    public void setWxType(int wxType) {
        this.wxType = wxType;
    }

    public double getTemp() {
        return temp;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }

    public int getWind() {
        return wind;
    }

    public void setWind(int wind) {
        this.wind = wind;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public int getWindUnit() {
        return windUnit;
    }

    public void setWindUnit(int windUnit) {
        this.windUnit = windUnit;
    }

    public Integer[] getQuestions() {
        return questions;
    }

    public void setQuestions(Integer[] questions) {
        this.questions = questions;
    }
}
