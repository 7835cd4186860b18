/*
 * Join guide screen. onCreateView inflates a layout with a guide text and a submit button.
 * onViewCreated makes links in the text tappable, sets the button's localized label, disables the
 * button and attaches a click handler. When the activity is created, the fragment gets a
 * CwosReportViewModel scoped to the activity and observes its status and result data for the
 * lifetime of the view.
 */
package unnamed;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import hko.CalleVo_v1_0.BaseFragment;
import hko.CalleVo_v1_0.R;

public final class GuideJoinFragment extends BaseFragment {
  public TextView guideText;

  public AppCompatButton submitButton;

  public CwosReportViewModel viewModel;

  @Override
  public final void onActivityCreated() {
    this.called = true;
    FragmentActivity owner = this.getActivity();
    if(owner != null) {
      ViewModelStore store = owner.getViewModelStore();
      ViewModelFactory2 factory = owner.getDefaultViewModelProviderFactory();
      CreationExtras extras = owner.getDefaultViewModelCreationExtras();
      // The provider works over the activity's store, so the model is shared with other fragments
      // of the same activity and outlives this fragment.
      ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
      ClassReference modelClass = ClassReferences.of(CwosReportViewModel.class);
      String qualifiedName = modelClass.getQualifiedName();
      // The key is built from the qualified name; local and anonymous classes have none, so that
      // case fails the requirement instead.
      if(qualifiedName != null) {
        this.viewModel = (CwosReportViewModel) provider.get(
          modelClass,
          "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName)
        );
        // Observers are tied to the view lifecycle owner, so they stop when the view is destroyed;
        // this needs onCreateView to have created a view first.
        this.viewModel.statusData.observe(this.getViewLifecycleOwner(), new SwitchConsumer2(this, 21));
        this.viewModel.resultData.observe(this.getViewLifecycleOwner(), new ResultCallback2(this, 1));
        return;
      }
      Logger4.failRequirement("Local and anonymous classes can not be ViewModels");
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.cwos_guide_join_fragment_layout, container, false);
    return view;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    TextView text = (TextView)view.findViewById(R.id.guide_join_text);
    this.guideText = text;
    // LinkMovementMethod makes clickable spans in the guide text respond to taps.
    text.setMovementMethod(LinkMovementMethod.getInstance());
    AppCompatButton button = (AppCompatButton)view.findViewById(R.id.submit_btn);
    this.submitButton = button;
    // The label is looked up by key in the fragment's localizer.
    button.setText(this.localizer.get("base_submit_"));
    this.submitButton.setEnabled(false);
    this.submitButton.setOnClickListener(new ClickHandler(this, 14));
  }
}
