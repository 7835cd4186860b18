/*
 * Walks the user through the questions of the weather phenomenon in the shared report form, one at
 * a time, each shown as a list of single-choice answers. When the form first becomes valid for
 * questions, it builds its own question list: it fills the temperature and wind answers from the
 * form's grid data and marks questions left with nothing to show as skipped. showCurrentQuestion
 * moves currentIndex past skipped entries and sets the title, header and answers. After the last
 * question it posts questionStates to the view model and sets the form step to END. The adapter
 * reads selectedIndex from the fragment to decide which radio button is checked.
 */
package hko.my_weather_observation.home.fab.report.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.Answer;
import hko.my_weather_observation.common.model.Question;
import hko.my_weather_observation.common.model.ReportForm;
import hko.my_weather_observation.common.model.ReportFormStatus;
import hko.my_weather_observation.common.model.WeatherPhenomenon;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import o7.QuestionNextClickListener;

import org.apache.commons.lang3.StringUtils;

public final class QuestionFragment extends CalleVoBaseFragment {

    /**
     * Index into questions of the question on screen; it can point at a skipped entry until
     * showCurrentQuestion moves it on.
     */
    public int currentIndex;

    public List<Question> questions;
    public TextView titleView;
    public TextView headerView;
    /**
     * Position of the chosen answer in the adapter, or -1 while none is chosen.
     */
    public int selectedIndex;
    public QuestionAdapter adapter;
    public AppCompatButton nextButton;
    /**
     * Indexes of questions that are never shown; they are left out of both the number and the
     * total in the title.
     */
    public Set<Integer> skippedIndexes;
    /**
     * One entry per question, set here to -1 for a shown question and 2 for a skipped one; it
     * stays null until the form has been processed.
     */
    public Integer[] questionStates;
    public MyWeatherObservationViewModel viewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(MyWeatherObservationViewModel.class);

