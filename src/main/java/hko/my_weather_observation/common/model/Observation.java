package hko.my_weather_observation.common.model;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import calleVo.ProtobufMyObsCrowdsourcing$DATA;

import unnamed.BaseModel;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public final class Observation extends BaseModel {

    private Date postTime;
    private int wxType;
    private double temp;
    private int wind;
    private int tempUnit;
    private int windUnit;
    private Integer[] questions;

    /**
     * Units are fixed at tempUnit 0 and windUnit 1 for reports. The answers array is shared with
     * the report, not copied.
     */
    public Observation(Report report) {
        postTime = report.getPostTime();
        wxType = report.getWxType();
        temp = report.getTemp();
        wind = report.getWind();
        tempUnit = 0;
        windUnit = 1;
        questions = report.getAnswers();
    }

    /**
     * postTime is read as epoch milliseconds. The units come from the message's raw enum values,
     * unlike the Report constructor, which fixes them.
     */
    public Observation(ProtobufMyObsCrowdsourcing$DATA data) {
        postTime = new Date(data.getPostTime());
        wxType = data.getWx().getWxType().getNumber();
        temp = data.getWx().getTemperature();
        wind = data.getWx().getWindSpeed();
        tempUnit = data.getWx().getTemperatureUnitValue();
        windUnit = data.getWx().getWindSpeedUnitValue();
        questions = data.getWx().getWxOptionsList().toArray(new Integer[0]);
    }
}
