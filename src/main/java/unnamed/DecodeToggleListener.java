/*
 * Click handler that toggles the decoded view on the aviation TAF screen. Each click shows or
 * hides the decode layout, relabels the clicked button, and flips the activity's firstLoad flag,
 * which picks the next action.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import hko.CalleVo_v1_0.R;
import hko.aviation.MyObersvatory_app_AviationTAF;

public final class DecodeToggleListener implements View.OnClickListener {
    public final MyObersvatory_app_AviationTAF activity;

    public DecodeToggleListener(MyObersvatory_app_AviationTAF taf) {
        this.activity = taf;
    }

    @Override
    public final void onClick(View view) {
        MyObersvatory_app_AviationTAF taf = this.activity;
        // The view is cast to Button, so this listener must be attached to a Button.
        if (taf.firstLoad) {
            taf.findViewById(R.id.decode_layout).setVisibility(View.VISIBLE);
            ((Button)view).setText(taf.localResReader.getResString("aviation_back_"));
        } else {
            taf.findViewById(R.id.decode_layout).setVisibility(View.GONE);
            ((Button)view).setText(taf.localResReader.getResString("aviation_decode_"));
        }
        // XOR with true inverts the flag, so the next click does the opposite.
        taf.firstLoad ^= true;
    }
}
