/*
 * Downloads the cyclone front list and the strike probability map configuration, then chooses the
 * first cyclone to show. download stores tcFront and strikeProbMapConfig and logs any failure.
 * downloadTCFront falls back to an empty TCFront when the download or parse fails or yields null.
 * findFirstTcCodeMode reads tcFront, so it must run after download; it sets firstTCMode and
 * firstTc for the getters.
 */
package hko._tc_track.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko._tc_track.vo.tcfront.TC;
import hko._tc_track.vo.tcfront.TCFront;
import hko.vo.TCStrikeProbMapConfig;

import org.apache.commons.lang3.StringUtils;

public final class TCFrontDataDownloader {

    public final LocalResourceReader resourceReader;
    public final DownloadHelper downloadHelper;
    public TCFront tcFront;
    /**
     * Starts at 0 and is set to 2 when the front reports F3-only data; no other value is assigned
     * here.
     */
    public int firstTCMode;
    /**
     * Not cleared by findFirstTcCodeMode, so an earlier pick remains when no cyclone qualifies on
     * a later call.
     */
    public TC firstTc;
    public TCStrikeProbMapConfig strikeProbMapConfig;

    public TCFrontDataDownloader(CalleVoFragmentActivity activity) {
        this(activity,activity.getLocalResourceReader(),activity.getPrefControl());
    }

    public TCFrontDataDownloader(Context context,
                                 LocalResourceReader resourceReader,
                                 PreferenceControl prefControl) {
        this.resourceReader=resourceReader;
        this.downloadHelper =new DownloadHelper(context,prefControl);
    }

    public void download() {
        try {
            tcFront = downloadTCFront();
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR","",e);
        }
        try {
            // A failed config download or parse is logged and sets the config to null.
            String drawConfigSrc = downloadHelper.getDownloadData()
                    .downloadTextNoCache(resourceReader.getResString("tc_strike_prob_map_config_link_"));
            final TCStrikeProbMapConfig config = TCStrikeProbMapConfig.getInstance(drawConfigSrc);
            strikeProbMapConfig = config;
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "",e);
            strikeProbMapConfig = null;
        }
    }

    @NonNull
    public TCFront downloadTCFront() {
        TCFront tcf = null;
        try {
            String tcFrontLink = resourceReader.getResString("tcTrack_tc_list_link_");
            String tcFrontResult ;
            tcFrontResult = downloadHelper.getDownloadData().downloadTextNoCache(tcFrontLink);
            tcf = TCFront.getInstance(resourceReader, tcFrontResult);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "",e);
        }
        if(tcf==null){
            tcf = new TCFront();
        }
        return tcf;
    }

    /**
     * The mode is reset to 0 first; with no tcFront it stays 0 and firstTc is left as it was.
     */
    public void findFirstTcCodeMode() {
        firstTCMode =0;
        if(tcFront==null){
            return ;
        }
        final boolean f3DataOnly = tcFront.isF3DataOnly();
        final boolean f4DataOnly = tcFront.isF4DataOnly();
        if(f3DataOnly){
            firstTCMode =2;
        }
        // The first cyclone with a non-empty id that qualifies is chosen. F3-only needs a strike
        // probability map, F4-only needs static GIS data, and otherwise either one is enough; if
        // both flags are set, the F3 rule applies.
        for (TC tc : tcFront.getTcList()) {
            if (tc ==null||StringUtils.isEmpty(tc.getTcId())){
                    continue;
            }
            if(f3DataOnly){
                if(tc.isStrikeProbMapAvailable()){
                    firstTc=tc;
                    break;
                }
            }else if(f4DataOnly){
                if(tc.isGisStaticAvailable()){
                    firstTc=tc;
                    break;
                }
            }else if(tc.isGisStaticAvailable()||tc.isStrikeProbMapAvailable()){
                firstTc=tc;
                break;
            }
        }
        return ;
    }

    public int getFirstTCMode(){
        return firstTCMode;
    }


    @Nullable
    public TC getFirstTc() {
        return firstTc;
    }

    @NonNull
    public String getFirstTcCode() {
        // Returns the literal NIL when no cyclone has been chosen.
        return firstTc==null?"NIL":firstTc.getTcId();
    }

    public TCStrikeProbMapConfig getTCStrikeProbMapConfig() {
        return strikeProbMapConfig;
    }

    public TCFront getTcFront() {
        return tcFront;
    }
}
