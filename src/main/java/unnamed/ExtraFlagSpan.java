/*
 * Clickable text span that opens CalleVoMainActivity with the "rhr" key and a boolean extra. kind
 * 0 treats the owner as a PrecautionTipFragment and sets EXTRA_ALHR_ON. Every other kind treats
 * the owner as a WarningDetailsPresenter and sets EXTRA_WFNTSA_ON.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import hko.callevo.CalleVoMainActivity;

public final class ExtraFlagSpan extends ClickableSpan {
    public final int kind;
    public final AbstractConfigFragment owner;

    /**
     * kind must match the owner's concrete class, or the cast in onClick fails.
     */
    public ExtraFlagSpan(AbstractConfigFragment abstractConfigFragment, int i) {
        this.kind = i;
        this.owner = abstractConfigFragment;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        int i = this.kind;
        AbstractConfigFragment abstractConfigFragment = this.owner;
        switch (i) {
            case 0:
                // This cast sits outside the try, so a mismatched owner throws ClassCastException
                // out of onClick.
                PrecautionTipFragment precautionTipFragment = (PrecautionTipFragment) abstractConfigFragment;
                try {
                    // Any exception while building or launching the intent is swallowed, and the
                    // click then does nothing.
                    Intent createIntent = CalleVoMainActivity.createIntent(precautionTipFragment.s0, "rhr", null);
                    createIntent.putExtra("EXTRA_ALHR_ON", true);
                    precautionTipFragment.x0(createIntent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                WarningDetailsPresenter warningDetailsPresenter = (WarningDetailsPresenter) abstractConfigFragment;
                try {
                    Intent createIntent2 = CalleVoMainActivity.createIntent(warningDetailsPresenter.s0, "rhr", null);
                    createIntent2.putExtra("EXTRA_WFNTSA_ON", true);
                    warningDetailsPresenter.x0(createIntent2);
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
