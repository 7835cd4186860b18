/*
 * Shows a two-level list of leaflets. A background thread downloads a text index for the saved
 * language, splits it into categories and entries, saves each entry's thumbnail into the "leaflet"
 * cache folder, and posts each row to the UI thread through a Handler. Message codes drive the
 * screen: 0 runs the pre-download step, 1 adds a category header, 2 adds a thumbnail row, and 3
 * runs the post-download step. Rows are prebuilt views kept in step with placeholder adapter
 * items. Tapping an entry opens LeafletPage with its code and its raw index segment, looked up in
 * a map the loader fills.
 */
package hko._leaflet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import common.MyLog;
import common.StorageHelper;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.readResourceConfig;
import hko.vo.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

@AndroidEntryPoint
public final class LeafletListPage extends CalleVoFragmentActivity implements AdapterView.OnItemClickListener, Handler.Callback {

    //** Object **//
    public readResourceConfig resourceConfig;

    //** Handler **//
    public Handler handler;

    //** Adapter **//
    public LayoutInflater inflater;
    /**
     * Holds one placeholder Object per row. Its count tells the ListView how many rows exist,
     * while the content lives in views at the same index.
     */
    public LeafletListAdapter adapter;
    /**
     * Row views in display order. Index i here must match adapter item i, so every add here is
     * paired with an adapter add.
     */
    public ArrayList<View> views;

    //  Cache related
    public HashMap<String, String> dataByCode;
    /**
     * The loader saves "<code>_thumbnail.jpg" files here, and code-2 messages read them back from
     * the same folder.
     */
    public Path cacheDir;

