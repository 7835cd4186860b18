/*
 * Base for fragments that show data for one location. onViewCreated fetches the activity-wide
 * HomepageActivityViewModel and a LocationBasedViewModel, then observes language changes. getLang
 * resolves the current language code through a chain of fallbacks.
 */
package hko.homepage_v3.location.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.homepage_v3.common.fragment.NowcastCardFragment;
import hko.homepage_v3.common.fragment.WxDetailCardFragment;
import hko.homepage_v3.common.fragment.WxInfoCardFragment;
import hko.homepage_v3.common.viewmodel.HomepageActivityViewModel;
import hko.homepage_v3.common.viewmodel.LocationBasedViewModel;
import hko.homepage_v3.localweather.fragment.ARWFCardFragment;

import i6.LocationObserver;

import org.apache.commons.lang3.StringUtils;

public abstract class LocationBasedFragment extends CalleVoBaseFragment {

    public HomepageActivityViewModel activityViewModel;

    public LocationBasedViewModel locBasedViewModel;

    @NonNull
    public String getLang() {
        // Tries the activity's langSource first, then the language stored in prefControl, then
        // "en". An exception in either step is swallowed and the next step is used. For example, a
        // null langSource value and an empty preference give "en".
        String lang = "";
        try {
            if (null != activityViewModel) {
                lang = activityViewModel.langSource.getValue();
            }
        }
        catch (Exception e) {
            // do nothing
        }
        
        try {
            if (StringUtils.isEmpty(lang)) {
                lang = prefControl.getLanguage();
            }
        }
        catch (Exception e) {
            // do nothing
        }

        return StringUtils.isEmpty(lang) ? "en" : lang;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activityViewModel is activity-scoped. Sub-cards take the LocationBasedViewModel from
        // their parent fragment, so they share one instance with it, and requireParentFragment
        // throws IllegalStateException if there is no parent. Every other subclass gets its own
        // instance.
        activityViewModel = new ViewModelProvider(requireActivity()).get(HomepageActivityViewModel.class);

        // WxInfoCard/ARWFCard/NowcastCard/WxDetailCard/NDaysAutoForecast are sub-cards of LocationFragment
        if ((this instanceof WxInfoCardFragment) ||
            (this instanceof ARWFCardFragment) ||
            (this instanceof WxDetailCardFragment) ||
            (this instanceof NowcastCardFragment) ||
            (this instanceof NDaysAutoForecastCardFragment))
            locBasedViewModel = new ViewModelProvider(requireParentFragment()).get(LocationBasedViewModel.class);
        else
            locBasedViewModel = new ViewModelProvider(this).get(LocationBasedViewModel.class);

        // Observes with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        activityViewModel.langSource.observe(getViewLifecycleOwner(), new LocationObserver(this, 5));
    }
}
