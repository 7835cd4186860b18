/*
 * Shows one sticker pack: its title, publisher, tray icon and a four-column grid of sticker
 * previews, with an add button that calls the base class's addStickerPackToWhatsApp. onCreate
 * reads the pack from the intent and finishes the activity when it is absent. onResume checks off
 * the main thread whether the pack is already added and switches which views show. The inner
 * adapter reads the stickerPack field, so that field must be set before the list binds.
 */
package hko.whatsapp;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.R;
import hko.whatsapp.util.StickerPackLoader;
import hko.whatsapp.util.WhitelistCheck;
import hko.whatsapp.vo.Sticker;
import hko.whatsapp.vo.StickerPack;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows one sticker pack, passed as the EXTRA_STICKER_PACK_DATA extra, with a button that adds it
 * to WhatsApp while it is not added yet.
 */
@AndroidEntryPoint
public final class WhatsAppStickerPackDetailsActivity extends AddStickerPackActivity {
    public static final String EXTRA_STICKER_PACK_DATA = "sticker_pack";

    public StickerPack stickerPack;
    public View addButton;
    public View alreadyAddedText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsapp_sticker_pack_details);
        // getParcelableExtra gives null when the extra is missing; the screen then finishes
        // without binding any views.
        stickerPack = getIntent().getParcelableExtra(EXTRA_STICKER_PACK_DATA);
        if (stickerPack == null) {
            finish();
            return;
        }
        pageName = stickerPack.name;
        ((TextView) findViewById(R.id.sticker_pack_title)).setText(stickerPack.name);
        ((TextView) findViewById(R.id.sticker_pack_publisher)).setText(stickerPack.publisher);
        ((ImageView) findViewById(R.id.tray_image)).setImageURI(StickerPackLoader.getStickerAssetUri(stickerPack.identifier, stickerPack.trayImageFile));

        RecyclerView stickerList = findViewById(R.id.sticker_list);
        // Four columns, matching the parent width divided by 4 in onCreateViewHolder.
        stickerList.setLayoutManager(new GridLayoutManager(this, 4));
        stickerList.setAdapter(new StickerPreviewAdapter());

        addButton = findViewById(R.id.add_to_whatsapp_button);
        alreadyAddedText = findViewById(R.id.already_added_text);
        // The lambda reads the stickerPack field when the button is clicked, not when the listener
        // is set.
        addButton.setOnClickListener(view -> addStickerPackToWhatsApp(stickerPack.identifier, stickerPack.name));
    }

    @Override
    public void setPermissions() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // stickerPack is null when onCreate finished early, and the subscription below would
        // dereference it.
        if (stickerPack == null) {
            return;
        }
        // Checks whether the pack is already added, then shows the add button or the
        // already-added text.
        onResumeDisposable.add(Single.fromCallable(() ->
                        WhitelistCheck.isStickerPackWhitelistedInWhatsAppConsumer(this, stickerPack.identifier)
                                && WhitelistCheck.isStickerPackWhitelistedInWhatsAppSmb(this, stickerPack.identifier))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inStickerList -> {
                    // The pack counts as added only when both the consumer app and the business
                    // app report it whitelisted; if either does not, the add button stays shown.
                    // An error in the check is swallowed and leaves the views as the layout set
                    // them.
                    addButton.setVisibility(inStickerList ? View.GONE : View.VISIBLE);
                    alreadyAddedText.setVisibility(inStickerList ? View.VISIBLE : View.GONE);
                    findViewById(R.id.sticker_pack_details_tap_to_preview).setVisibility(inStickerList ? View.GONE : View.VISIBLE);
                }, e -> {}));
    }

    /**
     * One square image per sticker of the pack.
     */
    public final class StickerPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return stickerPack.getStickers().size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Trace: a parent 1080 px wide gives 270 px squares. A width of 0, before layout,
            // falls back to WRAP_CONTENT for both sides.
            int size = parent.getWidth() / 4;
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT, size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the image
            // view.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Indexes the same list whose size getItemCount reports.
            Sticker sticker = stickerPack.getStickers().get(position);
            ((ImageView) holder.itemView).setImageURI(StickerPackLoader.getStickerAssetUri(stickerPack.identifier, sticker.stickerName));
        }
    }
}
