package hko.whatsapp;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;
import hko.whatsapp.vo.StickerPack;

import java.util.ArrayList;

import unnamed.ActivityBackgroundTask;
import unnamed.ErrorConsumer;
import unnamed.LayoutReadyListener;
import unnamed.StickerBaseActivity;
import unnamed.StickerPackAdapter;
import unnamed.dt0;

/**
 * Lists sticker packs. The adapter starts empty and is filled by loadTask.
 */
public final class WhatsAppStickerActivity extends StickerBaseActivity {
    public static final int defaultFlag = 0;
    public final ErrorConsumer clickListener = new ErrorConsumer(this, 17);
    public ActivityBackgroundTask loadTask;
    public LinearLayoutManager layoutManager;
    public RecyclerView stickerList;
    public StickerPackAdapter stickerAdapter;

    public WhatsAppStickerActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.whatsapp_activity_sticker_pack_list);
        this.pageTitle = getString(R.string.mainApp_mainMenu_whatsapp);
        analytics.tracker.logScreen("whatsapp");
        this.stickerList = (RecyclerView) findViewById(R.id.sticker_pack_list);
        // clickListener is created with the activity and shared with the adapter.
        this.stickerAdapter = new StickerPackAdapter(new ArrayList(), clickListener);
        this.stickerList.setAdapter(this.stickerAdapter);
        this.layoutManager = new LinearLayoutManager(1);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        linearLayoutManager.k1(1);
        this.stickerList.i(new dt0(this.stickerList.getContext(), linearLayoutManager.p));
        this.stickerList.setLayoutManager(linearLayoutManager);
        this.stickerList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 1));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling on pause and starting a new task on resume reloads the packs each time the
        // screen returns.
        if (this.loadTask != null && !this.loadTask.isCancelled()) {
            this.loadTask.cancel(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh task is created each time instead of reusing the one cancelled in onPause.
        this.loadTask = new ActivityBackgroundTask(this);
        this.loadTask.execute(new StickerPack[0]);
    }

}
