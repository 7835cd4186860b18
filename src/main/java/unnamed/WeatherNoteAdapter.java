/*
 * Adapter listing weather notes on the local-weather screen. collectUnreadNotes builds a fresh
 * list from JSON text; it does not touch noteItems, which holds what the adapter shows. Every read
 * of noteItems synchronizes on the list itself, so writers must hold the same lock.
 * onCreateViewHolder inflates each row's data binding and attaches a click handler and an
 * accessibility delegate. onBindViewHolder pushes the note at a position into that binding and
 * runs the pending bindings at once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;
import hko.homepage3.localweather.model.WeatherNoteHistory;
import hko.vo.WeatherNote;

import java.util.ArrayList;
import java.util.List;

public final class WeatherNoteAdapter extends Binding {
    public final LocalWeatherFragment2 host;
    public final LayoutInflater inflater;
    public final ArrayList<LoadingState> noteItems;
    public final SettingsStore settings;

    public WeatherNoteAdapter(LocalWeatherFragment2 localWeatherFragment2, SettingsStore settingsStore) {
        this.host = localWeatherFragment2;
        this.settings = settingsStore;
        this.inflater = localWeatherFragment2.getLayoutInflater();
        this.noteItems = new ArrayList<>();
    }

    /**
     * Parses notes from str and returns those to show for language str2: the result is empty for
     * "en" or when the shortcut preference (default true) is off.
     */
    public final ArrayList<LoadingState> collectUnreadNotes(String str, String str2) {
        ArrayList<LoadingState> arrayList = new ArrayList<>();
        if (!"en".equals(str2)) {
            SettingsStore settingsStore = this.settings;
            if (settingsStore.prefs.getBoolean("homepage_wxnote_noti_shortcut_key", true)) {
                List<WeatherNote> createList = WeatherNote.createList(str);
                WeatherNoteHistory create = WeatherNoteHistory.create(settingsStore);
                // Only the first ten parsed notes are considered; e.g. of 15 notes with three
                // unread among the first ten, one lacking a URL, two items result.
                for (int i = 0; i < createList.size() && i < 10; i++) {
                    WeatherNote weatherNote = createList.get(i);
                    if (weatherNote != null && create.isUnread(weatherNote)) {
                        String trimNullToEmpty = StringUtils3.trimNullToEmpty(weatherNote.getTitle(str2));
                        String trimNullToEmpty2 = StringUtils3.trimNullToEmpty(weatherNote.getUrl(str2));
                        // Both the trimmed title and the trimmed URL must be non-empty for an item
                        // to be added.
                        if (StringUtils3.isNotNullOrEmpty(trimNullToEmpty) && StringUtils3.isNotNullOrEmpty(trimNullToEmpty2)) {
                            arrayList.add(new LoadingState(weatherNote.id, trimNullToEmpty, trimNullToEmpty2));
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    @Override // unnamed.Binding
    public final int getItemCount() {
        synchronized (this.noteItems) {
            return this.noteItems.size();
        }
    }

    @Override // unnamed.Binding
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        WeatherNoteViewHolder weatherNoteViewHolder = (WeatherNoteViewHolder) baseViewHolder;
        LoadingState noteItem = getNoteItem(i);
        // An out-of-range position yields null; the binding is then not updated and keeps its
        // previous item.
        if (noteItem != null) {
            ForecastViewHolderImpl binding = (ForecastViewHolderImpl) weatherNoteViewHolder.binding;
            binding.item = noteItem;
            synchronized (binding) {
                // Sets the dirty bit so the rebind writes the new item.
                binding.dirtyFlags |= 1L;
            }
            binding.notifyPropertyChanged(11);
            binding.requestRebind();
        }
        // Runs the pending bindings right away rather than on the next frame, so the row is drawn
        // with its content.
        weatherNoteViewHolder.binding.executePendingBindings();
    }

    @Override // unnamed.Binding
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reads kept for class initialization.
        int initMarker = ForecastViewHolder.INIT_MARKER;
        DataBinderMapperImpl mapper = DataBindingInflater.mapper;
        // Not attached to the parent here; the holder's root is added by the adapter's host.
        ForecastViewHolder forecastViewHolder = (ForecastViewHolder) DataBindingInflater.inflate(this.inflater, R.layout.homepage3_weather_note_item, viewGroup, false);
        WeatherNoteViewHolder weatherNoteViewHolder = new WeatherNoteViewHolder(forecastViewHolder.root);
        // Must be set before the holder is returned, because onBindViewHolder reads it.
        weatherNoteViewHolder.binding = forecastViewHolder;
        forecastViewHolder.container.setOnClickListener(new DispatchingClickListener(19, this, weatherNoteViewHolder));
        ViewCompat.setAccessibilityDelegate(forecastViewHolder.root, new ViewAccessibilityDelegate(25));
        return weatherNoteViewHolder;
    }

    public final LoadingState getNoteItem(int i) {
        LoadingState loadingState;
        synchronized (this.noteItems) {
            // Bounds-checked so a stale position returns null and does not throw.
            loadingState = (i < 0 || i >= this.noteItems.size()) ? null : this.noteItems.get(i);
        }
        return loadingState;
    }
}
