package hko.homepage_v3.localweather.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import common.LocalResourceReader;
import androidx.core.util.ObjectsCompat;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;
import hko.callevo.hko_blog.HKOBlogActivity;
import hko._forecaster_blog.ForecasterBlog;
import hko.facebook.FacebookActivity;
import hko.homepage_v3.common.model.shortcut.history.AbstractShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.FacebookShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.ForecasterBlogShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.HKOUpdatesShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.ObservatoryBlogShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.WeatherVideoShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.WhatsnewShortcutHistory;
import hko.homepage_v3.common.util.HomepageHelper;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.homepage_v3.localweather.model.PromotionShortcut;
import hko.homepage_v3.location_weather.databind.PromotionShortcutBinding;
import hko.vo.mainmenu.MainMenuItem;
import hko.youtube.WeatherVideoActivity;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * RecyclerView adapter for the homepage promotion shortcuts. Each row binds a PromotionShortcut,
 * and clicks, red-dot text and icons go through one shared PromotionShortcutHandler.
 */
public class PromotionShortcutAdapter extends RecyclerView.Adapter<PromotionShortcutAdapter.PromotionShortcutViewHolder> {

    /**
     * Page ids passed to MainMenuItem.onClickMainMenuItem when a shortcut opens the matching page.
     */
    public static final String PAGE_ID_FACEBOOK = "facebook";
    public static final String PAGE_ID_WEATHER_VIDEO = "youtube";
    public static final String PAGE_ID_FORECASTERS_BLOG = "forecastersblog";
    public static final String PAGE_ID_OBSERVATORY_BLOG = "observatoryblog";

    public final Context context;
    public final LocalResourceReader localResourceReader;
    public final CalleVoBaseFragment fragment;
    public final LayoutInflater layoutInflater;

    public final PromotionShortcutHandler handler;

    public final List<PromotionShortcut> mList;

    public final HomepageHelper homepageHelper;

    /**
     * Context, resource reader and inflater are read from the fragment once, here, so the fragment
     * must already be able to supply them when the adapter is built.
     */
    public PromotionShortcutAdapter(CalleVoBaseFragment fragment, HomepageHelper homepageHelper) {
        this.fragment = fragment;
        context = fragment.getPrefControl().getContext();
        localResourceReader = fragment.getLocalResourceReader();
        layoutInflater = fragment.getLayoutInflater();
        mList = new ArrayList<>();
        handler = new PromotionShortcutHandler(this);
        this.homepageHelper = homepageHelper;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public Disposable refresh(@Nullable List<PromotionShortcut> list) {
        return Completable.fromAction(
                () -> {
                    mList.clear();
                    if (list != null) {
                        mList.addAll(list);
                    }
                }
        ).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::notifyDataSetChanged
                );
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionShortcutViewHolder holder, int position) {
        holder.binding.setShortcut(mList.get(position));
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public PromotionShortcutViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        PromotionShortcutBinding binding = PromotionShortcutBinding.inflate(layoutInflater, viewGroup, false);
        binding.setHandler(handler);
        return new PromotionShortcutViewHolder(binding);
    }

    public static class PromotionShortcutViewHolder extends RecyclerView.ViewHolder {
        public PromotionShortcutBinding binding;

