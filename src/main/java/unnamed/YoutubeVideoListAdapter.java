/*
 * List adapter that renders one row per YoutubePlaylist. getView fills an inflated or recycled row
 * with titles, description, language note and publish time, highlights playlists uploaded within
 * their highlight period, and shows the thumbnail and play button opaque or dimmed depending on
 * isExpired. Click listeners open either the playlist link or the latest video. The activity is
 * held weakly, and the constructor registers an observer with both the adapter's disposables and
 * the activity's.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import hko.CalleVo_v1_0.R;
import hko.youtube.WeatherVideoActivity;

import j$.util.DesugarTimeZone;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class YoutubeVideoListAdapter extends BaseAdapter {
    public final WeakReference activityRef;
    /**
     * Static, so each new adapter replaces the inflater used by every instance with one built from
     * its own activity.
     */
    public static LayoutInflater inflater;

    public final Logger2 disposables = new Logger2();
    public final SettingsStore localeProvider;
    public final LocalizedStrings textProvider;
    public final List videos;

    public YoutubeVideoListAdapter(WeatherVideoActivity activity, SettingsStore localeProvider, LocalizedStrings textProvider, List videos) {
        this.videos = videos;
        this.localeProvider = localeProvider;
        this.textProvider = textProvider;
        this.activityRef = new WeakReference(activity);
        inflater = LayoutInflater.from((Context) this.activityRef.get());

        DisposableBag disposable = activity.disposables;

        // The observer wraps a MultiTaskRunner built with 27, this adapter and the activity; it is
        // subscribed through disposables and also added to the activity's DisposableBag.
        CallbackObserver observer = new CallbackObserver(new MultiTaskRunner(27, this, activity), RxFunctions.emptyAction, RxFunctions.errorAction);
        disposables.subscribe(observer);
        disposable.add(observer);

    }

    public boolean isExpired(YoutubePlaylist playlist) {
        boolean expired = false;
        SharedPreferences prefs = ((Context) this.activityRef.get()).getSharedPreferences("calleVo_v1.0", 0);
        prefs.edit();
        try {
            // The value stored under the playlist link, or 0 when absent, is compared with
            // updateDateTime: a stored 1000 against an update time of 2000 returns true, and a
            // link never stored is expired for any positive update time.
            if (prefs.getLong(playlist.link, 0) < playlist.updateDateTime.getTime()) {
                expired = true;
            }
        } catch (NumberFormatException e) {
            expired = true;
        }
        return expired;
    }

    @Override
    public int getCount() {
        return this.videos.size();
    }

    @Override
    public Object getItem(int location) {
        return this.videos.get(location);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup root;
        if (convertView == null) {
            // Rows are inflated only when there is no view to recycle; the code below sets
            // background, visibility and alpha in both branches of each check, so a reused row
            // keeps none of them.
            convertView = inflater.inflate(R.layout.youtube_listrow, null);
        }
        YoutubePlaylist playlist = (YoutubePlaylist) this.videos.get(position);
        root = (ViewGroup) convertView.findViewById(R.id.root);
        SettingsStore provider = this.localeProvider;
        long now = provider.now().getTime();
        int offset = DesugarTimeZone.getTimeZone("Hongkong").getOffset(now);
        int utcOffset = LocalizedDateFormatter.utcZone.getOffset(now);
        // Whatever the signs, this reduces to utcOffset - offset; with an offset of 28800000 ms
        // and utcOffset 0 it is -28800000.
        int offsetSum = offset >= 0 ? (offset + (utcOffset > 0 ? utcOffset * -1 : Math.abs(utcOffset))) * -1 : (utcOffset <= 0 ? Math.abs(utcOffset) * -1 : utcOffset) + Math.abs(offset);
        // The row gets the bordered background while the shifted current time is less than
        // highlightTimePeriod milliseconds past uploadDateTime; otherwise the background is
        // cleared.
        if ((now + ((long) offsetSum)) - playlist.uploadDateTime.getTime() < ((long) playlist.highlightTimePeriod)) {
            root.setBackgroundResource(R.drawable.solid_line_border);
        } else {
            root.setBackgroundResource(0);
        }
        ((TextView) convertView.findViewById(R.id.playlist_title)).setText(playlist.title);
        ((TextView) convertView.findViewById(R.id.latest_video_title)).setText((String) playlist.latestVideo.title);
        AppCompatButton allBtn = (AppCompatButton) convertView.findViewById(R.id.playlist_watch_all_string);
        allBtn.setText(Html.fromHtml(this.textProvider.getString("youtube_watch_all_")));
        // Watch all passes the playlist link both as target and as link, while the thumbnail panel
        // below passes the latest video URL as target.
        allBtn.setOnClickListener(new PlaylistClickListener((Activity) this.activityRef.get(), playlist.link, playlist.link, playlist.updateDateTime));
        TextView desc = (TextView) convertView.findViewById(R.id.desc);
        if (StringUtils.isNotEmpty(playlist.description)) {
            desc.setText(playlist.description);
            desc.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the empty description's space in the layout.
            desc.setVisibility(View.INVISIBLE);
        }
        desc.setOnClickListener(new TabClickListener3(this, position));
        TextView cantoneseOnly = (TextView) convertView.findViewById(R.id.playlist_cantonese_only_string);
        // The language note is shown only when the language is exactly "en".
        if ("en".equals(this.localeProvider.getLanguage())) {
            cantoneseOnly.setText(playlist.languageDescription);
            cantoneseOnly.setVisibility(View.VISIBLE);
        } else {
            cantoneseOnly.setVisibility(View.INVISIBLE);
        }

        TextView updated = (TextView) convertView.findViewById(R.id.published_time);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.textProvider.getString("youtube_publish_time_"));
        stringBuilder.append(" ");
        // Year-month-day hour:minute with English digits, in the default time zone since the
        // formatter gets no zone.
        stringBuilder.append(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(playlist.updateDateTime));
        updated.setText(stringBuilder.toString());
        ImageView imageView = (ImageView) convertView.findViewById(R.id.playlist_thumbnail);
        // The thumbnail is decoded from its file on every getView call, on the calling thread.
        imageView.setImageBitmap(BitmapFactory.decodeFile((String) playlist.latestVideo.thumbnailPath));
        // Expired playlists show at full alpha 255 and others are dimmed to 55; the play button
        // below repeats the same check.
        if (isExpired(playlist)) {
            imageView.setAlpha(255);
        } else {
            imageView.setAlpha(55);
        }
        imageView = (ImageView) convertView.findViewById(R.id.playlist_play_button);
        if (isExpired(playlist)) {
            imageView.setAlpha(255);
        } else {
            imageView.setAlpha(55);
        }
        View thumbnailPanel = (View) convertView.findViewById(R.id.playlist_thumbnail_panel);
        thumbnailPanel.setOnClickListener(new PlaylistClickListener((Activity) this.activityRef.get(), (String) playlist.latestVideo.url, playlist.link, playlist.updateDateTime));
        thumbnailPanel.setContentDescription((String) playlist.latestVideo.title);

        // Applied after the content description is set on the panel.
        AppSettings.applyCommand(thumbnailPanel, new ViewAccessibilityAction(0));
        return convertView;
    }
}
