/*
 * A click listener whose integer kind picks one of many screen actions. owner and payload are cast
 * to the types that kind expects. Every arm casts them before entering any try block, so a
 * mismatched pair throws from onClick. Most arms read the view holder's current adapter position,
 * look up the matching item, often under the adapter's lock, and then navigate, start an activity
 * or update a view model. Several arms swallow every exception, so a failed lookup or launch
 * simply does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.location.vo.MyLatLng;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.CalleVo_v1_0.calleVo_app_TcTrack;
import hko._forecaster_blog.ForecasterBlog;
import hko.common.drawer.vo.AppMenu;
import hko.facebook.FacebookActivity;
import hko.homepage.Homepage2Activity;
import hko.homepage3.bottomsheet.view.CustomDraggableBottomSheetBehaviour;
import hko.my_weather_observation.home.map.ContactUsActivity;
import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.callevo.hko_blog.HKOBlogActivity;
import hko.callevo.hko_blog.HKOBlogDetailsActivity;
import hko.callevo.hko_blog.HKOBlogZoomingActivity;
import hko.callevo.wwis.fragment.ContainerFragment;
import hko.nowcast.NowcastAgreementActivity;
import hko.vo.WeatherPhoto;
import hko.vo.mainmenu.MainMenuItem;
import hko.warningdetails.WarningDetailsActivity;
import hko.weatherphoto.WeatherPhotoDetailActivity;
import hko.whatsapp.WhatsAppStickerActivity;
import hko.whatsapp.vo.StickerPack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import calleVo.ProtobufMyObsCrowdsourcing;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Values 0 to 19 have their own arms. Any other value falls through to the default arm, which
     * updates the tropical cyclone track selection.
     */
    public final int kind;
    /**
     * The adapter, fragment or activity that the chosen arm acts on.
     */
    public final Object owner;
    /**
     * The second object the arm needs, such as a view holder, a location, a sticker pack or a
     * string.
     */
    public final Object payload;

    public MultiClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // Acts only when the current back-stack destination is the city fragment. It goes to
            // the favourite-cities screen when the WWIS data holds a non-empty favourites
            // collection, and otherwise to the add-city screen. An empty back stack does nothing.
            case 0: {
                ContainerFragment fragment = (ContainerFragment) this.owner;
                CityHolder holder = (CityHolder) this.payload;
                ScreenNavigator navController = fragment.navController;
                if (navController == null) {
                    // If throwUninitialized ever returned, the following throw null would still
                    // end the click with a NullPointerException.
                    ViewUtils.throwUninitialized("navController");
                    throw null;
                }
                BackStackItem current = navController.backStack.current();
                if (current != null && current.node.id == R.id.locpscCityFragment) {
                    WWISData wwisData = (WWISData) holder.data.getValue();
                    // Missing data or a missing favourites collection leads to the add-city
                    // branch, the same as an empty one.
                    Collection favouriteCities = wwisData != null ? wwisData.favouriteCities : null;
                    if (favouriteCities != null && !favouriteCities.isEmpty()) {
                        ScreenNavigator navController2 = fragment.navController;
                        if (navController2 != null) {
                            navController2.navigate(R.id.action_locpscCityFragment_to_favouriteCitiesFragment, null);
                            return;
                        } else {
                            ViewUtils.throwUninitialized("navController");
                            throw null;
                        }
                    }
                    ScreenNavigator navController3 = fragment.navController;
                    if (navController3 != null) {
                        navController3.navigate(R.id.action_locpscCityFragment_to_addCityFragment, null);
                        return;
                    } else {
                        ViewUtils.throwUninitialized("navController");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                WeatherPopupAdapter adapter = (WeatherPopupAdapter) this.owner;
                PopupItemViewHolder holder = (PopupItemViewHolder) this.payload;
                try {
                    // Missing view-model values fall back to EU and TEMP. The row's own region,
                    // when the position is valid, overrides the region.
                    RegionType preferredRegion = (RegionType) adapter.fragment.viewModel.region.getValue();
                    ValueType preferredValue = (ValueType) adapter.fragment.viewModel.valueType.getValue();
                    RegionType fallbackRegion = preferredRegion == null ? RegionType.EU : preferredRegion;
                    ValueType value = preferredValue == null ? ValueType.TEMP : preferredValue;
                    // A position outside 0 to size-1, such as -1 after a row is removed, leaves
                    // choice null, so the fallback region is used.
                    int position = holder.currentPosition();
                    WeatherPopupChoice choice = null;
                    synchronized (adapter.choices) {
                        if (position >= 0 && position < adapter.choices.size()) {
                            choice = (WeatherPopupChoice) adapter.choices.get(position);
                        }
                    }
                    RegionType region = choice != null ? choice.region : fallbackRegion;
                    // The resolved pair and the raw preferred values, which may be null, are both
                    // passed so the fragment can compare the new selection with the current one.
                    adapter.fragment.applySelection(region, value, preferredRegion, preferredValue);
                    PopupWindow popupWindow = adapter.fragment.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // Emits TRUE on refreshSubject only after the popup is dismissed, so observers
                    // refresh with the popup closed.
                    adapter.fragment.refreshSubject.onNext(Boolean.TRUE);
                } catch (Exception unused) {
                }
                return;
            }
            case 2:
                toggleExpandableGroup(v);
                return;
            case 3: {
                BlogListAdapter adapter = (BlogListAdapter) this.owner;
                BlogItemViewHolder holder = (BlogItemViewHolder) this.payload;
                try {
                    // The position goes unchecked into the "mainAppDirectorBlogSelected" extra.
                    // The launcher is used instead of startActivity so the adapter's result
                    // callback receives the details screen's result.
                    int position = holder.currentPosition();
                    ResultLauncher launcher = adapter.detailsLauncher;
                    HKOBlogActivity activity = adapter.activity;
                    int defaultValue = HKOBlogDetailsActivity.DEFAULT_VALUE;
                    Intent intent = new Intent(activity, HKOBlogDetailsActivity.class);
                    intent.putExtra("mainAppDirectorBlogSelected", position);
                    launcher.launch(intent);
                } catch (Exception unused) {
                }
                return;
            }
            case 4:
                openBlogImage(v);
                return;
            case 5: {
                ChannelAdapter adapter = (ChannelAdapter) this.owner;
                HighlightImageViewHolder holder = (HighlightImageViewHolder) this.payload;
                try {
                    // Without a view model nothing happens. A failing lookup or a missing Facebook
                    // metadata field is swallowed and leaves selectedPostId unchanged.
                    QuestionViewModel questionViewModel = adapter.viewModel;
                    if (questionViewModel != null) {
                        String fbPostId = ((ProtobufMyObsCrowdsourcing.DATA) adapter.posts.get(holder.currentPosition()))
                                .getFbMeta().getFbPostId();
                        questionViewModel.selectedPostId.setValue(fbPostId);
                    }
                } catch (Exception unused) {
                }
                return;
            }
            case 6: {
                HomepageViewBinder binder = (HomepageViewBinder) this.owner;
                Context activity = (ActivityBase) this.payload;
                try {
                    // Records the click on the "facebook" menu item first. If that throws,
                    // FacebookActivity is not started.
                    MainMenuItem.onClickMainMenuItem(activity, binder.menuItems, "facebook");
                    activity.startActivity(new Intent(activity, FacebookActivity.class));
                } catch (Exception unused) {
                }
                return;
            }
            case 7: {
                Context activity = (Homepage2Activity) this.owner;
                MyLatLng latLng = (MyLatLng) this.payload;
                int defaultValue = NowcastAgreementActivity.DEFAULT_VALUE;
                Intent intent = new Intent(activity, NowcastAgreementActivity.class);
                // The location extra is added only when a location is present. This arm has no try
                // block, so launch failures propagate.
                if (latLng != null) {
                    intent.putExtra("bundle_lat_lng", latLng.toJson());
                }
                activity.startActivity(intent);
                return;
            }
            case 8:
                openWeatherPhoto(v);
                return;
            case 9: {
                LocalFragment fragment = (LocalFragment) this.owner;
                BottomSheetBehavior behaviour = (CustomDraggableBottomSheetBehaviour) this.payload;
                LocalFragmentCompanion companion = LocalFragment.Companion;
                try {
                    // BottomSheetBehavior state 3 is expanded and 4 is collapsed. The sheet
                    // toggles between them, telling the fragment true when it collapses and false
                    // when it expands. Dragging, settling or hidden states are left alone.
                    int state = behaviour.state;
                    if (state == 3) {
                        behaviour.setState(4);
                        fragment.setExpanded(true);
                    } else if (state == 4) {
                        behaviour.setState(3);
                        fragment.setExpanded(false);
                    }
                } catch (Exception unused) {
                }
                return;
            }
            case 10:
                toggleDrawerHeader(v);
                return;
            case 11:
                openAppMenuItem(v);
                return;
            case 12:
                openStationItem(v);
                return;
            case 13: {
                StickerAdapter adapter = (StickerAdapter) this.owner;
                StickerPack stickerPack = (StickerPack) this.payload;
                // Casts the host activity to WhatsAppStickerActivity and hands it the pack's
                // identifier and name to add.
                StickerHostActivity activity = (WhatsAppStickerActivity) adapter.host.activity;
                int defaultValue = WhatsAppStickerActivity.DEFAULT_VALUE;
                activity.addStickerPack(stickerPack.identifier, stickerPack.name);
                return;
            }
            case 14: {
                InfoWindowFragment fragment = (InfoWindowFragment) this.owner;
                AppCompatTextView btnContactUs = (AppCompatTextView) this.payload;
                try {
                    Context context = fragment.hostContext;
                    // Needs both a host context and the button. The three fragment fields go into
                    // the extras as they are, null included.
                    if (context != null && btnContactUs != null) {
                        String str = fragment.observationNumber;
                        String str2 = fragment.postTime;
                        String str3 = fragment.phenomenonName;
                        int defaultValue = ContactUsActivity.DEFAULT_VALUE;
                        Intent intent = new Intent(context, ContactUsActivity.class);
                        intent.putExtra("OBSERVATION_NUMBER", str);
                        intent.putExtra("POST_TIME", str2);
                        intent.putExtra("WEATHER_PHENOMENON_NAME", str3);
                        fragment.startActivity(intent);
                    }
                } catch (Exception unused) {
                }
                return;
            }
            case 15:
                openGbaWarningLink(v);
                return;
            case 16: {
                WarningDetailsAdapter adapter = (WarningDetailsAdapter) this.owner;
                WarningItemViewHolder holder = (WarningItemViewHolder) this.payload;
                ArrayList items = adapter.items;
                int position = holder.currentPosition();
                // The position is bounds-checked, so a stale holder does nothing. A detached
                // fragment, whose getContext returns null, also skips the launch.
                if (position >= 0 && position < items.size()) {
                    WarningItem warningItem = ((ThunderStormWarningEntry) items.get(position)).warning;
                    Context context = adapter.fragment.getContext();
                    if (context != null) {
                        // Opens the warning details screen for this row's warning code, with the
                        // flag passed as false.
                        context.startActivity(WarningDetailsActivity.newIntent(context, warningItem.code, false));
                    }
                }
                return;
            }
            case 17: {
                WeatherChartAdapter adapter = (WeatherChartAdapter) this.owner;
                LoadingState holder = (LoadingState) this.payload;
                ArrayList items = adapter.items;
                ActivityBase activityBase = adapter.activity;
                if (activityBase != null) {
                    try {
                        // The image URL is plain concatenation: prefix "a/" and path "b.png" give
                        // "a/b.png". The position is read twice, once for the path and once for
                        // the time.
                        String imageUrl = adapter.urlPrefix + ((WeatherChartItem) items.get(holder.currentPosition())).path;
                        String formattedDate = adapter.formatDate(((WeatherChartItem) items.get(holder.currentPosition())).time);
                        String shareBody = adapter.language.getString("base_weather_chart_");
                        // Shares the title, the formatted date, a one-item image URL list and the
                        // localized body text through the activity.
                        activityBase.share(adapter.shareTitle, formattedDate, Collections.singletonList(imageUrl), shareBody);
                    } catch (Exception unused) {
                    }
                }
                return;
            }
            case 18: {
                Context context = (HostActivity) this.owner;
                // Opens the weather forecast screen with the payload string. This arm has no null
                // or exception handling.
                context.startActivity(WeatherForecastActivity.newIntent(context, (String) this.payload));
                return;
            }
            case 19: {
                ForecastCardAdapter adapter = (ForecastCardAdapter) this.owner;
                CardViewHolder holder = (CardViewHolder) this.payload;
                LocalWeatherFragment2 fragment = adapter.fragment;
                try {
                    // A null item skips both the background task and the navigation.
                    ForecastItem forecastItem = adapter.itemAt(holder.currentPosition());
                    if (forecastItem != null) {
                        DisposableGroup disposables = fragment.disposables;
                        ForecastTask task = new ForecastTask(25, adapter, forecastItem);
                        // The task runs on the shared background scheduler and is observed on the
                        // main thread. Its subscription is added to the fragment's disposable
                        // group rather than dropped.
                        disposables.add(new ObservableCreator(task, 2).subscribeOn(BackgroundSchedulers.shared)
                                .observeOn(MainThreadSchedulers.main()).subscribe());
                        // appendEncodedPath adds placePath as it is, without re-encoding it, to
                        // the hko_link base URL.
                        String url = Uri.parse(fragment.getString(R.string.hko_link)).buildUpon()
                                .appendEncodedPath(forecastItem.placePath).build().toString();
                        Context context = holder.rootView.getContext();
                        int defaultValue = ForecasterBlog.DEFAULT_VALUE;
                        Intent intent = new Intent(context, ForecasterBlog.class);
                        intent.putExtra("extra_url", url);
                        fragment.startActivity(intent);
                    }
                } catch (Exception unused) {
                }
                return;
            }
            default: {
                calleVo_app_TcTrack activity = (calleVo_app_TcTrack) this.owner;
                String selection = (String) this.payload;
                TcTrackViewModel viewModel = activity.viewModel;
                // The current value is copied into previousSelection before selection changes;
                // reversing the two steps would store the new value as the previous one.
                viewModel.previousSelection.setValue(viewModel.currentSelection());
                activity.viewModel.selection.setValue(selection);
                return;
            }
        }
    }

    /**
     * Flips the group's expanded flag under the groups lock and writes the item back, then updates
     * the view outside the lock. An invalid position makes get throw inside the lock, leaving
     * expandedValue null, so the view is not touched.
     */
    private final void toggleExpandableGroup(View view) {
        ExpandableAdapter expandableAdapter = (ExpandableGroupAdapter) this.owner;
        ExpandableViewHolder expandableViewHolder = (ExpandableViewHolder) this.payload;
        int position = expandableViewHolder.currentPosition();
        Boolean expandedValue;
        synchronized (expandableAdapter.groups) {
            expandedValue = null;
            try {
                ExpandableGroupItem groupItem = (ExpandableGroupItem) expandableAdapter.groups.get(position);
                groupItem.expanded ^= true;
                expandableAdapter.groups.set(position, groupItem);
                expandedValue = groupItem.expanded;
            } catch (Exception unused) {
            }
        }
        if (expandedValue != null) {
            boolean isExpanded = expandedValue;
            View childContainer = expandableViewHolder.childContainer;
            if (isExpanded) {
                // clearAnimation stops any half-finished expand or collapse before the opposite
                // one starts.
                childContainer.clearAnimation();
                ImageView toggleIcon = expandableViewHolder.toggleIcon;
                toggleIcon.setImageResource(R.drawable.round_expand_less_black_48);
                String str = expandableViewHolder.expandedDescription;
                // The content description is replaced only when the holder has a text for that
                // state; otherwise the previous one stays.
                if (str != null) {
                    toggleIcon.setContentDescription(str);
                }
                ViewUtils.expand(expandableViewHolder.childContainer, null);
                return;
            }
            childContainer.clearAnimation();
            ImageView toggleIcon = expandableViewHolder.toggleIcon;
            toggleIcon.setImageResource(R.drawable.round_expand_more_black_48);
            String str2 = expandableViewHolder.collapsedDescription;
            if (str2 != null) {
                toggleIcon.setContentDescription(str2);
            }
            ViewUtils.collapse(expandableViewHolder.childContainer);
        }
    }

    /**
     * Looks up the entry under the entries lock. Only ChannelEntry items open the zoom screen,
     * with the entry's name as the "mainApp_director_blog_imageZoom" extra; other entry types are
     * ignored.
     */
    private final void openBlogImage(View view) {
        HKOBlogImageEntry hKOBlogImageEntry;
        BlogImageAdapter adapter = (BlogImageAdapter) this.owner;
        BlogViewHolder blogViewHolder = (BlogViewHolder) this.payload;
        try {
            synchronized (adapter.entries) {
                hKOBlogImageEntry = (HKOBlogImageEntry) adapter.entries.get(blogViewHolder.currentPosition());
            }
            if (hKOBlogImageEntry instanceof ChannelEntry) {
                HKOBlogDetailsActivity hKOBlogDetailsActivity = adapter.activity;
                String name = ((ChannelEntry) hKOBlogImageEntry).name;
                int defaultValue = HKOBlogZoomingActivity.DEFAULT_VALUE;
                Intent intent = new Intent(hKOBlogDetailsActivity, HKOBlogZoomingActivity.class);
                intent.putExtra("mainApp_director_blog_imageZoom", name);
                adapter.activity.startActivity(intent);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Does nothing when the adapter has no activity. Otherwise it passes the photo at the holder's
     * position as JSON under "photoCurrent".
     */
    private final void openWeatherPhoto(View view) {
        WeatherPhoto weatherPhoto;
        WeatherPhotoAdapter adapter = (WeatherPhotoAdapter) this.owner;
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) this.payload;
        try {
            if (adapter.activity != null) {
                Intent intent = new Intent(adapter.activity, WeatherPhotoDetailActivity.class);
                synchronized (adapter.photos) {
                    weatherPhoto = (WeatherPhoto) adapter.photos.get(photoViewHolder.currentPosition());
                }
                intent.putExtra("photoCurrent", weatherPhoto.toJson());
                adapter.activity.startActivity(intent);
                // overridePendingTransition has to follow startActivity directly so the slide
                // animations apply to this launch.
                adapter.activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Returns early if the context reference yields null or the lookup fails. Otherwise it flips
     * the group's expanded flag under the adapter lock and restyles the header based on the old
     * value. A header that was collapsed gets the highlight colour, the up arrow and the
     * "expanded" description, and expands with a SlideAnimationListener. A header that was
     * expanded gets the normal colour and the down arrow, and collapses.
     */
    private final void toggleDrawerHeader(View view) {
        DrawerMenuAdapter adapter = (DrawerMenuAdapter) this.owner;
        DrawerHeaderViewHolder holder = (DrawerHeaderViewHolder) this.payload;
        Context context;
        boolean wasExpanded;
        try {
            context = (HostActivity) adapter.contextRef.get();
            if (context == null) {
                return;
            }
            DrawerGroup drawerGroup;
            synchronized (adapter.lock) {
                drawerGroup = (DrawerGroup) adapter.items.get(holder.currentPosition());
            }
            wasExpanded = drawerGroup.expanded;
            // The flag is flipped before any view changes, so a later exception in the styling
            // block still leaves the model in its new state.
            drawerGroup.expanded = !wasExpanded;
        } catch (Exception unused) {
            return;
        }
        DrawerHeaderBinding binding = holder.binding;
        try {
            // -16777216 is opaque black, used when the attribute cannot be resolved
            if (!wasExpanded) {
                View headerBackground = binding.headerBackground;
                ColorResolver helper = adapter.helper;
                helper.getClass();
                headerBackground.setBackgroundColor(
                        ColorResolver.resolveColor(context, R.attr.homepageDrawerHeaderHighlightBGColor, -16777216));
                holder.binding.arrowIcon.setImageResource(R.drawable.drawer_menu_up);
                holder.binding.arrowIcon.setContentDescription(context.getString(R.string.base_expanded));
                ViewUtils.expand(holder.binding.childContainer, new SlideAnimationListener(adapter, holder));
                return;
            }
            View headerBackground = binding.headerBackground;
            ColorResolver helper = adapter.helper;
            helper.getClass();
            headerBackground.setBackgroundColor(
                    ColorResolver.resolveColor(context, R.attr.homepageDrawerHeaderBGColor, -16777216));
            holder.binding.arrowIcon.setImageResource(R.drawable.drawer_menu_down);
            holder.binding.arrowIcon.setContentDescription(context.getString(R.string.base_collapsed));
            ViewUtils.collapse(holder.binding.childContainer);
        } catch (Exception unused) {
        }
    }

    /**
     * The position is bounds-checked under the adapter lock. The menu item launches only while the
     * host activity is still available, and it receives the adapter's source.
     */
    private final void openAppMenuItem(View view) {
        AppMenuAdapter adapter = (AppMenuAdapter) this.owner;
        int position = ((MenuItemViewHolder) this.payload).currentPosition();
        AppMenuItemHolder itemHolder;
        synchronized (adapter.lock) {
            if (position >= 0 && position < adapter.entries.size()) {
                itemHolder = (AppMenuItemHolder) adapter.entries.get(position);
            } else {
                itemHolder = null;
            }
        }
        if (itemHolder != null) {
            AppMenu.Item item = itemHolder.item;
            HostActivity hostActivity = (HostActivity) adapter.contextRef.get();
            if (hostActivity != null) {
                item.startActivity(hostActivity, adapter.source);
            }
        }
    }

    /**
     * findItem runs under the adapter lock. A null item or a missing host activity does nothing.
     */
    private final void openStationItem(View view) {
        StationListAdapter adapter = (StationListAdapter) this.owner;
        StationItemViewHolder holder = (StationItemViewHolder) this.payload;
        AppMenu.Item item;
        synchronized (adapter.lock) {
            item = adapter.findItem(holder);
        }
        if (item != null) {
            HostActivity hostActivity = (HostActivity) adapter.contextRef.get();
            if (hostActivity != null) {
                item.startActivity(hostActivity, adapter.source);
            }
        }
    }

    /**
     * Builds the anchor "#i" + region code + warning code. For example, region "4401" with code
     * "X" becomes "#i44xxX", while "4403" with "X" stays "#i4403X". If either part is missing, the
     * anchor is empty. The anchor and the short language code fill the about-warning link
     * template, and the result is opened with ACTION_VIEW.
     */
    private final void openGbaWarningLink(View view) {
        GbaWarningAdapter adapter = (GbaWarningAdapter) this.owner;
        GbaWarningViewHolder holder = (GbaWarningViewHolder) this.payload;
        try {
            int position = holder.currentPosition();
            String warningCode;
            GbaWarningItem gbaWarningItem;
            synchronized (adapter.lock) {
                warningCode = null;
                // A position outside the list leaves the item null, giving an empty anchor instead
                // of an error.
                if (position >= 0 && position < adapter.items.size()) {
                    gbaWarningItem = (GbaWarningItem) adapter.items.get(position);
                } else {
                    gbaWarningItem = null;
                }
            }
            GBAPageLocation gBAPageLocation = (GBAPageLocation) adapter.viewModel.location.getValue();
            String regionCode;
            if (gBAPageLocation == null) {
                regionCode = null;
            } else {
                regionCode = gBAPageLocation.getRegionCode();
            }
            // region codes starting with 44, other than the listed ones, share the "44xx" anchor
            if (regionCode != null && regionCode.startsWith("44") && StringUtils.notEqual("8100", regionCode)
                    && StringUtils.notEqual("8200", regionCode) && StringUtils.notEqual("4403", regionCode)
                    && StringUtils.notEqual("4404", regionCode)) {
                regionCode = "44xx";
            }
            if (gbaWarningItem != null) {
                warningCode = gbaWarningItem.code;
            }
            String anchor = regionCode != null && warningCode != null ? "#i" + regionCode + warningCode : "";
            Fragment fragment = adapter.fragment;
            // normalizeUrl runs on the formatted link before Uri.parse, so the result of the
            // template substitution is what gets opened.
            String link = StringUtils.normalizeUrl(fragment.getFormattedString(
                    new Object[]{fragment.getString(R.string.lang_short), anchor}, R.string.gba_about_warning_link));
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
            adapter.fragment.startActivity(intent);
        } catch (Exception unused) {
        }
    }
}
