/*
 * Reconfigures the reminder screen each time its pages change. With two or more pages the hint
 * hides, the action button becomes a next button and a page-change callback is added to the pager.
 * With fewer than two, the hint shows and the button becomes a close button.
 */
package unnamed;

import hko.CalleVo_v1_0.R;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ReminderPageCallback extends PagerCallbackBase {
   public final ReminderFragment owner;

   public ReminderPageCallback(ReminderFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onPageChanged() {
      ReminderFragment fragment = this.owner;
      int pageCount = ((CopyOnWriteArrayList)fragment.pageAdapter.items).size();
      ReminderLayout binding = fragment.binding;
      // Example: one page takes the close branch; two or more take the next branch.
      if (pageCount >= 2) {
         // 4 is View.INVISIBLE, so the hint keeps its space in the layout.
         binding.hintView.setVisibility(4);
         binding.actionButton.setImageResource(R.drawable.reminder_next);
         binding.actionButton.setContentDescription(fragment.getString(R.string.base_next));
         // The second argument picks the listener's mode: 0 here, 1 in the close branch.
         binding.actionButton.setOnClickListener(new ReminderActionListener(this, 0));
         PageChangeCallback pageChangeCallback = new PageChangeCallback(this);
         binding.pager.addListener(pageChangeCallback);
      } else {
         // 0 is View.VISIBLE.
         binding.hintView.setVisibility(0);
         binding.actionButton.setImageResource(R.drawable.reminder_close);
         binding.actionButton.setContentDescription(fragment.getString(R.string.base_close));
         binding.actionButton.setOnClickListener(new ReminderActionListener(this, 1));
      }

   }
}
