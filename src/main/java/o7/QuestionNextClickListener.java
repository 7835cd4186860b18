package o7;

import android.view.View;

import common.MyLog;

import hko.my_weather_observation.common.model.ReportFormStatus;
import hko.my_weather_observation.home.fab.report.fragment.QuestionFragment;

/**
 * Kind 1: the next button of the report questions. Stores the chosen answer and shows the next
 * question that is not skipped; after the last one, all answers are handed over and the report
 * moves on to its end step.
 */
public final class QuestionNextClickListener implements View.OnClickListener {
    public final QuestionFragment fragment;
    public final int kind;

    public QuestionNextClickListener(QuestionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.questionStates[fragment.currentIndex] = fragment.selectedIndex;
            do {
                fragment.currentIndex++;
            } while (fragment.skippedIndexes.contains(fragment.currentIndex));

            if (fragment.currentIndex < fragment.questions.size()) {
                fragment.showCurrentQuestion();
            } else {
                fragment.viewModel.getAnswersLiveData().setValue(fragment.questionStates);
                fragment.viewModel.updateReportFromStatusLiveData(ReportFormStatus.Step.END);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }
}