        viewModel.getReportFromLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                final ReportForm reportForm = (ReportForm) o;
                if (reportForm != null && reportForm.isValidQuestion()) {
                    // Removed before building, so the lists are built only once and later form
                    // updates cannot clear and rebuild them while the user is answering.
                    viewModel.getReportFromLiveData().removeObserver(this);
                    skippedIndexes.clear();
                    questions.clear();

                    final WeatherPhenomenon weatherPhenomenon = reportForm.getWeatherPhenomenon();
                    // Needs both a phenomenon and grid data in the view model; otherwise nothing
                    // is built and no question is shown.
                    if (weatherPhenomenon != null && viewModel.getGridDataMap().getValue() != null) {
                        final String degreeCelsiusUnit = localResReader.getResString("cwos_question_degree_celsius_unit_");
                        final String windKmUnit = localResReader.getResString("cwos_question_wind_km_unit_");
                        questionStates = new Integer[weatherPhenomenon.getQuestions().size()];
                        for (int i = 0; i < weatherPhenomenon.getQuestions().size(); i++) {
                            final Question question = weatherPhenomenon.getQuestions().get(i);
                            final List<Answer> questionAnswers = new ArrayList<>();
                            boolean hasDefaultAns = false;
                            boolean matchedDefaultAns = false;
                            for (final Answer answer : question.getAnswers()) {
                                // Text changes are made on the result of copy(), not on the
                                // phenomenon's own answer object.
                                final Answer copy = answer.copy();
                                // ID-Temp and ID-Wind answers are added only when the form's grid
                                // data has a value for them. An empty or missing value drops the
                                // answer but still counts as a grid-data answer.
                                if ("ID-Temp".equals(answer.getId())) {
                                    final String temp = reportForm.getGridDataMap().get("temp");
                                    if (StringUtils.isNotEmpty(temp)) {
                                        // For example, a temp of "28" gives "28" followed by a
                                        // space and the Celsius unit text.
                                        copy.setText(String.format("%s %s", temp, degreeCelsiusUnit));
                                        questionAnswers.add(copy);
                                        matchedDefaultAns = true;
                                    }
                                    hasDefaultAns = true;
                                } else if ("ID-Wind".equals(answer.getId())) {
                                    final String wind = reportForm.getGridDataMap().get("wind");
                                    if (StringUtils.isNotEmpty(wind)) {
                                        copy.setText(String.format("%s %s", wind, windKmUnit));
                                        questionAnswers.add(copy);
                                        matchedDefaultAns = true;
                                    }
                                    hasDefaultAns = true;
                                } else {
                                    questionAnswers.add(copy);
                                }
                            }
                            questions.add(new Question(question.getQuestion(), questionAnswers));

                            // A question whose grid-data answer has no value is marked 2 and skipped
                            if (!(hasDefaultAns && !matchedDefaultAns)) {
                                // Take a question with only an ID-Temp answer and no temp: it has
                                // no answers left, so it gets 2. A question with ID-Temp and
                                // ID-Wind where only wind has a value keeps the wind answer and
                                // gets -1, since one match is enough.
                                questionStates[i] = -1;
                            } else {
                                questionStates[i] = 2;
                                skippedIndexes.add(i);
                            }
                        }
                        // LiveData calls observers on the main thread, and onViewCreated has
                        // already found the views, so the screen can be updated here.
                        showCurrentQuestion();
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before any view or observer exists, so the callback in onActivityCreated
        // can clear and fill them.
        this.questions = new ArrayList<>();
        this.skippedIndexes = new HashSet<>();

        this.selectedIndex = -1;
        this.currentIndex = 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created in onCreateView so that onViewCreated can attach it to the list; it keeps the
        // inflater for its rows.
        adapter = new QuestionAdapter(inflater);
        return inflater.inflate(R.layout.my_weather_observation_question, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(androidx.media.R.id.title);
        headerView = view.findViewById(R.id.header);
        final ListView listView = view.findViewById(R.id.cwos_listview);
        listView.setAdapter(adapter);
        nextButton = view.findViewById(R.id.question_next);
        nextButton.setEnabled(false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                selectedIndex = position;
                nextButton.setEnabled(true);
                // Redraws the rows so that only the row at selectedIndex has its radio button
                // checked.
                adapter.notifyDataSetChanged();

                if (isLastQuestion()) {
                    // On the last question, this reads the form on its next delivery and enables
                    // the button if the form is valid. It then removes itself whether the form was
                    // valid or not.
                    viewModel.getReportFromLiveData().observe(getViewLifecycleOwner(), new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            final ReportForm reportForm = (ReportForm) o;
                            if (reportForm.isValid()) {
                                nextButton.setEnabled(true);
                            }
                            viewModel.getReportFromLiveData().removeObserver(this);
                        }
                    });
                }
            }
        });

        nextButton.setOnClickListener(new QuestionNextClickListener(this, 1));

    }

    /**
     * Counts only unskipped questions. With 5 questions and 1 skipped, 4 are shown, and this is
     * true once no unskipped question follows currentIndex.
     */
    public final boolean isLastQuestion() {
        for (int i = currentIndex + 1; i < questions.size(); i++) {
            if (!skippedIndexes.contains(i)) {
                return false;
            }
        }
        // Also true when currentIndex is at or past the last index, or when the list is empty.
        return true;
    }

    public final void showCurrentQuestion() {
        // The loop ends because skippedIndexes is finite, and currentIndex can end up past the
        // last question.
        while (skippedIndexes.contains(currentIndex)) {
            currentIndex++;
        }
        // With every question skipped, the form goes on as after the last question.
        if (currentIndex >= questions.size() && questionStates != null) {
            viewModel.getAnswersLiveData().setValue(questionStates);
            viewModel.updateReportFromStatusLiveData(ReportFormStatus.Step.END);
            return;
        }
        // Runs only when currentIndex is inside the list; an empty list with questionStates still
        // null leaves the screen unchanged.
        if (currentIndex >= 0 && currentIndex < questions.size()) {
            int shownNumber = 0;
            // Counts unskipped questions up to and including currentIndex: with index 1 skipped
            // and currentIndex 3, indexes 0, 2 and 3 give 3.
            for (int i = 0; i <= currentIndex; i++) {
                if (!skippedIndexes.contains(i)) {
                    shownNumber++;
                }
            }
            // Locale.ENGLISH keeps the numbers as ASCII digits on any device locale. For example,
            // the second shown question of 4 shown questions gives "<label> 2/4".
            final String title = String.format(Locale.ENGLISH, "%s %d/%d",
                    localResReader.getResString("my_weather_observation_question_"),
                    shownNumber, questions.size() - skippedIndexes.size());
            titleView.setText(title);
            headerView.setText(questions.get(currentIndex).getQuestion());
            // Disabled again until an answer is tapped for this question.
            nextButton.setEnabled(false);

            // Submit is shown only on the last question for a CWOS member; everyone else sees the
            // next-step text.
            if (isLastQuestion() && prefControl.isCWOSMember()) {
                nextButton.setText(localResReader.getResString("base_submit_"));
            } else {
                nextButton.setText(localResReader.getResString("base_next_step_"));
            }

            // Reset before refresh so that the new rows are drawn with no radio button checked.
            selectedIndex = -1;
            adapter.refresh(questions.get(currentIndex).getAnswers());
        }
    }

    /**
     * Feeds the current question's answers to the list. Its rows read the fragment's
     * selectedIndex, so calling notifyDataSetChanged is what moves the check mark.
     */
    public final class QuestionAdapter extends BaseAdapter {

        public final LayoutInflater inflater;
        /**
         * Owned by the adapter: refresh replaces its contents with the given elements and does not
         * keep the given list itself.
         */
        public final List<Answer> answers = new ArrayList<>();

        public QuestionAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            return answers.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed as an Integer, not the Answer.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            // Rows are recycled: a row is inflated once and its ViewHolder stored in the tag, so
            // later binds skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.cwos_question_adapter, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.text.setText(answers.get(position).getText());
            // Set on every bind because a recycled row may still carry the checked state of
            // another position.
            holder.radio.setChecked(selectedIndex == position);
            return convertView;
        }

        public void refresh(@Nullable final List<Answer> answers) {
            this.answers.clear();
            // A null list leaves the adapter with no answers; notifyDataSetChanged still runs, so
            // old rows are dropped.
            if (answers != null) {
                this.answers.addAll(answers);
            }
            notifyDataSetChanged();
        }

        public final class ViewHolder {

            public final TextView text;
            public final RadioButton radio;

            public ViewHolder(View view) {
                this.text = view.findViewById(R.id.id_name);
                this.radio = view.findViewById(R.id.id_select);
            }
        }
    }
}
