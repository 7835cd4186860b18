/*
 * Fills the views of a weather homepage from current weather, forecasts, warnings, tsunami,
 * earthquake and announcement data, finding each view by id under a root view passed in by the
 * caller. An instance keeps a localized string source, a settings store and an app context from
 * construction; the bind methods read preferences through the settings store and strings and
 * drawable ids by name through the string source. The shortcut row is driven by
 * bindTemperatureLayout: it clears the six shortcut views, counts the enabled shortcuts up to six,
 * then calls the add methods in a fixed order, passing a running slot count from one to the next.
 * getShortcutView maps each slot number onto a view for that count. Most bind methods catch every
 * exception and drop it, so a missing view or bad data leaves the screen partly bound instead of
 * failing.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import hko.CalleVo_v1_0.R;
import hko._tc_track.TCTrackAgreement;
import hko._tc_track.vo.tcfront.TCFront;
import hko.component.BadgeImageView;
import hko.component.DateTimeView2;
import hko.component.HomepageTextView;
import hko.homepage.Homepage2Activity;
import hko.homepage.vo.HomepageIconConfig;
import hko.homepage_v3.common.model.Location;
import hko.homepage_v3.common.model.shortcut.history.AbstractShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.FacebookShortcutHistory;
import hko.homepage3.localweather.model.HSWWData;
import hko.my_weather_observation.MyWeatherObservationAgreementActivity;
import hko.precaution.PrecautionActivity;
import hko.radiation.RadiationActivity;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity;
import hko.vo.HKOAnnouncement;
import hko.vo.LocalWeatherForecast;
import hko.vo.LocallyFeltEarthquake;
import hko.vo.LocspcCurrentWeather;
import hko.vo.LunarDate;
import hko.vo.MultipleDaysForecast;
import hko.vo.ThunderStormWarning;
import hko.vo.TsunamiInfo;
import hko.vo.Wind;
import hko.vo.jsoncontent.JSONTCPart2;
import hko.youtube.WeatherVideoActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Binds data onto layout views */
public final class HomepageViewBinder {

  /**
   * Source of localized strings by key and of drawable ids by name; its resourceNames member also
   * turns names such as "shortcut3" into view ids.
   */
  public final LocalizedStrings resources;
  /**
   * Gives access to preferences (prefs and remotePrefs), the current language, the theme and the
   * weather icon name prefix used throughout the bind methods.
   */
  public final SettingsStore settings;
  /**
   * Only passed to the tropical cyclone part-2 content builder in bindTcPart2.
   */
  public final SettingsRepository appContext;

  public HomepageViewBinder(SettingsStore settings, LocalizedStrings resources, SettingsRepository appContext) {
    this.resources = resources;
    this.settings = settings;
    this.appContext = appContext;
  }

  /**
   * Static, so it can refresh a badge without an instance; setFacebookIcon calls it before
   * choosing the icon image. Any exception, such as a failure loading the history, is dropped and
   * leaves the badge as it was.
   */
  public static void updateFacebookBadge(HostActivity activity, SettingsStore settings, BadgeImageView icon) {
    try {
      // "9+" is the longest count text this method ever writes into the badge.
      icon.setBadgeSize("9+");
      int facebookMessageCount = 0;
      // The unread count is read only when the tips preference is on (default true) and the stored
      // history is marked unread; otherwise the count stays 0 and the badge is cleared.
      if (settings.prefs.getBoolean("facebook_shortcut_tips", true)) {
        AbstractShortcutHistory h = FacebookShortcutHistory.load(activity);
        if (h.isUnread())
          facebookMessageCount = h.getCount();
      }
      if (facebookMessageCount > 0) {
        String subtext = null;
        String count = null;

        // Counts above nine are capped: a count of 12 shows "9+" with the "9 or above" message,
        // while a count of 3 shows "3" with the plural message for 3.
        if (facebookMessageCount > 9) {
          count = "9+";
          subtext = activity.getResources().getString(R.string.unread_messages_or_above, 9);
        } else {
          count = String.valueOf(facebookMessageCount);
          // The count goes in twice, once to pick the plural form and once as the format argument
          // for the number in the text.
          subtext = activity.getResources().getQuantityString(R.plurals.unread_messages, facebookMessageCount, facebookMessageCount);
        }

        // The badge text and subtext are fields, so invalidate is needed to redraw with the new
        // values.
        icon.text = count;
        icon.subText = subtext;
        icon.invalidate();
      } else {
        // A count of zero, including the case where tips are switched off, removes any badge left
        // from an earlier call.
        icon.clearText();
      }
    } catch (Exception e) {
    }
  }

  public static boolean hasPrecautionText(String precautionContent) {
    String str = "";
    // The parsed text is checked first, so the raw content is only cleaned when the parser found
    // some text.
    boolean result = !"".equals(StringHelper.trimToEmpty(PrecautionParser.parse(precautionContent).text));
    if (result) {
      // The markers are removed in this order: the opening and closing markers go before "@@" is
      // collapsed, so their "@@" never turns into a stray separator.
      str = precautionContent.replace("HKO@@", "");
      str = str.replace("@@HKO", "");
      str = str.replace("\r", "");
      str = str.replace("\n", "");
      str = str.replace("@@", "@");
      String[] strs = str.split("@");
      String temp = strs[0];
      if (temp.equals("")) result = false;
    }
    return result;
  }

  /**
   * Rejects "NA" and "N/A", and also either one after any single leading character, so "-NA" or
   * "~N/A" count as missing too. substring(1) throws on an empty string, so callers in this class
   * check for an empty value before calling it.
   */
  public static boolean isValidValue(String temperature) {
    return !((temperature.equals("NA")) || (temperature.equals("N/A")) || (temperature.substring(1).equals("NA"))
        || (temperature.substring(1).equals("N/A")));
  }

  /**
   * Decides whether the part-2 notice matches a warning that is in force; signal type and warning
   * codes are compared in upper case. A null notice or a null signal type gives false.
   */
  public static boolean isTcPart2Active(JSONTCPart2 tcPart2, List<TimeRange2> warningList) {
    boolean includeTc = false;
    if (tcPart2 != null && tcPart2.getSignalType() != null) {
      // A cancellation notice is always shown, whatever the warning list holds.
      if ("TC_CANCEL".equalsIgnoreCase(tcPart2.getSignalType())) {
        return true;
      } else {
        // The five No. 8 signal codes are treated as one group for matching.
        Set<String> tcSet = new HashSet<String>();
        tcSet.add("TC8NE");
        tcSet.add("TC8NW");
        tcSet.add("TC8SE");
        tcSet.add("TC8SW");
        tcSet.add("TC8");
        Set<String> warnings = new HashSet<String>();
        for (TimeRange2 warning : warningList) {
          String s = warning.code.toUpperCase();
          // any No. 8 signal counts as all of them
          if (tcSet.contains(s)) {
            // For example, warnings holding "tc8ne" add all five codes, so a part-2 signal type of
            // "TC8SW" still counts as active.
            warnings.addAll(tcSet);
          } else {
            warnings.add(s);
          }
        }
        includeTc = warnings.contains(tcPart2.getSignalType().toUpperCase());
      }
    }
    return includeTc;
  }

  /**
   * Shows the part-2 card only when the notice exists, is flagged for display and matches the
   * warnings through isTcPart2Active; in every other case the container is hidden. A null view
   * does nothing, and any exception is dropped.
   */
  public final void bindTcPart2(View view, JSONTCPart2 tcPart2, ArrayList<TimeRange2> warnings, NowcastCard holder) {
    HomepageObservables observables = holder.observables;
    if (view != null) {
      try {
        View container = view.findViewById(R.id.tcpart2_container);
        // Returns straight after hiding, so a null notice never reaches the display checks below.
        if (tcPart2 == null) {
          container.setVisibility(View.GONE);
          return;
        }
        if (tcPart2.getTCPart2Display() && isTcPart2Active(tcPart2, warnings)) {
          container.setVisibility(View.VISIBLE);
          TextView title = (TextView) container.findViewById(R.id.tcpart2_title);
          String topic = resources.getString("tc_part2_topic_");
          // The " ..." suffix marks the collapsed state; the expanded state shows the bare topic.
          title.setText(!observables.isTcExpanded() ? topic + " ..." : topic);
          ((TextView) container.findViewById(R.id.tcpart2_content)).setText(tcPart2.toContent(appContext));
          View arrow = container.findViewById(R.id.title_arrow);
          // The arrow's spoken label describes the action a tap will take, so an expanded card
          // reads as "collapse".
          arrow.setContentDescription(resources.getString(observables.isTcExpanded() ? "base_collapse_" : "base_expand_"));
          // The listener gets the whole holder and the code 17, so the toggle can rebind this
          // card.
          arrow.setOnClickListener(new TcPart2ToggleListener(holder, 17));
          // Returns here so the hide at the end only runs when the card should not be shown.
          return;
        }
        container.setVisibility(View.GONE);
      } catch (Exception e) {
      }
    }
  }

  /**
   * Follows the slot protocol used by the add methods: shortCutSlot is the number of slots filled
   * so far, and the method fills the next one and returns the new count. With six slots already
   * taken it returns the count unchanged and touches no view. Unlike the other add methods, it
   * does not check its own preference; the caller does.
   */
  public final int addCwosShortcut(ActivityBase activity, View home, int shortCutSlot, int shortCutToShow, boolean isNew) {

    if (shortCutSlot >= 6) {
      return shortCutSlot;
    }
    if (shortCutSlot < 6) {
      shortCutSlot++;
      BadgeImageView cwos = getShortcutView(home, shortCutSlot, shortCutToShow);
      // A new item gets a badge with a single-space text and the "1 or above" message as subtext;
      // otherwise the text cleared by resetShortcuts stays empty.
      if (isNew) {
        String diplayStr = activity.getString(R.string.unread_messages_or_above, 1);
        String count = " ";
        cwos.text = count;
        cwos.subText = diplayStr;
        cwos.invalidate();
      }
      cwos.useDefaultLimit();

      cwos.setTextHRatio(0.1f);
      cwos.setContentDescription(resources.getString("base_my_weather_observation_"));
      cwos.setImageResource(R.drawable.homepage_cwos);
      cwos.setOnClickListener(AlertDialogBuilder.launchActivityListener(activity, MyWeatherObservationAgreementActivity.class));
      cwos.setVisibility(View.VISIBLE);
      cwos.invalidate();
    }
    return shortCutSlot;
  }