        public PromotionShortcutViewHolder(PromotionShortcutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class PromotionShortcutHandler {
        public final PromotionShortcutAdapter adapter;

        public PromotionShortcutHandler(PromotionShortcutAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Opens the page for the shortcut's type. Nothing happens unless the activity, preferences
         * and resource reader are all present. Any exception is swallowed, so a failed launch
         * shows no error. A CWOS shortcut only triggers the final notify.
         */
        @SuppressLint("NotifyDataSetChanged")
        public void onClick(PromotionShortcut shortcut) {
            try {
                Activity activity = adapter.fragment.getActivity();
                PreferenceControl prefControl = adapter.fragment.getPrefControl();
                LocalResourceReader localResourceReader = adapter.fragment.getLocalResourceReader();
                if (activity != null && prefControl != null && localResourceReader != null){
                    // A null type makes the switch throw a NullPointerException, and the catch
                    // below absorbs it.
                    switch (shortcut.getType()) {
                        case HKO_FB_PAGE: {
                            MainMenuItem.onClickMainMenuItem(prefControl, PAGE_ID_FACEBOOK);
                            activity.startActivity(new Intent(activity, FacebookActivity.class));
                            break;
                        }
                        case WEATHER_VIDEO: {
                            MainMenuItem.onClickMainMenuItem(prefControl, PAGE_ID_WEATHER_VIDEO);
                            activity.startActivity(new Intent(activity, WeatherVideoActivity.class));
                            break;
                        }
                        case FORECASTER_BLOG: {
                            MainMenuItem.onClickMainMenuItem(prefControl, PAGE_ID_FORECASTERS_BLOG);
                            activity.startActivity(new Intent(activity, ForecasterBlog.class));
                            break;
                        }
                        case OBSERVATORY_BLOG: {
                            MainMenuItem.onClickMainMenuItem(prefControl, PAGE_ID_OBSERVATORY_BLOG);
                            activity.startActivity(new Intent(activity, HKOBlogActivity.class));
                            break;
                        }
                        // The unread flag is cleared and saved before the link opens. This way the
                        // refresh signal rebuilds the shortcuts without the red dot, even if the
                        // launch then fails.
                        case HKO_UPDATES: {
                            AbstractShortcutHistory history = HKOUpdatesShortcutHistory.load(prefControl);
                            history.setUnread(false);
                            history.save(prefControl);
                            LocalWeatherFragment.REFRESH_PROMOTION_SHORTCUT.onNext(0L);
                            activity.startActivity(
                                    new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(localResourceReader.getResString("homepage_hko_updates_link_"))
                                    )
                            );
                            break;
                        }
                        case WHATS_NEW: {
                            AbstractShortcutHistory history = WhatsnewShortcutHistory.load(prefControl);
                            history.setUnread(false);
                            history.save(prefControl);
                            LocalWeatherFragment.REFRESH_PROMOTION_SHORTCUT.onNext(0L);
                            activity.startActivity(
                                    new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(localResourceReader.getResString("homepage_whats_new_link_"))
                                    )
                            );
                            break;
                        }
                    }
                    // Rebinds every row so red-dot state changed by the click shows at once.
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception ignored) {
            }
        }

        /**
         * Accessibility text for the red dot. It is empty when there is no shortcut, no red dot,
         * or the string lookup fails.
         */
        @NonNull
        public String getRedDotDesc(@Nullable PromotionShortcut shortcut) {
            String desc = "";
            try {
                if (shortcut != null && shortcut.isShowRedDot()) {
                    int count = shortcut.getCount();
                    // Counts above MAX use the "or above" wording with MAX itself. Otherwise a
                    // count of zero or less is shown as 1, because a visible red dot means at
                    // least one unread item.
                    if (count > PromotionShortcut.MAX) {
                        desc = String.format(
                                adapter.localResourceReader.getResString("unread_messages_or_above_"),
                                PromotionShortcut.MAX
                        );
                    } else {
                        desc = String.format(adapter.localResourceReader.getResString("unread_messages_"), Math.max(1, count));
                    }
                }
            } catch (Exception ignored) {

            }
            return desc;
        }

        /**
         * Returns the tinted icon for the shortcut, or null if anything fails. A null or unmapped
         * type leaves id at 0, and that lookup throws and lands in the catch.
         */
        @Nullable
        public Drawable getDrawable(PromotionShortcut shortcut) {
            Drawable drawable = null;
            try {
                int id = 0;
                if (shortcut.getType() != null){
                    switch (shortcut.getType()) {
                        case HKO_FB_PAGE:
                            id = R.drawable.ps_facebook;
                            break;
                        case WEATHER_VIDEO:
                            id = R.drawable.ps_weather_video;
                            break;
                        case FORECASTER_BLOG:
                            id = R.drawable.ps_forecasters_blog;
                            break;
                        case OBSERVATORY_BLOG:
                            id = R.drawable.ps_observatorys_blog;
                            break;
                        case HKO_UPDATES:
                            id = R.drawable.ps_hko_updates;
                            break;
                        case WHATS_NEW:
                            id = R.drawable.ps_whats_new;
                            break;
                        case CWOS:
                            id = R.drawable.ps_cwos;
                            break;
                    }
                }
                // The drawable is wrapped before tinting so the tint does not change the shared
                // resource drawable.
                Drawable icon = AppCompatResources.getDrawable(adapter.context, id);
                drawable =
                        DrawableCompat.wrap(
                                ObjectsCompat.requireNonNull(icon)
                        );
                DrawableCompat.setTint(
                        drawable,
                        adapter.localResourceReader.getColorAttr(adapter.context, R.attr.themeColorInverse)
                );
            } catch (Exception ignored) {

            }
            return drawable;
        }
    }

    /**
     * Builds the ordered list of promotion shortcuts from preferences and saved read history. Each
     * entry sits in its own try, so one failing entry only drops itself.
     */
    public static class Builder {
        public final LocalResourceReader localResourceReader;
        public final PreferenceControl prefControl;

        public Builder(CalleVoBaseFragment fragment) {
            localResourceReader = fragment.getLocalResourceReader();
            prefControl = fragment.getPrefControl();
        }

        @NonNull
        public List<PromotionShortcut> build() {
            ArrayList<PromotionShortcut> shortcuts = new ArrayList<>();

            try {
                // The Facebook shortcut shows its red dot only when the tips preference is on and
                // the history is unread. It is also the only entry that carries a count.
                if (prefControl.getHomepageFacebookShortcutKey()) {
                    AbstractShortcutHistory history = FacebookShortcutHistory.load(prefControl);
                    PromotionShortcut fbShortcut = new PromotionShortcut(
                            PromotionShortcut.Type.HKO_FB_PAGE,
                            localResourceReader.getResString("mainApp_mainMenu_facebook_"),
                            history.getLastReadTimestamp(),
                            prefControl.getFacebookShortcutTips() && history.isUnread(),
                            history.getCount()
                    );
                    shortcuts.add(fbShortcut);
                }
            } catch (Exception ignored) {
            }

            try {
                // The YouTube flag is stored as a string, so only the exact value "true" turns
                // this shortcut on.
                if ("true".equals(prefControl.getHomePageYoutubeShortcutInd()) ) {
                    AbstractShortcutHistory history = WeatherVideoShortcutHistory.load(prefControl);
                    PromotionShortcut weatherVideoShortcut = new PromotionShortcut(
                            PromotionShortcut.Type.WEATHER_VIDEO,
                            localResourceReader.getResString("mainApp_mainMenu_youtube_"),
                            history.getLastReadTimestamp(),
                            history.isUnread()
                    );
                    shortcuts.add(weatherVideoShortcut);
                }
            } catch (Exception ignored) {
            }

            try {
                AbstractShortcutHistory history = ObservatoryBlogShortcutHistory.load(prefControl);
                PromotionShortcut observatoryBlogShortcut = new PromotionShortcut(
                        PromotionShortcut.Type.OBSERVATORY_BLOG,
                        localResourceReader.getResString("promotion_shortcuts_director_blog_"),
                        history.getLastReadTimestamp(),
                        history.isUnread()
                );
                shortcuts.add(observatoryBlogShortcut);
            } catch (Exception ignored) {
            }

            try {
                AbstractShortcutHistory history = HKOUpdatesShortcutHistory.load(prefControl);
                PromotionShortcut hkoUpdatesShortcut = new PromotionShortcut(
                        PromotionShortcut.Type.HKO_UPDATES,
                        localResourceReader.getResString("mainApp_mainMenu_hko_updates_"),
                        history.getLastReadTimestamp(),
                        history.isUnread()
                );
                shortcuts.add(hkoUpdatesShortcut);
            } catch (Exception ignored) {
            }

            try {
                // The forecaster blog shortcut is left out when the language is English.
                if (!"en".equals(prefControl.getLanguage())) {
                    AbstractShortcutHistory history = ForecasterBlogShortcutHistory.load(prefControl);
                    PromotionShortcut forecasterBlogShortcut = new PromotionShortcut(
                            PromotionShortcut.Type.FORECASTER_BLOG,
                            localResourceReader.getResString("mainApp_mainMenu_forecaster_blog_"),
                            history.getLastReadTimestamp(),
                            history.isUnread()
                    );
                    shortcuts.add(forecasterBlogShortcut);
                }
            } catch (Exception ignored) {
            }

            try {
                AbstractShortcutHistory history = WhatsnewShortcutHistory.load(prefControl);
                PromotionShortcut whatsNewShortcut = new PromotionShortcut(
                        PromotionShortcut.Type.WHATS_NEW,
                        localResourceReader.getResString("mainApp_mainMenu_whats_new_"),
                        history.getLastReadTimestamp(),
                        history.isUnread()
                );
                shortcuts.add(whatsNewShortcut);
            } catch (Exception ignored) {
            }

            try {
                // Every shortcut gets the longest title as its dummy text. An empty list or a null
                // title lands in the catch, and the list is then returned unsorted.
                String longestTitle = "";
                for (PromotionShortcut shortcut : shortcuts) {
                    if (longestTitle.length() < shortcut.getTitle().length()) {
                        longestTitle = shortcut.getTitle();
                    }
                }
                for (PromotionShortcut promotionShortcut : shortcuts) {
                    promotionShortcut.setDummy(longestTitle);
                }

                // Red-dot shortcuts come first, ordered by newest lastReadTimestamp. For example,
                // timestamps 200 and 100 sort as 200, 100. The others compare equal, and the
                // stable sort keeps their build order.
                Collections.sort(shortcuts, new Comparator() {
                    @Override
                    public int compare(Object object1, Object object2) {
                        PromotionShortcut o1 = (PromotionShortcut) object1;
                        PromotionShortcut o2 = (PromotionShortcut) object2;
                        // sort by lastReadTimestamp if red dot is shown
                        if (o1.isShowRedDot() && o2.isShowRedDot()) {

                            long s1 = o2.getLastReadTimestamp();
                            long s2 = o1.getLastReadTimestamp();
                            if (s1 < s2)
                                return -1;
                            else if (s1 != s2)
                                return 1;
                            else
                                return 0;
                        }
                        // red dot comes in first
                        if (o1.isShowRedDot() != o2.isShowRedDot()) {
                            if (o2.isShowRedDot())
                                return 1;
                            else
                                return -1;
                        }

                        return 0;
                    }
                });
            } catch (Exception ignored) {
            }
            return shortcuts;
        }
    }
}
