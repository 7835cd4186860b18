/*
 * Guide screen fragment with a title, guide text and a next button. Q gets the CwosReportViewModel
 * shared at host-activity scope, using the activity's store, factory and creation extras and the
 * standard default key built from the class's qualified name. It then observes the view model's
 * guide state for the lifetime of the fragment's view. onViewCreated looks up the two text views
 * and gives the next button a localized label and a click listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import hko.CalleVo_v1_0.BaseFragment;
import hko.CalleVo_v1_0.R;

public final class CwosGuideFragment extends BaseFragment {

    public CwosReportViewModel viewModel;
    public TextView titleView;
    public TextView contentView;

    public CwosGuideFragment() {
    }

    @Override
    public void Q() {
        // Marks that this lifecycle callback ran, which the fragment lifecycle checks after
        // calling Q.
        this.mCalled = true;
        HostActivity hostActivity = getActivity();
        if (hostActivity != null) {
            ModelStore store = hostActivity.getViewModelStore();
            ModelFactory factory = hostActivity.getDefaultViewModelProviderFactory();
            ModelExtras extras = hostActivity.getDefaultViewModelCreationExtras();
            ModelProvider provider = new ModelProvider(store, factory, extras);
            TypeRef type = TypeRefs.of(CwosReportViewModel.class);
            String name = type.qualifiedName();
            // Local and anonymous classes have no qualified name, so no key can be built and the
            // lookup is abandoned.
            if (name == null) {
                Checks.fail("Local and anonymous classes can not be ViewModels");
                return;
            }
            viewModel = (CwosReportViewModel) provider.get(type,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
        }

        // Using the view lifecycle owner ties the observer to the fragment's view, so it stops
        // receiving updates when that view is destroyed.
        viewModel.guideState.observe(getViewLifecycleOwner(), new IndexedObserver(this, 20));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        return layoutInflater.inflate(R.layout.cwos_guide_fragment_layout, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.title);
        contentView = view.findViewById(R.id.guide_content);

        AppCompatButton nextBtn = view.findViewById(R.id.next_btn);
        // The button label comes from the localResource text with key "base_next_step_".
        nextBtn.setText(localResource.getText("base_next_step_"));

        nextBtn.setOnClickListener(new IndexedClickListener(this, 13));
    }
}
