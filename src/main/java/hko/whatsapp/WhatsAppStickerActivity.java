/*
 * Lists the app's WhatsApp sticker packs in a vertical RecyclerView with dividers. The list starts
 * empty in onCreate. Each onResume reads the packs from StickerPackLoader on an I/O thread, marks
 * which are already added, and hands the list to the adapter on the main thread, while onPause
 * disposes a load still running so no result arrives after pause. Each row either adds its pack
 * through the inherited addStickerPackToWhatsApp or opens WhatsAppStickerPackDetailsActivity with
 * the pack.
 */
package hko.whatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.R;
import hko.whatsapp.util.StickerPackLoader;
import hko.whatsapp.util.WhitelistCheck;
import hko.whatsapp.vo.StickerPack;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class WhatsAppStickerActivity extends AddStickerPackActivity {
    public static final int defaultFlag = 0;
    /**
     * Handle of the load started by the latest onResume; null until the first resume.
     */
    public Disposable loadTask;
    public LinearLayoutManager layoutManager;
    public RecyclerView stickerList;
    public StickerPackAdapter stickerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsapp_activity_sticker_pack_list);
        this.pageName = getString(R.string.mainApp_mainMenu_whatsapp);
        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("whatsapp");
        this.stickerList = findViewById(R.id.sticker_pack_list);
        // An empty list lets the adapter report zero rows until the first load finishes.
        this.stickerAdapter = new StickerPackAdapter(new ArrayList<>());
        this.stickerList.setAdapter(this.stickerAdapter);
        this.layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.stickerList.addItemDecoration(new DividerItemDecoration(this.stickerList.getContext(), linearLayoutManager.getOrientation()));
        this.stickerList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void setPermissions() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.loadTask != null && !this.loadTask.isDisposed()) {
            this.loadTask.dispose();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume recomputes isAdded, so rows reflect packs added since the last
        // load; a failed load is ignored and the previous rows stay.
        this.loadTask = Single.fromCallable(this::loadStickerPacks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stickerAdapter::refresh, e -> {});
    }

    /**
     * Loads the pack list and marks which packs are already added; any failure returns what was
     * gathered so far, possibly an empty list, never null.
     */
    public final List<StickerPack> loadStickerPacks() {
        List<StickerPack> list = new ArrayList<>();
        try {
            list.addAll(StickerPackLoader.fetchStickerPacks(this));
            for (StickerPack pack : list) {
                // A pack counts as added only when both the Consumer and the Smb whitelist checks
                // pass; e.g. true and false gives false, so the add button stays visible.
                pack.isAdded = WhitelistCheck.isStickerPackWhitelistedInWhatsAppConsumer(this, pack.identifier)
                        && WhitelistCheck.isStickerPackWhitelistedInWhatsAppSmb(this, pack.identifier);
            }
        } catch (Exception e) {
            // Ignore it if error occurs
        }
        return list;
    }

    /**
     * Caches the row's views so binding needs no view lookups.
     */
    public static final class StickerPackViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView publisherView;
        public final ImageView trayImage;
        public final View addButton;
        public final View alreadyAddedText;

        public StickerPackViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.sticker_pack_title);
            publisherView = view.findViewById(R.id.sticker_pack_publisher);
            trayImage = view.findViewById(R.id.tray_image);
            addButton = view.findViewById(R.id.add_to_whatsapp_button);
            alreadyAddedText = view.findViewById(R.id.already_added_text);
        }
    }

    /**
     * One row per pack: tapping it opens the pack details, its add button adds it to WhatsApp.
     */
    public final class StickerPackAdapter extends RecyclerView.Adapter<StickerPackViewHolder> {
        public List<StickerPack> stickerPacks;

        public StickerPackAdapter(List<StickerPack> stickerPacks) {
            this.stickerPacks = stickerPacks;
        }

        /**
         * Replaces the list reference rather than copying it, and redraws all rows.
         */
        public void refresh(List<StickerPack> packs) {
            this.stickerPacks = packs;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // stickerPacks is never null here: it starts as an empty list, and refresh only
            // receives the result of loadStickerPacks, which never returns null.
            return stickerPacks.size();
        }

        @NonNull
        @Override
        public StickerPackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StickerPackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.whatsapp_sticker_packs_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StickerPackViewHolder holder, int position) {
            StickerPack pack = stickerPacks.get(position);
            holder.titleView.setText(pack.name);
            holder.publisherView.setText(pack.publisher);
            holder.trayImage.setImageURI(StickerPackLoader.getStickerAssetUri(pack.identifier, pack.trayImageFile));
            // Both visibilities are set on every bind because holders are recycled; an added pack
            // shows the already-added text in place of the button.
            holder.addButton.setVisibility(pack.isAdded ? View.GONE : View.VISIBLE);
            holder.alreadyAddedText.setVisibility(pack.isAdded ? View.VISIBLE : View.GONE);
            // The listeners capture this row's pack, so they are set again on each bind to follow
            // recycling.
            holder.addButton.setOnClickListener(view -> addStickerPackToWhatsApp(pack.identifier, pack.name));
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(WhatsAppStickerActivity.this, WhatsAppStickerPackDetailsActivity.class);
                // The whole pack is passed as an intent extra under the details activity's key.
                intent.putExtra(WhatsAppStickerPackDetailsActivity.EXTRA_STICKER_PACK_DATA, pack);
                startActivity(intent);
            });
        }
    }
}
