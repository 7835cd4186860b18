package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import hko.CalleVo_v1_0.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the world weather fragments: the activity's shared feature state, the fragment's
 * subscriptions (disposed with it) and the host of the wwis navigation graph.
 */
public abstract class BaseWwisFragment extends Fragment {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public MainViewModel mainViewModel;

    public static final class MainViewModel extends ViewModel {
        public final MutableLiveData<String> currentFeature = new MutableLiveData<>();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /** The nearest enclosing nav host whose graph is the wwis graph. */
    public static Fragment navHostFragment(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment && ((NavHostFragment) f).getNavController().getGraph().getId() == R.id.wwis_nav_graph) {
                return f;
            }
        }
        return fragment;
    }

    public final Fragment navHostFragment() {
        return navHostFragment(this);
    }

    public final void navBack() {
        NavHostFragment.findNavController(this).navigateUp();
    }
}
