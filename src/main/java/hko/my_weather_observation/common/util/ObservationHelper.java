/*
 * Turns stored preferences and observation answers into protocol enums and display text.
 * getAppLang and getMemberLevel map preference values to AppLanguage and MemberLevel.
 * getFormattedMessage pairs each recorded answer index with the question at the same position and
 * builds one "question : answer" line per valid pair. The phenomenon with id 32 gets special
 * temperature and wind lines that include the measured value and its unit.
 */
package hko.my_weather_observation.common.util;

import android.text.TextUtils;

import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.my_weather_observation.common.model.Answer;
import hko.my_weather_observation.common.model.Observation;
import hko.my_weather_observation.common.model.Question;
import hko.my_weather_observation.common.model.WeatherPhenomenon;

import java.util.ArrayList;

import unnamed.AppLanguage;
import unnamed.MemberLevel;

public final class ObservationHelper {
    /**
     * Phenomenon id whose temperature and wind questions use the measured values instead of only
     * the answer text.
     */
    public static final Integer TEMP_WIND_PHENOMENON_ID = 32;
    public static final Integer FIRST_CHOICE = 0;
    public static final Integer SECOND_CHOICE = 1;

    public final LocalResourceReader localResReader;

    public ObservationHelper(LocalResourceReader resourceReader) {
        this.localResReader = resourceReader;
    }

    /**
     * "en" and "sc" map directly; any other value falls back to the traditional-Chinese language.
     */
    public static AppLanguage getAppLang(PreferenceControl prefControl) {
        AppLanguage alang;
        switch (prefControl.getLanguage()) {
            case "en":
                alang = AppLanguage.app_lang_en;
                break;
            case "sc":
                alang = AppLanguage.app_lang_sc;
                break;
            default:
                alang = AppLanguage.app_lang_tc;
                break;
        }
        return alang;
    }

    /**
     * The talent flag counts only for members: member plus talent gives ambassador, member alone
     * gives normal, and a non-member gives memberlv_others whatever the talent flag says.
     */
    public static MemberLevel getMemberLevel(PreferenceControl prefControl) {
        if (!prefControl.isCWOSMember())
            return MemberLevel.memberlv_others;
        else if (!prefControl.isCWOSMetTalent())
            return MemberLevel.normal;
        else
            return MemberLevel.ambassador;
    }

    /**
     * Returns "" when there are no answers or when anything outside the per-question loop throws,
     * for example when the id is not numeric.
     */
    public String getFormattedMessage(WeatherPhenomenon wp, Observation observation) {
        String displayText = "";
        try {
            ArrayList<String> printList = new ArrayList<>();
            Integer[] optionIndies = observation.getQuestions();

            if (optionIndies.length > 0) {
                if (!TEMP_WIND_PHENOMENON_ID.equals(Integer.parseInt(wp.getId()))) {
                    // loop with index, with reference to option index list
                    for (int index = 0; index < optionIndies.length; index++) {
                        try {
                            Question question = wp.getQuestions().get(index);
                            int optionIndex = optionIndies[index];
                            // An index outside the question's answers is skipped without a line. A
                            // missing question throws, is logged, and the loop moves on.
                            if (optionIndex >= 0 && optionIndex < question.getAnswers().size()) {
                                Answer answer = question.getAnswers().get(optionIndex);
                                printList.add(String.format("%s : %s", question.getQuestion(), answer.getText()));
                            }
                        } catch (Exception ex) {
                            MyLog.e("MY_OB_ERROR", "", ex);
                        }
                    }
                } else {
                    // loop with index, with reference to option index list
                    for (int index = 0; index < optionIndies.length; index++) {
                        try {
                            Question question = wp.getQuestions().get(index);
                            int optionIndex = optionIndies[index];
                            if (optionIndex >= 0 && optionIndex < question.getAnswers().size()) {
                                Answer answer = question.getAnswers().get(optionIndex);
                                // The first choice prints the measured temperature plus a unit: a
                                // unit of 2 gives Fahrenheit and any other value gives Celsius.
                                // The second choice prints that answer's text. Higher indices
                                // print nothing.
                                if ("ID-Temp".equals(question.getId())) {
                                    if (FIRST_CHOICE.equals(optionIndex)) {
                                        printList.add(String.format("%s : %s %s"
                                                , question.getQuestion()
                                                , observation.getTemp()
                                                , observation.getTempUnit() != 2
                                                        ? localResReader.getResString("cwos_question_degree_celsius_unit_")
                                                        : localResReader.getResString("cwos_question_degree_fahrenheit_unit_")));
                                    } else if (SECOND_CHOICE.equals(optionIndex)) {
                                        printList.add(String.format("%s : %s"
                                                , question.getQuestion()
                                                , question.getAnswers().get(SECOND_CHOICE).getText()));
                                    }
                                } else if ("ID-Wind".equals(question.getId())) {
                                    // Same rule as temperature: a wind unit of 2 gives miles, any
                                    // other value gives km.
                                    if (FIRST_CHOICE.equals(optionIndex)) {
                                        printList.add(String.format("%s : %s %s"
                                                , question.getQuestion()
                                                , observation.getWind()
                                                , observation.getWindUnit() != 2
                                                        ? localResReader.getResString("cwos_question_wind_km_unit_")
                                                        : localResReader.getResString("cwos_question_wind_miles_unit_")));
                                    } else if (SECOND_CHOICE.equals(optionIndex)) {
                                        printList.add(String.format("%s : %s"
                                                , question.getQuestion()
                                                , question.getAnswers().get(SECOND_CHOICE).getText()));
                                    }
                                } else {
                                    printList.add(String.format("%s : %s", question.getQuestion(), answer.getText()));
                                }
                            }
                        } catch (Exception ex) {
                            MyLog.e("MY_OB_ERROR", "", ex);
                        }
                    }
                }
            }
            // Joins the lines with the platform line separator, giving for example "Q1 : Yes" and
            // "Temperature : 25 °C" on separate lines.
            displayText = TextUtils.join(System.lineSeparator(), printList);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return displayText;
    }
}
