/*
 * Shows shortcut tiles in a RecyclerView and opens a matching screen when one is tapped. Builder
 * decides which shortcuts exist from tropical cyclone data, an NEA description and an icon config,
 * always in the order TC track, NEA, SB. refresh then swaps that list into the adapter and
 * redraws. Each row is bound through ShortcutBinding, which gets the shared ShortcutHandler when
 * the row is created and its Shortcut when it is bound. The handler starts the activity that
 * matches the shortcut's type.
 */
package hko.homepage_v3.localweather.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import common.LocalResourceReader;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_radiationAgreement;
import hko._tc_track.TCTrackAgreement;
import hko._tc_track.vo.tcfront.TCFront;
import hko.homepage.vo.HomepageIconConfig;
import hko.homepage_v3.location_weather.databind.ShortcutBinding;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity;
import hko.vo.NEAInfo;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ShortcutViewHolder> {

    public final LayoutInflater layoutInflater;
    public final List<Shortcut> items;
    public final ShortcutHandler handler;

    public ShortcutAdapter(Fragment fragment){
        layoutInflater = fragment.getLayoutInflater();
        items = new ArrayList<>();
        handler = new ShortcutHandler(fragment);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public Disposable refresh(@Nullable List<Shortcut> list){
        return Completable.fromAction(
                () -> {
                    items.clear();
                    if (list != null)
                        items.addAll(list);
                }
        ).subscribeOn(AndroidSchedulers.mainThread()).subscribe(
                        this::notifyDataSetChanged
                );
    }

    @Override
    public void onBindViewHolder(@NonNull ShortcutViewHolder holder, int position) {
        holder.binding.setShortcut(items.get(position));
        // executePendingBindings applies the new shortcut right away rather than on a later frame,
        // so a recycled row does not briefly show its previous item.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ShortcutViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ShortcutBinding binding = ShortcutBinding.inflate(layoutInflater, viewGroup, false);
        // One handler instance serves every row, so it is set once at inflation and only the
        // shortcut changes on each bind.
        binding.setHandler(handler);
        return new ShortcutViewHolder(binding);
    }

    public static class ShortcutViewHolder extends RecyclerView.ViewHolder {
        public ShortcutBinding binding;

        public ShortcutViewHolder(ShortcutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ShortcutHandler {
        public final Fragment fragment;

        public ShortcutHandler(Fragment fragment) {
            this.fragment = fragment;
        }

        public void onClick(Shortcut shortcut) {
            Activity activity = fragment.getActivity();
            // A fragment that is not attached has no activity, so the tap is ignored.
            if (activity == null)
                return;

            if (shortcut.getType() != null) {
                // Types NONE and null fall through the switch and start nothing.
                switch (shortcut.getType()) {
                    case TC_TRACK:
                        activity.startActivity(new Intent(activity, TCTrackAgreement.class));
                        break;
                    case SB:
                        activity.startActivity(new Intent(activity, SpecialTropicalCycloneNewsActivity.class));
                        break;
                    case NEA:
                        activity.startActivity(new Intent(activity, calleVo_app_radiationAgreement.class));
                        break;
                }
            }
        }
    }

    public static class Shortcut {
        public enum Type {
            TC_TRACK,
            SB,
            NEA,
            NONE
        }

        public Type type;
        public String title;

        public Shortcut(Type type, String title) {
            this.type = type;
            this.title = title;
        }

        public int getDrawable(){
            // Stays 0 for a null or NONE type, which gives the binding no drawable resource id.
            int id = 0;
            if (type != null) {
                switch (type) {
                    case TC_TRACK:
                        id = R.drawable.homepage_shortcut_tc_track;
                        break;
                    case SB:
                        id = R.drawable.homepage_shortcut_sb;
                        break;
                    case NEA:
                        id = R.drawable.homepage_shortcut_nea;
                        break;
                }
            }
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Type getType() {
            return type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(Type type) {
            this.type = type;
        }
    }

    public static class Builder {
        public final LocalResourceReader localResourceReader;

        public Builder(CalleVoBaseFragment fragment) {
            this.localResourceReader = fragment.getLocalResourceReader();
        }

        /**
         * Each source is checked in its own try block. An exception from one, such as a null TC
         * list or a failed resource lookup, then drops only that shortcut and keeps the others.
         * With all three inputs null, the result is an empty list.
         */
        public List<Shortcut> build(@Nullable TCFront tcFront, @Nullable NEAInfo neaInfo, @Nullable HomepageIconConfig homepageIconConfig) {
            ArrayList<Shortcut> shortcuts = new ArrayList<>();

            try {
                // A TC track shortcut needs at least one tropical cyclone in the list.
                if (tcFront != null && tcFront.getTcList().size() > 0)
                    shortcuts.add(new Shortcut(
                            Shortcut.Type.TC_TRACK,
                            localResourceReader.getResString("accessibility_tc_track_")
                    ));

            } catch (Exception ignored) {
            }

            try {
                // The description must be non-blank after trimming, so a description of only
                // spaces adds no NEA shortcut.
                if (neaInfo != null && !StringUtils.isEmpty(StringUtils.trimToEmpty(neaInfo.getDesc())))
                    shortcuts.add(new Shortcut(
                            Shortcut.Type.NEA,
                            localResourceReader.getResString("homepage_nea_")
                    ));
            } catch (Exception ignored) {
            }

            try {
                // The SB shortcut needs the config's aemsc entry to be present and to report
                // itself active.
                if (homepageIconConfig != null && homepageIconConfig.getAemsc() != null && homepageIconConfig.getAemsc().isActive())
                    shortcuts.add(new Shortcut(
                            Shortcut.Type.SB,
                            localResourceReader.getResString("special_tropical_cyclone_news_title_"))
                    );
            } catch (Exception ignored) {
            }
            return shortcuts;
        }
    }
}
