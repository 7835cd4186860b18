package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import hko.CalleVo_v1_0.R;

/**
 * Views of the voicebot agreement layouts (disclaimer and privacy policy): the message, the agree and
 * disagree buttons and the container of the body fragment.
 */
public final class DisclaimerAgreementBinding {
    public final View root;
    public final TextView messageText;
    public final Button confirmButton;
    public final Button cancelButton;
    public final FragmentContainerView fragmentContainer;

    public DisclaimerAgreementBinding(View root) {
        this.root = root;
        this.messageText = root.findViewById(R.id.message_txt);
        this.confirmButton = root.findViewById(R.id.confirm_btn);
        this.cancelButton = root.findViewById(R.id.cancel_btn);
        this.fragmentContainer = root.findViewById(R.id.fragment_container);
    }

    public final View getRoot() {
        return root;
    }
}
