/*
 * Wraps the inflated voicebot screen: each view is looked up once by id and kept in a final field,
 * so callers reach views through this object instead of searching again. The four panel roots are
 * found first under the outer root, and each panel then searches only its own subtree for its
 * children, so an id such as title resolves inside the alert panel only.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

/**
 * Views of voicebot_layout: the Dr. Tin panel, the conversation, the alert and rating panels and the
 * controls.
 */
public final class VoicebotLayoutBinding {
    /**
     * The view given to the constructor; every other field in this class and its panels was found
     * beneath it.
     */
    public final View root;
    public final DrTinPanel drTinPanel;
    public final ConversationPanel conversationPanel;
    public final AlertPanel alertPanel;
    public final RatingBindingBase ratingPanel;
    public final VoicebotFrameImageView waveView;
    public final View idleControls;
    public final AppCompatImageView micButton;
    public final View backButton;
    public final View menuButton;
    public final View settingsButton;
    public final View helpButton;
    public final TextView titleText;
    public final View homeButton;
    public final TextView askAgainButton;

    public VoicebotLayoutBinding(View root) {
        this.root = root;
        // A missing panel id gives a null panel root, and that panel's constructor then throws
        // NullPointerException on its first lookup; a missing plain view id only leaves its field
        // null.
        this.drTinPanel = new DrTinPanel(root.findViewById(R.id.dr_tin_layout));
        this.conversationPanel = new ConversationPanel(root.findViewById(R.id.conversation_layout));
        this.alertPanel = new AlertPanel(root.findViewById(R.id.alert_layout));
        this.ratingPanel = new RatingBindingBase(root.findViewById(R.id.rating_layout));
        // The typed fields take the generic findViewById result, so a layout view of another class
        // fails with ClassCastException while the binding is built, not later when the field is
        // used.
        this.waveView = root.findViewById(R.id.wave_view);
        this.idleControls = root.findViewById(R.id.idle_controls);
        this.micButton = root.findViewById(R.id.mic_btn);
        this.backButton = root.findViewById(R.id.back_btn);
        this.menuButton = root.findViewById(R.id.menu_btn);
        this.settingsButton = root.findViewById(R.id.settings_btn);
        this.helpButton = root.findViewById(R.id.help_btn);
        this.titleText = root.findViewById(R.id.title_text);
        this.homeButton = root.findViewById(R.id.home_btn);
        this.askAgainButton = root.findViewById(R.id.ask_again_btn);
    }

    /**
     * Children of dr_tin_layout; both image fields are frame players, so code can animate them
     * with playFrames and stop them by setting a plain image.
     */
    public static final class DrTinPanel {
        public final View root;
        public final VoicebotFrameImageView characterImage;
        public final VoicebotFrameImageView backgroundImage;
        public final TextView instructionText1;
        public final TextView instructionText2;
        public final TextView transcriptText;

        public DrTinPanel(View root) {
            this.root = root;
            this.characterImage = root.findViewById(R.id.character_image);
            this.backgroundImage = root.findViewById(R.id.background_image);
            this.instructionText1 = root.findViewById(R.id.instruction_text1);
            this.instructionText2 = root.findViewById(R.id.instruction_text2);
            this.transcriptText = root.findViewById(R.id.transcript_text);
        }
    }

    /**
     * Holds the disclaimer and result list of conversation_layout; the generic recycler_view id
     * only matches within this panel's subtree.
     */
    public static final class ConversationPanel {
        public final View root;
        public final TextView disclaimerText;
        public final RecyclerView resultList;

        public ConversationPanel(View root) {
            this.root = root;
            this.disclaimerText = root.findViewById(R.id.disclaimer_text);
            this.resultList = root.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Children of alert_layout; the button views and their label TextViews are separate fields,
     * and settingGroup is a separate view from settingButton.
     */
    public static final class AlertPanel {
        public final View root;
        public final TextView titleText;
        public final TextView messageText;
        public final View okButton;
        public final View settingButton;
        public final View settingGroup;
        public final TextView settingLabel;
        public final TextView okLabel;

        public AlertPanel(View root) {
            this.root = root;
            this.titleText = root.findViewById(R.id.title);
            this.messageText = root.findViewById(R.id.message_txt);
            this.okButton = root.findViewById(R.id.ok_btn);
            this.settingButton = root.findViewById(R.id.setting_btn);
            this.settingGroup = root.findViewById(R.id.setting_group);
            this.settingLabel = root.findViewById(R.id.setting_label);
            this.okLabel = root.findViewById(R.id.ok_label);
        }
    }
}
