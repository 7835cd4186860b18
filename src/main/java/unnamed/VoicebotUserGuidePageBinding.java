/*
 * Binds one user guide page: inflate creates the view and this object, and the constructor finds
 * the title, text and image under it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

/**
 * Views of one voicebot user guide page: title, text and image.
 */
public final class VoicebotUserGuidePageBinding {
    public final View root;
    public final TextView title;
    public final TextView content;
    public final ImageView image;

    public VoicebotUserGuidePageBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.content = root.findViewById(R.id.content);
        this.image = root.findViewById(R.id.image);
    }

    /**
     * With attachToParent true the inflater returns parent rather than the page, so the lookups
     * would then search the whole parent.
     */
    public static VoicebotUserGuidePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new VoicebotUserGuidePageBinding(inflater.inflate(R.layout.voicebot_user_guide_page_layout, parent, attachToParent));
    }

    public final View getRoot() {
        return root;
    }
}
