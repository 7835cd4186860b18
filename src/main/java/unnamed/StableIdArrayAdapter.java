/*
 * ArrayAdapter that reports stable ids but uses each item's position as its id, so ids shift when
 * items are inserted or removed.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableIdArrayAdapter extends ArrayAdapter {
   @Override
   public final boolean hasStableIds() {
      return true;
   }

   @Override
   public final long getItemId(int position) {
      return position;
   }

   public StableIdArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
      super(context, resource, textViewResourceId, objects);
   }
}
