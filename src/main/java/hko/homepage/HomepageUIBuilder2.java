/*
 * Binds homepage data to the views of a station page: the nowcast card, date and time, warning
 * icons, the in-page shortcut row, information cards, and the current weather, forecast and OCF
 * blocks. Each method finds child views by id, reads stored settings such as language and shortcut
 * toggles through PreferenceControl, and takes localized strings and drawables from
 * LocalResourceReader. Card data comes from the page's HomepageViewModel LiveData; expand arrows
 * only post the page id with the toggled state back to the view model, which the builder reads
 * again when it rebinds. Several methods wrap their work in try blocks whose catch does nothing.
 */
package hko.homepage;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import hko.UIComponent.DateTimeView;
import hko._tc_track.TCTrackAgreement;
import hko._tc_track.vo.tcfront.TCFront;
import hko.earthquake.EarthquakeAgreementActivity;
import hko.facebook.FacebookActivity;
import hko.homepage.viewmodel.HomepageViewModel;
import hko.homepage.vo.HomepageStation;
import hko.my_weather_observation.MyWeatherObservationAgreementActivity;
import hko.precaution.PrecautionActivity;
import hko.radiation.RadiationActivity;
import hko.vo.BiRequired;
import hko.vo.DayWeatherInfo;
import hko.vo.HKOAnnouncement;
import hko.vo.LocalWeatherForecast;
import hko.vo.LocallyFeltEarthquake;
import hko.vo.LocspcCurrentWeather;
import hko.vo.LunarDate;
import hko.vo.NDaysForecast;
import hko.vo.TsunamiInfo;
import hko.warningdetails.WarningDetailsActivity;
import hko.youtube.WeatherVideoActivity;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.LocalResourceReader;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.UIComponent.BadgeImageView;
import hko.homepage.listener.OnNowcastCardClickListener;
import hko.nowcast.NowcastLegendActivity;
import hko.nowcast.util.NowcastUIBuilder;
import hko.nowcast.vo.NowcastData;
import hko.vo.AWSSetting;
import hko.vo.Warning;
import hko.vo.jsoncontent.JSONTCPart2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public final class HomepageUIBuilder2 {

    public enum ScrollState {
        EXPANDED, COLLAPSED
    }

    public PreferenceControl prefControl;
    public LocalResourceReader localResReader;

    /**
     * Takes both helpers from the activity; the other constructor receives them directly.
     */
    public HomepageUIBuilder2(CalleVoFragmentActivity activity) {
        this.prefControl = activity.getPrefControl();
        this.localResReader = activity.getLocalResourceReader();
    }

    public HomepageUIBuilder2(PreferenceControl prefControl, LocalResourceReader localResReader) {
        this.prefControl = prefControl;
        this.localResReader = localResReader;
    }

    /**
     * The card is hidden when there is no data, or when it is neither raining nor lightning. The
     * card's click listener is attached whenever data exists, before visibility is decided.
     */
    public void setupNowcast(final CalleVoFragmentActivity activity, View inflatedView, @Nullable NowcastData nowcastData, @NonNull MyLocation myLocation) {
        final View rainfallNowcast = inflatedView.findViewById(R.id.rainfall_nowcast_container);

        if(nowcastData == null) {
            rainfallNowcast.setVisibility(View.GONE);
        }
        else {
            //set the nowcast card onClickListener
            rainfallNowcast.setOnClickListener(new OnNowcastCardClickListener(activity, myLocation));

            //Check if the nowcast information needs to be displayed or not
            boolean displayNowcast;
            displayNowcast = nowcastData.isRaining() || nowcastData.isLightning();

            if (displayNowcast) {

                String title = localResReader.getResString("rainfall_lightning_nowcast_title_");
                TextView txtTitleRainfall = rainfallNowcast.findViewById(R.id.nowcast_txt_title);
                txtTitleRainfall.setText(title);

                // The detail rows are built into nowcast_details by NowcastUIBuilder from the same
                // data.
                NowcastUIBuilder.buildNowcastUI(
                        prefControl,
                        localResReader,
                        rainfallNowcast.findViewById(R.id.nowcast_details),
                        nowcastData);

                View questionMarkLayout = rainfallNowcast.findViewById(R.id.question_mark_layout);
                questionMarkLayout.setContentDescription(localResReader.getResString("base_legend_"));
                // The question-mark area gets a spoken label and opens the nowcast legend screen.
                questionMarkLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, NowcastLegendActivity.class));
                    }
                });

                rainfallNowcast.setVisibility(View.VISIBLE);

            } else {
                rainfallNowcast.setVisibility(View.GONE);
            }
        }
    }


    /**
     * An AWS reading is shown only when present and not one of the "not available" patterns.
     */
    public static boolean isAWSDataAvailable(String value) {
        // Null or empty counts as unavailable, and the two not-available patterns are compared
        // ignoring case.
        return StringUtils.isNotEmpty(value)
                && !AWSSetting.AWS_DATA_NA_PATTERN1.equalsIgnoreCase(value)
                && !AWSSetting.AWS_DATA_NA_PATTERN2.equalsIgnoreCase(value);
    }

    /**
     * Part 2 of the TC bulletin is shown after a cancellation, or while its signal is in force;
     * the No. 8 signals count as one group.
     */
    public static boolean isTCPart2Valid(JSONTCPart2 tcPart2, List<Warning> warningList) {
        // Stays false for a null part 2 or a null signal type; a cancellation returns true without
        // looking at the warnings.
        boolean includeTc = false;
        if (tcPart2 != null && tcPart2.getSignalType() != null) {
            if ("TC_CANCEL".equalsIgnoreCase(tcPart2.getSignalType())) {
                return true;
            } else {
                Set<String> tcSet = new HashSet<String>();
                tcSet.add("TC8NE");
                tcSet.add("TC8NW");
                tcSet.add("TC8SE");
                tcSet.add("TC8SW");
                tcSet.add("TC8");
                // Example: warnings TC8NE and RAIN give the set {TC8NE, TC8NW, TC8SE, TC8SW, TC8,
                // RAIN}, so a part 2 of type tc8sw is valid, while one whose type is in neither
                // group is not.
                Set<String> warnings = new HashSet<String>();
                for (Warning warning : warningList) {
                    // Warning ids are upper-cased here and the part 2 type below, so the match
                    // ignores case.
                    String s = warning.getId().toUpperCase();
                    if (tcSet.contains(s)) {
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
     * Shows the unread Facebook post count on the shortcut as a badge of up to "9+".
     */
    public void configFacebookBadge(BadgeImageView badgeImageView) {
        // A count of zero or less passes null, which clears the badge text.
        badgeImageView.configAsBadgeImageView();
        int count = prefControl.getFacebookPostsCount();
        badgeImageView.updateText(count > 0 ? String.valueOf(count) : null);
    }

    /**
     * Sets the badge on the shortcut's icon (R.id.menu_icon) and returns the same view.
     */
    public ViewGroup buildFacebookBadge(ViewGroup menuIcon) {
        // A view whose icon is not a BadgeImageView is returned unchanged.
        View icon = menuIcon.findViewById(R.id.menu_icon);
        if (icon instanceof BadgeImageView) {
            configFacebookBadge((BadgeImageView) icon);
        }
        return menuIcon;
    }

    /**
     * Shows the date and time shifted by the stored time difference, plus the lunar date.
     */
    public void setupDateAndTime(CalleVoFragmentActivity activity, View home, Long timeDifference, LunarDate lunarDate) {
        if (home == null) return;
        try {
            String language = prefControl.getLanguage();
            // A null time difference means no shift; the same offset goes to both the date and the
            // time views.
            long diff = timeDifference == null ? 0L : timeDifference;
            DateTimeView date = (DateTimeView) home.findViewById(R.id.date);
            // English uses day, month and year order; other languages use year, month and day with
            // Chinese unit characters.
            if ("en".equals(language)) date.dateFormat = "dd [M] yyyy ([EEE])";
            else date.dateFormat = "yyyy年 MM月 dd日 ([EEE])";
            date.dateDifference = diff;
            date.displayTime(System.currentTimeMillis());

            DateTimeView time = (DateTimeView) home.findViewById(R.id.time);
            time.dateFormat = "HH:mm";
            time.dateDifference = diff;
            time.displayTime(System.currentTimeMillis());

            TextView lunarTextView = (TextView) home.findViewById(R.id.inner_lunar_date);
            TextView lunarFakeTextView = (TextView) home.findViewById(R.id.fake_inner_lunar_date);
            // The lunar line needs both the stored setting and a lunar date.
            if (prefControl.isLunarCalenderShow() && lunarDate != null) {
                lunarTextView.setText(lunarDate.getLunarDateString());
                lunarFakeTextView.setText(lunarDate.getLunarDateString());
                // In Chinese the real lunar view is shown. In other languages the real view is
                // GONE and the placeholder INVISIBLE, which still takes layout space sized to the
                // text set above.
                if ("tc".equals(language) || "sc".equals(language)) {
                    lunarTextView.setVisibility(View.VISIBLE);
                    lunarFakeTextView.setVisibility(View.GONE);
                } else {
                    lunarTextView.setVisibility(View.GONE);
                    lunarFakeTextView.setVisibility(View.INVISIBLE);
                }
            } else {
                // With the setting off or no lunar date, the placeholder keeps its space with
                // whatever text it last held.
                lunarTextView.setVisibility(View.GONE);
                lunarFakeTextView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the six warning icons (warning_1 … warning_6) in warning_container; unused slots are
     * hidden. A tap opens the warning details.
     */
    public void setupWarningList(final CalleVoFragmentActivity activity, View currentWeatherView, List<Warning> warnings) {
        try {
            if (currentWeatherView != null) {
                ViewGroup warningContainer = (ViewGroup) currentWeatherView.findViewById(R.id.warning_container);
                // Slots are resolved by name, warning_1 to warning_6, so warnings beyond the sixth
                // are not shown. Example: two warnings fill slots 1 and 2, while slots 3 to 6 get
                // the placeholder image, lose their listener and become INVISIBLE, keeping the
                // row's layout.
                for (int index = 0; index < 6; ++index) {
                    BadgeImageView icon = (BadgeImageView) warningContainer
                        .findViewById(activity.getResources().getIdentifier("warning_" + (index + 1), "id", activity.getPackageName()));
                    // Badge text is cleared on every slot, used or not.
                    icon.updateText(null);
                    if (warnings != null && index < warnings.size()) {
                        final String warningId = warnings.get(index).getId();
                        // Drawable and spoken name come from keys built from the warning id; every
                        // icon opens the same details screen.
                        icon.setImageResource(localResReader.getDrawableIdIgnoreLang("warning_" + warningId));
                        icon.setContentDescription(localResReader.getResString("warning_" + warningId + "_name_"));
                        icon.setOnClickListener(v -> activity.startActivity(new Intent(activity, WarningDetailsActivity.class)));
                        icon.setVisibility(View.VISIBLE);
                    } else {
                        icon.setImageResource(R.drawable.warning_dump);
                        icon.setContentDescription("");
                        icon.setOnClickListener(null);
                        icon.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Rebuilds the in-page shortcut row: the six views are cleared, then icons are placed in a
     * fixed priority order (special weather tips, NEA, TC track, weather observation, weather
     * video, Facebook), at most six in all.
     */
    public void setupInPageShortcut(final CalleVoFragmentActivity activity, View home, String swtContent, String neaContent,
                                    TCFront tcFront, boolean isYouTubeNew, StationHomePage page, boolean isCwosNew) {
        if (home == null) return;
        try {
            View temperatureLayout = home.findViewById(R.id.temperature_layout);
            if (temperatureLayout == null) return;
            // Each rebind starts from blank views, so images, badges, tags and listeners from an
            // earlier call do not remain.
            for (int i = 1; i <= 6; i++) {
                BadgeImageView shortcut = (BadgeImageView) temperatureLayout.findViewById(
                    activity.getResources().getIdentifier("shortcut" + i, "id", activity.getPackageName()));
                shortcut.setImageDrawable(null);
                shortcut.updateText(null);
                shortcut.setContentDescription("");
                shortcut.setTag(null);
                shortcut.setOnClickListener(null);
                shortcut.setVisibility(View.INVISIBLE);
            }
            final boolean showSwt = StringUtils.isNotBlank(swtContent);
            final boolean showNea = StringUtils.isNotBlank(neaContent);
            // The TC track icon needs the stored flag and at least one cyclone in tcFront.
            final boolean showTCTrack = "true".equals(prefControl.getHomePageTcTrackShortcutInd()) && tcFront != null
                && tcFront.getTcList() != null && tcFront.getTcList().size() > 0;
            final boolean showCwos = prefControl.getHomepageCWOSShortcutKey();
            final boolean showYouTube = "true".equals(prefControl.getHomePageYoutubeShortcutInd());
            final boolean showFacebook = prefControl.getHomepageFacebookShortcutKey();
            // n counts the enabled shortcuts; with six flags it never exceeds six. getShortcutView
            // uses it to decide which views the icons occupy.
            final boolean[] vis = new boolean[] { showSwt, showNea, showTCTrack, showCwos, showYouTube, showFacebook };
            int n = 0;
            for (boolean v : vis) {
                if (v && n < 6) n++;
            }
            // slot numbers the shown shortcuts in priority order. Example: only SWT and Facebook
            // enabled gives n = 2; SWT takes slot 1 and lands in view shortcut3, Facebook takes
            // slot 2 and lands in shortcut5.
            int slot = 0;
            if (showSwt) {
                BadgeImageView b = getShortcutView(activity, temperatureLayout, ++slot, n);
                b.setContentDescription(localResReader.getResString("accessibility_swt_"));
                b.setImageResource(R.drawable.headline_btn);
                b.setOnClickListener(v -> activity.startActivity(new Intent(activity, PrecautionActivity.class)));
                b.setVisibility(View.VISIBLE);
            }
            if (showNea && slot < 6) {
                BadgeImageView b = getShortcutView(activity, temperatureLayout, ++slot, n);
                b.setContentDescription(localResReader.getResString("accessibility_nea_"));
                b.setImageResource(R.drawable.radiation_icon1);
                b.setOnClickListener(v -> activity.startActivity(new Intent(activity, RadiationActivity.class)));
                b.setVisibility(View.VISIBLE);
            }
            if (showTCTrack && slot < 6) {
                BadgeImageView b = getShortcutView(activity, temperatureLayout, ++slot, n);
                b.setContentDescription(localResReader.getResString("accessibility_tc_track_"));
                b.setImageResource(R.drawable.locspc_tctrack_btn);
                b.setOnClickListener(v -> activity.startActivity(new Intent(activity, TCTrackAgreement.class)));
                b.setVisibility(View.VISIBLE);
            }
            if (showCwos && slot < 6) {
                BadgeImageView b = getShortcutView(activity, temperatureLayout, ++slot, n);
                // The new-item dot is added after getShortcutView and after the reset loop cleared
                // all badges, so it appears only for this call.
                if (isCwosNew) {
                    // A new item shows a blank-text badge, which draws only a dot.
                    b.updateText(" ");
                }
                b.setContentDescription(localResReader.getResString("base_my_weather_observation_"));
                b.setImageResource(R.drawable.homepage_cwos);
                b.setOnClickListener(v -> activity.startActivity(new Intent(activity, MyWeatherObservationAgreementActivity.class)));
                b.setVisibility(View.VISIBLE);
            }
            if (showYouTube && slot < 6) {
                BadgeImageView b = getShortcutView(activity, temperatureLayout, ++slot, n);
                b.setOnClickListener(v -> activity.startActivity(new Intent(activity, WeatherVideoActivity.class)));
                // The new-video icon's drawable name includes the current language; otherwise a
                // plain icon shared by all languages is used.
                if (isYouTubeNew) {
                    b.setContentDescription(activity.getString(R.string.accessibility_weather_video_new));
                    b.setImageResource(localResReader.getDrawableIdIgnoreLang("locspc_youtube_on_air_" + prefControl.getLanguage() + "_btn"));
                } else {
                    b.setContentDescription(activity.getString(R.string.base_weather_video));
                    b.setImageResource(localResReader.getDrawableIdIgnoreLang("locspc_youtube_on_air_plain_btn"));
                }
                b.setVisibility(View.VISIBLE);
            }
            if (showFacebook && slot < 6) {
                BadgeImageView b = getShortcutView(activity, temperatureLayout, ++slot, n);
                // The tag marks the Facebook view. It is set after getShortcutView, which clears
                // tags, so only the current Facebook slot carries it.
                b.setTag("facebook");
                b.setImageResource(R.drawable.facebook_white);
                configFacebookBadge(b);
                b.setOnClickListener(v -> activity.startActivity(new Intent(activity, FacebookActivity.class)));
                b.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
        }
    }

    // Maps a slot number to a shortcut view, depending on how many shortcuts are shown: with one the
    // icon sits in view 5; with two or three, slots go to views 3, 5, 6; with four, views 3 to 6;
    // with five, view 1 then views 3 to 6; with six, slot k goes to view k.
    public BadgeImageView getShortcutView(CalleVoFragmentActivity activity, View home, int shortCutSlot, int shortCutToShow) {
        // For n from 1 to 6 and slot from 1 to n, index always lies in 1 to 6. Example: n = 5 and
        // slot 3 give index 4.
        int index;
        if (shortCutToShow == 1) {
            index = 5;
        } else {
            switch (shortCutToShow) {
                case 2:
                case 3:
                    index = shortCutSlot == 1 ? 3 : shortCutSlot + 3;
                    break;
                case 4:
                    index = shortCutSlot + 2;
                    break;
                case 5:
                    index = shortCutSlot == 1 ? 1 : shortCutSlot + 1;
                    break;
                default:
                    index = shortCutSlot;
            }
        }
        // The view is found by resource name, shortcut1 to shortcut6, at run time.
        BadgeImageView shortcut = (BadgeImageView) home.findViewById(
            activity.getResources().getIdentifier("shortcut" + index, "id", activity.getPackageName()));
        // Clearing the tag here leaves setupInPageShortcut to set it again only on the Facebook
        // slot.
        shortcut.setTag(null);
        return shortcut;
    }

    public void setupTCPart2(View view, JSONTCPart2 tcPart2, List<Warning> warnings, final StationHomePage page) {
        if (view != null) {
            try {
                View container = view.findViewById(R.id.tcpart2_container);
                // No part 2 data hides the card.
                if (tcPart2 == null) {
                    container.setVisibility(View.GONE);
                    return;
                }
                final HomepageViewModel vm = page.homepageViewModel;
                // Shown only when the data asks for display and isTCPart2Valid accepts it against
                // the current warnings; every other path ends by hiding the card.
                if (tcPart2.getTCPart2Display() && isTCPart2Valid(tcPart2, warnings)) {
                    container.setVisibility(View.VISIBLE);
                    TextView title = (TextView) container.findViewById(R.id.tcpart2_title);
                    String topic = localResReader.getResString("tc_part2_topic_");
                    // A collapsed card gets " ..." after the title; the content text is filled in
                    // either state.
                    title.setText(!vm.getTCCardIsExpanded() ? topic + " ..." : topic);
                    ((TextView) container.findViewById(R.id.tcpart2_content)).setText(tcPart2.toContent(localResReader));
                    View arrow = container.findViewById(R.id.title_arrow);
                    arrow.setContentDescription(localResReader.getResString(vm.getTCCardIsExpanded() ? "base_collapse_" : "base_expand_"));
                    // Tapping the arrow posts this page's id with the inverted expansion state;
                    // title and arrow change when the card is bound again.
                    arrow.setOnClickListener(v -> vm.tcCardOnIsExpandedLiveData.setValue(new BiRequired<>(page.getId(), !vm.getTCCardIsExpanded())));
                    return;
                }
                container.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    }

    public void setLocallyFeltEq(final CalleVoFragmentActivity activity, final StationHomePage page) {
        try {
            final HomepageViewModel vm = page.homepageViewModel;
            // Reads the current LiveData value. A missing value, or one that isDisplay rejects for
            // the stored settings, hides the card.
            final LocallyFeltEarthquake eq = vm.locallyFeltEqLiveData.getValue();
            View root = page.view;

            if (root != null) {
                View container = root.findViewById(R.id.local_felt_earthquake_container);

                if (eq != null && eq.isDisplay(prefControl)) {
                    TextView title = container.findViewById(R.id.title);
                    TextView content = container.findViewById(R.id.content);
                    // The expansion state only decides whether the title carries the " ..."
                    // suffix; the content is always set.
                    boolean autoExpand = vm.getLocallyFeltEqCardIsExpanded();
                    title.setText(autoExpand ? eq.getName() : eq.getName() + " ...");
                    content.setText(eq.getContent());
                    container.setVisibility(View.VISIBLE);
                } else {
                    container.setVisibility(View.GONE);
                }

                // Listeners are set even while the card is hidden. The arrow posts the toggled
                // state for this page, and tapping the card opens the earthquake agreement screen.
                container.findViewById(R.id.title_arrow).setOnClickListener(v -> vm.locallyFeltEqCardOnIsExpandedLiveData
                    .setValue(new BiRequired<>(page.getId(), !vm.getLocallyFeltEqCardIsExpanded())));
                container.setOnClickListener(v -> activity.startActivity(new Intent(activity, EarthquakeAgreementActivity.class)));
            }
        } catch (Exception ex) {
        }
    }

    public void setTsunamiInfo(final StationHomePage page) {
        try {
            final HomepageViewModel vm = page.homepageViewModel;
            // Same pattern as the earthquake card, but isDisplay takes no settings and the card
            // itself gets no click listener.
            final TsunamiInfo ti = vm.tsunamiInfoLiveData.getValue();
            View root = page.view;

            if (root != null) {
                View container = root.findViewById(R.id.tsunami_info_container);

                if (ti != null && ti.isDisplay()) {
                    TextView title = container.findViewById(R.id.title);
                    TextView content = container.findViewById(R.id.content);
                    boolean autoExpand = vm.getTsunamiInfoCardIsExpanded();
                    title.setText(autoExpand ? ti.getTitle() : ti.getTitle() + " ...");
                    content.setText(ti.getContent());
                    container.setVisibility(View.VISIBLE);
                } else {
                    container.setVisibility(View.GONE);
                }
                container.findViewById(R.id.title_arrow).setOnClickListener(v -> vm.tsunamiInfoCardOnIsExpandedLiveData
                    .setValue(new BiRequired<>(page.getId(), !vm.getTsunamiInfoCardIsExpanded())));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the announcement card only when it has content; a tap opens its target page.
     */
    public void setupAHKO(final CalleVoFragmentActivity activity, final StationHomePage page) {
        try {
            final HomepageViewModel vm = page.homepageViewModel;
            final HKOAnnouncement ahkoToDisplay = vm.hkoAnnouncementLiveData.getValue();
            View root = page.view;

            if (root != null) {
                View ahkoContainer = root.findViewById(R.id.ahko_container);

                // Shown only with non-empty content. The image is shown only when an image URL is
                // present, and Glide loads it into the view.
                if (ahkoToDisplay != null && StringUtils.isNotEmpty(ahkoToDisplay.getContent())) {
                    TextView title = (TextView) ahkoContainer.findViewById(R.id.title);
                    TextView content = (TextView) ahkoContainer.findViewById(R.id.content);
                    TextView utime = (TextView) ahkoContainer.findViewById(R.id.ahko_time);
                    ImageView imgView = (ImageView) ahkoContainer.findViewById(R.id.ahko_image);
                    imgView.setContentDescription(localResReader.getResString("accessibility_ahko_"));
                    if (StringUtils.isEmpty(ahkoToDisplay.getImageUrl())) {
                        imgView.setVisibility(View.GONE);
                    } else {
                        imgView.setVisibility(View.VISIBLE);
                        Glide.with(activity).load(ahkoToDisplay.getImageUrl()).into(imgView);
                    }

                    // The target string is opened as an ACTION_VIEW intent.
                    ahkoContainer.setOnClickListener(v -> {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ahkoToDisplay.getTarget())));
                        } catch (Exception e) {
                            // Failures to open the announcement target are ignored
                        }
                    });

                    boolean expanded = vm.getAhkoCardIsExpanded();
                    // Title, content and time are trimmed, with null becoming empty; a collapsed
                    // card adds " ..." to the title.
                    title.setText(expanded ? StringUtils.trimToEmpty(ahkoToDisplay.getTitle())
                                        : StringUtils.trimToEmpty(ahkoToDisplay.getTitle()) + " ...");
                    content.setText(StringUtils.trimToEmpty(ahkoToDisplay.getContent()));
                    utime.setText(StringUtils.trimToEmpty(ahkoToDisplay.getBulletinTime()));

                    View ahkoArrowIcon = ahkoContainer.findViewById(R.id.ahko_title_arrow);
                    ahkoArrowIcon.setContentDescription(localResReader.getResString(expanded ? "base_collapse_" : "base_expand_"));
                    ahkoArrowIcon.setOnClickListener(v -> vm.ahkoCardIsExpandedLiveData
                        .setValue(new BiRequired<>(page.getId(), !vm.getAhkoCardIsExpanded())));
                    ahkoContainer.setVisibility(View.VISIBLE);
                } else {
                    ahkoContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Local weather forecast and multi-day forecast cards of the page; the ARWF-only setting hides
     * both.
     */
    public void setupCard(CalleVoFragmentActivity activity, StationHomePage page) {
        try {
            final View root = page.view;
            if (root != null) {
                ViewGroup container = (ViewGroup) root.findViewById(R.id.card_container);
                View containerInner = root.findViewById(R.id.exclude_ocf_container);
                HomepageViewModel vm = page.homepageViewModel;
                // With ARWF-only on, everything inside exclude_ocf_container is hidden and nothing
                // is rebound. A forecast whose LiveData is still null keeps what its views last
                // showed.
                if (!prefControl.isShowARWFOnly()) {
                    containerInner.setVisibility(View.VISIBLE);
                    LocalWeatherForecast lwf = vm.localWeatherForecast.getValue();
                    if (lwf != null) {
                        // Special weather tips are left out of the paragraph on this card.
                        setupLWFLayout(container.findViewById(R.id.lwf_container), lwf, false);
                    }
                    NDaysForecast nDaysForecast = vm.nDaysForecast.getValue();
                    if (nDaysForecast != null) {
                        setupNdaysLayout(activity, container.findViewById(R.id.fnd_container), nDaysForecast);
                    }
                } else {
                    containerInner.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Icons of the two forecast periods and the forecast paragraph.
     */
    public void setupLWFLayout(View view, LocalWeatherForecast lwf, boolean includeSpecialWeatherTips) {
        if (view == null || lwf == null) return;
        // The stored prefix is prepended to each icon id to form the drawable name.
        String iconPrefix = prefControl.getWeatherIconPrefix();
        if (lwf.getIconIdList() != null) {
            if (lwf.getIconIdList().size() >= 1) {
                ImageView weatherIcon1 = (ImageView) view.findViewById(R.id.weather_icon_1);
                weatherIcon1.setImageResource(localResReader.getDrawableIdIgnoreLang(iconPrefix + lwf.getIconIdList().get(0)));
            }
            // The second icon needs a second id other than "0". Example: ids ["50", "0"] set the
            // first icon to prefix + 50 and make the second icon and the transit arrow INVISIBLE,
            // keeping their space. A null list leaves both icons as they were.
            if (lwf.getIconIdList().size() >= 2 && !"0".equals(lwf.getIconIdList().get(1))) {
                ImageView weatherIcon2 = (ImageView) view.findViewById(R.id.weather_icon_2);
                weatherIcon2.setImageResource(localResReader.getDrawableIdIgnoreLang(iconPrefix + lwf.getIconIdList().get(1)));
                weatherIcon2.setVisibility(View.VISIBLE);
                view.findViewById(R.id.transit_icon).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.weather_icon_2).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.transit_icon).setVisibility(View.INVISIBLE);
            }
        }
        TextView forecastContent = (TextView) view.findViewById(R.id.weather_forecast_content);
        // The paragraph is set whenever the view and data exist, even with no icon list.
        forecastContent.setText(lwf.toForecastDescParagraph(includeSpecialWeatherTips));
    }

    /**
     * Rebuilds the forecast rows from scratch, inflating one row per day. An empty or null list
     * leaves the container untouched.
     */
    public void setupNdaysLayout(FragmentActivity activity, View view, NDaysForecast daysForecast) {
        if (view == null || daysForecast == null) return;
        List<DayWeatherInfo> list = daysForecast.getDaysForecastList();
        // Only a non-empty list clears the container, so an empty list keeps the rows from the
        // previous call.
        if (list != null && list.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            ViewGroup container = (ViewGroup) view.findViewById(R.id.days_forecast_container);
            // Old rows are removed first so repeated calls do not stack rows.
            container.removeAllViews();
            String iconPrefix = prefControl.getWeatherIconPrefix();
            // Locale.ENGLISH keeps digits in Latin form; 5 July formats as 05/07 in English and
            // 7月5日 in other languages.
            SimpleDateFormat sdf = new SimpleDateFormat("en".equals(prefControl.getLanguage()) ? "dd/MM" : "M月d日", Locale.ENGLISH);
            for (DayWeatherInfo info : list) {
                View row = inflater.inflate(R.layout.homepage_day_forecast_element2, container, false);
                // Each row reads lower then upper values, for example 24 and 28 give "24 - 28°C",
                // and humidity 70 and 95 gives "70 - 95%".
                row.setFocusable(true);
                ((TextView) row.findViewById(R.id.date)).setText(sdf.format(info.getDate()) + " (" + info.getWeekday() + ")");
                ((TextView) row.findViewById(R.id.temperature)).setText(info.getLowerTemperature() + " - " + info.getUpperTemperature() + "°C");
                ((TextView) row.findViewById(R.id.rh)).setText(info.getLowerRelativeHumidity() + " - " + info.getUpperRelativeHumidity() + "%");
                ImageView weatherIcon = (ImageView) row.findViewById(R.id.weather_icon);
                // The icon's spoken label is the day's description, and its drawable comes from
                // the prefix plus the day's icon id.
                weatherIcon.setContentDescription(info.getDescription());
                weatherIcon.setImageResource(localResReader.getDrawableIdIgnoreLang(iconPrefix + info.getForecastIconId()));
                container.addView(row);
            }
        }
    }

    /**
     * Binds the current weather block: temperature, humidity, location, UV (06:00 to 17:59),
     * rainfall, update time and the backup-site mark. A null view or null data does nothing.
     */
    public void setupWeatherInfo(CalleVoFragmentActivity activity, View currentWeatherView, LocspcCurrentWeather current,
                                 Date currentTimeInHk, boolean showNoLocationIcons) {
        // A null view or null data leaves the block as it was.
        if (currentWeatherView == null || current == null) return;
        try {
            // An empty temperature leaves the view unchanged; an unavailable reading shows "-"
            // with no spoken text.
            if (StringUtils.isNotEmpty(current.getTemperature())) {
                TextView temperature = (TextView) currentWeatherView.findViewById(R.id.temperature);
                if (isAWSDataAvailable(current.getTemperature())) {
                    temperature.setText(current.getTemperature() + "°C");
                    temperature.setContentDescription(String.format(localResReader.getResString("accessibility_temp_format_"), current.getTemperature()));
                } else {
                    temperature.setText("-");
                    temperature.setContentDescription("");
                }
            }

            TextView rh = (TextView) currentWeatherView.findViewById(R.id.rh);
            // Humidity always gets a value: the reading with % when available, otherwise "-".
            if (StringUtils.isNotEmpty(current.getRelativeHumidity()) && isAWSDataAvailable(current.getRelativeHumidity())) {
                rh.setText(current.getRelativeHumidity() + "%");
                rh.setContentDescription(String.format(localResReader.getResString("accessibility_rh_format_"), current.getRelativeHumidity()));
            } else {
                rh.setText("-");
                rh.setContentDescription("");
            }

            if (StringUtils.isNotEmpty(current.getLocationName())) {
                TextView location = (TextView) currentWeatherView.findViewById(R.id.location);
                location.setText(current.getLocationName());
                ImageView home = (ImageView) currentWeatherView.findViewById(R.id.home_icon);
                home.setContentDescription(localResReader.getResString("accessibility_homepage_"));
                ImageView accessible = (ImageView) currentWeatherView.findViewById(R.id.location_access_icon);
                accessible.setContentDescription(localResReader.getResString("accessibility_your_location_"));
                // Three cases: showNoLocationIcons hides both icons; manual positioning (indicator
                // not "true") shows only the home icon; auto positioning shows home and, when the
                // data asks for it, the location icon.
                if (showNoLocationIcons) {
                    accessible.setVisibility(View.GONE);
                    home.setVisibility(View.GONE);
                } else if (!"true".equals(prefControl.getAutoPositionInd())) {
                    accessible.setVisibility(View.GONE);
                    home.setVisibility(View.VISIBLE);
                } else {
                    accessible.setVisibility(current.isDisplayLocationIcon() ? View.VISIBLE : View.GONE);
                    home.setVisibility(View.VISIBLE);
                }
            }
            // UV index, shown between 06:00 and 17:59 only
            TextView uvTextView = (TextView) currentWeatherView.findViewById(R.id.uv);
            // The hour comes from the data's update time in the device time zone, not from the
            // clock. Example: 17:59 shows the UV line and 18:00 hides it; INVISIBLE keeps the
            // line's space.
            if (StringUtils.isNotEmpty(current.getUv()) && current.getUpdateDateTime() != null) {
                Calendar currTime = Calendar.getInstance();
                currTime.setTime(current.getUpdateDateTime());
                if (currTime.get(Calendar.HOUR_OF_DAY) >= 6 && currTime.get(Calendar.HOUR_OF_DAY) < 18) {
                    uvTextView.setText(localResReader.getResString("mainApp_uv_") + " " + current.getUv() + "(" + current.getUvDescription() + ")");
                    uvTextView.setVisibility(View.VISIBLE);
                } else {
                    uvTextView.setVisibility(View.INVISIBLE);
                }
            } else {
                uvTextView.setVisibility(View.INVISIBLE);
            }
            // Rainfall is written only when present; an empty value leaves the earlier text.
            if (StringUtils.isNotEmpty(current.getRainfall())) {
                TextView rainfallTextView = (TextView) currentWeatherView.findViewById(R.id.rainfall);
                rainfallTextView.setText(localResReader.getResString("widget_rainfall_") + " " + current.getRainfall()
                    + localResReader.getResString("widget_rainfall_unit_"));
            }
            // Update time is written only when present, as year-month-day hours:minutes.
            if (current.getUpdateDateTime() != null) {
                TextView updateDatetimeTextView = (TextView) currentWeatherView.findViewById(R.id.update_datetime);
                updateDatetimeTextView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(current.getUpdateDateTime()));
            }
            TextView backupInd = (TextView) currentWeatherView.findViewById(R.id.backup_ind);
            // The backup-site mark appears only for data from the backup site.
            backupInd.setVisibility(current.isDataFromBackupSite() ? View.VISIBLE : View.GONE);
        } catch (Exception ex) {
        }
    }

    /**
     * Titles the OCF card with the location name and shows the OCF image saved by downloadOCF; a
     * tap opens the location's forecast.
     */
    public void setupOCF(final CalleVoFragmentActivity activity, ViewGroup container, HomepageStation station, String ocfStationId) {
        View root = container.findViewById(R.id.ocf_container);
        // Without a station the title ends in empty parentheses.
        String locationName = station == null ? "" : station.getStationName(prefControl.getLanguage());
        TextView ocfTitle = (TextView) root.findViewById(R.id.ocf_title);
        ocfTitle.setText(localResReader.getResString("homepage_ocf_title_") + " (" + locationName + ")");
        try {
            ImageView image = (ImageView) root.findViewById(R.id.ocf_image);
            image.setContentDescription(localResReader.getResString("accessibility_ocf_"));
            // The image is read from ocfStationId + "_ocf.png" in the app files directory. The
            // Glide signature changes every 300000 ms, so within one five-minute window a cached
            // copy may be reused and the next window loads the file again; example: times 0 to
            // 299999 ms share the key ocf_<id>_0.
            Glide.with(activity).load(new File(activity.getFilesDir(), ocfStationId + "_ocf.png"))
                .signature(new ObjectKey("ocf_" + ocfStationId + "_" + System.currentTimeMillis() / 300000L)).into(image);
        } catch (Exception e) {
        }
    }
}
