package unnamed;

import hko.callevo.common.json.SimpleContents;

import io.reactivex.functions.Consumer;

/**
 * Shows a loaded privacy policy: 0 the cached copy, 1 the result of the cached and the fresh load.
 */
public final class PolicyConsumer implements Consumer<ResponseWrapper> {
    public final PrivacyPolicyFragment fragment;
    public final int kind;

    public PolicyConsumer(PrivacyPolicyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void accept(ResponseWrapper wrapper) {
        SimpleContents contents = (SimpleContents) wrapper.value;
        // A missing policy leaves the text shown so far.
        if (contents != null) {
            fragment.binding.textView.setText(contents.getText());
        }
    }
}
