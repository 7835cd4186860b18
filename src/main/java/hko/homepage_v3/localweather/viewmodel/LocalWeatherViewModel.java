/*
 * Groups the observable inputs of the local weather screen in one ViewModel, so they survive
 * configuration changes and fragments can share them through a ViewModelProvider. It has no logic
 * of its own. Other code sets each MutableLiveData, and observers react to the change. The sources
 * cover the date, the lunar date, warnings, several weather information objects, shortcut, card
 * and warning-item lists, promotion shortcuts, a red-dot flag and the language.
 */
package hko.homepage_v3.localweather.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hko._tc_track.vo.tcfront.TCFront;
import hko.homepage_v3.localweather.adapter.CardAdapter;
import hko.homepage_v3.localweather.adapter.ShortcutAdapter;
import hko.homepage_v3.localweather.adapter.WarningAdapter;
import hko.homepage_v3.localweather.model.PromotionShortcut;
import hko.vo.HKOAnnouncement;
import hko.vo.LunarDate;
import hko.vo.NEAInfo;
import hko.vo.ThunderStormWarning;
import hko.vo.Warning;
import hko.vo.jsoncontent.JSONTCPart2;

import java.util.Date;
import java.util.List;

public class LocalWeatherViewModel extends ViewModel {

    /**
     * Every source is created without an initial value, so getValue returns null until something
     * sets it. Observers must treat null as not yet loaded.
     */
    public final MutableLiveData<Date> dateSource = new MutableLiveData<>();

    public final MutableLiveData<LunarDate> lunarDateSource = new MutableLiveData<>();

    public final MutableLiveData<List<Warning>> warningSource = new MutableLiveData<>();

    public final MutableLiveData<JSONTCPart2> jsonTCPart2Source = new MutableLiveData<>();

    public final MutableLiveData<TCFront> tcFrontSource = new MutableLiveData<>();

    public final MutableLiveData<HKOAnnouncement> ahkoSource = new MutableLiveData<>();

    public final MutableLiveData<NEAInfo> neaInfoSource = new MutableLiveData<>();

    public final MutableLiveData<ThunderStormWarning> thunderStormWarningSource = new MutableLiveData<>();

    public final MutableLiveData<List<ShortcutAdapter.Shortcut>> shortcutSource = new MutableLiveData<>();

    public final MutableLiveData<List<CardAdapter.Card>> cardSource = new MutableLiveData<>();

    public final MutableLiveData<List<WarningAdapter.WarningItem>> warningItemSource = new MutableLiveData<>();

    public final MutableLiveData<List<PromotionShortcut>> promotionShortcutSource = new MutableLiveData<>();

    public final MutableLiveData<Boolean> cwosRedDotSource = new MutableLiveData<>();

    public final MutableLiveData<String> lang = new MutableLiveData<>();

}
