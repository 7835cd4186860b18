/*
 * Shows the active weather warnings as a horizontal row of badge icons in a RecyclerView. Builder
 * turns a list of Warning objects into WarningItem rows and attaches the thunderstorm detail only
 * to the warning whose id is "ts". refresh hands a new list to an action that runs on the main
 * thread. onBindViewHolder reads the adapter's items list by position to choose each row's icon,
 * badge text and spoken description. The items list starts empty and is the only data that
 * getItemCount and binding read, so, as RecyclerView requires, it must only be changed on the main
 * thread.
 */
package hko.homepage_v3.localweather.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import common.LocalResourceReader;
import common.MyLog;
import common.WarningUtils;

import homepageactions.WarningListRefreshedAction;

import hko.CalleVo_v1_0.R;
import hko.UIComponent.BadgeImageView;
import hko.vo.ThunderStormWarning;
import hko.vo.Warning;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import warningactions.WarningItemClickListener;
import warningactions.WarningRefreshAction;

public class WarningAdapter extends RecyclerView.Adapter<WarningAdapter.WarningViewHolder>  {
    public final Fragment fragment;
    public final LocalResourceReader localResReader;
    /**
     * Backing rows for getItemCount and onBindViewHolder. The reference is final, so a refresh has
     * to change the list's contents rather than replace the list.
     */
    public final List<WarningItem> items;
    public final LayoutInflater inflater;

    public WarningAdapter(Fragment fragment, LocalResourceReader localResReader) {
        this.fragment = fragment;
        this.localResReader = localResReader;
        // The inflater is taken from the fragment once, here. The adapter must therefore be built
        // while the fragment can supply one; LocalWeatherFragment builds it in onCreate.
        this.inflater = this.fragment.getLayoutInflater();
        this.items = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public Disposable refresh(@Nullable List<WarningItem> items) {
        return Completable.fromAction(new WarningRefreshAction(this, items))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new WarningListRefreshedAction(this, 3));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WarningViewHolder holder, int position) {
        try {
            // Holders are recycled, so the badge text is cleared first. Without this, a
            // thunderstorm count from an earlier row would stay on a reused icon.
            holder.iconView.updateText("");
            WarningItem item = items.get(position);
            Warning warning = item.getWarning();
            ThunderStormWarning wts = item.getWts();
            // Only the "ts" warning shows a count, and only when a ThunderStormWarning is
            // attached. For example, an in-force badge count of 2 becomes the badge text "2".
            if ("ts".equals(warning.getId()) && wts != null) {
                holder.iconView.updateText(String.valueOf(wts.getInForceBadgeCount()));
            }
            // The drawable is found by name from the warning id, with the lookup ignoring
            // language. For example, id "ts" gives the name "warning_ts".
            holder.iconView.setImageResource(this.localResReader.getDrawableIdIgnoreLang("warning_" + warning.getId()));
            holder.iconView.setContentDescription(WarningUtils.warningIdToName(this.localResReader, warning.getId()));
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @NonNull
    @Override
    public WarningViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = this.inflater.inflate(R.layout.homepage_v3_warning_item, parent, false);
        WarningViewHolder holder = new WarningViewHolder(view);
        // Badge setup, text ratio and the click listener are done once per holder here rather than
        // on every bind. The listener is given both this adapter and the holder.
        holder.iconView.configAsBadgeImageView();
        holder.iconView.setTextHRatio(0.1f);
        holder.iconView.setContentDescription("");
        holder.iconView.setOnClickListener(new WarningItemClickListener(this, holder));
        return holder;
    }

    public static class Builder {
        /**
         * Wraps each warning in order and returns a LinkedList. If anything throws partway
         * through, the catch returns the rows gathered so far. A null list therefore gives an
         * empty list, and a null element ends the list at that point.
         */
        public List<WarningItem> build(List<Warning> warnings, ThunderStormWarning wts) {
            List<WarningItem> items = new LinkedList<>();
            try {
                WarningItem item;
                for (Warning warning: warnings) {
                    if ("ts".equals(warning.getId())) {
                    	item = new WarningItem(warning, wts);
                    } else {
                        item = new WarningItem(warning, null);
                    }
                    items.add(item);
                }
            } catch (Exception e) {
                // do nothing
            }
            return items;
        }
    }

    public static class WarningViewHolder extends RecyclerView.ViewHolder {
        public BadgeImageView iconView;
        public WarningViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.warningIconView);
        }
    }

    /**
     * Pairs a warning with optional thunderstorm detail. Builder sets the detail only for id "ts";
     * every other warning gets null.
     */
    public static class WarningItem {
        @NonNull
        public Warning warning;
        @Nullable
        public ThunderStormWarning wts;

        public WarningItem(@NonNull Warning warning, @Nullable ThunderStormWarning wts) {
            this.warning = warning;
            this.wts = wts;
        }

        @NonNull
        public Warning getWarning() {
            return warning;
        }

        public void setWarning(@NonNull Warning warning) {
            this.warning = warning;
        }

        @Nullable
        public ThunderStormWarning getWts() {
            return wts;
        }

        public void setWts(@Nullable ThunderStormWarning wts) {
            this.wts = wts;
        }
    }
}
