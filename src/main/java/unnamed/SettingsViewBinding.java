/*
 * Abstract binding that keeps final references to 41 views of one layout, together with a mutable
 * SettingsViewModel. The constructor receives the DataBindingComponent and the root view, forwards
 * them with a fixed 9 to BaseViewHolder, and stores each view argument in the field of the same
 * name.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsViewBinding extends BaseViewHolder {
    /**
     * Every view field is final and set exactly once by the constructor, so a binding instance
     * points at the same views for its whole life; the declared widget types, such as AppCompat
     * text views and SwitchMaterial toggles, must match the views passed in.
     */
    public final LinearLayout headerLayout;
    public final AppCompatTextView titleText;
    public final RelativeLayout contentLayout;
    /**
     * Two separate seek bars are held here, seekBar and volumeSeekBar, so code reading progress
     * must use the intended one.
     */
    public final AppCompatSeekBar seekBar;
    public final AppCompatImageView iconImage;
    public final AppCompatImageView closeImage;
    public final ConstraintLayout cardLayout;
    public final AppCompatImageView arrowImage;
    public final LinearLayout bottomLayout;
    public final LinearLayout buttonLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatButton actionButton;
    public final AppCompatTextView detailText;
    public final AppCompatImageView statusImage;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView timeText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView locationText;
    public final RelativeLayout panelLayout;
    public final AppCompatTextView forecastText;
    public final ScrollView scrollView;
    public final AppCompatButton confirmButton;
    public final AppCompatImageView warningImage;
    public final AppCompatTextView warningTitleText;
    public final AppCompatTextView warningBodyText;
    /**
     * enableSwitch and alertSwitch are distinct SwitchMaterial instances, each with its own
     * checked state.
     */
    public final SwitchMaterial enableSwitch;
    public final SwitchMaterial alertSwitch;
    public final AppCompatTextView hintText;
    public final LinearLayout settingsLayout;
    public final AppCompatImageView logoImage;
    public final AppCompatImageView infoImage;
    public final AppCompatTextView highText;
    public final AppCompatTextView lowText;
    public final AppCompatTextView minText;
    public final AppCompatTextView maxText;
    public final AppCompatTextView unitText;
    public final AppCompatTextView labelText;
    public final AppCompatSeekBar volumeSeekBar;
    public final AppCompatTextView startText;
    public final AppCompatTextView endText;
    /**
     * This is the only non-final field, and the constructor never sets it, so it stays null until
     * assigned and any earlier read must handle null.
     */
    public SettingsViewModel viewModel;

    /**
     * Arguments follow the field declaration order exactly; because many share a type, swapping
     * two same-typed arguments such as titleText and subtitleText still compiles but wires the
     * wrong view.
     */
    public SettingsViewBinding(DataBindingComponent bindingComponent, View root, LinearLayout headerLayout, AppCompatTextView titleText, RelativeLayout contentLayout, AppCompatSeekBar seekBar, AppCompatImageView iconImage, AppCompatImageView closeImage, ConstraintLayout cardLayout, AppCompatImageView arrowImage, LinearLayout bottomLayout, LinearLayout buttonLayout, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatButton actionButton, AppCompatTextView detailText, AppCompatImageView statusImage, ConstraintLayout footerLayout, AppCompatTextView timeText, AppCompatTextView dateText, AppCompatTextView locationText, RelativeLayout panelLayout, AppCompatTextView forecastText, ScrollView scrollView, AppCompatButton confirmButton, AppCompatImageView warningImage, AppCompatTextView warningTitleText, AppCompatTextView warningBodyText, SwitchMaterial enableSwitch, SwitchMaterial alertSwitch, AppCompatTextView hintText, LinearLayout settingsLayout, AppCompatImageView logoImage, AppCompatImageView infoImage, AppCompatTextView highText, AppCompatTextView lowText, AppCompatTextView minText, AppCompatTextView maxText, AppCompatTextView unitText, AppCompatTextView labelText, AppCompatSeekBar volumeSeekBar, AppCompatTextView startText, AppCompatTextView endText) {
        super(9, root, bindingComponent);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.seekBar = seekBar;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.cardLayout = cardLayout;
        this.arrowImage = arrowImage;
        this.bottomLayout = bottomLayout;
        this.buttonLayout = buttonLayout;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionButton = actionButton;
        this.detailText = detailText;
        this.statusImage = statusImage;
        this.footerLayout = footerLayout;
        this.timeText = timeText;
        this.dateText = dateText;
        this.locationText = locationText;
        this.panelLayout = panelLayout;
        this.forecastText = forecastText;
        this.scrollView = scrollView;
        this.confirmButton = confirmButton;
        this.warningImage = warningImage;
        this.warningTitleText = warningTitleText;
        this.warningBodyText = warningBodyText;
        this.enableSwitch = enableSwitch;
        this.alertSwitch = alertSwitch;
        this.hintText = hintText;
        this.settingsLayout = settingsLayout;
        this.logoImage = logoImage;
        this.infoImage = infoImage;
        this.highText = highText;
        this.lowText = lowText;
        this.minText = minText;
        this.maxText = maxText;
        this.unitText = unitText;
        this.labelText = labelText;
        this.volumeSeekBar = volumeSeekBar;
        this.startText = startText;
        this.endText = endText;
    }
}