  /**
   * Fills the next slot only when the YouTube preference is exactly the string "true"; a missing
   * preference reads as null and leaves the slot count unchanged.
   */
  public final int addYouTubeShortcut(ActivityBase activity, View home, int shortCutSlot, int shortCutToShow, boolean isNew) {

    if (shortCutSlot >= 6) {
      return shortCutSlot;
    }
    final String enabled = "true";
    if (shortCutSlot < 6 && enabled.equals(settings.prefs.getString("mainAppYouTubeOnOff", null))) {
      shortCutSlot++;
      BadgeImageView youTube = getShortcutView(home, shortCutSlot, shortCutToShow);
      youTube.useDefaultLimit();
      youTube.setTextHRatio(0.1f);
      youTube.setOnClickListener(AlertDialogBuilder.launchActivityListener(activity, WeatherVideoActivity.class));
      if (isNew) {
        youTube.setContentDescription(activity.getString(R.string.accessibility_weather_video_new));
        // The drawable name is built from the language, so language "en" asks for
        // "locspc_youtube_on_air_en_btn"; old items use the plain drawable.
        youTube.setImageResource(resources.getResourceId(new StringBuilder().append("locspc_youtube_on_air_").append(settings.getLanguage()).append("_btn")
            .toString()));
      } else {
        youTube.setContentDescription(activity.getString(R.string.base_weather_video));
        youTube.setImageResource(resources.getResourceId(new StringBuilder().append("locspc_youtube_on_air_plain_btn").toString()));
      }
      youTube.invalidate();
    }
    return shortCutSlot;
  }

  /**
   * Ignores the slot count and always uses slot 1, returning 1 when the shortcut is shown and 0
   * when it is not. It must be the first add call, because its result becomes the starting slot
   * count for all the others.
   */
  public final int addSwtShortcut(ActivityBase activity, View home, int shortCutToShow, String tempValueObtainedToday) {
    // The same blank test gives showLd in bindTemperatureLayout, so the caller and this method
    // agree on whether slot 1 is taken.
    if (!"".equals(StringHelper.trimToEmpty(tempValueObtainedToday))) {
      BadgeImageView headlineButton = getShortcutView(home, 1, shortCutToShow);
      headlineButton.useDefaultLimit();
      headlineButton.setTextHRatio(0.1f);
      headlineButton.setContentDescription(resources.getString("accessibility_swt_"));
      // A looping two-frame animation, each frame 500 ms, makes the button alternate between two
      // images for as long as it is shown.
      AnimationDrawable rocketAnimation = new AnimationDrawable();
      rocketAnimation.addFrame(activity.getResources().getDrawable(R.drawable.headline_btn, null), 500);
      rocketAnimation.addFrame(activity.getResources().getDrawable(R.drawable.headline_btn_blink, null), 500);
      rocketAnimation.setOneShot(false);
      headlineButton.setImageDrawable(rocketAnimation);
      // start is called after the drawable is attached to the view.
      rocketAnimation.start();
      headlineButton.setOnClickListener(AlertDialogBuilder.launchActivityListener(activity, PrecautionActivity.class));
      headlineButton.invalidate();
      return 1;
    } else {
      return 0;
    }
  }

  /**
   * Fills the next slot with an animated button only when hasPrecautionText accepts the content;
   * otherwise the count comes back unchanged.
   */
  public final int addNeaShortcut(ActivityBase activity, View home, int shortCutSlot, int shortCutToShow, String precautionContent) {
    if (shortCutSlot >= 6) {
      return shortCutSlot;
    }
    if (shortCutSlot < 6 && hasPrecautionText(precautionContent)) {
      shortCutSlot++;
      BadgeImageView radiationButton = getShortcutView(home, shortCutSlot, shortCutToShow);
      radiationButton.useDefaultLimit();
      radiationButton.setTextHRatio(0.1f);
      radiationButton.setContentDescription(resources.getString("accessibility_nea_"));
      // Same looping two-frame, 500 ms animation as addSwtShortcut, using the other pair of
      // images.
      AnimationDrawable rocketAnimation = new AnimationDrawable();
      rocketAnimation.addFrame(activity.getResources().getDrawable(R.drawable.radiation_icon1, null), 500);
      rocketAnimation.addFrame(activity.getResources().getDrawable(R.drawable.radiation_icon2, null), 500);
      rocketAnimation.setOneShot(false);
      radiationButton.setImageDrawable(rocketAnimation);
      rocketAnimation.start();
      radiationButton.setOnClickListener(AlertDialogBuilder.launchActivityListener(activity, RadiationActivity.class));
      radiationButton.invalidate();
    }
    return shortCutSlot;
  }

  /**
   * Always fills the next slot while one is free; the caller decides whether this shortcut is
   * wanted.
   */
  public final int addGbaShortcut(ActivityBase activity, View home, int shortCutSlot, int shortCutToShow) {

    if (shortCutSlot >= 6) {
      return shortCutSlot;
    }

    if (shortCutSlot < 6) {
      shortCutSlot++;
      // The language code comes from a string resource, not from settings; "sc" and "tc" choose
      // the localized images, and any other value, including an empty one, keeps the English
      // image.
      String lang = StringHelper.trimToEmpty(activity.getString(R.string.lang_short));
      int resource = R.drawable.homepage2_gba_en;
      switch (lang) {
        case "sc":
          resource = R.drawable.homepage2_gba_sc;
          break;
        case "tc":
          resource = R.drawable.homepage2_gba_tc;
          break;
      }

      BadgeImageView gba = getShortcutView(home, shortCutSlot, shortCutToShow);

      // Clears badge text before reuse, because the view picked for this slot may still carry text
      // set earlier.
      gba.clearText();

      gba.useDefaultLimit();
      gba.setTextHRatio(0.1f);

      gba.setContentDescription(activity.getString(R.string.gba_weather));
      gba.setImageResource(resource);
      gba.setOnClickListener(new ActivityLaunchListener(activity, 0));
      gba.setVisibility(View.VISIBLE);
      gba.invalidate();
    }
    return shortCutSlot;
  }

  /**
   * Fills the next slot with the heat stress warning shortcut. hsww must not be null;
   * bindTemperatureLayout only calls this when its cached data is present and active.
   */
  public final int addHswwShortcut(View home, int shortCutSlot, int shortCutToShow, HSWWData hsww) {
    if (shortCutSlot >= 6) {
      return shortCutSlot;
    }
    if (shortCutSlot < 6) {
      shortCutSlot++;
      String title = null;
      BadgeImageView h = getShortcutView(home, shortCutSlot, shortCutToShow);
      h.useDefaultLimit();
      h.setTextHRatio(0.1f);
      // The icon id is normalized and lower-cased before matching, so "HSWWA" picks the amber
      // title; any other id gets the generic title.
      String iconId = StringUtils3.normalize(hsww.getIconId()).toLowerCase();
      switch (iconId) {
        case "hswwa":
          title = resources.getString("base_hsww_amber_title_");
          break;
        case "hswwr":
          title = resources.getString("base_hsww_red_title_");
          break;
        case "hswwb":
          title = resources.getString("base_hsww_black_title_");
          break;
        default:
          title = resources.getString("base_hsww_title_");
      }

      h.setContentDescription(title);

      int resource = 0;
      // The image comes from the numeric icon index rather than the id; any index other than -2,
      // 30, 32 or 34 passes resource 0, which shows no image.
      switch (hsww.getIconIndex()) {
        case -2:
          resource = R.drawable.ld_icon_shortcut;
          break;
        case 30:
          resource = R.drawable.hswwa;
          break;
        case 32:
          resource = R.drawable.hswwr;
          break;
        case 34:
          resource = R.drawable.hswwb;
          break;
      }

      h.setImageResource(resource);
      h.setOnClickListener(new NavigationClickListener3(3));
      h.setVisibility(View.VISIBLE);
      h.invalidate();
    }
    return shortCutSlot;
  }

  /**
   * Fills the next slot only when the homepage icon config exists and its aemsc entry is active,
   * the same test bindTemperatureLayout uses for showSpecialTc.
   */
  public final int addSpecialTycShortcut(ActivityBase activity, View home, int shortCutSlot, int shortCutToShow) {
    if (shortCutSlot >= 6) {
      return shortCutSlot;
    }
    if (shortCutSlot < 6) {
      // A new settings store is built from the activity here, and it hides the instance field of
      // the same name within this method.
      SettingsStore settings = new SettingsStore(activity);
      HomepageIconConfig homepageConfig = HomepageIconConfig.getInstance(settings);
      if (homepageConfig != null && homepageConfig.getAemsc() != null && homepageConfig.getAemsc().isActive()) {
        shortCutSlot++;
        BadgeImageView specialTyc = getShortcutView(home, shortCutSlot, shortCutToShow);
        specialTyc.useDefaultLimit();
        specialTyc.setTextHRatio(0.1f);
        specialTyc.setContentDescription(resources.getString("accessibility_sb_"));
        specialTyc.setImageResource(resources.getResourceId("hksar_icon"));
        specialTyc.setOnClickListener(AlertDialogBuilder.launchActivityListener(activity, SpecialTropicalCycloneNewsActivity.class));
        specialTyc.invalidate();
      }
    }
    return shortCutSlot;
  }

