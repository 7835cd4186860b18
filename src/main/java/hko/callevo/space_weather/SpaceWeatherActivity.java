package hko.callevo.space_weather;

import android.os.Bundle;

import com.fasterxml.jackson.databind.ObjectMapper;

import hko.CalleVo_v1_0.R;

import unnamed.ActivityInjector;
import unnamed.AlertDialogBuilder;
import unnamed.ContextAvailableListener;
import unnamed.StringUtils;
import unnamed.StringUtils3;

public final class SpaceWeatherActivity extends ActivityInjector {
    public SpaceWeatherActivity() {
        super(6);
        this.injected = false;
        i(new ContextAvailableListener(this, 20));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.pageTitle = getString(R.string.space_weather_title);
        this.viewModel.pageKey.setValue("SpaceWeather");
        // A null resource string is turned into empty, so the check below skips loading instead of
        // passing null to the web view.
        String link = StringUtils3.nullToEmpty(getString(R.string.space_weather_link));
        // Nothing is loaded when the link is empty, leaving a blank page.
        if (StringUtils.isNotEmpty(link)) {
            ObjectMapper mapper = AlertDialogBuilder.objectMapper;
            this.binding.webView.loadUrl(link);
        }
    }
}
