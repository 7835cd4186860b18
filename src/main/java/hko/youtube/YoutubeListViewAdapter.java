/*
 * Draws one row per YouTube playlist and routes taps. Rows show titles, publish time, a thumbnail
 * from disk and a bordered background when the upload is recent; read state, kept in preferences
 * under the playlist link, sets thumbnail and play-button opacity. Taps on a description push the
 * row position into itemClicks, whose subscriber, set up in the constructor, shows a dialog with
 * the full text; taps on the thumbnail or text panels go to YoutubePlayListItemOnClickListener,
 * which opens the link and records the read time.
 */
package hko.youtube;

import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import common.LocalResourceReader;
import common.MyLog;
import common.TimeHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.vo.YoutubePlayList;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public final class YoutubeListViewAdapter extends BaseAdapter {

    /**
     * Static, so it is shared by all adapters and replaced by whichever one was constructed last.
     */
    public static LayoutInflater inflater = null;
    public List<YoutubePlayList> playLists;
    public PublishSubject<Integer> itemClicks = PublishSubject.create();
    public WeakReference<CalleVoFragmentActivity> activityRef;
    public YoutubeListViewAdapter(CalleVoFragmentActivity activity, List<YoutubePlayList> playLists, Date latestVideoUpdateDate) {
        this.playLists = playLists;
        this.activityRef = new WeakReference<CalleVoFragmentActivity>(activity);
        inflater = LayoutInflater.from(activityRef.get());

        // The subscription is added to the activity's compositeDisposable, tying its lifetime to
        // the activity's disposal. Positions are looked up in playLists at click time, so a list
        // swapped in by setDataList is what the dialog shows.
        activity.compositeDisposable.add(itemClicks
        		.subscribe(new Consumer() {

					@Override
					public void accept(Object clickedPosition) throws Exception {
						int position=(int)clickedPosition;
						try {
							if(StringUtils.isNotEmpty(YoutubeListViewAdapter.this.playLists.get(position).getEntry1Content())) {
					            AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(activity);
					            dlgAlert.setMessage(YoutubeListViewAdapter.this.playLists.get(position).getEntry1Content());
					            dlgAlert.setPositiveButton(new LocalResourceReader(activity).getResString("mainApp_ok_str_"), (dialogInterface, which) -> dialogInterface.dismiss());
					            AlertDialog dialog = dlgAlert.create();
					            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
					            activity.addAutoDismiss(dialog);
					            dialog.show();
	
							}
						} catch (Exception e) {
							MyLog.e("MY_OB_ERROR", "", e);
						}
					}
        			
        		}));

    } 
    
    public int getCount() {
        return playLists.size();
    }

    public Object getItem(int position) {
        return playLists.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        View vi = view;
        // A recycled row is reused as is; each view below is rebound or hidden, so nothing from
        // its earlier item stays visible.
        if (view == null) {
            vi = inflater.inflate(R.layout.youtube_listrow, null);
        }
    
        PreferenceControl pref = new PreferenceControl(activityRef.get());
        LocalResourceReader resourceReader = new LocalResourceReader(activityRef.get());
            YoutubePlayList playList = playLists.get(position);
            ViewGroup root = vi.findViewById(R.id.root);
            // Recent uploads get a border: the gap between the current time and the upload time,
            // both in milliseconds, is compared with the playlist's highlight period. With a
            // period of 3,600,000, a video uploaded 30 minutes ago (1,800,000) is bordered and one
            // from two hours ago is not.
            if (TimeHelper.toUTC(pref.getHKODate().getTime(), TimeZone.getTimeZone("Hongkong")) - playList.getUploadDateTime().getTime() < playList.getHighlightTimePeriod())
                root.setBackgroundResource(R.drawable.solid_line_border);
            else
                root.setBackgroundResource(0);

            TextView playListTitle = vi.findViewById(R.id.playlist_title);
            playListTitle.setText(playList.getTitle());
            TextView lastestVideoTitle = vi.findViewById(R.id.latest_video_title);
            lastestVideoTitle.setText(playList.getLatestVideo().getTitle());

            TextView watchAll = vi.findViewById(R.id.playlist_watch_all_string);
            watchAll.setText(Html.fromHtml(resourceReader.getResString("youtube_watch_all_" )));

            TextView desc = vi.findViewById(R.id.desc);

            if(StringUtils.isNotEmpty(playList.getEntry1Content()))	{
            	desc.setText(playList.getEntry1Content());
            	desc.setVisibility(View.VISIBLE);
            }
            else
            	desc.setVisibility(View.INVISIBLE);            
            // The listener copies position into its own field in an initializer; a click sends
            // that position through itemClicks to the dialog set up in the constructor.
            desc.setOnClickListener(new View.OnClickListener() {
				int iPos=0;
				{ iPos=position;}
				@Override
				public void onClick(View view) {
					itemClicks.onNext(iPos);
				}});
            
            TextView languageDesc = vi.findViewById(R.id.playlist_cantonese_only_string);
            // The language note is shown only when the app language is en; otherwise it is hidden
            // but keeps its space.
            if("en".equals(pref.getLanguage())) {	
                languageDesc.setText(playList.getLanguageDescription());
                languageDesc.setVisibility(View.VISIBLE);
            }
            else {
            	languageDesc.setVisibility(View.INVISIBLE);
            }
            TextView publishedTime = vi.findViewById(R.id.published_time);
            publishedTime.setText(String.format("%s %s", resourceReader.getResString("youtube_publish_time_"), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(playList.getUpdateDateTime())));
            ImageView thumbnail = vi.findViewById(R.id.playlist_thumbnail);
            thumbnail.setImageBitmap(BitmapFactory.decodeFile(playList.getLatestVideo().getThumnailDiskFilePath()));
        
            // Opacity is 55 of 255 when isPlayListAlreadyRead returns false, and full otherwise.
            if (!isPlayListAlreadyRead(playList))
                thumbnail.setAlpha(55);
            else
                thumbnail.setAlpha(255);

            ImageView playButton = vi.findViewById(R.id.playlist_play_button);
            if (!isPlayListAlreadyRead(playList))
                playButton.setAlpha(55);
            else
                playButton.setAlpha(255);
        
            // Both panels store read state under the playlist link; the thumbnail panel opens the
            // latest video, the text panel opens the playlist itself.
            vi.findViewById(R.id.playlist_thumbnail_panel).setOnClickListener(new YoutubePlayListItemOnClickListener(activityRef.get(), playList.getLatestVideo().getLink(), playList.getLink(),
                    playList.getUpdateDateTime()));

            vi.findViewById(R.id.playlist_desc_panel).setOnClickListener(new YoutubePlayListItemOnClickListener(activityRef.get(), playList.getLink(),
                    playList.getLink(), playList.getUpdateDateTime()));
        return vi;
    }
    
    /**
     * Returns true when the stored timestamp is earlier than the playlist's update time, or when
     * the stored value cannot be read as a number. A click stores exactly the update time, so
     * equal values give false: update 5,000 and stored 5,000 returns false.
     */
    public boolean isPlayListAlreadyRead(YoutubePlayList playList) {
        PreferenceControl pref = new PreferenceControl(activityRef.get());
        long timestamp = 0;
        try {
            timestamp = pref.mainPreferences.getLong(playList.getLink()); 
        } catch (NumberFormatException e) { 
        	MyLog.e("MY_OB_ERROR", "", e);
            return true;
        }
        return timestamp < playList.getUpdateDateTime().getTime();
    }

    public void setDataList(List<YoutubePlayList> playList)
    {
    	this.playLists = playList;
    }

    public List<YoutubePlayList> getDataList() {
        return playLists;
    }
}
