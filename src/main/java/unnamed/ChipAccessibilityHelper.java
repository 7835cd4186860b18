/*
 * Exposes a chip to accessibility services as two virtual views: id 0 for the chip body and id 1
 * for its close icon. The base helper asks this class for the visible ids, hit-tests touches and
 * fills node info for each id. It also routes click actions and keyboard focus back here. Those
 * become chip clicks, calls to the chip's click listener chip.l, and close-icon state changes that
 * redraw the chip.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends TouchExplorationHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        Chip chip = this.chip;
        return chip.d() && Chip.a(chip).contains(x, y) ? 1 : 0;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
        virtualViewIds.add(0);
        Chip chip = this.chip;
        if(chip.d()) {
            ChipStateDrawable drawable = chip.i;
            if(drawable != null && drawable.closeIconVisible && chip.l != null) {
                virtualViewIds.add(1);
            }
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action) {
        // Only action 16, the standard click action, is handled; every other action returns false.
        // For id 1 the click sound plays and chip.l runs if present, and the result reports
        // whether it ran. When chip.w is set, an event of type 1 for virtual view 1 is also sent
        // through chip.v.
        if(action == 16) {
            Chip chip = this.chip;
            if(virtualViewId == 0) {
                return chip.performClick();
            }
            if(virtualViewId == 1) {
                chip.playSoundEffect(0);
                View.OnClickListener closeIconListener = chip.l;
                boolean handled = false;
                if(closeIconListener != null) {
                    closeIconListener.onClick(chip);
                    handled = true;
                }
                if(chip.w) {
                    chip.v.sendVirtualViewEvent(1, 1);
                }
                return handled;
            }
        }
        return false;
    }

    @Override
    public final void onInitializeNodeInfo(AccessibilityNodeInfoCompat node) {
        ChipStateDrawable drawable = this.chip.i;
        node.info.setCheckable(drawable != null && drawable.checkable);
        Chip chip = this.chip;
        node.info.setClickable(chip.isClickable());
        node.setClassName(chip.getAccessibilityClassName());
        CharSequence text = chip.getText();
        node.setText(text);
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        // Id 1 takes the chip's close-icon description if set. Otherwise it gets a formatted
        // string built from the chip text, with the empty label when the text is empty, and
        // trimmed. It also gets bounds, a click action, the enabled flag and the Button class
        // name. Any other id gets an empty description and the Chip.B bounds.
        CharSequence label = "";
        if(virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence contentDescription = chip.getCloseIconContentDescription();
            if(contentDescription != null) {
                node.setContentDescription(contentDescription);
            }
            else {
                CharSequence text = chip.getText();
                if(!TextUtils.isEmpty(text)) {
                    label = text;
                }
                node.setContentDescription(chip.getContext().getString(R.string.mtrl_chip_close_icon_content_description, new Object[]{label}).trim());
            }
            node.setBounds(Chip.b(chip));
            node.addAction(AccessibilityActionCompat.ACTION_CLICK);
            node.info.setEnabled(chip.isEnabled());
            node.setClassName("android.widget.Button");
            return;
        }
        node.setContentDescription("");
        node.setBounds(Chip.B);
    }

    @Override
    public final void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus) {
        Chip chip = this.chip;
        // Only focus changes on id 1 update chip.q. The close icon then gets the two-entry state
        // array when focused, or the default state otherwise. refreshDrawableState runs only when
        // setCloseIconState reports a change.
        if(virtualViewId == 1) {
            chip.q = hasFocus;
        }
        ChipStateDrawable drawable = chip.i;
        boolean focused = chip.q;
        if(drawable.closeIcon != null && drawable.setCloseIconState((focused ? new int[]{0x10100A7, 0x101009E} : ChipStateDrawable.DEFAULT_STATE))) {
            chip.refreshDrawableState();
        }
    }
}
