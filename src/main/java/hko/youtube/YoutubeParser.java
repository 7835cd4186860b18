/*
 * Turns the playlist JSON feed into YoutubePlayList objects, each carrying a YoutubeVideo for its
 * newest entry. Parsing is lenient per entry: a failure on the whole document or on the Playlist
 * array yields an empty list, while a bad entry is logged and skipped and the rest are kept.
 */
package hko.youtube;

import common.MyLog;

import hko.vo.YoutubePlayList;
import hko.vo.YoutubeVideo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class YoutubeParser {
	public static final String YOUTUBE_JSON_PLAY_LIST_ARRAY_PARAM_NAME = "Playlist";
	public static final String YOUTUBE_JSON_PLAY_LIST_TITLE_PARAM_NAME = "title";
	public static final String YOUTUBE_JSON_PLAY_LIST_SUBTITLE_PARAM_NAME = "subtitle";
	public static final String YOUTUBE_JSON_PLAY_LIST_LINK_PARAM_NAME = "href";
	public static final String YOUTUBE_JSON_PLAY_LIST_UPDATED_PARAM_NAME = "updated";
	public static final String YOUTUBE_JSON_PLAY_LIST_LASTEST_ENTRY_TITLE_PARAM_NAME = "entry_1_title";
	public static final String YOUTUBE_JSON_PLAY_LIST_LASTEST_ENTRY_DESC_PARAM_NAME = "entry_1_content";
	public static final String YOUTUBE_JSON_PLAY_LIST_LASTEST_ENTRY_LINK_PARAM_NAME = "entry_1_href";
	public static final String YOUTUBE_JSON_PLAY_LIST_LASTEST_ENTRY_THUMBNAIL_PARAM_NAME = "entry_1_thumbnail";
	public static final String YOUTBUE_JSON_PLAY_LIST_LANG_DESC = "langDesc";
	public static final String Youtube_JSON_PLAY_LIST_HIGHLIGHT_TIME_LENGTH = "hTimeWithin";
	public static final String YOUTUBE_JSON_PLAY_LIST_UPLOAD_TIME = "uploaded";
	public static final String YOUTUBE_JSON_PLAY_LIST_ENTRY_1_TITLE = "entry_1_title";
    public static final String YOUTUBE_JSON_PLAY_LIST_ENTRY_1_CONTENT = "entry_1_content";

	public static List<YoutubePlayList> parseYoutubeJSON(String youtubeJSON) {
		List<YoutubePlayList> result = new ArrayList<YoutubePlayList>();
		JSONObject base = null;
		try {
			base = new JSONObject(youtubeJSON);
		} catch (JSONException e) {
			MyLog.e("MY_OB_ERROR", "", e);
			return new ArrayList<YoutubePlayList>();
		}
		// The pattern has no time zone, so strings are read in the device's default zone; the same
		// formatter serves update and upload times.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		JSONArray playListArray = null;
		try {
			playListArray = base.getJSONArray(YOUTUBE_JSON_PLAY_LIST_ARRAY_PARAM_NAME);
		} catch (JSONException e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
		if(playListArray!=null) {
			for (int i = 0; i < playListArray.length(); i++) {
                try {
                    YoutubePlayList playList = new YoutubePlayList();
                    JSONObject playListJSON = playListArray.getJSONObject(i);
                    // Title and latest-entry title fall back to an empty string when null; the
                    // other plain getString fields are required, and a missing one drops the whole
                    // entry through the outer catch.
                    playList.setTitle(playListJSON.isNull(YOUTUBE_JSON_PLAY_LIST_TITLE_PARAM_NAME) ? "" : playListJSON.getString(YOUTUBE_JSON_PLAY_LIST_TITLE_PARAM_NAME));
                    playList.setSubTitle(playListJSON.getString(YOUTUBE_JSON_PLAY_LIST_SUBTITLE_PARAM_NAME));
                    playList.setLink(playListJSON.getString(YOUTUBE_JSON_PLAY_LIST_LINK_PARAM_NAME));
                    Date updateTime = sdf.parse(playListJSON.getString(YOUTUBE_JSON_PLAY_LIST_UPDATED_PARAM_NAME));
                    // Only the update time is moved forward eight hours (28,800,000 ms); the
                    // upload time below is stored as parsed. For example, 10:00:00 parsed becomes
                    // 18:00:00.
                    playList.setUpdateDateTime(new Date(updateTime.getTime() + (1_000 * 60 * 60 * 8)));
                    YoutubeVideo lastestVideo = new YoutubeVideo();
                    lastestVideo.setTitle(playListJSON.isNull(YOUTUBE_JSON_PLAY_LIST_LASTEST_ENTRY_TITLE_PARAM_NAME) ? "" : playListJSON.getString(YOUTUBE_JSON_PLAY_LIST_LASTEST_ENTRY_TITLE_PARAM_NAME));
                    lastestVideo.setDescription(playListJSON.getString(YOUTUBE_JSON_PLAY_LIST_LASTEST_ENTRY_DESC_PARAM_NAME));
                    lastestVideo.setLink(playListJSON.getString(YOUTUBE_JSON_PLAY_LIST_LASTEST_ENTRY_LINK_PARAM_NAME));
                    lastestVideo.setThumbnailLink(playListJSON.getString(YOUTUBE_JSON_PLAY_LIST_LASTEST_ENTRY_THUMBNAIL_PARAM_NAME));
                    playList.setLatestVideo(lastestVideo);
                    playList.setLanguageDescription(playListJSON.getString(YOUTBUE_JSON_PLAY_LIST_LANG_DESC));
                    // Read as a long; the adapter compares it with a millisecond difference.
                    playList.setHighlightTimePeriod(playListJSON.getLong(Youtube_JSON_PLAY_LIST_HIGHLIGHT_TIME_LENGTH));
                    playList.setUploadDateTime(sdf.parse(playListJSON.getString(YOUTUBE_JSON_PLAY_LIST_UPLOAD_TIME)));
                    // Optional fields: a missing key is logged and the entry is still kept. These
                    // keys are the same strings as the entry title and description keys read
                    // above.
                    try {
                        playList.setEntry1Title(playListJSON.getString(YOUTUBE_JSON_PLAY_LIST_ENTRY_1_TITLE));
                    } catch (JSONException e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }

                    try {
                        playList.setEntry1Content(playListJSON.getString(YOUTUBE_JSON_PLAY_LIST_ENTRY_1_CONTENT));
                    } catch (JSONException e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }
                    result.add(playList);
                } catch (JSONException e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                } catch (ParseException e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
			}
		}
		return result;
	}
}
