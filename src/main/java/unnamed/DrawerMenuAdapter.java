/*
 * RecyclerView adapter for drawer menu groups. Each row is a header with an icon, a title and an
 * arrow, plus a nested RecyclerView that shows the group's own adapter. Rows come from items, a
 * list of MenuGroup read under lock: c reports its size and k fetches one group by position. At
 * bind time, whether a group is expanded decides the header colour, the arrow image, the
 * accessibility text and whether the nested list is visible.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DrawerMenuAdapter extends Binding {

    public final LayoutInflater layoutInflater;
    public final Resources resources;
    public final AppConfig helper;
    public final LinearLayoutManager layoutManager;
    public final int expandedColor;
    public final int collapsedColor;
    public final UserSettings settings;
    public final RecyclerView recyclerView;
    public final CopyOnWriteArrayList items;
    /**
     * Guards the items reads in c and k, so the count and the element lookup go through the same
     * monitor.
     */
    public final Object lock;
    /**
     * Held weakly so the adapter does not keep the activity alive; l checks it for null before
     * using it.
     */
    public final WeakReference contextRef;
    public String cachedText;
    public String language;

    public DrawerMenuAdapter(HostActivity2 activity, UserSettings settings,
                             AppConfig appConfig,
                             LayoutInflater layoutInflater,
                             RecyclerView recyclerView,
                             LinearLayoutManager layoutManager) {
        this.contextRef = new WeakReference(activity);
        this.settings = settings;
        this.helper = appConfig;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.resources = layoutInflater.getContext().getResources();
        this.layoutInflater = layoutInflater;
        this.items = new CopyOnWriteArrayList();
        this.lock = new Object();
        int headerHighlightedBgColorAttr = R.attr.homepageDrawerHeaderHighlightBGColor;
        // Throws NullPointerException here if appConfig is null, before the static colour lookups
        // below.
        appConfig.getClass();
        // Header colours are resolved once from theme attributes, with Color.BLACK as the
        // fallback: expandedColor from the highlighted attribute and collapsedColor from the plain
        // one.
        this.expandedColor = AppConfig.resolveColor(activity, headerHighlightedBgColorAttr, Color.BLACK);
        int headerBgColorAttr = R.attr.homepageDrawerHeaderBGColor;
        this.collapsedColor = AppConfig.resolveColor(activity, headerBgColorAttr, Color.BLACK);
    }

    @Override
    public final int c() {
        synchronized (this.lock) {
            return this.items.size();
        }
    }

    @Override
    public final BaseViewHolder l(ViewGroup viewGroup, int viewType) {
        int itemId = ViewHolderBase.DEFAULT_VIEW_TYPE;
        DataBinderMapperImpl mapper = de0.a;
        ViewHolderBase binding = (ViewHolderBase) de0.a(this.layoutInflater, R.layout.drawer_menu_group_layout, viewGroup, false);
        View itemView = binding.j;
        RecyclerView groupRecyclerView = binding.recyclerView;
        DrawerMenuViewHolder viewHolder = new DrawerMenuViewHolder(itemView);
        viewHolder.binding = binding;
        // A click anywhere on the header frame goes to ActionClickListener, created with code 10,
        // this adapter and the holder.
        viewHolder.binding.frameLayout.setOnClickListener(new ActionClickListener(10, this, viewHolder));
        HostActivity2 activity = (HostActivity2) this.contextRef.get();
        // If the activity has been collected, the nested list is left without the layout manager
        // and spacing decoration set here.
        if (activity != null) {
            groupRecyclerView.setLayoutManager(new LinearLayoutManager(1));
            float dimen = activity.getResources().getDimension(R.dimen.dp_4);
            groupRecyclerView.i(new SpacingItemDecoration(2, dimen));
        }
        return viewHolder;
    }

    @Override
    public final void k(BaseViewHolder viewHolder, int position) {
        DrawerMenuViewHolder holder = (DrawerMenuViewHolder) viewHolder;
        MenuGroup menuGroup;
        synchronized (this.lock) {
            menuGroup = (MenuGroup) this.items.get(position);
        }
        // Ids C2 to C9 pick their matching icon; C1 and any other id keep the C1 icon.
        int menuIcon = R.drawable.drawer_menu_dark_c1;
        switch (menuGroup.menu.getId()) {
            case "C2":
                menuIcon = R.drawable.drawer_menu_dark_c2;
                break;
            case "C3":
                menuIcon = R.drawable.drawer_menu_dark_c3;
                break;
            case "C4":
                menuIcon = R.drawable.drawer_menu_dark_c4;
                break;
            case "C5":
                menuIcon = R.drawable.drawer_menu_dark_c5;
                break;
            case "C6":
                menuIcon = R.drawable.drawer_menu_dark_c6;
                break;
            case "C7":
                menuIcon = R.drawable.drawer_menu_dark_c7;
                break;
            case "C8":
                menuIcon = R.drawable.drawer_menu_dark_c8;
                break;
            case "C9":
                menuIcon = R.drawable.drawer_menu_dark_c9;
                break;
        }
        // The title is the group's name in the current language field, passed through
        // StringUtils.formatTitle.
        String groupMenuTitle = StringUtils.formatTitle(menuGroup.menu.getName(this.language));
        holder.binding.secondaryImageView.setImageResource(menuIcon);
        holder.binding.textView.setText(groupMenuTitle);
        cx4.n(holder.binding.textView, new TextDelegate(14));
        holder.binding.recyclerView.setAdapter(menuGroup.adapter);

        if (menuGroup.expanded) {
            ViewHolderBase binding = holder.binding;
            binding.frameLayout.setBackgroundColor(this.expandedColor);
            binding.imageView.setImageResource(R.drawable.drawer_menu_up);
            binding.imageView.setContentDescription(this.resources.getString(R.string.base_expanded));
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            ViewHolderBase binding = holder.binding;
            binding.frameLayout.setBackgroundColor(this.collapsedColor);
            binding.imageView.setImageResource(R.drawable.drawer_menu_down);
            binding.imageView.setContentDescription(this.resources.getString(R.string.base_collapsed));
            // Collapsed groups use GONE rather than INVISIBLE, so the hidden nested list takes no
            // space in the row.
            binding.recyclerView.setVisibility(View.GONE);
        }
        // Clears any animation left on the nested list, since holders are reused for other
        // positions.
        holder.binding.recyclerView.clearAnimation();
    }
}
