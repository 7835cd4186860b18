/*
 * Reacts to an observed value on behalf of one of four screens, chosen by the kind code given at
 * construction. Kind 0 attaches a dialog fragment's view to its dialog once a non-null value
 * arrives. Kinds 1 and 2 enable a next or submit button once a crowdsource report has every
 * required field, then pass this callback to the report data's j. Any other kind waits for a
 * complete report, then rebuilds the question list from its weather phenomenon, fills in the
 * temperature and wind answers from the report's readings, and shows the current question.
 */
package unnamed;

import android.view.View;

import hko.my_weather_observation.common.model.Answer;
import hko.my_weather_observation.common.model.Question;
import hko.my_weather_observation.common.model.WeatherPhenomenon;

import java.util.ArrayList;

public final class ResultCallback2 implements Consumer4 {
    /**
     * Picks the branch in onResult. The target must be the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    public ResultCallback2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.Consumer4
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                da2 owner = (da2) obj;
                zp0 dialogFragment = (zp0) this.target;
                // Acts only when a non-null value arrives and the fragment's m0 flag is set.
                if (owner != null && dialogFragment.m0) {
                    View view = dialogFragment.q0();
                    // A view that already has a parent sits in a container. That case goes to
                    // throwIllegalStateSimple with the container message instead of being
                    // attached.
                    if (view.getParent() == null) {
                        // With no dialog in q0, the view is left unattached.
                        if (dialogFragment.q0 != null) {
                            if (androidx.fragment.app.e.M(3)) {
                                dialogFragment.q0.toString();
                            }
                            dialogFragment.q0.setContentView(view);
                        }
                    } else {
                        ErrorThrowingHelper.throwIllegalStateSimple("DialogFragment can not be attached to a container view");
                    }
                }
                break;
            }
            case 1: {
                CrowdsourceReport report = (CrowdsourceReport) obj;
                GuideJoinFragment guideJoinFragment = (GuideJoinFragment) this.target;
                // All five report fields must be non-null. The button is only ever enabled here,
                // never disabled, so a later incomplete report leaves it on.
                if (report.phenomenon != null && report.location != null && report.observationTime != null && report.values != null && report.windDirections != null) {
                    guideJoinFragment.nextButton.setEnabled(true);
                }
                // Called whether or not the button was enabled.
                guideJoinFragment.viewModel.reportData.j(this);
                break;
            }
            case 2: {
                CrowdsourceReport report = (CrowdsourceReport) obj;
                // Here the target is an ItemClickListener whose own target field holds the
                // QuestionFragment.
                QuestionFragment questionFragment = (QuestionFragment) ((ItemClickListener) this.target).target;
                if (report.phenomenon != null && report.location != null && report.observationTime != null && report.values != null && report.windDirections != null) {
                    questionFragment.submitButton.setEnabled(true);
                }
                questionFragment.viewModel.reportData.j(this);
                break;
            }
            default: {
                CrowdsourceReport report = (CrowdsourceReport) obj;
                QuestionFragment questionFragment = (QuestionFragment) this.target;
                // Unlike kinds 1 and 2, windDirections is not required, and j is called only once
                // the report is complete.
                if (report != null && report.phenomenon != null && report.location != null && report.observationTime != null && report.values != null) {
                    questionFragment.viewModel.reportData.j(this);
                    // Both lists are cleared before rebuilding, so a repeated report doesn't
                    // append duplicate questions.
                    questionFragment.completedQuestions.clear();
                    questionFragment.questions.clear();
                    WeatherPhenomenon phenomenon = report.phenomenon;
                    // Nothing is rebuilt until configData holds a value. Until then the lists stay
                    // empty.
                    if (phenomenon != null && questionFragment.viewModel.configData.d() != null) {
                        String celsiusUnit = questionFragment.localResource.getText("cwos_question_degree_celsius_unit_");
                        String windUnit = questionFragment.localResource.getText("cwos_question_wind_km_unit_");
                        // One slot per question of the phenomenon, set below to -1 or 2.
                        questionFragment.selectedIds = new Integer[phenomenon.getQuestions().size()];
                        for (int i = 0; i < phenomenon.getQuestions().size(); i++) {
                            Question question = phenomenon.getQuestions().get(i);
                            ArrayList arrayList = new ArrayList();
                            // Temperature and wind answers are only offered when a reading is available.
                            boolean hasValue = false;
                            boolean needsValue = false;
                            for (Answer answer : question.getAnswers()) {
                                // The copy is what gets its text changed and is added to the list.
                                // The original answer is only read.
                                Answer answerCopy = answer.copy();
                                if ("ID-Temp".equals(answer.getId())) {
                                    String str = (String) report.values.get("temp");
                                    // A temperature answer is kept only when he4.b accepts the
                                    // reading. Its text becomes the reading, a space and the unit,
                                    // for example "28 " followed by the Celsius text.
                                    if (he4.b(str)) {
                                        answerCopy.setText(str + " " + celsiusUnit);
                                        arrayList.add(answerCopy);
                                        hasValue = true;
                                    }
                                } else if ("ID-Wind".equals(answer.getId())) {
                                    String str2 = (String) report.values.get("wind");
                                    if (he4.b(str2)) {
                                        answerCopy.setText(str2 + " " + windUnit);
                                        arrayList.add(answerCopy);
                                        hasValue = true;
                                    }
                                } else {
                                    arrayList.add(answerCopy);
                                    // Ordinary answers skip the needsValue mark below.
                                    continue;
                                }
                                needsValue = true;
                            }
                            questionFragment.questions.add(new Question(question.getQuestion(), arrayList));
                            // A question with temperature or wind answers, none of which had a
                            // reading, gets 2 and is added to completedQuestions. For example, a
                            // question with only ID-Wind and no wind reading ends up with an empty
                            // answer list and is marked completed. Every other question gets -1.
                            if (!needsValue || hasValue) {
                                questionFragment.selectedIds[i] = -1;
                            } else {
                                questionFragment.selectedIds[i] = 2;
                                questionFragment.completedQuestions.add(Integer.valueOf(i));
                            }
                        }
                        questionFragment.showCurrentQuestion();
                    }
                }
                break;
            }
        }
    }
}
