/*
 * Shows blog entries as rows with a title and a thumbnail; each entry is a map whose values are
 * read through the keys passed in. refresh replaces the whole list, and binding greys the title of
 * entries the preferences mark as selected. A row tap sends that row's adapter position to the
 * shared subject, which the caller handles.
 */
package hko.observatory_blog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import common.MyGlideApp;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;

import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HKOBlogAdapter extends RecyclerView.Adapter<HKOBlogViewHolder> {
    public PublishSubject<Integer> blogClickSubject;
    public List<Map<String, Object>> blogs;
    public String cacheSignature;
    public MyGlideApp glideApp;
    public String[] keys;
    public LayoutInflater layoutInflater;
    public PreferenceControl preferenceControl;

    public HKOBlogAdapter(CalleVoFragmentActivity calleVoFragmentActivity, MyGlideApp glideApp, PublishSubject<Integer> blogClickSubject, String[] keys) {
        this.glideApp = glideApp;
        this.preferenceControl = calleVoFragmentActivity.getPrefControl();
        this.blogClickSubject = blogClickSubject;
        this.layoutInflater = LayoutInflater.from(calleVoFragmentActivity);
        this.blogs = new ArrayList<>();
        this.keys = keys;
        // The adapter takes this timestamp once and uses it as the Glide signature, so it does not
        // reuse thumbnails cached under an earlier adapter's signature.
        this.cacheSignature = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date());
    }

    @Override
    public int getItemCount() {
        return this.blogs.size();
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the argument do not
     * show; a null argument makes addAll throw.
     */
    public void refresh(List<Map<String, Object>> list) {
        this.blogs.clear();
        this.blogs.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HKOBlogViewHolder holder, int position) {
        try {
            // keys[0] names the title, keys[2] the thumbnail URL and keys[3] the entry's numeric
            // id as a string; a value of any other type fails the cast.
            String title = (String) this.blogs.get(position).get(this.keys[0]);
            String thumbnailUrl = (String) this.blogs.get(position).get(this.keys[2]);
            this.glideApp.getRequestManager().load(thumbnailUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().signature(new ObjectKey(this.cacheSignature))).into(holder.blogThumbnail);
            holder.blogTitle.setText(title);
            // The id is parsed to an int for the read-state lookup; a non-numeric id throws, is
            // logged below, and leaves the colour from the holder's previous binding.
            if (this.preferenceControl.getObservatoryBlogSelected(Integer.parseInt((String) this.blogs.get(position).get(this.keys[3]))).equals("true")) {
                holder.blogTitle.setTextColor(Color.GRAY);
            } else {
                // An unread blog gets the layout's title colour back, which a recycled holder may have lost.
                holder.blogTitle.setTextColor(0xDE000000);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    @NonNull
    public HKOBlogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final HKOBlogViewHolder holder = new HKOBlogViewHolder(this.layoutInflater.inflate(R.layout.mainappdirectorbloglist, viewGroup, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the row is tapped, not when it was bound, so it
                // follows any moves made since binding.
                HKOBlogAdapter.this.blogClickSubject.onNext(Integer.valueOf(holder.getAdapterPosition()));
            }
        });
        return holder;
    }
}
