/*
 * List adapter for bookmark menu entries. Each row is either a localized "others" header or an
 * item row with a themed icon, a localized title and a background colour chosen by bookmark
 * status. Language, icon theme and colours are read once in the constructor. getItemCount and
 * onBindViewHolder read the entry list under one lock, so a bind at a stale position just does
 * nothing. Each new holder gets touch, click and accessibility handlers bound to this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;
import hko.common.drawer.vo.AppMenu$Item;
import hko.common.drawer.vo.Bookmark;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BookmarkAdapter extends Binding {
    public final AppConfig config;
    public final UserSettings settings;
    public final LayoutInflater inflater;
    public final TouchHelper touchHelper;
    public final String language;
    public final String iconTheme;
    public final int highlightColor;
    public final int normalColor;
    public final HostActivity2 context;
    public final MapLogger selectionState;
    public final CopyOnWriteArrayList items = new CopyOnWriteArrayList();
    /**
     * Held for both the size check and the get in onBindViewHolder, so the two reads see the same
     * list state.
     */
    public final Object lock = new Object();

    public BookmarkAdapter(HostActivity2 hostActivity2, LayoutInflater layoutInflater) {
        // Settings and config come from the application-level component, not from the activity.
        AppComponent appComponent = (AppComponent) ((AppComponentProvider) EntryPointLookup.get(hostActivity2.getApplicationContext(), AppComponentProvider.class));
        this.settings = appComponent.getSettings();
        this.context = hostActivity2;
        this.config = appComponent.getConfig();
        this.inflater = layoutInflater;
        this.touchHelper = new TouchHelper(new BookmarkTouchCallback(this));
        // Captured once. A later change to language or icon theme only shows in an adapter built
        // afterwards.
        this.language = this.settings.getLanguage();
        this.iconTheme = this.settings.getIconTheme();
        this.highlightColor = hostActivity2.getColor(hko.CalleVo_v1_0.R.color.drawer_bookmark_adapter_item_highlight_dark_color);
        this.normalColor = hostActivity2.getColor(hko.CalleVo_v1_0.R.color.drawer_bookmark_adapter_item_dark_color);
        this.selectionState = new MapLogger();
    }

    @Override
    public final int getItemCount() {
        int size;
        synchronized (this.lock) {
            size = this.items.size();
        }
        return size;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) baseViewHolder;
        BookmarkMenuEntry bookmarkMenuEntry;
        AppMenu$Item menuItem;
        boolean highlighted;
        try {
            synchronized (this.lock) {
                bookmarkMenuEntry = null;
                // A negative index, or one at or past the size (for example after the list
                // shrank), leaves the entry null and the bind returns without touching the row.
                if (i >= 0) {
                    try {
                        if (i < this.items.size()) {
                            bookmarkMenuEntry = (BookmarkMenuEntry) this.items.get(i);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            if (bookmarkMenuEntry == null) {
                return;
            }
            bookmarkViewHolder.binding.othersText.setText(this.config.localize("base_others_"));
            menuItem = bookmarkMenuEntry.menuItem;
            // Entries without a bookmark pass 1 and entries with one pass 2. A result of 0 shows
            // the header, 1 goes on to draw an item row, and any other result, or a null menu
            // item, returns early.
            int classify = RegionUtils.classify(bookmarkMenuEntry.bookmark == null ? 1 : 2);
            if (classify == 0) {
                // 0 and 8 are View.VISIBLE and View.GONE, so only the "others" text shows.
                bookmarkViewHolder.binding.othersText.setVisibility(0);
                bookmarkViewHolder.binding.highlightContainer.setVisibility(8);
                return;
            }
            if (classify != 1 || menuItem == null) {
                return;
            }
            Bookmark bookmark = bookmarkMenuEntry.bookmark;
            // Status 1 picks the highlight colour. A missing bookmark or any other status picks
            // the normal colour.
            highlighted = bookmark != null && bookmark.getStatus() == 1;
        } catch (Exception unused) {
            return;
        }
        BookmarkItemBinding bookmarkItemBinding = bookmarkViewHolder.binding;
        try {
            // The two branches differ only in the background colour.
            if (highlighted) {
                bookmarkItemBinding.othersText.setVisibility(8);
                bookmarkViewHolder.binding.highlightContainer.setVisibility(0);
                bookmarkViewHolder.binding.highlightContainer.setBackgroundColor(this.highlightColor);
                // The icon resource depends on both the icon theme and the menu item id.
                bookmarkViewHolder.binding.iconView.setImageResource(IconResolver.resolve(this.iconTheme, menuItem.getId()));
                TextView titleView = bookmarkViewHolder.binding.titleView;
                AppMenu$Item item = bookmarkMenuEntry.menuItem;
                titleView.setText(item != null ? item.getName(this.language) : "");
            } else {
                bookmarkItemBinding.othersText.setVisibility(8);
                bookmarkViewHolder.binding.highlightContainer.setVisibility(0);
                bookmarkViewHolder.binding.highlightContainer.setBackgroundColor(this.normalColor);
                bookmarkViewHolder.binding.iconView.setImageResource(IconResolver.resolve(this.iconTheme, menuItem.getId()));
                TextView titleView = bookmarkViewHolder.binding.titleView;
                AppMenu$Item item = bookmarkMenuEntry.menuItem;
                titleView.setText(item != null ? item.getName(this.language) : "");
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int none = BookmarkItemBinding.NONE;
        DataBinderMapperImpl mapper = BindingInflater.mapper;
        // Inflated without attaching to the parent, since the list attaches rows itself.
        BookmarkItemBinding bookmarkItemBinding = (BookmarkItemBinding) BindingInflater.inflate(this.inflater, hko.CalleVo_v1_0.R.layout.bookmark_item_layout, viewGroup, false);
        BookmarkViewHolder bookmarkViewHolder = new BookmarkViewHolder(bookmarkItemBinding.root);
        bookmarkViewHolder.binding = bookmarkItemBinding;
        View itemView = bookmarkItemBinding.itemView;
        itemView.setOnTouchListener(new ActionTouchListener(this, bookmarkViewHolder, 0));
        ViewAccessibility.setDelegate(itemView, new A11yDelegate(1));
        // The primary and secondary buttons share one listener class, told apart by the index 0 or
        // 1.
        bookmarkItemBinding.primaryButton.setOnClickListener(new MenuItemClickListener(this, bookmarkViewHolder, 0));
        bookmarkItemBinding.secondaryButton.setOnClickListener(new MenuItemClickListener(this, bookmarkViewHolder, 1));
        ViewAccessibility.setDelegate(bookmarkItemBinding.titleView, new A11yDelegate(2));
        return bookmarkViewHolder;
    }
}
