/*
 * Looks up the voicebot rating panel's views once, by id under the given root view, and keeps them
 * as final fields. Callers then reach each view directly without repeating findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import hko.CalleVo_v1_0.R;

/**
 * Views of the voicebot rating panel.
 */
public final class RatingBindingBase {
    public final View root;
    public final TextView titleText;
    /**
     * The five stars are separate fields, star1 to star5, so code that picks a rating by number
     * must map that number to the matching field itself.
     */
    public final AppCompatImageView star1;
    public final AppCompatImageView star2;
    public final AppCompatImageView star3;
    public final AppCompatImageView star4;
    public final AppCompatImageView star5;
    /**
     * Typed as View rather than Button, so callers get only View methods, such as click listeners,
     * from it.
     */
    public final View closeButton;
    public final TextView thankYouText;
    public final Button submitButton;
    public final Button okButton;
    public final View ratingGroup;
    public final View thankYouGroup;

    /**
     * findViewById returns null for an id that is not under root, so a missing view leaves its
     * field null and the constructor does not fail.
     */
    public RatingBindingBase(View root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.rating_title);
        this.star1 = root.findViewById(R.id.star1);
        this.star2 = root.findViewById(R.id.star2);
        this.star3 = root.findViewById(R.id.star3);
        this.star4 = root.findViewById(R.id.star4);
        this.star5 = root.findViewById(R.id.star5);
        this.closeButton = root.findViewById(R.id.close_btn);
        this.thankYouText = root.findViewById(R.id.thank_you_text);
        this.submitButton = root.findViewById(R.id.submit_btn);
        this.okButton = root.findViewById(R.id.ok_btn);
        this.ratingGroup = root.findViewById(R.id.rating_group);
        this.thankYouGroup = root.findViewById(R.id.thank_you_group);
    }
}
