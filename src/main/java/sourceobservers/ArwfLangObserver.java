package sourceobservers;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.fragment.ARWFCardFragment;

/**
 * Observer of the language (kind 1): shows the forecast graph again in the new language.
 */
public final class ArwfLangObserver implements Observer<String> {
    public final ARWFCardFragment fragment;
    public final int kind;

    public ArwfLangObserver(ARWFCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(String value) {
        ArwfDataObserver.loadGraph(fragment.binding.webView, fragment.prefControl, fragment.localResReader, fragment.locBasedViewModel.arwfDataSource.getValue());
    }
}
