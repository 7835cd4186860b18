package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.Answer;

import java.util.ArrayList;

/**
 * The adapter that shows the list of possible answers to the question.
 */
public final class AnswerAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    public final QuestionFragment presenter;
    public final ArrayList<Answer> answers = new ArrayList<>();

    /**
     * Instantiates a new answer adapter.
     *
     * @param presenter the fragment holding the selected answer
     * @param inflater  the layout inflater
     */
    public AnswerAdapter(QuestionFragment presenter, LayoutInflater inflater) {
        this.presenter = presenter;
        this.inflater = inflater;
    }

    @Override
    public final int getCount() {
        return answers.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position, not the Answer; callers read the answers list directly.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AnswerViewHolder answerViewHolder;
        // Reuses recycled rows through the holder stored in the view tag, so the layout is
        // inflated only for new rows.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.cwos_question_adapter, parent, false);
            answerViewHolder = new AnswerViewHolder(convertView);
            convertView.setTag(answerViewHolder);
        } else {
            answerViewHolder = (AnswerViewHolder) convertView.getTag();
        }

        // Update the title
        answerViewHolder.text.setText(answers.get(position).getText());

        // Update the checked state
        answerViewHolder.checkBox.setChecked(presenter.selectedAnswerIndex == position);

        return convertView;
    }
}
