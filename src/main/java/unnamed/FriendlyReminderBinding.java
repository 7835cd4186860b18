package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

/**
 * Data binding for the friendly reminder pager screen, with no bound variables. VIEW_ID_MAP lists
 * its view ids. A single dirty bit in dirtyFlags records whether a rebind is pending:
 * invalidateAll sets it and clearPendingFlags clears it.
 */
public final class FriendlyReminderBinding extends TabPagerViewHolder {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  /**
   * This class reads and writes it only inside synchronized(this) blocks, so checks and updates
   * from different threads do not interleave.
   */
  public long dirtyFlags;

  static {
    VIEW_ID_MAP.put(R.id.container, 1);
    VIEW_ID_MAP.put(R.id.view_pager, 2);
    VIEW_ID_MAP.put(R.id.friendly_reminder_page_indication, 3);
    VIEW_ID_MAP.put(R.id.btn_friendly_reminder_skip, 4);
    VIEW_ID_MAP.put(R.id.btn_friendly_reminder_close, 5);
  }

  public FriendlyReminderBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView btnFriendlyReminderClose, AppCompatImageView btnFriendlyReminderSkip, TabLayout friendlyReminderPageIndication,
      ViewPager2 viewPager2) {
    super(bindingComponent, root, btnFriendlyReminderClose, btnFriendlyReminderSkip, friendlyReminderPageIndication, viewPager2);
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
      // There are no observable fields here, so no field change ever triggers a rebind.
      return false;
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized (this) {
          if (dirtyFlags == 0L) {
              return false;
          }
      }
      return true;
  }

  @Override
  public final void invalidateAll() {
      synchronized (this) {
          dirtyFlags = 1L;
      }
      requestRebind();
  }

  @Override
  public final void clearPendingFlags() {
      synchronized (this) {
          dirtyFlags = 0L;
      }
  }

}
