/*
 * Static helpers for SCCW data: decoding coordinate strings into LatLng lists for area boundaries
 * and paths, loading the language-specific SCCW config from a bundled text resource, and building
 * a fixed coordinate list. Points are written as longitude,latitude pairs separated by single
 * spaces. decodeAreaLatLngList closes a boundary ring by appending its first point when needed.
 */
package hko.sccw;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.MyLog;
import common.ResourceHelper;
import common.preference.PreferenceControl;

import hko.vo.jsonconfig.sccw.SCCWConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class SCCWUtils {
    public static final String GOOGLE_MAP_LEGAL_NOTICE_INDICATOR = "[GOOGLE_MAP_NOTE]";

    /**
     * Returns a new list of hard-coded points in order on each call, so callers may modify it; the
     * last point is not a repeat of the first.
     */
    public static List<LatLng> createTestList() {
        List<LatLng> list = new ArrayList<>();
        list.add(new LatLng(17.410000, 106.700000));
        list.add(new LatLng(17.457833, 106.631583));
        list.add(new LatLng(17.706583, 106.463694));
        list.add(new LatLng(17.876611, 106.447028));
        list.add(new LatLng(17.942444, 106.519500));
        list.add(new LatLng(18.120028, 106.441250));
        list.add(new LatLng(18.078694, 106.329194));
        list.add(new LatLng(18.115000, 106.358778));
        list.add(new LatLng(18.259556, 106.181611));
        list.add(new LatLng(18.251222, 106.097472));
        list.add(new LatLng(18.472000, 105.946583));
        list.add(new LatLng(18.395778, 105.891167));
        list.add(new LatLng(18.455722, 105.928722));
        list.add(new LatLng(18.759917, 105.783667));
        list.add(new LatLng(18.729472, 105.748250));
        list.add(new LatLng(18.900694, 105.641194));
        list.add(new LatLng(19.045000, 105.632861));
        list.add(new LatLng(19.104167, 105.742917));
        list.add(new LatLng(19.231639, 105.732889));
        list.add(new LatLng(19.309139, 105.823722));
        list.add(new LatLng(19.605000, 105.782889));
        list.add(new LatLng(19.779139, 105.937889));
        list.add(new LatLng(19.769111, 105.867083));
        list.add(new LatLng(19.789194, 105.938722));
        list.add(new LatLng(19.884167, 105.927028));
        list.add(new LatLng(20.043750, 106.119167));
        list.add(new LatLng(19.968722, 106.108333));
        list.add(new LatLng(19.980417, 106.183306));
        list.add(new LatLng(20.136222, 106.184139));
        list.add(new LatLng(20.002917, 106.205833));
        list.add(new LatLng(20.208750, 106.357472));
        list.add(new LatLng(20.212917, 106.494139));
        list.add(new LatLng(20.251900, 106.644300));
        list.add(new LatLng(20.251900, 108.874500));
        list.add(new LatLng(19.477000, 108.907500));
        list.add(new LatLng(19.378096, 108.761440));
        list.add(new LatLng(19.377635, 108.697778));
        list.add(new LatLng(19.309360, 108.636371));
        list.add(new LatLng(19.229839, 108.623420));
        list.add(new LatLng(19.184896, 108.674423));
        list.add(new LatLng(19.138470, 108.660786));
        list.add(new LatLng(19.105017, 108.614189));
        list.add(new LatLng(19.027443, 108.637631));
        list.add(new LatLng(18.938183, 108.648713));
        list.add(new LatLng(18.845337, 108.626436));
        list.add(new LatLng(18.755089, 108.689303));
        list.add(new LatLng(18.554115, 108.678472));
        list.add(new LatLng(18.497042, 108.699915));
        list.add(new LatLng(18.471223, 108.836713));
        list.add(new LatLng(18.414517, 108.937275));
        list.add(new LatLng(18.360417, 108.996639));
        list.add(new LatLng(18.360417, 108.999167));
        list.add(new LatLng(18.367720, 109.088395));
        list.add(new LatLng(18.336304, 109.140228));
        list.add(new LatLng(18.297066, 109.148115));
        list.add(new LatLng(18.293030, 109.301572));
        list.add(new LatLng(18.283778, 109.455028));
        list.add(new LatLng(18.188722, 109.480833));
        list.add(new LatLng(18.239800, 109.522700));
        list.add(new LatLng(16.920200, 109.522790));
        list.add(new LatLng(16.901944, 107.204861));
        list.add(new LatLng(16.904400, 107.193600));
        list.add(new LatLng(16.906556, 107.198639));
        list.add(new LatLng(17.084167, 107.119639));

        return list;
    }

    /**
     * Decodes a polygon boundary and closes it: if the first and last tokens differ as text, the
     * first point is appended again. Example: "1,2 3,4 5,6" gives (2,1), (4,3), (6,5) plus (2,1)
     * again, while "1,2 3,4 1,2" stays at three points. The check is textual, so "1.0,2" and "1,2"
     * count as different and produce a duplicate point.
     */
    public static List<LatLng> decodeAreaLatLngList(String data) {
        List<LatLng> d = decodeLatLngList(data);
        String[] tokens = data.split(" ");
        if (!tokens[0].equals(tokens[tokens.length - 1])) {
            d.add(decodeLatlng(tokens[0]));
        }
        return d;
    }

    public static List<LatLng> decodeLatLngList(String data) {
        List<LatLng> d = new ArrayList<>();
        // Empty or null input returns null rather than an empty list, so callers must check the
        // result.
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        // Splitting on a single space means repeated spaces yield empty tokens, which decode to
        // null entries in the list.
        String[] tokens = data.split(" ");
        for (int i = 0; i < tokens.length; i++) {
            d.add(decodeLatlng(tokens[i]));
        }
        return d;
    }

    public static LatLng decodeLatlng(String data) {
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        // Input is longitude first: "114.17,22.30" becomes LatLng(22.30, 114.17), and any fields
        // after the second are ignored.
        String[] latlngs = data.split(",");
        // Fewer than two parts yields null; non-numeric parts throw NumberFormatException from
        // Double.valueOf.
        if (latlngs.length >= 2) {
            return new LatLng(Double.valueOf(latlngs[1]), Double.valueOf(latlngs[0]));
        }
        return null;
    }

    @Nullable
    public static SCCWConfig getConfigFromLocal(Context ctx, PreferenceControl prefControl) {
        // The resource path ends with the current language from preferences, so each language
        // reads its own config file.
        String rtnValue = ResourceHelper.GetAllText(ctx, "text/sccw/sccw_setting_" + prefControl.getLanguage());
        SCCWConfig result = null;
        try {
            // A read or parse failure is logged and null is returned, hence the Nullable
            // annotation.
            result = CommonLogic.JSON_MAPPER.readValue(rtnValue, SCCWConfig.class);
        } catch (IOException e) {
            MyLog.e("Error", "Config File Error.", e);
        }
        return result;
    }

}
