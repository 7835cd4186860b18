/*
 * Dialog base that builds a CWOSUrlHelper from the inherited resource reader on attach and can
 * open a URL in a browser and then close. The helper is null until onAttach.
 */
package hko.my_weather_observation.common.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hko.CalleVo_v1_0.CalleVoBaseDialogFragment;
import hko.my_weather_observation.common.util.CWOSUrlHelper;

import org.apache.commons.lang3.StringUtils;

public class CWOSBaseDialogFragment extends CalleVoBaseDialogFragment {
    public CWOSUrlHelper cwosUrlHelper;

    public CWOSUrlHelper getCwosUrlHelper() {
        return cwosUrlHelper;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        cwosUrlHelper = new CWOSUrlHelper(localResReader);
    }

    public void startBrowserIntentDismiss(@Nullable String url) {
        try {
            if (StringUtils.isNotEmpty(url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            // A null or empty URL only dismisses; an exception from startActivity skips dismiss,
            // because dismiss comes after it.
            dismiss();
        } catch (Exception ignored) { }
    }
}
