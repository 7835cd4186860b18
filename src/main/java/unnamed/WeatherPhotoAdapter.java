/*
 * Shows the photos list as a grid of thumbnails with names; whoever fills photos then calls
 * refresh to redraw. Every read of photos here holds its monitor, so the list can be filled from
 * another thread while rows are drawn. The views are built in code, sized from the parent, and a
 * tap looks the photo up again by the row's position at tap time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import hko.CalleVo_v1_0.R;
import hko.vo.WeatherPhoto;
import hko.weatherphoto.WeatherPhotoActivity;
import hko.weatherphoto.WeatherPhotoDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter of the weather photo screen: one square thumbnail with the location name per
 * photo; a tap opens the photo's detail screen with the photo passed as JSON.
 */
public final class WeatherPhotoAdapter extends RecyclerView.Adapter<WeatherPhotoAdapter.PhotoViewHolder> {
    public final WeatherPhotoActivity activity;
    public final RequestManager requestManager;
    /**
     * Shared with the code that fills it; each read here synchronizes on the list itself.
     */
    public final List<WeatherPhoto> photos = new ArrayList<>();

    public WeatherPhotoAdapter(WeatherPhotoActivity activity, RequestManager requestManager) {
        this.activity = activity;
        this.requestManager = requestManager;
    }

    /**
     * Redraws every row and sends no finer notice, so any change to photos needs this call to
     * show.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        synchronized (photos) {
            return photos.size();
        }
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        // A third of the parent's width gives three columns. Before layout the parent's width is
        // 0, so the screen width is used instead: a 1080 px screen gives 360 px cells.
        int width = parent.getWidth() > 0 ? parent.getWidth() / 3 : parent.getResources().getDisplayMetrics().widthPixels / 3;
        item.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        AppCompatImageView image = new AppCompatImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail is width by width, so it is square, and CENTER_CROP fills it without
        // stretching.
        item.addView(image, new LinearLayout.LayoutParams(width, width));
        AppCompatTextView name = new AppCompatTextView(parent.getContext());
        item.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PhotoViewHolder(item, image, name);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        WeatherPhoto photo;
        synchronized (photos) {
            photo = photos.get(position);
        }
        holder.name.setText(photo.getLocationName());
        holder.image.setContentDescription(photo.getLocationTitle());
        // Thumbnails change on the server under the same address, so none is cached.
        requestManager.load(photo.getUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.image);
        // The holder is captured rather than position, so the click reads the row's current
        // position when tapped.
        holder.itemView.setOnClickListener(v -> openWeatherPhoto(holder));
    }

    /**
     * With no activity attached the tap is ignored; the photo is sent as JSON.
     */
    private void openWeatherPhoto(PhotoViewHolder holder) {
        try {
            if (activity != null) {
                Intent intent = new Intent(activity, WeatherPhotoDetailActivity.class);
                WeatherPhoto weatherPhoto;
                synchronized (photos) {
                    // After the row is removed this position can be NO_POSITION; the get then
                    // throws, the catch below handles it, and nothing opens.
                    weatherPhoto = photos.get(holder.getBindingAdapterPosition());
                }
                intent.putExtra("photoCurrent", weatherPhoto.toJson());
                activity.startActivity(intent);
                // Sets the slide animations for the switch to the detail screen.
                activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Keeps the image and name views built in onCreateViewHolder so that binding doesn't search
     * the view tree.
     */
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public PhotoViewHolder(View itemView, ImageView image, TextView name) {
            super(itemView);
            this.image = image;
            this.name = name;
        }
    }
}
