/*
 * Holds the views of the voicebot menu, each found once by id under the given root and kept in a
 * final field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

/**
 * Views of voicebot_menu_layout: the menu items.
 */
public final class VoicebotMenuLayoutBinding {
    public final View root;
    public final View userGuideItem;
    public final View ratingItem;
    public final View disclaimerItem;
    public final View privacyItem;
    public final TextView ratingText;
    public final TextView disclaimerText;
    public final TextView privacyPolicyText;
    public final TextView faqText;

    public VoicebotMenuLayoutBinding(View root) {
        this.root = root;
        // All lookups run here; an id absent from the inflated layout leaves its field null, and
        // nothing checks for it.
        this.userGuideItem = root.findViewById(R.id.user_guide_item);
        this.ratingItem = root.findViewById(R.id.rating_item);
        this.disclaimerItem = root.findViewById(R.id.disclaimer_item);
        this.privacyItem = root.findViewById(R.id.privacy_item);
        this.ratingText = root.findViewById(R.id.rating_text);
        // Uses menu_disclaimer_text rather than disclaimer_text, so it does not share an id with
        // the conversation panel's disclaimer view.
        this.disclaimerText = root.findViewById(R.id.menu_disclaimer_text);
        this.privacyPolicyText = root.findViewById(R.id.privacy_policy_text);
        this.faqText = root.findViewById(R.id.faq_text);
    }
}
