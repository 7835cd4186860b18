/*
 * Walks the user through a list of questions one at a time, recording the chosen answer position
 * for each, and then either submits them through a view model shared with the host activity or
 * calls dismiss. Loaded questions arrive through an observed result stream. The list click handler
 * records a pick and enables the next button, whose handler stores the choice, advances the index
 * and decides whether the sequence has ended. The adapter must exist before the view is set up,
 * and showing a question needs the views found in onViewCreated.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.navigation.Navigation;

import hko.CalleVo_v1_0.BaseFragment;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.Answer;
import hko.my_weather_observation.common.model.Question;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class QuestionFragment extends BaseFragment {
    /**
     * Position in questions of the question on screen; it starts at 0 and grows by one on each
     * next press.
     */
    public int questionIndex;
    /**
     * Row position picked in the current answer list, or -1 while nothing is picked.
     */
    public int selectedAnswerIndex;

    public ArrayList questions;
    /**
     * Questions whose recorded answer position was not 0; its size is taken off the total both in
     * the shown count and in the end test.
     */
    public HashSet completedQuestions;
    public AnswerAdapter adapter;
    public CwosReportViewModel viewModel;

    /**
     * Answer position for each question, indexed like questions; it is sized only once results
     * arrive.
     */
    public Integer[] selectedIds;

    public TextView titleView;
    public TextView headerView;
    public AppCompatButton nextButton;

    @Override
    public final void initViewModel() {
        calledSuper = true;
        var activity = requireHostActivity();
        // Built on the host activity's store, so any code using that store with the same key gets
        // the same view model.
        var provider = new ViewModelProviderCore(activity.getViewModelStore(),
                activity.getDefaultViewModelProviderFactory(),
                activity.getDefaultViewModelCreationExtras());
        var modelClass = ClassReferences.of(CwosReportViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // keyed by the class name, as a default ViewModel lookup is
            var viewModel = (CwosReportViewModel) provider.getViewModel(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            this.viewModel = viewModel;

            // Observes with the view lifecycle owner, so this must run once the view exists.
            viewModel.results.observe(getViewLifecycleOwner(), next -> {
                if (next instanceof ResultCallback.Success) {
                    // Copies the delivered list and sizes the answer array to match it before the
                    // first question is shown.
                    questions = new ArrayList(((ResultCallback.Success) next).data);
                    selectedIds = new Integer[questions.size()];
                    dismissDialog();
                    showCurrentQuestion();
                } else if (next instanceof ResultCallback.Loading) {
                    showDialog();
                } else if (next instanceof ResultCallback.Failure) {
                    dismissDialog();
                    dismiss();
                } else {
                    // Any result that is not success, loading or failure navigates up from this
                    // view.
                    dismissDialog();
                    Navigation.findNavController(requireView()).navigateUp();
                }
            });
            return;
        }
        // Reached only when the class has no qualified name.
        ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questions = new ArrayList();
        completedQuestions = new HashSet();
        selectedAnswerIndex = -1;
        questionIndex = 0;
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // Created here so that it exists before onViewCreated attaches it to the list.
        adapter = new AnswerAdapter(this, inflater);
        return inflater.inflate(R.layout.my_weather_observation_question, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.title);
        headerView = view.findViewById(R.id.header);
        ListView listView = view.findViewById(R.id.cwos_listview);
        listView.setAdapter(adapter);
        nextButton = view.findViewById(R.id.question_next);
        // Stays off until a row is clicked, which keeps a -1 out of selectedIds.
        nextButton.setEnabled(false);
        listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            selectedAnswerIndex = i;
            nextButton.setEnabled(true);
            adapter.notifyDataSetChanged();
        });
        nextButton.setOnClickListener((v) -> {
            selectedIds[questionIndex] = selectedAnswerIndex;
            questionIndex++;
            // Example: with 4 questions, picking position 2 on the first gives questionIndex 1 and
            // one completed question, so the end test compares 1 against 4 - 1 = 3 and question
            // two is shown as 2/3.
            if (selectedAnswerIndex != 0) {
                completedQuestions.add(questions.get(questionIndex - 1));
            }

            if (questionIndex >= questions.size() - completedQuestions.size()) {

                // With the submit setting off, the answers are not sent and the fragment is
                // dismissed.
                if (!AppSettings.isSubmitOnLastQuestion()) {
                    dismiss();
                } else {
                    viewModel.submitReport(selectedIds, completedQuestions);
                }

            } else {
                showCurrentQuestion();
            }
        });
    }

    public final void showCurrentQuestion() {
        // Nothing is shown when the index is outside the list, such as after an empty result.
        if (questionIndex < 0 ||
                questionIndex >= questions.size()) {
            return;
        }
        Locale locale = Locale.ENGLISH;
        String title = Strings.get("my_weather_observation_question_") + " " + (questionIndex + 1) +
                "/" + (questions.size() - completedQuestions.size());
        titleView.setText(title);
        Question question = (Question) questions.get(questionIndex);
        headerView.setText(question.getQuestion());
        nextButton.setEnabled(false); // will be set to true when item
        // is clicked (because
        // items are clickable)
        if (questionIndex + 1 >= questions.size() - completedQuestions.size() &&
                AppSettings.isSubmitOnLastQuestion()) {
            // Uses the same end test as the next handler, looking one question ahead, so the label
            // changes just when the next press will submit.
            nextButton.setText(Strings.get("base_submit_"));
        } else {
            nextButton.setText(Strings.get("base_next_step_"));
        }
        // Clears the earlier pick so it does not carry over to this question.
        selectedAnswerIndex = -1;
        List<Answer> answers = ((Question) questions.get(questionIndex)).getAnswers();
        ArrayList items = adapter.items;
        // Refills the adapter's own list in place; a null answer list leaves it empty.
        items.clear();
        if (answers != null) {
            items.addAll(answers);
        }
        adapter.notifyDataSetChanged();
    }
}