  /**
   * The last method in the shortcut chain, so it returns nothing; the caller has no further slot
   * to fill.
   */
  public final void addFacebookShortcut(ActivityBase activity, View home, int shortCutSlot, int shortCutToShow) {

    if (shortCutSlot >= 6) {
      return;
    }
    if (shortCutSlot < 6) {
      // The count is raised before the preference is read, but since nothing reads it afterwards,
      // a disabled preference has no visible effect.
      shortCutSlot++;
      if (settings.prefs.getBoolean("mainAppFacebookOnOff", false)) {
        BadgeImageView facebook = getShortcutView(home, shortCutSlot++, shortCutToShow);

        facebook.useDefaultLimit();
        facebook.setTextHRatio(0.1f);
        // The badge centre is moved to 70% across and 30% down, unlike the other shortcuts, which
        // keep the default position.
        facebook.setCxRatio(0.7f);
        facebook.setCyRatio(0.3f);
        setFacebookIcon(activity, facebook);
        facebook.setContentDescription(resources.getString("accessibility_facebook_"));
        // The tag is set after getShortcutView has cleared it, so this view is the only shortcut
        // marked "facebook".
        facebook.setTag("facebook");
        facebook.setOnClickListener(new ActionClickListener(6, this, activity));
        facebook.invalidate();
      }
    }
  }

  /**
   * Refreshes the unread badge first and then picks the image: a normalized theme of "traditional"
   * gets the classic icon, and every other theme gets the white one. Errors are dropped.
   */
  public final void setFacebookIcon(HostActivity activity, BadgeImageView icon) {
    SettingsStore settings = this.settings;
    try {
      updateFacebookBadge(activity, settings, icon);
      icon.setImageResource("traditional".contentEquals(StringUtils3.normalize(settings.getTheme()))
                                ? R.drawable.facebook_classic
                                : R.drawable.facebook_white);

    } catch (Exception ex) {
    }
  }

  /**
   * Clears image, badge text, spoken label and tag of views "shortcut1" to "shortcut6", so views
   * the following add calls do not refill show nothing from an earlier bind. Visibility is not
   * changed, and the first failure, such as an id that is not found, silently skips the remaining
   * views.
   */
  public final void resetShortcuts(View home) {
    try {
      for (int i = 1; i <= 6; i++) {
        String name = "shortcut" + i;
        int id = resources.resourceNames.findId("id", name);
        BadgeImageView shortcut = (BadgeImageView) home.findViewById(id);
        shortcut.setImageDrawable(null);
        shortcut.clearText();
        shortcut.setContentDescription("");
        shortcut.setTag(null);
      }
      home.invalidate();
    } catch (Exception e) {
    }
  }

  // Maps a slot number to a shortcut view, depending on how many shortcuts are shown
  public final BadgeImageView getShortcutView(View home, int shortCutSlot, int shortCutToShow) {
    // Slots fill from the end of the row when fewer than six are shown. The index used is the slot
    // plus an offset: with 4 shown, slots 1..4 use indices 3..6; with 5 shown, slot 1 uses
    // shortcut1 and slots 2..5 use indices 3..6; with 2 or 3 shown, slot 1 uses shortcut3 and slot
    // 2 uses index 5. With six or more shown, the slot number is used as it is.
    String name;
    String prefix = "shortcut";
    // With one shortcut, every slot maps to shortcut5.
    if (shortCutToShow == 1) {
      name = "shortcut5";
    } else {
      switch (shortCutToShow) {
        case 2:
        case 3:
          if (shortCutSlot == 1) {
            name = "shortcut3";
          } else {
            name = CoreHelpers.indexedName(shortCutSlot + 3, prefix);

          }
          break;
        case 4:
          name = CoreHelpers.indexedName(shortCutSlot + 2, prefix);
          break;
        case 5:
          if (shortCutSlot == 1) {
            name = "shortcut1";
          } else {
            name = CoreHelpers.indexedName(shortCutSlot + 1, prefix);
          }
          break;
        default:
          name = CoreHelpers.indexedName(shortCutSlot, prefix);
      }
    }
    int id = this.resources.resourceNames.findId("id", name);
    BadgeImageView shortcut = (BadgeImageView) home.findViewById(id);
    // The tag is cleared on every lookup, so callers that need a tag, such as the Facebook
    // shortcut, must set it afterwards.
    shortcut.setTag(null);
    return shortcut;
  }

  /**
   * Binds the five-day strip of the forecast card from the stored forecast for the current
   * location. It writes nothing into the strip unless at least five days are loaded, but the
   * header click listener and title are set in every case.
   */
  public final void bindTenDayForecast(Homepage2Activity activity, NowcastCard holder, ViewGroup daysForecastContainer) {

    final HomepageObservables observables = activity.observables;
    SettingsStore settings = this.settings;

    MultipleDaysForecast daysForecast = ForecastLoader.loadForecast(activity, settings.getLocationId());

    View title = daysForecastContainer.findViewById(R.id.fnd_container);
    title.setOnClickListener(new ActionClickListener(18, activity, "FND"));
    // FND
    AppCompatTextView fndTitle = (AppCompatTextView) title.findViewById(R.id.title);
    fndTitle.setText(resources.getString("homepage_mday_title_"));
    // The spoken label gets a trailing line break, so it stays apart from whatever a screen reader
    // reads next.
    fndTitle.setContentDescription(resources.getString("homepage_mday_title_") + "\n");

    ViewGroup fndContainer = (ViewGroup) title.findViewById(R.id.card_forecast_content_container);
    // With fewer than five days, the views in the strip are left as they were.
    if (daysForecast != null && daysForecast.daysForecastList != null && daysForecast.daysForecastList.size() >= 5) {
      String currentLanguage = settings.getLanguage();
      // English is the fallback for any language other than "tc" or "sc"; the "sc" test trims the
      // value, while the "tc" test does not.
      Locale sdfLocale = Locale.ENGLISH;
      if (!"en".equals(currentLanguage)) {
        if ("tc".equals(currentLanguage)) {
          sdfLocale = new Locale("zh_TW");
        } else if ("sc".equals(currentLanguage.trim())) {
          sdfLocale = Locale.SIMPLIFIED_CHINESE;
        }
      }

      // A two-digit day then a two-digit month, both zero-padded, always computed in the Hong Kong
      // time zone whatever the device zone is.
      final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM", sdfLocale);
      sdf.setTimeZone(LocalizedDateFormatter.hongKongZone);

      final View fndArrow = title.findViewById(R.id.fnd_title_arrow);
      TextView fndSituationTitle = (TextView) title.findViewById(R.id.fnd_gensit_title);
      TextView fndSituationContent = (TextView) title.findViewById(R.id.fnd_gensit_content);

      StringBuilder forecastAccessibility = new StringBuilder();

      LocalizedDateFormatter formatter = new LocalizedDateFormatter(activity, activity.settings);

      // Stops at five even when more days are loaded, matching the five sets of views in the
      // layout.
      for (int i = 0; i < daysForecast.daysForecastList.size() && i < 5; i++) {
        final DayWeatherInfo info = (DayWeatherInfo) daysForecast.daysForecastList.get(i);
        // Views are found by building names from the day index, such as "date_" with index 0; a
        // name that is not found gives id 0, findViewById returns null, and the
        // NullPointerException that follows escapes this method.
        final AppCompatTextView tvDate = (AppCompatTextView) fndContainer
            .findViewById(activity.getResources().getIdentifier(CoreHelpers.indexedName(i, "date_"), "id", activity.getPackageName()));
        String formattedDate = sdf.format(info.date);
        tvDate.setText(formattedDate);

        String formattedDate2 = ContentDescriptionUtils.formatLongDate(formatter, info.date);
        tvDate.setContentDescription(formattedDate2);

        final AppCompatTextView tvWeekday = (AppCompatTextView) fndContainer
            .findViewById(activity.getResources().getIdentifier(CoreHelpers.indexedName(i, "weekday_"), "id", activity.getPackageName()));
        tvWeekday.setText(info.weekday);

        String weekDay = formatter.formatWeekday(info.dayOfWeek, false);
        tvWeekday.setContentDescription(weekDay);

        final ImageView tvWeatherIcon = (ImageView) fndContainer
            .findViewById(activity.getResources().getIdentifier(CoreHelpers.indexedName(i, "weather_icon_"), "id", activity.getPackageName()));
        // The icon drawable name is the settings prefix followed by the forecast icon number.
        tvWeatherIcon.setImageResource(resources.getResourceId(settings.getIconPrefix() + info.forecastIconId));

        tvWeatherIcon.setContentDescription(info.description);

        final AppCompatTextView tvLowerTemp = (AppCompatTextView) fndContainer
            .findViewById(activity.getResources().getIdentifier(CoreHelpers.indexedName(i, "lower_temperature_"), "id", activity.getPackageName()));
        tvLowerTemp.setText(info.lowerTemperature + "°C");
        String lowerDesc = String.format(resources.getString("accessibility_min_temp_format_"), info.lowerTemperature);
        tvLowerTemp.setContentDescription(lowerDesc);

        final AppCompatTextView tvUpperTemp = (AppCompatTextView) fndContainer
            .findViewById(activity.getResources().getIdentifier(CoreHelpers.indexedName(i, "upper_temperature_"), "id", activity.getPackageName()));
        tvUpperTemp.setText(info.upperTemperature + "°C");
        String upperDesc = String.format(resources.getString("accessibility_max_temp_format_"), info.upperTemperature);
        tvUpperTemp.setContentDescription(upperDesc);

        final ImageView ivPsrIcon = (ImageView) fndContainer
            .findViewById(activity.getResources().getIdentifier(CoreHelpers.indexedName(i, "psrIcon_"), "id", activity.getPackageName()));
        ivPsrIcon.setImageResource(WeatherIcons.getPsrIconRes(info));
        ivPsrIcon.setContentDescription(resources.getString("homepage_psr_"));

        final AppCompatTextView ivPsrText = (AppCompatTextView) fndContainer
            .findViewById(activity.getResources().getIdentifier(CoreHelpers.indexedName(i, "psrText_"), "id", activity.getPackageName()));
        ivPsrText.setText(WeatherIcons.getText(info));
        ivPsrText.setContentDescription(WeatherIcons.getText(info));
        // Each day adds six lines to one combined spoken text: long date, weekday, weather,
        // maximum, minimum and the rain chance text. The combined text is set on the whole strip
        // after the loop.
        forecastAccessibility.append(String.format(
            "%1$s\n" + "%2$s\n" + "%3$s\n" + "%4$s\n" + "%5$s\n" + "%6$s\n", formattedDate2, weekDay,
            AnimationHelper.getWeatherDescription(resources, info.forecastIconId.intValue()), upperDesc, lowerDesc,
            ContentDescriptionUtils.formatWithKey(resources, "accessibility_psr_format_", WeatherIcons.getText(info))));
      }
      fndContainer.setContentDescription(forecastAccessibility.toString());

      fndSituationTitle.setText(resources.getString("base_general_situation_"));
      fndSituationContent.setText(StringHelper.trimToEmpty(daysForecast.generalSituation));
      // A missing expand state counts as collapsed.
      ExpandStatePair expandState = (ExpandStatePair) observables.fndExpanded.getValue();
      boolean fndExpand = expandState == null ? false : ((Boolean) expandState.expanded).booleanValue();
      fndArrow.setContentDescription(resources.getString(fndExpand ? "base_collapse_" : "base_expand_"));
      // The arrow toggles through the shared observables with code 1; this method only sets its
      // spoken label from the current state.
      fndArrow.setOnClickListener(new ExpandToggleListener(observables, holder, 1));
    }
  }

