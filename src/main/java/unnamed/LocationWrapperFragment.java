/*
 * Hosts a wrapper layout whose contents follow an activity-scoped LocationWrapperViewModel. After
 * the layout is inflated through data binding, onViewCreated observes two events with
 * SwitchConsumer handlers tagged 5 and 6. containerEvent events go to the fragment_container view
 * and fragmentEvent events go to this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import hko.CalleVo_v1_0.R;

public final class LocationWrapperFragment extends HiltInjectedFragmentBase {

    public LocationWrapperFragment() {
        super(17);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return DataBindingInflater.inflate(inflater, R.layout.homepage3_location_wrapper_layout, container, false).root;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Scoped to the activity rather than this fragment, so the same view model instance, and
        // the events it emits, are shared with the activity's other fragments.
        final LocationWrapperViewModel viewModel = new ViewModelProvider(requireActivity()).get(LocationWrapperViewModel.class);

        final View fragmentContainer = v.findViewById(R.id.fragment_container);
        // Both observers use the view lifecycle owner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        viewModel.containerEvent.observe(getViewLifecycleOwner(), new SwitchConsumer(fragmentContainer, 5));
        viewModel.fragmentEvent.observe(getViewLifecycleOwner(), new SwitchConsumer(this, 6));
    }
}
