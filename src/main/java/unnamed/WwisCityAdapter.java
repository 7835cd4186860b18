/*
 * Shows the cities given to setData as plain text rows in the stored language. Drag and swipe come
 * from touchHelper, which has to be attached to the RecyclerView for the gestures to work. A drag
 * changes only items until the gesture ends; a swipe stores the change at once. Both reach the
 * favourites through WwisViewModel.of(fragment), so the fragment has to sit inside the wwis
 * navigation graph.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import common.preference.PreferenceControl;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite cities of the city management list: dragging a row reorders them, swiping it
 * away removes the city; each change is stored through the shared WwisViewModel.
 */
public final class WwisCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Fragment fragment;
    public final Context context;
    public final String lang;
    public final List<City> items = new ArrayList<>();
    /**
     * Rows can be dragged up or down and swiped to either side.
     */
    public final ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
            // Each move step takes the city out at the old index and inserts it at the new one.
            // For example, moving from 2 to 1 puts the city at 2 into index 1.
            items.add(to.getAdapterPosition(), items.remove(from.getAdapterPosition()));
            notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
            return true;
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
            // clearView runs when the gesture ends, so the order is saved once per drag rather
            // than once per step.
            super.clearView(recyclerView, holder);
            WwisViewModel viewModel = WwisViewModel.of(fragment);
            // A filtered list holds only some of the favourites: its order is not stored.
            if (items.size() == viewModel.wwisData.getValue().favouriteCities.size()) {
                viewModel.setFavourites(items);
            }
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            WwisViewModel viewModel = WwisViewModel.of(fragment);
            // The favourites are copied, so the view model's current value stays unchanged until
            // setFavourites publishes the new list.
            List<City> favourites = new ArrayList<>(viewModel.wwisData.getValue().favouriteCities);
            // The swiped row's City is then removed from the full favourites, which works on a
            // filtered list too; remove drops only the first equal city.
            favourites.remove(items.remove(holder.getAdapterPosition()));
            notifyItemRemoved(holder.getAdapterPosition());
            viewModel.setFavourites(favourites);
        }
    };
    public final ItemTouchHelper touchHelper = new ItemTouchHelper(callback);

    public WwisCityAdapter(Fragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
        // The language is read once here, so the rows keep it for the adapter's lifetime.
        this.lang = new PreferenceControl(context).getLanguage();
    }

    /**
     * Replaces every row with the given cities. Each element is cast to City, so any other type
     * throws.
     */
    public final void setData(List<?> cities) {
        items.clear();
        for (Object city : cities) {
            items.add((City) city);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's single-text layout makes the item view itself the TextView that
        // onBindViewHolder casts.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).localizedName(lang));
    }
}