  /**
   * Rebuilds the list with one inflated row per forecast day, covering every day rather than five.
   * A null view does nothing, and an empty or null list leaves the container untouched.
   */
  public final void bindDaysForecastList(HostActivity activity, View view, MultipleDaysForecast daysForecast) {
    if (view != null) {
      ArrayList list = daysForecast.daysForecastList;
      if (list != null && list.size() > 0) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup container = (ViewGroup) view.findViewById(R.id.days_forecast_container);
        // Old rows are removed first, so repeated binds do not pile up rows.
        container.removeAllViews();
        container.setOnClickListener(new ActionClickListener(18, activity, "FND"));
        LocalizedDateFormatter formatter = new LocalizedDateFormatter(activity);
        SettingsStore settings = this.settings;
        String language = settings.getLanguage();

        // Longest PSR text, written into the hidden dummy views of every row
        String longestPsrText = "";
        try {
          // If reading any day fails, the longest text found so far is kept and the rows are still
          // built.
          for (Object o : daysForecast.daysForecastList) {
            String psrText = WeatherIcons.getText((DayWeatherInfo) o);
            if (longestPsrText.length() < psrText.length()) {
              longestPsrText = psrText;
            }
          }
        } catch (Exception e) {
        }

        // The pattern goes to the app's own formatter, together with a short weekday in brackets.
        String datePattern = "en".equals(language) ? "dd [M]" : "M月d日";
        for (Object o : daysForecast.daysForecastList) {
          DayWeatherInfo info = (DayWeatherInfo) o;
          View row = inflater.inflate(R.layout.homepage_day_forecast_element2, container, false);
          row.setFocusable(true);

          TextView date = (TextView) row.findViewById(R.id.date);
          date.setText(formatter.format(info.date, datePattern) + " (" + formatter.formatWeekday(info.dayOfWeek, true) + ")");
          date.setContentDescription(ContentDescriptionUtils.formatLongDate(formatter, info.date) + " " + formatter.formatWeekday(info.dayOfWeek, false));

          TextView temperature = (TextView) row.findViewById(R.id.temperature);
          temperature.setText(info.lowerTemperature + " - " + info.upperTemperature + "°C");
          temperature.setContentDescription(String.format(resources.getString("accessibility_temp_min_max_format_"),
                                                          info.lowerTemperature, info.upperTemperature));

          TextView rh = (TextView) row.findViewById(R.id.rh);
          rh.setText(info.lowerHumidity + " - " + info.upperHumidity + "%");
          rh.setContentDescription(String.format(resources.getString("accessibility_rh_min_max_format_"),
                                                 info.lowerHumidity, info.upperHumidity));

          ImageView weatherIcon = (ImageView) row.findViewById(R.id.weather_icon);
          weatherIcon.setContentDescription(AnimationHelper.getWeatherDescription(resources, info.forecastIconId));
          weatherIcon.setImageResource(resources.getResourceId(settings.getIconPrefix() + info.forecastIconId));

          ImageView psrIcon = (ImageView) row.findViewById(R.id.psr_icon);
          psrIcon.setImageResource(WeatherIcons.getPsrIconRes(info));
          psrIcon.setContentDescription("");

          TextView psrText = (TextView) row.findViewById(R.id.psr_txt);
          psrText.setText(WeatherIcons.getText(info));
          psrText.setContentDescription(ContentDescriptionUtils.formatWithKey(resources, "accessibility_psr_format_", WeatherIcons.getText(info)));

          TextView psrDummy = (TextView) row.findViewById(R.id.psr_txt_dummy);
          // Every row's two dummy views hold the same longest text, so they match across rows;
          // their spoken labels are emptied.
          psrDummy.setText(longestPsrText);
          psrDummy.setContentDescription("");
          TextView psrDummy2 = (TextView) row.findViewById(R.id.psr_txt_dummy2);
          psrDummy2.setText(longestPsrText);
          psrDummy2.setContentDescription("");

          // The row's spoken text is the five child labels joined by line breaks, read back after
          // they have all been set above.
          row.setContentDescription(String.format("%1$s\n%2$s\n%3$s\n%4$s\n%5$s",
                                                  date.getContentDescription(), weatherIcon.getContentDescription(),
                                                  temperature.getContentDescription(), rh.getContentDescription(),
                                                  psrText.getContentDescription()));
          container.addView(row);
        }
      }
    }
  }

  // Local weather forecast card
  public final void bindLocalForecast(final Homepage2Activity activity, NowcastCard holder, ViewGroup container) {

    final HomepageObservables observables = activity.observables;
    SettingsStore settings = this.settings;
    String str2 = settings.prefs.getString("mainAppLocalWeatherForecast", null);
    LocalWeatherForecast lwf = null;

    try {
      lwf = new LocalWeatherForecast(str2);
    } catch (Exception e) {
    }

    View layout = container.findViewById(R.id.lwf_container);
    // The header listener is set before the data check, so the card opens its detail even when no
    // forecast could be parsed.
    layout.setOnClickListener(new ActionClickListener(18, activity, "LWF"));
    if (lwf != null) {
      //LWF Icon
      if (lwf.getIconIdList() != null) {
        String iconId = null;

        // The first icon id is shown as it is; a second id of "0" means there is no second icon.
        if (lwf.getIconIdList().size() >= 1) {
          iconId = lwf.getIconIdList().get(0);
          ImageView weatherIcon1 = (ImageView) layout.findViewById(R.id.weather_icon_1);
          weatherIcon1.setImageResource(resources.getResourceId(settings.getIconPrefix() + iconId));
        }

        if (lwf.getIconIdList().size() >= 2 && !"0".equals(lwf.getIconIdList().get(1))) {
          iconId = lwf.getIconIdList().get(1);
          ImageView weatherIcon2 = (ImageView) layout.findViewById(R.id.weather_icon_2);
          weatherIcon2.setImageResource(resources.getResourceId(settings.getIconPrefix() + iconId));
          weatherIcon2.setVisibility(View.VISIBLE);
          ((ImageView) layout.findViewById(R.id.transit_icon)).setVisibility(View.VISIBLE);
        } else {
          ((ImageView) layout.findViewById(R.id.weather_icon_2)).setVisibility(View.INVISIBLE);
          ((ImageView) layout.findViewById(R.id.transit_icon)).setVisibility(View.INVISIBLE);
        }
      }
      //LWF Text
      if (lwf.getForecastDescription() != null && lwf.getForecastDescription().size() >= 5) {

        final View lwfArrow = layout.findViewById(R.id.lwf_title_arrow);
        final TextView gensitTitleTV = (TextView) layout.findViewById(R.id.lwf_gensit_title);
        TextView gensitContentTV = (TextView) layout.findViewById(R.id.lwf_gensit_content);

        gensitTitleTV.setText(resources.getString("base_general_situation_"));

        String gensitContent = EntryPointLookup.formatDescription((String) lwf.getForecastDescription().get(0));
        // A line break is added only after non-empty text.
        gensitContentTV.setText(StringHelper.isNotEmpty(gensitContent) ? gensitContent + "\n" : gensitContent);

        ExpandStatePair expandState = (ExpandStatePair) observables.lwfExpanded.getValue();
        // A missing expand state counts as collapsed when choosing the arrow's spoken label.
        boolean lwfExpand = expandState == null ? false : ((Boolean) expandState.expanded).booleanValue();
        lwfArrow.setContentDescription(resources.getString(lwfExpand ? "base_collapse_" : "base_expand_"));

        final TextView forecastTitleTV = (TextView) layout.findViewById(R.id.lwf_title);
        TextView forecastContentTV = (TextView) layout.findViewById(R.id.lwf_content);
        forecastTitleTV.setText((String) lwf.getForecastDescription().get(3));
        if (lwf.getForecastDescription().size() >= 6) {
          forecastContentTV.setText(
              EntryPointLookup.formatDescriptions((String) lwf.getForecastDescription().get(4), (String) lwf.getForecastDescription().get(5)));
        } else {
          forecastContentTV.setText(EntryPointLookup.formatDescription((String) lwf.getForecastDescription().get(4)));
        }
        lwfArrow.setOnClickListener(new ExpandToggleListener(observables, holder, 4));
      }

    }

  }

  /**
   * Fills the forecast icons and the paragraph text of a compact forecast view. lwf must not be
   * null, and a null view does nothing.
   */
  public final void bindLocalForecastIcons(View view, LocalWeatherForecast lwf) {
    if (view == null) return;
    if (lwf.getIconIdList() != null) {
      String iconId = null;

      if (lwf.getIconIdList().size() >= 1) {
        iconId = lwf.getIconIdList().get(0);
        ImageView weatherIcon1 = (ImageView) view.findViewById(R.id.weather_icon_1);
        weatherIcon1.setImageResource(resources.getResourceId(settings.getIconPrefix() + iconId));
      }

      // Reset so the second icon never reuses the first id.
      iconId = null;

      // Same rule as bindLocalForecast: a second icon is shown only when there is one and it is
      // not "0"; otherwise it and the transition arrow stay INVISIBLE so the layout keeps its
      // place.
      if (lwf.getIconIdList().size() >= 2 && !"0".equals(lwf.getIconIdList().get(1))) {
        iconId = lwf.getIconIdList().get(1);
        ImageView weatherIcon2 = (ImageView) view.findViewById(R.id.weather_icon_2);
        weatherIcon2.setImageResource(resources.getResourceId(settings.getIconPrefix() + iconId));
        weatherIcon2.setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(R.id.transit_icon)).setVisibility(View.VISIBLE);
      } else {
        ((ImageView) view.findViewById(R.id.weather_icon_2)).setVisibility(View.INVISIBLE);
        ((ImageView) view.findViewById(R.id.transit_icon)).setVisibility(View.INVISIBLE);
      }
    }
    TextView forcasetContent = (TextView) view.findViewById(R.id.weather_forecast_content);
    forcasetContent.setText(lwf.toForecastDescParagraph(false));
  }

  /**
   * Binds the local and five-day forecast cards only when the "show only" preference is off. The
   * preference defaults to true, so by default the inner container is hidden and neither card is
   * bound.
   */
  public final void bindForecastCards(Homepage2Activity activity, NowcastCard holder) {
    try {
      final View root = holder.view;
      if (root != null) {
        ViewGroup container = (ViewGroup) root.findViewById(R.id.card_container);
        View containerInner = root.findViewById(R.id.exclude_ocf_container);
        boolean showOnlyArwf = settings.prefs.getBoolean("homepage_show_arwf_only", true);
        if (!showOnlyArwf) {
          containerInner.setVisibility(View.VISIBLE);
          // Both cards share one try block, so a failure in the local forecast also skips the
          // five-day forecast.
          bindLocalForecast(activity, holder, container);
          bindTenDayForecast(activity, holder, container);
        } else {
          containerInner.setVisibility(View.GONE);
        }
      }
    } catch (Exception ex) {
    }
  }

  /**
   * Sets the date and time clocks and the lunar date line. A null home view does nothing, and
   * errors are dropped.
   */
  public final void bindDateTime(View home, long localDateEpoch, LunarDate lunarDate) {
    SettingsStore settings = this.settings;
    if (home == null) return;
    try {
      String language = settings.getLanguage();
      DateTimeView2 date = (DateTimeView2) home.findViewById(R.id.date);
      // Auto-update is switched off while the format and time offset change, then back on, so the
      // view is not redrawn half-configured; each flag change is followed by syncAutoUpdate.
      date.autoUpdate = false;
      date.syncAutoUpdate();
      if ("en".equals(language)) date.setDateFormat("dd [M] yyyy ([EEE])");
      else date.setDateFormat("yyyy年 MM月 dd日 ([EEE])");
      // The view takes the given epoch as its time base through setDateTimeDiff.
      date.setDateTimeDiff(localDateEpoch);
      date.updateText();
      date.autoUpdate = true;
      date.syncAutoUpdate();

      DateTimeView2 time = (DateTimeView2) home.findViewById(R.id.time);
      time.autoUpdate = false;
      time.syncAutoUpdate();
      time.setDateFormat("HH:mm");
      time.setDateTimeDiff(localDateEpoch);
      time.updateText();
      time.autoUpdate = true;
      time.syncAutoUpdate();

      TextView lunarTextView = (TextView) home.findViewById(R.id.inner_lunar_date);
      TextView lunarFakeTextView = (TextView) home.findViewById(R.id.fake_inner_lunar_date);
      // The lunar line needs the preference on (default true) and a lunar date present.
      if (settings.prefs.getBoolean("home_islunar_cal_show", true) && lunarDate != null) {
        lunarTextView.setText(lunarDate.getLunarDateString());
        // Both views get the same text; when the fake one is INVISIBLE it keeps the room that text
        // needs without showing it.
        lunarFakeTextView.setText(lunarDate.getLunarDateString());
        // Only "tc" and "sc" show the lunar date; other languages keep the same layout through the
        // invisible copy.
        if ("tc".equals(language) || "sc".equals(language)) {
          lunarTextView.setVisibility(View.VISIBLE);
          lunarFakeTextView.setVisibility(View.GONE);
        } else {
          lunarTextView.setVisibility(View.GONE);
          lunarFakeTextView.setVisibility(View.INVISIBLE);
        }
      } else {
        lunarTextView.setVisibility(View.GONE);
        lunarFakeTextView.setVisibility(View.INVISIBLE);
      }
    } catch (Exception e) {
    }
  }

  /**
   * Rebuilds the shortcut row. It clears all six views, works out which of eleven shortcuts are
   * enabled, and fills slots in a fixed call order until six are used. A null home view or a
   * missing temperature layout does nothing, and errors are dropped.
   */
  public final void bindTemperatureLayout(final ActivityBase activity, final View home, String tempValueObtainedToday,
                                          String precautionContent, TCFront tcFront, boolean isNew, HolderWithCache holder,
                                          boolean isCwosNew) {
    SettingsStore settings = this.settings;
    if (home == null) return;
    try {
      View temperatureLayout = home.findViewById(R.id.temperature_layout);
      final String ENABLED = "true";
      if (temperatureLayout != null) {
        // Views left over from an earlier bind are cleared first, because only the slots filled
        // below get new content.
        resetShortcuts(temperatureLayout);
        HSWWData hswwDataCache = (HSWWData) holder.cache.getValue();
        boolean showLd = !"".equals(StringHelper.trimToEmpty(tempValueObtainedToday));
        boolean showSpecialTc = false;
        // The special cyclone test reads the icon config through a new settings store, as
        // addSpecialTycShortcut does.
        SettingsStore setting = new SettingsStore(activity);
        HomepageIconConfig home2 = HomepageIconConfig.getInstance(setting);
        if (home2 != null && home2.getAemsc() != null && home2.getAemsc().isActive()) {
          showSpecialTc = true;
        }
        final boolean showHeadline = hasPrecautionText(precautionContent);
        // The string preferences are on only when they equal exactly "true", while the boolean
        // ones have their own defaults (CWOS, WWIS and GBA on; Facebook and chatbot off).
        final boolean showTCTrack = ENABLED.equals(settings.prefs.getString("mainAppTCTrackOnOff", null)) && tcFront != null
            && tcFront.getTcList().size() > 0;
        final boolean showYouTube = ENABLED.equals(settings.prefs.getString("mainAppYouTubeOnOff", null));
        final boolean showCwos = settings.prefs.getBoolean("mainAppCwosOnOff", true);
        final boolean showFacebook = settings.prefs.getBoolean("mainAppFacebookOnOff", false);
        final boolean showHSWW = hswwDataCache != null && hswwDataCache.isActive();
        final boolean showWwis = settings.prefs.getBoolean("homepage_wwis_shortcut_key", true);
        final boolean showGba = settings.prefs.getBoolean("homepage_gba_shortcut_key", true);
        final boolean showChatbot = settings.prefs.getBoolean("homepage_chatbot_shortcut_key", false);
        // The array only sets the shown count; which shortcuts appear comes from the call order
        // below, which differs from the array order.
        final boolean[] vis = new boolean[] { showLd, showSpecialTc, showHeadline, showTCTrack, showYouTube, showCwos, showFacebook, showHSWW, showWwis,
                                              showGba, showChatbot };

        // number of shortcuts to show, at most six
        int N = 0;
        for (boolean v : vis) {
          // Example: headline, YouTube, CWOS, WWIS and GBA on and the rest off gives N = 5; with
          // all eleven on, N stops at 6.
          if (v && N < 6) N++;
        }
        int shortCutSlot = 0;

        // Called first because it always claims slot 1 and returns 1 or 0, which seeds the running
        // count.
        if (showLd) shortCutSlot = addSwtShortcut(activity, temperatureLayout, N, tempValueObtainedToday);
        if (showSpecialTc) shortCutSlot = addSpecialTycShortcut(activity, temperatureLayout, shortCutSlot, N);
        if (showHeadline) shortCutSlot = addNeaShortcut(activity, temperatureLayout, shortCutSlot, N, precautionContent);
        // Order of calls: headline button, special cyclone, NEA, cyclone track, heat stress,
        // chatbot, WWIS, GBA, CWOS, YouTube, Facebook. With all eleven on, the first six fill
        // every slot and WWIS through Facebook are dropped.
        if (showTCTrack && shortCutSlot < 6 && ENABLED.equals(settings.prefs.getString("mainAppTCTrackOnOff", null))
            && tcFront != null && tcFront.getTcList().size() > 0) {
          shortCutSlot++;
          // The cyclone track shortcut is filled here, with the same slot rules as the add
          // methods.
          BadgeImageView tcTrack = getShortcutView(temperatureLayout, shortCutSlot, N);
          tcTrack.useDefaultLimit();
          tcTrack.setTextHRatio(0.1f);
          tcTrack.setContentDescription(resources.getString("accessibility_tc_track_"));
          tcTrack.setImageResource(R.drawable.locspc_tctrack_btn);
          tcTrack.setOnClickListener(AlertDialogBuilder.launchActivityListener(activity, TCTrackAgreement.class));
          tcTrack.invalidate();
        }
        if (showHSWW) shortCutSlot = addHswwShortcut(temperatureLayout, shortCutSlot, N, hswwDataCache);
        // Filled here: the chatbot and WWIS shortcuts follow the same slot protocol, each checking
        // for a free slot before taking one.
        if (showChatbot && shortCutSlot < 6) {
          shortCutSlot++;
          BadgeImageView chatbot = getShortcutView(temperatureLayout, shortCutSlot, N);
          chatbot.clearText();
          chatbot.useDefaultLimit();
          chatbot.setTextHRatio(0.1f);
          chatbot.setContentDescription(activity.getString(R.string.chatbot_dialog));
          chatbot.setImageResource(R.drawable.homepage2_chatbot);
          chatbot.setOnClickListener(new NavigationClickListener3(4));
          chatbot.setVisibility(View.VISIBLE);
          chatbot.invalidate();
        }
        if (showWwis && shortCutSlot < 6) {
          shortCutSlot++;
          BadgeImageView wwis = getShortcutView(temperatureLayout, shortCutSlot, N);
          wwis.clearText();
          wwis.useDefaultLimit();
          wwis.setTextHRatio(0.1f);
          wwis.setContentDescription(activity.getString(R.string.wwis_title));
          wwis.setImageResource(R.drawable.homepage2_wwis);
          wwis.setOnClickListener(new ActivityLaunchListener(activity, 1));
          wwis.setVisibility(View.VISIBLE);
          wwis.invalidate();
        }
        if (showGba) shortCutSlot = addGbaShortcut(activity, temperatureLayout, shortCutSlot, N);
        if (showCwos) shortCutSlot = addCwosShortcut(activity, temperatureLayout, shortCutSlot, N, isCwosNew);
        if (showYouTube) shortCutSlot = addYouTubeShortcut(activity, temperatureLayout, shortCutSlot, N, isNew);
        if (showFacebook) addFacebookShortcut(activity, temperatureLayout, shortCutSlot, N);
      }
    } catch (Exception ex) {
    }
  }

  /**
   * Fills the current weather panel and builds one spoken summary for the lower layout. A null
   * view or null data does nothing; the parts that are absent add empty strings to the summary.
   */
  public final void bindCurrentWeather(Activity activity, View currentWeatherView, LocspcCurrentWeather current,
                                       Date currentTimeInHk, boolean showNoLocationIcons) {

    if (currentWeatherView == null || current == null) return;

    try {
      String minmaxTemperatureStrCont = "";
      String temperatureStrCont = "";
      String rhStrCont = "";
      // The temperature view is left as it was when no temperature is given, and shows "-" when
      // the value is "NA" or "N/A".
      if (!StringHelper.isEmpty(current.getTemperature())) {
        TextView temperature = (TextView) currentWeatherView.findViewById(R.id.temperature);
        if (isValidValue(current.getTemperature())) {
          temperature.setText(current.getTemperature() + "°C");
          temperatureStrCont = String.format(resources.getString("accessibility_temp_format_"), current.getTemperature());
          temperature.setContentDescription(temperatureStrCont);
        } else {
          temperature.setText("-");
          temperature.setContentDescription("");
        }
      }

      TextView rh = (TextView) currentWeatherView.findViewById(R.id.rh);
      // The emptiness check comes before isValidValue, which would throw on an empty string.
      if (!StringHelper.isEmpty(current.getRelativeHumidity()) && isValidValue(current.getRelativeHumidity())) {
        rh.setText(current.getRelativeHumidity() + "%");
        rhStrCont = String.format(resources.getString("accessibility_rh_format_"), current.getRelativeHumidity());
        rh.setContentDescription(rhStrCont);
      } else {
        rh.setText("-");
        rh.setContentDescription("");
      }

      if (!StringHelper.isEmpty(current.getLocationName())) {
        TextView location = (TextView) currentWeatherView.findViewById(R.id.location);
        location.setText(current.getLocationName());
        ImageView home = (ImageView) currentWeatherView.findViewById(R.id.home_icon);
        home.setContentDescription(resources.getString("accessibility_homepage_"));
        ImageView accessible = (ImageView) currentWeatherView.findViewById(R.id.location_access_icon);
        accessible.setContentDescription(resources.getString("accessibility_your_location_"));
        // Without location icons both icons are hidden; with location off only the home icon
        // shows; otherwise the location icon follows the data flag.
        if (showNoLocationIcons) {
          accessible.setVisibility(View.GONE);
          home.setVisibility(View.GONE);
        } else {
          if (!settings.isLocationEnabled()) {
            accessible.setVisibility(View.GONE);
            home.setVisibility(View.VISIBLE);
          } else {
            accessible.setVisibility(current.isDisplayLocationIcon() ? View.VISIBLE : View.GONE);
            home.setVisibility(View.VISIBLE);
          }
        }
      }
      // UV index, shown between 06:00 and 17:59 only
      String uvStr = "";
      TextView uvTextView = (TextView) currentWeatherView.findViewById(R.id.uv);
      if (!StringHelper.isEmpty(current.getUv()) && current.getUpdateDateTime() != null) {
        // Calendar.getInstance uses the device time zone, so the hour window is judged in that
        // zone.
        Calendar currTime = Calendar.getInstance();
        currTime.setTime(current.getUpdateDateTime());
        // Hours 6 to 17 show the index: an update at 17:59 shows it, one at 18:00 hides it.
        if (currTime.get(Calendar.HOUR_OF_DAY) >= 6 && currTime.get(Calendar.HOUR_OF_DAY) < 18) {
          if (!StringHelper.isEmpty(current.getUv())) {
            TextView uv = (TextView) currentWeatherView.findViewById(R.id.uv);
            // Reads as the UV label, then " 5(desc)" for an index of 5, with the description in
            // brackets.
            String uvInfo = " " + current.getUv() + "(" + current.getUvDescription() + ")";
            uvStr = resources.getString("mainApp_uv_") + uvInfo;
            uv.setText(uvStr);
            uv.setVisibility(View.VISIBLE);
          }
        } else {
          uvTextView.setVisibility(View.INVISIBLE);
        }
      } else {
        uvTextView.setVisibility(View.INVISIBLE);
      }
      // for RainFall
      String rainfallStr = "";
      // With no rainfall the text view is not touched, and the summary gets an empty part.
      if (!StringHelper.isEmpty(current.getRainfall())) {
        String rainfall = resources.getString("widget_rainfall_");
        String unit = resources.getString("widget_rainfall_unit_");
        TextView rainfallTextView = (TextView) currentWeatherView.findViewById(R.id.rainfall);

        rainfallStr = rainfall + " " + current.getRainfall() + unit;
        rainfallTextView.setText(rainfallStr);
      }
      // for Update Time
      String updateTimeStr = "";
      if (current.getUpdateDateTime() != null) {
        TextView updateDatetimeTextView = (TextView) currentWeatherView.findViewById(R.id.update_datetime);
        // Formatted in English in the device time zone; the same text also goes into the spoken
        // summary.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        updateTimeStr = f.format(current.getUpdateDateTime());
        updateDatetimeTextView.setText(updateTimeStr);
      }

      TextView backup_ind = (TextView) currentWeatherView.findViewById(R.id.backup_ind);
      if (current.isDataFromBackupSite()) {
        backup_ind.setVisibility(View.VISIBLE);
      } else {
        backup_ind.setVisibility(View.GONE);
      }

      String windStr = "";
      String gustStr = "";
      View windLayout = currentWeatherView.findViewById(R.id.homepage_wind_layout);
      ImageView windDirection = (ImageView) windLayout.findViewById(R.id.wind_direction);
      TextView windSpeed = (TextView) currentWeatherView.findViewById(R.id.wind_speed);
      TextView gust = (TextView) currentWeatherView.findViewById(R.id.gust);
      TextView windUnit = (TextView) currentWeatherView.findViewById(R.id.wind_unit);
      // Needs both direction and speed; otherwise direction, speed, gust and unit are all cleared.
      if (current.getWind() != null && StringHelper.isNotEmpty(current.getWind().getDirection()) && StringHelper.isNotEmpty(current.getWind().getSpeed())) {
        Wind wind = current.getWind();
        String directionKey = AlertDialogBuilder.windDirectionKey(wind.getDirection());
        // Any case of "calm" uses the variable direction image; other directions use the key
        // mapped by windDirectionKey.
        windDirection.setImageResource(resources.getResourceId(
            "wind_direction_".concat("calm".equalsIgnoreCase(wind.getDirection()) ? "variable" : directionKey)));
        if (isValidValue(current.getWind().getSpeed())) {
          windSpeed.setText(current.getWind().getSpeed());
        } else {
          windSpeed.setText("-");
        }
        // A failure in the wind description leaves the wind part of the summary empty and does not
        // stop the rest of the bind.
        try {
          windStr = ContentDescriptionUtils.describeWind(resources, current.getWind().getDirection(), current.getWind().getSpeed());
        } catch (Exception e) {}
        windLayout.setContentDescription(windStr);
        gustStr = resources.getString("wind_gust_");
        gustStr += ":";
        // Gust shows the label and a colon followed by the value, or by "-" when it is "NA"; with
        // no gust only the label and colon show, and the spoken summary keeps the same text.
        if (!StringHelper.isEmpty(current.getWind().getGust())) {
          String num = "-";
          if (isValidValue(current.getWind().getGust())) {
            num = current.getWind().getGust();
          }
          gust.setText(gustStr + num);
          gustStr += num;
        } else {
          gust.setText(gustStr);
        }
        windUnit.setText(resources.getString("wind_unit_"));
      } else {
        windLayout.setContentDescription("");
        windDirection.setImageDrawable(null);
        windSpeed.setText("");
        gust.setText("");
        windUnit.setText("");
      }

      String apparentTempStrCont = "";
      // Both values must be present and valid numbers before either one is shown, so one bad value
      // hides both.
      if (!StringHelper.isEmpty(current.getMaxTemperature()) && !StringHelper.isEmpty(current.getMinTemperature())
          && Check.isValidNumber(current.getMaxTemperature()) && Check.isValidNumber(current.getMinTemperature())) {

        String maxTemperature = "-";
        String minTemperature = "-";
        Calendar cal = Calendar.getInstance();
        // A null time makes setTime throw, and the catch falls back to the device clock.
        try {
          cal.setTime(currentTimeInHk);
        } catch (Exception e) {
          cal.setTimeInMillis(System.currentTimeMillis());
        }
        if (isValidValue(current.getMaxTemperature())) maxTemperature = current.getMaxTemperature() + "°C";
        if (isValidValue(current.getMinTemperature())) minTemperature = current.getMinTemperature() + "°C";

        // before 17:00 the minimum goes in the first slot, afterwards the maximum
        if (cal.get(Calendar.HOUR_OF_DAY) < 17) {
          TextView maxTempTV = (TextView) currentWeatherView.findViewById(R.id.minmax_temperature2);
          maxTempTV.setText("⇧" + maxTemperature);
          String maxDesc = String.format(resources.getString("accessibility_max_temp_format_"), current.getMaxTemperature());
          maxTempTV.setContentDescription(maxDesc);
          TextView minTempTV = (TextView) currentWeatherView.findViewById(R.id.minmax_temperature1);
          minTempTV.setText("⇩" + minTemperature);
          String minDesc = String.format(resources.getString("accessibility_min_temp_format_"), current.getMinTemperature());
          minTempTV.setContentDescription(minDesc);
          minmaxTemperatureStrCont = minDesc;
          apparentTempStrCont = maxDesc;
        } else {
          TextView maxTempTV = (TextView) currentWeatherView.findViewById(R.id.minmax_temperature1);
          maxTempTV.setText("⇧" + maxTemperature);
          String maxDesc = String.format(resources.getString("accessibility_max_temp_format_"), current.getMaxTemperature());
          maxTempTV.setContentDescription(maxDesc);

          TextView minTempTV = (TextView) currentWeatherView.findViewById(R.id.minmax_temperature2);
          minTempTV.setText("⇩" + minTemperature);
          String minDesc = String.format(resources.getString("accessibility_min_temp_format_"), current.getMinTemperature());
          minTempTV.setContentDescription(minDesc);
          minmaxTemperatureStrCont = maxDesc;
          apparentTempStrCont = minDesc;
        }
        View questionMarkLayout = currentWeatherView.findViewById(R.id.question_mark_layout);
        questionMarkLayout.setContentDescription(resources.getString("accessibility_explanation_"));
        questionMarkLayout.setVisibility(View.VISIBLE);
        questionMarkLayout.setOnClickListener(new QuestionMarkClickListener(1, this, activity));
      }

      Group minmaxTemperatureString = currentWeatherView.findViewById(R.id.homepage_minmax_temp_layout);
      HomepageTextView temp = currentWeatherView.findViewById(R.id.temperature);

      // INVISIBLE keeps the space of each hidden part, so the other items do not move when a data
      // flag turns a part off.
      if (!current.getIsDisplayTemperature()) {
        minmaxTemperatureString.setVisibility(View.INVISIBLE);
        temp.setVisibility(View.INVISIBLE);
      } else {
        minmaxTemperatureString.setVisibility(View.VISIBLE);
        temp.setVisibility(View.VISIBLE);
      }
      HomepageTextView rhTxt = currentWeatherView.findViewById(R.id.rh);
      if (!current.getIsDisplayRH()) {
        rhTxt.setVisibility(View.INVISIBLE);
      } else {
        rhTxt.setVisibility(View.VISIBLE);
      }
      View windLay = currentWeatherView.findViewById(R.id.homepage_wind_layout);
      View gustLay = currentWeatherView.findViewById(R.id.gust);
      HomepageTextView windUTxt = currentWeatherView.findViewById(R.id.wind_unit);
      if (!current.getIsDisplayWind()) {
        windLay.setVisibility(View.INVISIBLE);
        gustLay.setVisibility(View.INVISIBLE);
        windUTxt.setVisibility(View.INVISIBLE);
      } else {
        windLay.setVisibility(View.VISIBLE);
        gustLay.setVisibility(View.VISIBLE);
        windUTxt.setVisibility(View.VISIBLE);
      }
      View rainfall = currentWeatherView.findViewById(R.id.rainfall);
      if (!current.getIsDisplayRainfall()) {
        rainfall.setVisibility(View.INVISIBLE);
      } else {
        rainfall.setVisibility(View.VISIBLE);
      }
      ImageView pic = currentWeatherView.findViewById(R.id.photo_bg);
      if (!current.getIsDisplayWeatherPhoto()) {
        pic.setVisibility(View.INVISIBLE);
      } else {
        pic.setVisibility(View.VISIBLE);
      }

      View currentLayout = currentWeatherView.findViewById(R.id.lower_layout);

      // Nine parts go to the format string in a fixed order: first and second minmax slots,
      // temperature, humidity, wind, gust, rainfall, UV and update time.
      currentLayout.setContentDescription(
          String.format(resources.getString("accessibility_homepage_lower_format_"),
                        minmaxTemperatureStrCont,
                        apparentTempStrCont,
                        temperatureStrCont,
                        rhStrCont,
                        windStr,
                        gustStr,
                        rainfallStr,
                        uvStr,
                        updateTimeStr));
    } catch (Exception ex) {
    }
  }

  // Binds the six warning icons, unused ones get the placeholder drawable
  public final void bindWarningBadges(Homepage2Activity activity, View currentWeatherView, ArrayList<TimeRange2> warnings) {
    try {
      if (currentWeatherView != null) {
        int i = 1;
        ViewGroup warningContainer = (ViewGroup) currentWeatherView.findViewById(R.id.warning_container);
        for (int index = 0; index < 6; ++index) {
          String warningId = "";
          int resource = R.drawable.warning_dump;
          if (index < warnings.size()) {
            TimeRange2 warning = warnings.get(index);
            // The drawable id is looked up from "warning_" plus the code and stored back on the
            // warning object.
            resource = resources.getResourceId("warning_" + warning.code);
            warning.iconRes = resource;
            warningId = warning.code;
          }
          BadgeImageView warningImage = (BadgeImageView) warningContainer
              .findViewById(activity.getResources().getIdentifier("warning_" + i, "id", activity.getPackageName()));
          bindWarningBadge(activity, warningImage, resource, Integer.valueOf(index), warningId);
          ++i;
        }
      }
    } catch (Exception ex) {
    }
  }

  /**
   * Resets the badge, sets the image, adds an in-force dot for the thunderstorm warning, then
   * shows the icon with a spoken label and click listener, or hides it when it holds the
   * placeholder.
   */
  public final void bindWarningBadge(Homepage2Activity activity, BadgeImageView icon, int resource, Integer index, String warningId) {
    icon.useDefaultLimit();
    icon.setTextHRatio(0.1f);
    // Clears badge text first, because only the "ts" case below writes any back.
    icon.clearText();
    icon.setImageResource(resource);

    // The match is exact and case-sensitive; only "ts" adds a badge.
    switch (warningId) {
      case "ts":
        ThunderStormWarning w = ThunderStormWarning.getInstance(activity.settings.remotePrefs.getString("thunderstorm_warning", null));
        if (w == null) break;

        Resources res = activity.getResources();
        String text;
        String subText;
        try {
          int count = w.getInForceBadgeCount();
          // A count above zero puts a single-space text with the red dot label as subtext; zero
          // clears the badge and leaves the switch.
          if (count > 0) {
            text = " ";
            subText = res.getString(R.string.accessibility_red_dot);
          } else {
            icon.clearText();
            break;
          }
          icon.text = text;
          icon.subText = subText;
          icon.invalidate();
        } catch (Exception e) {
        }
    }

    // Compares against the placeholder drawable: real warnings become visible and clickable, and
    // unused slots turn INVISIBLE with an empty label so the row keeps its spacing.
    if (R.drawable.warning_dump != resource) {
      icon.setContentDescription(WarningDescriptions.getDescription(resources, warningId));
      icon.setOnClickListener(new WarningIconClickListener(this, resource, index, activity, warningId));
      icon.setVisibility(View.VISIBLE);
      return;
    }
    icon.setContentDescription("");
    icon.setVisibility(View.INVISIBLE);
  }

  /**
   * Static; reads the tsunami info and its expand state from the holder's observables.
   */
  public static void bindTsunamiCard(NowcastCard holder) {
    try {
      final HomepageObservables obs = holder.observables;

      final TsunamiInfo ti = (TsunamiInfo) obs.tsunami.getValue();
      View root = holder.view;

      if (root != null) {
        View container = root.findViewById(R.id.tsunami_info_container);

        if (ti != null && ti.isDisplay()) {
          TextView _title = container.findViewById(R.id.title);
          TextView _content = container.findViewById(R.id.content);

          ExpandStatePair expandState = (ExpandStatePair) obs.tsunamiExpanded.getValue();
          boolean autoExpand = expandState == null ? false : ((Boolean) expandState.expanded).booleanValue();
          // A missing expand state counts as collapsed, and a collapsed title ends in " ...".
          _title.setText(autoExpand ? ti.getTitle() : ti.getTitle() + " ...");
          _content.setText(ti.getContent());

          container.setVisibility(View.VISIBLE);
        } else {
          container.setVisibility(View.GONE);
        }
        // The arrow listener is set even when the card is hidden, so it is ready once the card
        // shows.
        container.findViewById(R.id.title_arrow).setOnClickListener(new ExpandToggleListener(obs, holder, 3));
      }
    } catch (Exception ex) {
    }
  }

  /**
   * Binds the forecast chart card for one location, setting the title text and the click listeners
   * before loading the chart image from a local file.
   */
  public final void bindOcfCard(Homepage2Activity activity, ViewGroup container, Location location, String locationId) {

    View _root = container.findViewById(R.id.ocf_container);
    _root.setBackgroundResource(R.color.translucentBlack1);
    String language = settings.getLanguage();
    String locationName;
    // The id "Current" means the device location, whose name comes from the location repository
    // instead of the passed location.
    if ("Current".equals(location.getLocationId())) {
      locationName = activity.locationRepository.getCurrentLocation().getLocationName(language);
    } else {
      locationName = location.getLocationName(language);
    }

    LocationClickListener l = new LocationClickListener(locationId, locationName, activity);

    TextView ocfTitle = (TextView) _root.findViewById(R.id.ocf_title);
    ocfTitle.setText(resources.getString("homepage_ocf_title_") + " (" + locationName + ")");

    ocfTitle.setOnClickListener(l);

    try {
      ImageView _image = (ImageView) _root.findViewById(R.id.ocf_image);
      _image.setContentDescription(resources.getString("accessibility_ocf_"));
      _image.setOnClickListener(l);

      // The cache signature joins the location id and the activity cache key, so changing either
      // one makes the image load again.
      CacheSignature locationKey = new CacheSignature("ocf_" + locationId + "_" + activity.cacheKey);

      String filename = locationId + "_ocf.png";
      FileHandle fh = AppHelpers.getDefaultFile(activity, filename);
      File file = fh.file;
      // Sizes come from the screen height: at 2000 pixels, 800 goes to the full image and 560 to
      // the thumbnail.
      int sw = Resources.getSystem().getDisplayMetrics().heightPixels;
      ChannelCallback size = BitmapLoader.getScaledSize((int) (sw * 0.4), file.getAbsolutePath());
      ChannelCallback size2 = BitmapLoader.getScaledSize((int) (sw * 0.28), file.getAbsolutePath());

      // full image with a smaller thumbnail loaded first
      ImageRequestManager r = activity.glideRequests;
      // The thumbnail request uses the same file and signature at the smaller size and shows
      // first, until the full image replaces it.
      r.loadPath(file.getAbsolutePath()).withDefaults().signature(locationKey).cachePolicy(CachePolicy.STANDARD)
       .resize(size.getWidth(), size.getHeight())
       .thumbnail(r.loadPath(file.getAbsolutePath()).withDefaults().signature(locationKey).cachePolicy(CachePolicy.STANDARD)
                   .resize(size2.getWidth(), size2.getHeight()))
       .into(_image);

    } catch (Exception e) {
    }
  }

  /**
   * Shows the felt-earthquake card when the data exists and isDisplay passes for the current
   * settings, and hides it otherwise.
   */
  public final void bindEarthquakeCard(Homepage2Activity activity, NowcastCard holder) {
    try {
      final HomepageObservables observables = holder.observables;
      final LocallyFeltEarthquake eq = (LocallyFeltEarthquake) observables.earthquake.getValue();
      View root = holder.view;

      if (root != null) {
        View container = root.findViewById(R.id.local_felt_earthquake_container);

        if (eq != null && eq.isDisplay(settings)) {
          TextView _title = container.findViewById(R.id.title);
          TextView _content = container.findViewById(R.id.content);

          ExpandStatePair expandState = (ExpandStatePair) observables.earthquakeExpanded.getValue();
          boolean autoExpand = expandState == null ? false : ((Boolean) expandState.expanded).booleanValue();
          _title.setText(autoExpand ? eq.getName() : eq.getName() + " ...");
          _content.setText(eq.getContent());

          container.setVisibility(View.VISIBLE);
        } else {
          container.setVisibility(View.GONE);
        }

        // Both listeners are set even when the card is hidden; the arrow toggles with code 0.
        container.findViewById(R.id.title_arrow).setOnClickListener(new ExpandToggleListener(observables, holder, 0));
        container.setOnClickListener(new EarthquakeDetailClickListener(activity, 0));
      }
    } catch (Exception ex) {
    }
  }

  /**
   * Binds the announcement card. The announcement comes from the holder's observables, while the
   * expand state comes from the activity's observables.
   */
  public final void bindAhkoCard(Homepage2Activity activity, NowcastCard holder) {
    try {
      HKOAnnouncement ahkoToDisplay = (HKOAnnouncement) holder.observables.announcement.getValue();
      View root = holder.view;

      if (root != null) {
        final HomepageObservables obs2 = activity.observables;
        View ahkoContainer = root.findViewById(R.id.ahko_container);

        // A missing announcement or empty content hides the card.
        if (ahkoToDisplay != null && !StringHelper.isEmpty(ahkoToDisplay.getContent())) {
          TextView ti = (TextView) ahkoContainer.findViewById(R.id.title);
          TextView content = (TextView) ahkoContainer.findViewById(R.id.content);
          TextView utime = (TextView) ahkoContainer.findViewById(R.id.ahko_time);
          ImageView imgView = (ImageView) ahkoContainer.findViewById(R.id.ahko_image);
          imgView.setContentDescription(resources.getString("accessibility_ahko_"));

          if (StringHelper.isEmpty(ahkoToDisplay.getImageUrl())) {
            imgView.setVisibility(View.GONE);
          } else {
            imgView.setVisibility(View.VISIBLE);
            // The image is read from a local file under "ahko", named "ahko." plus a hash of the
            // image URL; it is not loaded from the URL.
            String filename = "ahko." + UrlUtils.hash(ahkoToDisplay.getImageUrl());
            FileHandle file = AppHelpers.getDefaultFile(activity, "ahko").child(filename);

            activity.glideRequests.loadFile(file.file).withListener(new ImageLoadListener(imgView, 0))
                                  .apply(new ImageOptions().signature(new CacheSignature(activity.cacheKey)).cachePolicy(CachePolicy.STANDARD))
                                  .into(imgView);
          }

          ClickActions onClick = new ClickActions(obs2, ahkoToDisplay, activity, 1);
          ahkoContainer.setOnClickListener(onClick);

          // A collapsed title ends in " ...", matching the arrow label set below.
          ti.setText(obs2.isAnnouncementExpanded() ? StringHelper.trimToEmpty(ahkoToDisplay.getTitle())
                                                   : StringHelper.trimToEmpty(ahkoToDisplay.getTitle()) + " ...");
          content.setText(StringHelper.trimToEmpty(ahkoToDisplay.getContent()));
          utime.setText(StringHelper.trimToEmpty(formatUpdateTime(ahkoToDisplay.getBulletinTime())));

          View ahkoArrowIcon = ahkoContainer.findViewById(R.id.ahko_title_arrow);
          ahkoArrowIcon.setContentDescription(resources.getString(obs2.isAnnouncementExpanded() ? "base_collapse_" : "base_expand_"));
          ahkoArrowIcon.setOnClickListener(new ExpandToggleListener(obs2, holder, 2));
          ahkoContainer.setVisibility(View.VISIBLE);
        } else {
          ahkoContainer.setVisibility(View.GONE);
        }
      }
    } catch (Exception ex) {
    }
  }

  // Fills the update time template from a yyyyMMddHHmm string
  public final String formatUpdateTime(String t) {
    if (t == null) {
      return "";
    }
    String updateTimeFormat = resources.getString("mainApp_update_time_str_");
    return updateTimeFormat
        .replace("#YYYY#", t.substring(0, 4))
        .replace("#MM#", t.substring(4, 6))
        .replace("#DD#", t.substring(6, 8))
        .replace("#HH#", t.substring(8, 10))
        .replace("#mm#", t.substring(10, 12));
  }

  /**
   * Synchronized, so two calls cannot interleave their state changes. It moves the bottom banner
   * toward the target state with a 250 ms animation, but only when the target direction differs
   * from the current one.
   */
  public final synchronized void bindAnnouncementBanner(Homepage2Activity activity, HomepageObservables obs, HKOAnnouncement ahkoToDisplay,
                                                        AnnouncementState targetState) {
    try {
      View c = activity.findViewById(R.id.ahko_bottom_layout);

      if (ahkoToDisplay != null && StringHelper.isNotEmpty(ahkoToDisplay.getContent())) {
        AnnouncementState curState = (AnnouncementState) obs.announcementState.getValue();
        // A missing state counts as COLLAPSED.
        if (curState == null) curState = AnnouncementState.COLLAPSED;
        // The PRE_ states count as their direction, so another expand request during an expand
        // animation starts nothing.
        boolean toExpand = targetState == AnnouncementState.EXPANDED || targetState == AnnouncementState.PRE_EXPANDED;
        boolean toCollapse = targetState == AnnouncementState.COLLAPSED || targetState == AnnouncementState.PRE_COLLAPSED;
        boolean curCollapsed = curState == AnnouncementState.COLLAPSED || curState == AnnouncementState.PRE_COLLAPSED;
        boolean curExpanded = curState == AnnouncementState.EXPANDED || curState == AnnouncementState.PRE_EXPANDED;
        String readTimestamp = settings.prefs.getString("ahko_read_timpstamp", "");

        // already read announcements stay hidden
        boolean skipping = !StringHelper.isEmpty(readTimestamp)
            && (ahkoToDisplay.getBulletinTime() == null || readTimestamp.contentEquals(ahkoToDisplay.getBulletinTime()));

        if (skipping) {
          obs.setAnnouncementState(AnnouncementState.COLLAPSED);
          c.setVisibility(View.GONE);
          return;
        }

        final TextView ti = (TextView) c.findViewById(R.id.ahko_content);

        // Text and click listener are refreshed on every call, even when no animation follows.
        ti.setText(ahkoToDisplay.getTitle() + " : " + ahkoToDisplay.getContent());
        c.setOnClickListener(new AnnouncementClickListener(this, ahkoToDisplay, activity, c));

        if (toExpand && curCollapsed) {
          // The PRE_ state is stored before the animation starts; clearAnimation stops any running
          // animation first.
          activity.observables.setAnnouncementState(AnnouncementState.PRE_EXPANDED);
          c.clearAnimation();
          AnimationHelper.animateExpand(c, 250, new HomepageAnimationListener(c, activity));
        } else if (toCollapse && curExpanded) {
          activity.observables.setAnnouncementState(AnnouncementState.PRE_COLLAPSED);
          c.clearAnimation();
          AnimationHelper.animateCollapse(c, 250, new CollapseAnimationListener(c, activity));
        }
      } else {
        // A missing announcement or empty content resets the state to COLLAPSED and hides the
        // banner.
        obs.setAnnouncementState(AnnouncementState.COLLAPSED);
        c.setVisibility(View.GONE);
      }
    } catch (Exception ex) {
    }
  }
}
