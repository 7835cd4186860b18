package unnamed;

import android.view.ViewTreeObserver;

import hko.CalleVo_v1_0.R;
import hko.whatsapp.WhatsAppStickerPackDetailsActivity;

/**
 * On each global layout pass, recomputes how many sticker columns fit the activity's grid. The
 * layout manager and adapter are updated only when that count changes.
 */
public final class StickerGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WhatsAppStickerPackDetailsActivity activity;

    public StickerGridLayoutListener(WhatsAppStickerPackDetailsActivity whatsAppStickerPackDetailsActivity) {
        this.activity = whatsAppStickerPackDetailsActivity;
    }

    @Override
    public final void onGlobalLayout() {
        WhatsAppStickerPackDetailsActivity whatsAppStickerPackDetailsActivity = this.activity;
        // Integer division drops partial columns. For example, a 1000 px width with 300 px images
        // gives 3, and an unmeasured width of 0 gives 0.
        int width = whatsAppStickerPackDetailsActivity.recyclerView.getWidth() / whatsAppStickerPackDetailsActivity.recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
        // This listener fires on every layout pass, so an unchanged count skips the span update
        // and the adapter refresh.
        if (whatsAppStickerPackDetailsActivity.numColumns != width) {
            whatsAppStickerPackDetailsActivity.layoutManager.A1(width);
            whatsAppStickerPackDetailsActivity.numColumns = width;
            Binding binding = whatsAppStickerPackDetailsActivity.stickerAdapter;
            // The adapter may not exist yet, so it is refreshed only when set.
            if (binding != null) {
                binding.f();
            }
        }
    }
}
