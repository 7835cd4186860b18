/*
 * Shows a yes/no question screen backed by a CwosReportViewModel scoped to the host activity.
 * onCreateView inflates the data-binding layout and stores the binding, which onViewCreated needs,
 * so the two must run in that order. onViewCreated takes the model from the activity's store with
 * the default key, so other screens asking for the same class there get the same instance. It then
 * fills in the localized texts and attaches a CwosAnswerClickListener to each button. Index 0 goes
 * to the "yes" button and index 1 to the "no" button.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.BaseFragment;
import hko.CalleVo_v1_0.R;

public final class CwosQuestionFragment extends BaseFragment {
    public QuestionDialogBindingBase binding;
    public CwosReportViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Reads kept for class initialization.
        int initMarker = QuestionDialogBindingBase.INIT_MARKER;
        DataBinderMapperImpl mapper = DataBindingInflater.mapper;
        // Not attached to the parent here; the returned root is added by the framework.
        QuestionDialogBindingBase questionBinding = (QuestionDialogBindingBase) DataBindingInflater.inflate(layoutInflater, R.layout.cwos_foobs_question_layout, viewGroup, false);
        this.binding = questionBinding;
        return questionBinding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HostFragmentActivity hostActivity = getHostActivity();
        ModelStore modelStore = hostActivity.getViewModelStore();
        ModelFactory modelFactory = hostActivity.getViewModelFactory();
        ModelExtras modelExtras = CoreHelpers.getDefaultExtras(hostActivity, modelStore, modelFactory);
        ViewModelProvider viewModelProvider = new ViewModelProvider(modelStore, modelFactory, modelExtras);
        KClass classReference = ClassUtils.getClassReference(CwosReportViewModel.class);
        String qualifiedName = classReference.getQualifiedName();
        // A null qualified name means a local or anonymous class; then no model is fetched and no
        // texts or listeners are set.
        if (qualifiedName != null) {
            // This key follows the default-key format of ViewModelProvider, so the instance
            // matches what the plain get call would return for this class.
            this.viewModel = (CwosReportViewModel) viewModelProvider.getViewModel(classReference, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            this.binding.textView.setText(Strings.get("cwos_foobs_ask_"));
            this.binding.secondaryButton.setText(Strings.get("mainApp_yes_str2_"));
            this.binding.primaryButton.setText(Strings.get("mainApp_no_str2_"));
            this.binding.secondaryButton.setOnClickListener(new CwosAnswerClickListener(this, 0));
            this.binding.primaryButton.setOnClickListener(new CwosAnswerClickListener(this, 1));
            return;
        }
        Logger4.fail("Local and anonymous classes can not be ViewModels");
    }
}
