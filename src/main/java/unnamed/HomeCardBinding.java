/*
 * Binds one home-page card to a ListEntry and routes its clicks. bindItem stores the entry, sets
 * dirty bit 2 and rebinds at once; invalidateAll sets bit 4 and rebinds. executeBindings snapshots
 * and clears the bits under the instance lock, redraws count text, label, icon and container
 * visibility when either bit is set, and attaches the click listener for bit 4. onClick uses the
 * same level-to-type mapping to pick its action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import hko.CalleVo_v1_0.R;
import hko.earthquake.EarthquakeAgreementActivity;
import hko.homepage_v3.BaseHomepageActivity;
import hko.precaution.PrecautionActivity;

import java.util.List;

public final class HomeCardBinding extends BaseItemViewHolder implements BindingListener {

    /**
     * Gives five id-addressed views the values 5 to 9 in the ten-slot array built by the
     * constructor; the constructor also reads slots 0 to 4, which this map does not assign.
     */
    public static final SparseIntArray ID_MAP;

    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.title_layout, 5);
        ID_MAP.put(R.id.badge_text, 6);
        ID_MAP.put(R.id.content_layout, 7);
        ID_MAP.put(R.id.contentView, 8);
        ID_MAP.put(R.id.contentDummyView, 9);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;
    public final ClickDispatcher clickListener;

    public HomeCardBinding(View view) {
        // Builds the ten-slot view array from the root with ID_MAP; the array indexes must match
        // the casts in the private constructor.
        this(view, BindingUtils.mapBindings(view, 10, null, ID_MAP));
    }

    // Receives the views mapped once from the root.
    private HomeCardBinding(View view, Object[] bindings) {
        super(null,
                view,
                (LinearLayout) bindings[3],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[9],
                (FrameLayout) bindings[7],
                (AppCompatTextView) bindings[8],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]);

        // Starting with every bit set makes hasPendingBindings report true; invalidateAll at the
        // end replaces this with bit 4 alone and binds immediately.
        this.dirtyFlags = -1L;
        container.setTag(null);
        subtitleView.setTag(null);
        iconView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        footerView.setTag(null);
        bindRoot(view);
        // Must exist before invalidateAll, whose pass with bit 4 hands it to
        // rootLayout.setOnClickListener; a null here would leave the card with no listener.
        clickListener = new ClickDispatcher(this, 7);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        executePendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int id, Object obj) {
        return false;
    }

    @Override
    public final void bindItem(ListEntry entry) {
        this.item = entry;
        synchronized (this) {
            // OR-ing keeps any bit already pending, such as 4 from an invalidateAll not yet
            // executed.
            dirtyFlags |= 2L;
        }
        notifyChange(2);
        executePendingBindings();
    }

    @Override
    public final void onClick() {
        if (binding != null) {
            try {
                // Any target other than a BaseFragment throws ClassCastException, which the catch
                // below swallows, so the click has no effect.
                BaseFragment host = (BaseFragment) binding.target;
                Context context = host.getHostContext();
                if (context != null) {
                    ListEntry entry = item;
                    if (entry != null) {
                        // Types 0 and 3 publish the entry to homepage subjects, 1 and 4 open fixed
                        // activities, and 2 opens the entry's title as a URI with ACTION_VIEW when
                        // non-empty; other types do nothing.
                        switch (ArrayUtils.typeForLevel(entry.level)) {
                            case 0:
                                BaseHomepageActivity.alertSubject.onNext(entry);
                                break;
                            case 1:
                                context.startActivity(new Intent(context, PrecautionActivity.class));
                                break;
                            case 2:
                                String link = entry.title;
                                if (StringUtils3.isNotNullOrEmpty(link)) {
                                    // If no activity handles the intent, startActivity throws
                                    // ActivityNotFoundException, which the catch below swallows.
                                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                                }
                                break;
                            case 3:
                                BaseHomepageActivity.themeSubject.onNext(entry);
                                break;
                            case 4:
                                context.startActivity(new Intent(context, EarthquakeAgreementActivity.class));
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public final void executeBindings() {
        String itemCount;
        ListEntry entry;
        String label;
        boolean showContainer;
        int iconRes;
        int containerVisibility;
        long dirty;
        // Snapshotting and clearing under the lock means a bindItem racing with this pass re-marks
        // bit 2 for the next pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        entry = item;
        label = null;
        itemCount = null;
        containerVisibility = 0;
        showContainer = false;
        iconRes = 0;
        // Bit 2 (new item) and bit 4 (full invalidate) both need the entry-derived values; with a
        // null entry the texts stay null, iconRes stays 0 and the container is hidden.
        long subtitleChanged = dirty & 6L;
        if (subtitleChanged != 0L) {
            if (entry != null) {
                itemCount = entry.itemCountText();
                label = entry.label;
                List<?> items = entry.items;
                // Example: three items show the container; one item or a null list hides it.
                showContainer = items != null
                        && items.size() >= 2;
                // Types 0 to 3 pick a card drawable; any other type, including 4, leaves iconRes
                // at 0.
                switch (ArrayUtils.typeForLevel(entry.level)) {
                    case 0:
                        iconRes = R.drawable.homepage_card_tc_track;
                        break;
                    case 1:
                        iconRes = R.drawable.homepage_card_swt;
                        break;
                    case 2:
                        iconRes = R.drawable.homepage_card_ahko;
                        break;
                    case 3:
                        iconRes = R.drawable.homepage_card_tsunami;
                        break;
                    default:
                        break;
                }
            } else {
                showContainer = false;
            }
            if (subtitleChanged != 0L) {
                dirty |= showContainer ? 16L : 8L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            if (showContainer) {
                containerVisibility = 0;
            } else {
                containerVisibility = 8;
            }
        }
        if ((dirty & 6L) != 0L) {
            container.setVisibility(containerVisibility);
            BindingAdapters.setText(subtitleView, itemCount);
            iconView.setImageResource(iconRes);
            BindingAdapters.setText(footerView, label);
        }
        // Only a full invalidate re-attaches the listener; bindItem alone leaves the existing one
        // in place.
        if ((dirty & 4L) != 0L) {
            rootLayout.setOnClickListener(clickListener);
        }
    }
}
