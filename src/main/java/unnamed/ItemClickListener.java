/*
 * Routes one AdapterView item click to one of four targets chosen by kind: a spinner dropdown, a
 * text field with a popup list, a question screen, or a SearchView. Each branch casts target to
 * its own type, so kind and target must be passed as a matching pair.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;

    public final Object target;

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long j) {
        switch (this.kind) {
            case 0:
                // Moves the spinner's selection and forwards the click only if the spinner has its
                // own listener, then closes the popup.
                SpinnerDropdownPopup dropdownPopup = (SpinnerDropdownPopup) this.target;
                AdapterView listView = dropdownPopup.spinner;
                listView.setSelection(position);
                if (listView.getOnItemClickListener() != null) {
                    listView.performItemClick(view, position, dropdownPopup.adapter.getItemId(position));
                }
                dropdownPopup.dismiss();
                return;
            case 1:
                SpinnerTextField spinnerTextField = (SpinnerTextField) this.target;
                PopupState popupState = spinnerTextField.popup;
                // A negative position means the click came without a list row. The popup's
                // selected item is then used while the popup is showing, and null otherwise.
                spinnerTextField.setText(SpinnerTextField.convertSelection(spinnerTextField, position < 0 ? popupState.popupWindow.isShowing() ? popupState.dropDownList.getSelectedItem() : null : spinnerTextField.getAdapter().getItem(position)), false);
                AdapterView.OnItemClickListener onItemClickListener = spinnerTextField.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // A missing view or a negative position is filled from the popup's current
                    // selection. When the popup is hidden they become null, -1 and Long.MIN_VALUE.
                    if (view == null || position < 0) {
                        view = popupState.popupWindow.isShowing() ? popupState.dropDownList.getSelectedView() : null;
                        if (popupState.popupWindow.isShowing()) {
                            position = popupState.dropDownList.getSelectedItemPosition();
                        } else {
                            position = -1;
                        }
                        if (popupState.popupWindow.isShowing()) {
                            j = popupState.dropDownList.getSelectedItemId();
                        } else {
                            j = Long.MIN_VALUE;
                        }
                    }
                    // The listener receives the popup's list as its AdapterView, not the view
                    // passed to this method.
                    onItemClickListener.onItemClick(popupState.dropDownList, view, position, j);
                }
                popupState.dismiss();
                return;
            case 2:
                QuestionFragment questionFragment = (QuestionFragment) this.target;
                // Choosing any answer records it, enables the next button and redraws the answer
                // list.
                questionFragment.selectedAnswerIndex = position;
                questionFragment.nextButton.setEnabled(true);
                questionFragment.adapter.notifyDataSetChanged();
                // True on the last remaining question: with 10 questions and 3 completed, index 6
                // gives 7 >= 7, so the result is observed.
                if (questionFragment.questionIndex + 1 >= questionFragment.questions.size() - questionFragment.completedQuestions.size()) {
                    questionFragment.viewModel.result.observe(questionFragment.getViewLifecycleOwner(), new ResultCallback2(this, 2));
                    return;
                }
                return;
            default:
                ((SearchView) this.target).n(position);
                return;
        }
    }

    public ItemClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
