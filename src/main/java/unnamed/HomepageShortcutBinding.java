/*
 * Binds one ShortcutItem to a home-page shortcut row with a title, a shortcut image, and a logo
 * with a divider. A click on the row either opens an activity or raises an event. Dirty bits link
 * the two sides: invalidateAll sets bit 4 and requests a rebind, and executeBindings takes and
 * clears the bits under the lock. Views are refreshed when bit 2 or bit 4 is set, and the click
 * listener is attached only when bit 4 is set. onClick reads the same item and controller fields
 * that executeBindings renders.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_radiationAgreement;
import hko._tc_track.TCTrackAgreement;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity;

public final class HomepageShortcutBinding extends ShortcutBindingBase implements BindingListener {


    public final ClickDispatcher clickListener;
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 4; it is read
     * and written only inside synchronized(this) blocks.
     */
    public long dirtyFlags = -1L;

    public HomepageShortcutBinding(View root) {
        // mapBindings collects five views from the layout at indexes 0 to 4; index 0 is the root
        // RelativeLayout and the rest go to the base class.
        this(root, BindingUtils.mapBindings(root, 5, null, null));
    }

    private HomepageShortcutBinding(View root, Object[] bindings) {
        super(null, root, (View) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[4]);
        this.logoDivider.setTag(null);
        this.shortcutImage.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickDispatcher(this, 7);
        // Sets bit 4 so the first executeBindings fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing them in, since bit 4 alone already makes
            // executeBindings refresh every view and attach the listener.
            this.dirtyFlags = 4L;
        }

        // Runs outside the lock; the flags are already stored, so any rebind started here sees
        // them.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void onClick() {
        ContextHolder3 controller = this.controller;
        ShortcutItem item = this.item;
        if(controller != null) {
            try {
                // Casts the controller's owner to LocalWeatherFragment2. An owner of another type
                // throws ClassCastException, which the catch below absorbs, so the click does
                // nothing.
                Context context = ((LocalWeatherFragment2)controller.owner).getContext();
                // Needs both item and context to be non-null, and a type of 0 does nothing.
                if(((item != null ? 1 : 0) & (context != null ? 1 : 0)) != 0) {
                    int type = item.type;
                    if(type != 0) {
                        // Ordinals 0 to 2 each open a different activity, ordinals 3 to 6 push 1
                        // to AppEvents.shortcutSubject instead, and any other ordinal does
                        // nothing.
                        switch(ArrayUtils.ordinalOf(type)) {
                            case 0:
                                context.startActivity(new Intent(context, TCTrackAgreement.class));
                                break;
                            case 1:
                                context.startActivity(new Intent(context, SpecialTropicalCycloneNewsActivity.class));
                                return;
                            case 2:
                                context.startActivity(new Intent(context, calleVo_app_radiationAgreement.class));
                                return;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                AppEvents.shortcutSubject.onNext(1);
                                return;
                            default:
                                break;
                        }
                    }
                }
            }
            catch(Exception e) {
            }
        }

    }

    @Override
    public final void executeBindings() {
        long prevDirtyFlags;
        synchronized(this) {
            prevDirtyFlags = this.dirtyFlags;
            // Snapshots and clears the flags in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }

        ShortcutItem item = this.item;
        // Only bits 2 and 4 matter here; for example, flags of 4 after invalidateAll give 4, so
        // every view is refreshed.
        long actualDirtyFlags = prevDirtyFlags & 6L;
        int logoImageVisibility = 0;
        int logoImageResId;
        int shortcutImageResId;
        String title;
        int shortcutImageVisibility;
        if(actualDirtyFlags != 0L) {
            int shortcutAvailable;
            int showLogo;
            if(item != null) {
                int logoImageType = item.type;
                if(logoImageType != 0) {
                    // Example: an item whose ordinal is 5 with language "SC" gets the _sc logo,
                    // the hswwr image, and a visible logo and divider.
                    int ordinal = ArrayUtils.ordinalOf(logoImageType);
                    if(ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 6) {
                        // Compares the language ignoring case; any other language, including null,
                        // gets the default logo drawable.
                        logoImageResId = "sc".equalsIgnoreCase(item.language) ? R.drawable.ld_horizontal_logo_s_shortcut_sc
                                : R.drawable.ld_horizontal_logo_s_shortcut;
                    } else {
                        logoImageResId = 0;
                    }
                } else {
                    logoImageResId = 0;
                }

                int shortcutImageType = item.type;
                // Tests the raw type value, unlike the ordinal checks around it, so type 0 and
                // type 4 both hide the shortcut image.
                if(shortcutImageType != 0 && shortcutImageType != 4) {
                    shortcutAvailable = 1;
                } else {
                    shortcutAvailable = 0;
                }

                // Ordinal 3 and any unlisted ordinal leave the resource id at 0.
                if(shortcutImageType != 0) {
                    int ordinal = ArrayUtils.ordinalOf(shortcutImageType);
                    if(ordinal == 0) {
                        shortcutImageResId = R.drawable.homepage_shortcut_tc_track;
                    } else if(ordinal == 1) {
                        shortcutImageResId = R.drawable.homepage_shortcut_sb;
                    } else if(ordinal == 2) {
                        shortcutImageResId = R.drawable.homepage_shortcut_nea;
                    } else if(ordinal == 4) {
                        shortcutImageResId = R.drawable.hswwa;
                    } else if(ordinal == 5) {
                        shortcutImageResId = R.drawable.hswwr;
                    } else if(ordinal == 6) {
                        shortcutImageResId = R.drawable.hswwb;
                    } else {
                        shortcutImageResId = 0;
                    }
                } else {
                    shortcutImageResId = 0;
                }

                title = item.title;

                int shortcutType = item.type;
                if(shortcutType != 0) {
                    int ordinal = ArrayUtils.ordinalOf(shortcutType);
                    if(ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 6) {
                        showLogo = 1;
                    } else {
                        showLogo = 0;
                    }
                } else {
                    showLogo = 0;
                }
            }
            else {
                // A null item blanks the row: no images and no title, and both image views are
                // hidden by the visibility step below.
                shortcutImageResId = 0;
                shortcutAvailable = 0;
                showLogo = 0;
                title = null;
                logoImageResId = 0;
            }

            if(actualDirtyFlags != 0L) {
                prevDirtyFlags |= shortcutAvailable != 0 ? 64L : 32L;
            }

            if((prevDirtyFlags & 6L) != 0L) {
                prevDirtyFlags |= showLogo != 0 ? 16L : 8L;
            }

            // 0 and 8 are View.VISIBLE and View.GONE, and the divider always shares the logo's
            // visibility.
            shortcutImageVisibility = shortcutAvailable != 0 ? 0 : 8;
            if(showLogo == 0) {
                logoImageVisibility = 8;
            }
        }
        else {
            // These values are never applied, because the view updates below also require bit 2 or
            // bit 4.
            shortcutImageResId = 0;
            shortcutImageVisibility = 0;
            title = null;
            logoImageResId = 0;
        }

        if((prevDirtyFlags & 6L) != 0L) {
            this.logoDivider.setVisibility(logoImageVisibility);
            this.shortcutImage.setVisibility(shortcutImageVisibility);
            this.shortcutImage.setImageResource(shortcutImageResId);
            this.logoImage.setVisibility(logoImageVisibility);
            this.logoImage.setImageResource(logoImageResId);
            BindingAdapters.setText(this.titleText, title);
            if(BindingUtils.SDK_INT >= 4) {
                // The root's content description follows the title, so accessibility services
                // announce the same text that is shown.
                this.rootLayout.setContentDescription(title);
            }
        }

        if((prevDirtyFlags & 4L) != 0L) {
            // The listener is attached only on a full invalidation, not when only bit 2 is set.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
}
