package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the voicebot screen: the voicebot view model shared with the host activity, the texts in
 * the voicebot's language and the disposables cleared with the view.
 */
public abstract class VoicebotBaseFragment extends BaseFragment {
    public VoiceBotState viewModel;
    public CompositeDisposable disposables;
    public ProviderSettings providerSettings;

    public VoicebotBaseFragment(int variant) {
        super(variant);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(VoiceBotState.class);
        disposables = new CompositeDisposable();
        // Texts of the screen are read in the voicebot's own language.
        providerSettings = new ProviderSettings((CalleVoFragmentActivity) requireActivity(), viewModel.getLanguage(prefControl));
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
