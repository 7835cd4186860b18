package unnamed;

import android.view.View;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

/**
 * Views of the voicebot privacy policy content layout: the policy text.
 */
public final class PrivacyPolicyContentBinding {
    public final View root;
    public final TextView textView;

    public PrivacyPolicyContentBinding(View root) {
        this.root = root;
        this.textView = root.findViewById(R.id.content);
    }
}