    /**
     * Its "lang" key, defaulting to "en", picks both the index URL and the thumbnail path.
     */
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leaflet_list_page);

        setRefreshButtonMode(REFRESH_BUTTON_PROGRESS_BAR_ONLY);

        // Built in onCreate on the UI thread, so it uses that thread's looper and handleMessage
        // runs there even for messages sent by the loader thread.
        handler = new Handler(this);

        prefs = getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
        resourceConfig = new readResourceConfig(this);

        cacheDir = StorageHelper.getInternalCachePath(this, "leaflet");

        setTitle("");

        //  preset adapter
        inflater = getLayoutInflater();
        // The layout id is never drawn, because getView returns the prebuilt views instead.
        adapter = new LeafletListAdapter(this, android.R.layout.simple_spinner_item);
        views = new ArrayList<>();
        ((ListView) findViewById(R.id.list_view_gallery)).setAdapter(adapter);
        ((ListView) findViewById(R.id.list_view_gallery)).setOnItemClickListener(this);

        //  show progress bar
        Message msg = new Message();

        // Code 0 is queued before the loader thread starts, so the pre-download step is handled
        // before any row message from the same handler.
        msg.what = 0;
        handler.sendMessage(msg);

        //  start downloading info...
        new Thread(new LeafletListLoader()).start();
    }

    //  Listener for item in listview
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //  category, disabled
        if (view.getTag() == "category") {

        } else {
            // The tag is the leaflet code set in handleMessage for code-2 rows.
            String code = (String) view.getTag();
            // The value is the whole '#'-separated index segment for this code, for example
            // "Typhoons^T01^a^b". LeafletPage splits it on '^'.
            String data = dataByCode.get(code);

            Intent intent = new Intent(this, LeafletPage.class);

            intent.putExtra("code", code);
            intent.putExtra("data", data);
            startActivity(intent);

            // Replaces the default transition for the activity just started, so it must follow
            // startActivity.
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // The loader thread runs on after the screen is closed; a closed screen takes no more rows.
        if (isDestroyed()) return false;
        if (message.what == 0) {
            doPreDownloadProcess();
        } else if (message.what == 1) {
            //  category label
            View view = inflater.inflate(android.R.layout.preference_category, null);

            // onItemClick compares the tag by reference against this same literal. String literals
            // are interned, so header taps match and are ignored.
            view.setTag("category");
            ((TextView) view.findViewById(android.R.id.title)).setText(message.getData().getString("desc"));

            views.add(view);
            // The placeholder only grows the adapter count so that getView is asked for the view
            // just added.
            adapter.add(new Object());
            adapter.notifyDataSetChanged();
        } else if (message.what == 2) {
            //  thumbnail + description
            View view = inflater.inflate(R.layout.leaflet_list_item, null);

            view.setTag(message.getData().getString("code"));

            ImageView imgItem = view.findViewById(R.id.img_item);
            TextView txtItem = view.findViewById(R.id.txt_item);

            // Drawable.createFromPath returns null if the file cannot be decoded, which leaves the
            // image empty. The loader writes this file before it sends the message.
            imgItem.setImageDrawable(Drawable.createFromPath(cacheDir.getFile(String.format("%s_thumbnail.jpg", message.getData().getString("code"))).getAbsolutePath()));
            imgItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
            txtItem.setText(message.getData().getString("desc"));

            views.add(view);
            adapter.add(new Object());
            adapter.notifyDataSetChanged();
        } else if (message.what == 3) {
            doPostDownloadProcess();
        }

        // Returning false lets the Handler run its own handleMessage, which does nothing on a
        // plain Handler.
        return false;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setPermissions() {
    }

    /**
     * Stores no real data; it exists to map each position to an entry of views.
     */
    public final class LeafletListAdapter extends ArrayAdapter<Object> {
        public LeafletListAdapter(@NonNull Context context, int resource) {
            super(context, resource);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // The position maps directly onto views, so convertView is never reused.
            return views.get(position);
        }
    }

    /**
     * Index format: split on '@' for categories, each split on '#' into segments. The first
     * segment's first '^' field is the category title; each later segment is "desc^code^...". For
     * example, "News#A^c1#B^c2@Tips#C^c3" yields header News, rows A and B, header Tips, then row
     * C.
     */
    public final class LeafletListLoader implements Runnable {

        public LeafletListLoader() {
        }

        @Override
        public void run() {
            try {
                String lang;

                lang = prefs.getString("lang", "en");

                //  downloading leaflet structure
                String downloadUrl = resourceConfig.getString("string", String.format("leaflet_url_%s", lang));
                // Line breaks are removed first so they cannot end up inside a title, description
                // or code.
                String data = downloadData.downloadText(downloadUrl).replace("\r", "").replace("\n", "");

                //  start handling data
                //  split by '@' to get each category
                ArrayList<String> categories = new ArrayList(Arrays.asList(data.split("@")));

                String downloadImageUrl = resourceConfig.getString("string", "leaflet_image_url");

                dataByCode = new HashMap<>();

                for (String category : categories) {
                    ArrayList<String> segments = new ArrayList(Arrays.asList(category.split("#")));

                    for (int i = 0; i < segments.size(); i++) {
                        ArrayList<String> fields = new ArrayList(Arrays.asList(segments.get(i).split("\\^")));

                        if (i == 0) {
                            //  description field
                            Message msg = new Message();

                            msg.what = 1;
                            msg.setData(new Bundle());
                            msg.getData().putString("desc", fields.get(0));

                            handler.sendMessage(msg);
                        } else {
                            String thumbnailLink;

                            // A code repeated in the index keeps only its last segment here,
                            // though a row is shown for each occurrence.
                            dataByCode.put(fields.get(1), segments.get(i));

                            // The URL is the image base plus "<code>/<lang>/thumbnail.jpg", for
                            // example base + "c1/en/thumbnail.jpg".
                            thumbnailLink = String.format("%s%s/%s/thumbnail.jpg", downloadImageUrl, fields.get(1), prefs.getString("lang", "en"));

                            // This blocking download runs before the row message is sent, so the
                            // file is in place when code 2 reads it.
                            downloadData.downloadImg(thumbnailLink, cacheDir.getFile().getAbsolutePath(), String.format("%s_thumbnail.jpg", fields.get(1)));

                            //  thumbnail + description
                            Message msg = new Message();

                            msg.what = 2;
                            msg.setData(new Bundle());
                            msg.getData().putString("code", fields.get(1));
                            msg.getData().putString("desc", fields.get(0));

                            // The code's map entry was put before this send, so the row a user can
                            // tap already has its data.
                            handler.sendMessage(msg);
                        }
                    }
                }

                // Only reached when parsing succeeds; on any exception the error is logged and
                // message 3 is sent from the catch instead.
                handler.sendEmptyMessage(3);
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
                // Rows already posted stay visible. A segment without a second '^' field throws at
                // the map put and ends parsing there.
                handler.sendEmptyMessage(3);
            }
        }
    }
}
