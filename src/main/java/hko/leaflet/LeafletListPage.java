/*
 * Activity that builds a scrolling list of leaflet rows on the thread that owns its Handler.
 * onCreate wires the ListView, adapter and cache directory, queues message 0 and starts a
 * LeafletLoadTask thread. handleMessage turns message 0 into a loadLeaflets call. Message 1 adds a
 * category header, message 2 adds a leaflet row with a cached thumbnail, and message 3 shows the
 * empty state. Tapping a leaflet row opens LeafletPage with that row's code and its entry from
 * dataByCode.
 */
package hko.leaflet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.cx4;
import unnamed.LeafletListAdapter;
import unnamed.AppHelpers;
import unnamed.ActionHelper;
import unnamed.GridLocator;
import unnamed.FileHandle;
import unnamed.LeafletLoadTask;
import unnamed.DelegatingActivityBase2;

public final class LeafletListPage extends DelegatingActivityBase2 implements AdapterView.OnItemClickListener, Handler.Callback {

    /**
     * Row views in display order. Every append here in handleMessage is followed by one
     * adapter.add, so the adapter count keeps pace with this list.
     */
    public ArrayList itemViews;

    public LayoutInflater inflater;

    public Handler handler;
    public GridLocator loader;
    /**
     * Looked up in onItemClick with the tapped row's code. A code with no entry sends a null
     * "data" extra, and LeafletPage then lacks the three ^-separated parts it needs and finishes.
     */
    public HashMap dataByCode;
    public LeafletListAdapter adapter;

    /**
     * Cache directory named "leaflet", the same name LeafletPage uses. Thumbnails are read from it
     * as "<code>_thumbnail.jpg".
     */
    public FileHandle leafletCache;

    public SharedPreferences prefs;

    public LeafletListPage() {
        super(15);
    }

    /**
     * Returning false lets the Handler's own handleMessage run as well; a plain Handler built with
     * only a callback does nothing there.
     */
    @Override
    public final boolean handleMessage(final Message message) {
        switch (message.what) {
            case 0:
                loadLeaflets();
                break;
            case 1:
                // Header rows use the platform preference_category layout. They are tagged
                // "category" so onItemClick ignores taps on them.
                final View categoryView = this.inflater.inflate(android.R.layout.preference_category, null);
                categoryView.setTag("category");
                ((TextView) categoryView.findViewById(android.R.id.title)).setText(message.getData().getString("desc"));
                this.itemViews.add(categoryView);
                // The adapter receives only a placeholder object; the view to show is the entry at
                // the same index in itemViews.
                this.adapter.add(new Object());
                this.adapter.notifyDataSetChanged();
                break;
            case 2:
                final View itemView = this.inflater.inflate(R.layout.leaflet_list_item, null);
                // The tag carries the leaflet code, which onItemClick reads back both as the
                // dataByCode key and as the "code" extra.
                itemView.setTag(message.getData().getString("code"));
                final ImageView icon = (ImageView) itemView.findViewById(R.id.img_item);
                final TextView label = (TextView) itemView.findViewById(R.id.txt_item);
                // For code "A1" this reads "A1_thumbnail.jpg" from the leaflet cache.
                // Drawable.createFromPath returns null for a missing or undecodable file, which
                // leaves the icon blank instead of failing.
                icon.setImageDrawable(Drawable.createFromPath(this.leafletCache.getFile(message.getData().getString("code") +
                        "_thumbnail.jpg").getAbsolutePath()));
                icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                label.setText(message.getData().getString("desc"));
                cx4.n(label, new ActionHelper(9));
                this.itemViews.add(itemView);
                this.adapter.add(new Object());
                this.adapter.notifyDataSetChanged();
                break;
            case 3:
                this.showEmpty();
        }
        return false;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leaflet_list_page);
        progressStyle = "progress_bar_only";
        this.handler = new Handler(this);
        this.prefs = this.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
        this.loader = new GridLocator(this);
        this.leafletCache = AppHelpers.getDefaultFile(this, "leaflet");
        appHelper.tracker.setCategory("hkoservice");
        this.setTitle("");
        this.inflater = this.getLayoutInflater();
        this.adapter = new LeafletListAdapter(this, this);
        this.itemViews = new ArrayList();
        final ListView list = (ListView) this.findViewById(R.id.list_view_gallery);
        list.setAdapter(this.adapter);
        list.setOnItemClickListener(this);
        // Queued rather than called directly, so loadLeaflets runs only after onCreate returns and
        // the list is attached to its adapter.
        final Message message = new Message();
        message.what = 0;
        this.handler.sendMessage(message);
        new Thread(new LeafletLoadTask(this, 19)).start();
    }

    @Override
    public final void onItemClick(final AdapterView parentView, final View selectedItemView, final int position, final long id) {
        // Header rows carry the "category" tag set in handleMessage, and tapping one does nothing.
        if (selectedItemView.getTag() == "category") {
        } else {
            final String item = (String) selectedItemView.getTag();
            final String data = (String) this.dataByCode.get(item);
            final Intent intent = new Intent(this, LeafletPage.class);
            intent.putExtra("code", item);
            intent.putExtra("data", data);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        }
    }
}
