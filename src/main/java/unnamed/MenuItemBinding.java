package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import hko.CalleVo_v1_0.R;
import hko._forecaster_blog.ForecasterBlog;
import hko.facebook.FacebookActivity;
import hko.hkonews.HKOUpdatesActivity;
import hko.homepage_v3.common.model.shortcut.history.AbstractShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.HKOUpdatesShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.WhatsnewShortcutHistory;
import hko.my_weather_observation.MyWeatherObservationAgreementActivity;
import hko.callevo.hko_blog.HKOBlogActivity;
import hko.vo.mainmenu.MainMenuItem;
import hko.whatsnew.HKOWhatsNewActivity;
import hko.youtube.WeatherVideoActivity;

/**
 * Binds one main-menu shortcut: caption, unread badge, icon and click handling.
 */
public final class MenuItemBinding extends SnippetBinding implements BindingListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts all-dirty so the first executeBindings refreshes every view.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final FrameLayout iconFrame;
    public final ClickDispatcher clickCallback;

    static {
        // Slots 6 and 7 are views that no expression touches; slots 0 to 5 are the tagged bound
        // views.
        sViewsWithIds.put(R.id.white_dot, 6);
        sViewsWithIds.put(R.id.red_dot, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the "everything else" bit; listener changes set bit 2, and the 0x7 checks
            // cover both.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void bindState(MenuItemViewModel menuItemViewModel) {
        this.listener = menuItemViewModel;
        synchronized (this) {
            // Bit 2 marks the view model as changed; 0x6 checks read both this bit and the
            // full-invalidate bit.
            dirtyFlags |= 2L;
        }
        // Property id 9 is the binding-variable id passed on to observers.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock so that a change arriving during execution
        // sets them again for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingHolder mainMenuItemPresenter = presenter;
        MenuItemViewModel vo = listener;

        int iconVOShow = 0;
        String unread = null;
        String itemCaption = null;
        Drawable iconDraw = null;
        String itemContentDescription = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                boolean visible = false;

                if (vo != null) {
                    int vOunreadCount = vo.unreadCount;
                    itemContentDescription = vo.contentDescription;
                    visible = vo.visible;
                    itemCaption = vo.caption;

                    // Counts above 9 collapse to "9+". For example, 12 becomes "9+", 3 becomes
                    // "3", and 0 or a negative count gives an empty badge.
                    if (vOunreadCount > 0) {
                        if (vOunreadCount > 9)
                            unread = "9+";
                        else
                            unread = String.valueOf(vOunreadCount);
                    } else {
                        unread = "";
                    }
                }

                if ((dirtyFlags & 0x6L) != 0) {
                    if (visible) {
                        // Bits 0x10 and 0x8 record which visibility branch was taken; nothing
                        // later in this method reads them.
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                iconVOShow = visible ? 0 : 8;

            }
            if (mainMenuItemPresenter != null) {
                Context context = rootView.getContext();
                try {
                    // A null view model throws here, and the catch below leaves iconDraw null, so
                    // the icon is cleared.
                    int menuType = vo.type;

                    int iconRid = 0;
                    // Type 0 leaves the icon id at 0, giving no drawable.
                    if (menuType != 0) {
                        switch (ArrayUtils.toIndex(menuType)) {
                            case 0:
                                iconRid = R.drawable.ps_cwos;
                                break;
                            case 1:
                                iconRid = R.drawable.ps_facebook;
                                break;
                            case 2:
                                iconRid = R.drawable.ps_weather_video;
                                break;
                            case 3:
                                iconRid = R.drawable.ps_observatorys_blog;
                                break;
                            case 4:
                                iconRid = R.drawable.ps_hko_updates;
                                break;
                            case 5:
                                iconRid = R.drawable.ps_forecasters_blog;
                                break;
                            case 6:
                                iconRid = R.drawable.ps_whats_new;
                                break;
                            default:
                                break;
                        }
                    }

                    iconDraw = RxPlugins.getDrawable(context, iconRid);
                    if (iconDraw != null) {
                        try {
                            // Tint follows the theme's inverse colour, defaulting to black; a tint
                            // failure keeps the untinted icon.
                            int color = mainMenuItemPresenter.adapter.callbacks.getThemeColor(context, R.attr.themeColorInverse, Color.BLACK);
                            iconDraw.setTint(color);
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                }

            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.unreadView, unread);
            BindingAdapters.setText(this.titleView, itemCaption);
            iconFrame.setVisibility(iconVOShow);
            BindingAdapters.setText(captionView, itemContentDescription);
            // Content description on the root needs API 4 or above.
            if (BindingUtils.SDK_INT >= 4) {
                rootLayout.setContentDescription(itemContentDescription);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on either bit, so an unset presenter still pushes a null drawable to the icon.
            iconView.setImageDrawable(iconDraw);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on a full invalidate.
            rootLayout.setOnClickListener(clickCallback);
        }
    }

    public MenuItemBinding(View root) {
        // 8 is the view count: root plus 7 mapped or tagged views.
        this(root, BindingUtils.mapBindings(root, 8, null, sViewsWithIds));
    }

    private MenuItemBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2]);

        AppCompatImageView red_dot = (AppCompatImageView) bindings[7];

        AppCompatImageView white_dot = (AppCompatImageView) bindings[6];

        // The binding tags are cleared so the views are not matched again as binding placeholders.
        this.unreadView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconFrame = (FrameLayout) bindings[4];
        this.iconFrame.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // 7 is the callback id routed back to onMenuItemClick.
        this.clickCallback = new ClickDispatcher(this, 7);
        // Forces the first full bind, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void onMenuItemClick() {
        BindingHolder mainMenuItemPresenter = presenter;
        MenuItemViewModel vo = listener;

        // Clicks before a presenter is bound do nothing; every failure inside is swallowed.
        if (mainMenuItemPresenter != null) {
            Long none = 0L;
            PromotionShortcutAdapter presenter = mainMenuItemPresenter.adapter;
            try {
                Fragment host = presenter.host;
                ISettingsStore dataSource = presenter.dataSource;
                HostActivity context2 = presenter.context;
                Context context3 = host.getContext();
                // Navigation is skipped if the fragment is detached or there is no settings store.
                if (context3 != null && dataSource != null) {
                    switch (ArrayUtils.toIndex(vo.type)) {
                        // This case records no click, unlike most of the others.
                        case 0: {
                            Intent intent = new Intent(context3, MyWeatherObservationAgreementActivity.class);
                            context3.startActivity(intent);
                        }
                        break;
                        case 1: {
                            MainMenuItem.onClickMainMenuItem(context2, dataSource, "facebook");

                            Intent intent = new Intent(context3, FacebookActivity.class);
                            context3.startActivity(intent);
                        }
                        break;
                        case 2: {
                            MainMenuItem.onClickMainMenuItem(context2, dataSource, "youtube");

                            Intent intent = new Intent(context3, WeatherVideoActivity.class);
                            context3.startActivity(intent);
                        }
                        break;
                        case 3: {
                            MainMenuItem.onClickMainMenuItem(context2, dataSource, "observatoryblog");

                            Intent intent = new Intent(context3, HKOBlogActivity.class);
                            context3.startActivity(intent);
                        }
                        break;
                        case 4: {
                            // For the updates and what's-new entries, the unread state is cleared
                            // and saved before the signal so that observers see the new state.
                            AbstractShortcutHistory shortcutHistory = HKOUpdatesShortcutHistory.load(context2);
                            shortcutHistory.setUnread(false);
                            shortcutHistory.save(context2);
                            LocalWeatherFragment2.companion.onNext(none);

                            Intent intent = new Intent(context3, HKOUpdatesActivity.class);
                            context3.startActivity(intent);
                        }
                        break;
                        case 5: {
                            MainMenuItem.onClickMainMenuItem(context2, dataSource, "forecastersblog");

                            Intent intent = new Intent(context3, ForecasterBlog.class);
                            context3.startActivity(intent);
                        }
                        break;
                        case 6: {
                            AbstractShortcutHistory shortcutHistory = WhatsnewShortcutHistory.load(context2);
                            shortcutHistory.setUnread(false);
                            shortcutHistory.save(context2);
                            LocalWeatherFragment2.companion.onNext(none);

                            Intent intent = new Intent(context3, HKOWhatsNewActivity.class);
                            context3.startActivity(intent);
                        }
                        // Falls through into default, which only breaks.
                        default:
                        break;
                    }
                    // Refreshes the list so badges reflect any cleared unread state.
                    presenter.refresh();
                }
            } catch (Exception e) {
            }
        }

    }
}
