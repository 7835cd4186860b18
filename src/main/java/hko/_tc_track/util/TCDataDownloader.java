/*
 * Builds tropical cyclone objects for the cyclones in a view model that have static GIS data. For
 * each one it downloads a cone KML and a comma-separated track record. It then downloads
 * description and movement feeds and attaches them to those cyclones. fetchTcData runs in a fixed
 * order: currentTcList and records are filled first, then the feeds are matched against those
 * cyclone codes, then each stored record is split into forecast rows (appended to forecastTcList)
 * and actual rows (which set type, position, date and a templated movement statement). Finally
 * movement text is merged into statements by cyclone code.
 */
package hko._tc_track.util;

import android.content.Context;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.MyLog;
import androidx.core.util.ObjectsCompat;
import common.ResourceHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko._tc_track.DOMParserForKML;
import hko._tc_track.vm.TCTrackViewModel;
import hko._tc_track.vo.tcfront.TC;
import hko.vo.TropicalCyclone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Instances hold state: the lists and maps below are filled by fetchTcData and read back through
 * the getters.
 */
public final class TCDataDownloader {
    public final DownloadHelper downloadHelper;
    public final LocalResourceReader resourceReader;
    /**
     * Keyed by cyclone code and replaced with a fresh map on each fetchTcData call; it ends up
     * holding the templated description, with the movement statement prefixed where one exists.
     */
    public  HashMap<String,String> statements;
    /**
     * Localized templates loaded once for the preferred language. fetchTcData looks up
     * tc_desc_statement, tc_movement_statement, tc_movement_syntax, or, and the direction codes
     * taken from the record columns, then fills the [new_line], [desc], [direction] and [speed]
     * placeholders.
     */
    public final HashMap<String,String>  statementTemplates;
    /**
     * Holds one entry per cyclone with static GIS data, in view model order; the index into this
     * list is the same index the record-parsing loop writes back to.
     */
    public final ArrayList<TropicalCyclone>  currentTcList=new ArrayList<>();
    public final ArrayList<TropicalCyclone>  forecastTcList=new ArrayList<>();
    /**
     * Maps cyclone code to finished movement text; an empty string means no usable actual row
     * produced one.
     */
    public final HashMap<String,String> movementStatements;
    /**
     * Holds raw track text keyed by "TCTrackRecord_" plus the cyclone code; a null download is
     * stored as null and skipped during parsing.
     */
    public final HashMap<String,String> records;
    /**
     * Used for every time column in the records; text that does not match the pattern throws
     * ParseException, which each caller turns into a null time.
     */
    public final SimpleDateFormat dateFormat;

    public TCDataDownloader(CalleVoFragmentActivity activity) {
        this(activity,activity.getLocalResourceReader(),activity.getPrefControl());
    }

    public TCDataDownloader(Context context,
                            LocalResourceReader resourceReader,
                            PreferenceControl prefControl) {
        this.resourceReader=resourceReader;
        // Only the templates follow the preferred language here; the links are read later through
        // the resource reader.
        this.statementTemplates=ResourceHelper.GetText(context,"text/tc_track/tc_track",prefControl.getLanguage());
        this.statements  = new HashMap<>();
        this.movementStatements = new HashMap<>();
        this.records = new HashMap<>();
        this.dateFormat=new SimpleDateFormat("yyyyMMddHH",Locale.ENGLISH);
        this.downloadHelper =new DownloadHelper(context,prefControl);

    }

    /**
     * Returns true only after every step completes. An exception thrown outside the local try
     * blocks, such as a missing template or a short record row, escapes to the caller, and
     * download catches it.
     */
    public final boolean fetchTcData(final TCTrackViewModel tcTrackViewModel){
        final DownloadData downloadData = downloadHelper.getDownloadData();
        final List<TC> tcList = tcTrackViewModel.getTcList();

        // Both links are prefixes: the cyclone id plus ".kml" or ".txt" is appended to form each
        // download URL.
        String kmlLink = resourceReader.getResStrIgnoreLang("tcTrack_cone_link");
        String dataLink = resourceReader.getResStrIgnoreLang("tcTrack_data_link");
        String record;
        TropicalCyclone tropicalCyclone;
        for (TC tc : tcList) {
            // Cyclones without static GIS data get no object, no record and no statements.
            if(tc.isGisStaticAvailable()){
                tropicalCyclone =new TropicalCyclone();
                tropicalCyclone.setCode(tc.getTcId());
                tropicalCyclone.setEnglishName(tc.getEnName());
                tropicalCyclone.setChineseName(tc.getTcName());
                // The simplified Chinese name reuses the same TC name value as the Chinese name.
                tropicalCyclone.setSimpleChineseName(tc.getTcName());
                DOMParserForKML ruralKml = new DOMParserForKML();
                // A KML failure is logged and leaves the cone data unset; the cyclone is still
                // added and its record still downloaded.
                try {
                    tropicalCyclone.setTcConeKMLdata(ruralKml.getPolygonPlacemarker(downloadHelper,kmlLink+tc.getTcId()+".kml"));
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR","",e);
                }
                // Downloaded without cache; a null result is kept and later skipped by the parsing
                // loop.
                record = downloadData.downloadTextNoCache(dataLink + tc.getTcId() + ".txt");
                records.put("TCTrackRecord_"+tc.getTcId(),record);
                currentTcList.add(tropicalCyclone);
            }
        }


        //Download statement
        this.statements = new HashMap<>();
        String data_tc_desc_statement_link = resourceReader.getResString("tcTrack_data_desc_link_");
        String allStatement = downloadData.downloadTextNoCache(data_tc_desc_statement_link);
        if (allStatement == null) {
            allStatement = "";
        }
        // Doubled separators are collapsed and line breaks dropped, so the feed splits into
        // entries on @ and fields on #. For example, "A#x@@B#y" becomes "A#x@B#y", which yields
        // the pairs (A,x) and (B,y).
        allStatement = allStatement.replace("##", "#");
        allStatement = allStatement.replace("@@", "@");
        allStatement = allStatement.replace("\r", "");
        allStatement = allStatement.replace("\n", "");

        List<String> allStatementList = new ArrayList<>(Arrays.asList(allStatement.split("@")));
        for (String statement : allStatementList) {
            String[] descList = statement.split("#");
            // Entries without exactly two fields are ignored, including an empty feed, which
            // splits into a single empty string.
            if (descList.length == 2) {
                final String desc = statementTemplates.get("tc_desc_statement");
                // With at least one valid entry, a missing tc_desc_statement template makes
                // requireNonNull throw and ends fetchTcData.
                String content = ObjectsCompat.requireNonNull(desc).replace("[new_line]", "\n")
                        .replace("[desc]", descList[1]);
                // The statement is stored even when no cyclone in currentTcList has this code.
                statements.put(descList[0], content);
                for(TropicalCyclone tc : currentTcList){
                    try{
                        // A cyclone with a null code throws here; the exception is logged and
                        // matching continues with the next cyclone.
                        if(tc.getCode().equals(descList[0])){
                            tc.setDescriptionStatement(descList[1]);
                        }
                    }catch (NullPointerException ne){
                        MyLog.e("MY_OB_ERROR","tc.getCode() == null",ne);
                    }
                }
            }
        }


        //Download movement statement
        String allMovement = downloadData.downloadTextNoCache(resourceReader.getResString("tcTrack_data_movement_link_"));
        // The movement feed is cleaned and split the same way as the description feed.
        if (allMovement == null) {
            allMovement = "";
        }
        allMovement = allMovement.replace("##", "#");
        allMovement = allMovement.replace("@@", "@");
        allMovement = allMovement.replace("\r", "");
        allMovement = allMovement.replace("\n", "");

        List<String> allMovementList = new ArrayList<>(Arrays.asList(allMovement.split("@")));
        for (String statement : allMovementList) {
            String[] descList = statement.split("#");
            if(descList.length == 2){
                String content = ObjectsCompat.requireNonNull(statementTemplates.get("tc_movement_statement")).replace("[new_line]", "\n")
                        .replace("[desc]", descList[1]);
                for(TropicalCyclone tc : currentTcList){
                    try{
                        if(tc.getCode().equals(descList[0])){
                            // Only the raw text is stored on the cyclone; the movementStatements
                            // map is built later from the track record instead.
                            tc.setMovementStatement(descList[1]);
                        }
                    }catch (NullPointerException ne){
                        MyLog.e("MY_OB_ERROR","tc.getCode() == null",ne);
                    }
                }
            }
        }







        // An index loop is used because values parsed from actual rows are written back through
        // currentTcList.get(i).
        for(int i=0;i<this.currentTcList.size();i++){
            String TcCode = currentTcList.get(i).getCode();
            // A cyclone with an empty code gets no movementStatements entry and its record is not
            // parsed.
            if(TcCode.equals("")){
                continue;
            }

            // Reset so a cyclone without a usable actual row has an empty movement statement,
            // which the merge loop skips.
            movementStatements.put(TcCode, "");



            // Cyclones whose track data download left no record are skipped.
            record = records.get("TCTrackRecord_" + TcCode);
            if (record == null) {
                continue;
            }
            // Each line is one row. Column 0 selects a forecast (F) or actual (A) row; columns 2,
            // 4, 6, 7 and 8 give type code, time, latitude, longitude and speed. F rows need at
            // least 9 columns and A rows at least 17; a shorter row throws and stops the rest of
            // fetchTcData.
            String[] lines = record.split("\n");
            for (String line : lines) {
                String[] cols = line.split(",");
                //Read forecast list
                if ("F".equals(cols[0])) {
                    //Skip forecast entries without a valid type code
                    if(!StringUtils.isEmpty(cols[2]) && !"-99".equals(cols[2])){
                        // Each accepted forecast row becomes its own object carrying only the
                        // parent code and the forecast fields, appended in row order.
                        TropicalCyclone tc = new TropicalCyclone();
                        tc.setCode(TcCode);
                        try {
                            tc.setForecastTime(dateFormat.parse(cols[4]));
                        } catch (ParseException e) {
                            tc.setForecastTime(null);
                            MyLog.e("MY_OB_ERROR", "Cannot parse Tc forecast time [yyyyMMddHH]:" + cols[4],e);
                        }
                        tc.setForecastLatitude(cols[6]);
                        tc.setForecastLongitude(cols[7]);

                        String speed = cols[8];
                        //Type TL with speed 999 shows no speed
                        if (cols[2].equals("TL") && cols[8].equals("999")) {
                            speed = "--";
                        }
                        tc.setForecastSpeed(speed);
                        tc.setForecasttcTypeCode(cols[2]);
                        // The displayed type is looked up by the type code; for example, code TS
                        // reads the resource tcTrack_TS_.
                        String typeCode = resourceReader.getResString("tcTrack_" + cols[2] + "_");
                        tc.setForecastType(typeCode);
                        forecastTcList.add(tc);
                    }
                }
                //Read actual list
                if (cols[0].equals("A")) {
                    // Actual rows overwrite the same cyclone's fields, so when there are several A
                    // rows the last one sets the type, position, speed and date.
                    currentTcList.get(i).setChineseTCType(resourceReader.getResStrIgnoreLang("tcTrack_" + cols[2] + "_tc"));
                    currentTcList.get(i).setEnglishTCType(resourceReader.getResStrIgnoreLang("tcTrack_" + cols[2] + "_en"));
                    currentTcList.get(i).setSimpleChineseTCType(resourceReader.getResStrIgnoreLang("tcTrack_" + cols[2] + "_sc"));
                    currentTcList.get(i).setLatitude(cols[6]);
                    currentTcList.get(i).setLongitude(cols[7]);
                    currentTcList.get(i).setTcCetnerSpeed(cols[8]);
                    try {
                        currentTcList.get(i).setDate(dateFormat.parse(cols[4]));
                    } catch (ParseException e) {
                        currentTcList.get(i).setDate(null);
                        MyLog.e("MY_OB_ERROR", "actual date parse error",e);
                    }


                    //Set Movement Statement
                    if ((cols[15].contains("-99") && cols[16].contains("-99")) || cols[14].contains("-99")) {
                        continue;
                    }


                    String movementStatement = ObjectsCompat.requireNonNull(statementTemplates.get("tc_movement_statement")).replace("[new_line]", "\n");
                    String movementSyntax = statementTemplates.get("tc_movement_syntax");

                    String syntaxWithDirection;

                    // Both directions present gives "dirA or dirB"; otherwise the one present is
                    // used.
                    if (!cols[15].contains("-99") && !cols[16].contains("-99")) {
                        // For example, direction columns holding N and NW give the N template, the
                        // "or" template and the NW template joined by single spaces.
                        syntaxWithDirection = String.format("%s %s %s", statementTemplates.get(cols[15]), statementTemplates.get("or"), statementTemplates.get(cols[16]));

                    }else{
                        // A code with no template yields null, which trimToEmpty below turns into
                        // an empty direction.
                        syntaxWithDirection = statementTemplates.get(!cols[15].contains("-99") ? cols[15] : cols[16]);
                    }
                    currentTcList.get(i).setDirection(syntaxWithDirection);

                    currentTcList.get(i).setSpeed(cols[14]);

                    // For example, a syntax "[direction] at [speed]" with direction X and speed 20
                    // becomes "X at 20", which then replaces [desc] in the statement template.
                    String syntaxFinal = ObjectsCompat.requireNonNull(movementSyntax).replace("[direction]", StringUtils.trimToEmpty(syntaxWithDirection));
                    syntaxFinal = syntaxFinal.replace("[speed]", cols[14]);

                    movementStatement = movementStatement.replace("[desc]", syntaxFinal);

                    movementStatements.put(TcCode, movementStatement);
                }

            }
        }



        // Merges movement statements into this call's statements, movement first then a newline
        // then the description.
        if (movementStatements != null) {
            for (String key : movementStatements.keySet()) {
                // Empty strings mark cyclones without a movement statement; those keep their
                // description alone.
                if (!"".equals(movementStatements.get(key))) {
                    if (this.statements.containsKey(key)) {
                        // For example, movement M and description D give "M\nD"; a code with
                        // movement text but no description gets M alone.
                        this.statements.put(key, String.format("%s%s%s", movementStatements.get(key), "\n", this.statements.get(key)));
                    } else {
                        this.statements.put(key, String.format("%s", movementStatements.get(key)));
                    }
                }
            }
        }

        return true;
    }



    /**
     * Entry point for callers: any exception from fetchTcData is logged and swallowed, so the
     * lists and maps may be only partly filled.
     */
    public void download(final TCTrackViewModel tcTrackViewModel) {
        try {
            fetchTcData(tcTrackViewModel);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR","",e);
        }
    }


    /**
     * Returns the internal list itself rather than a copy, so changes made by the caller affect
     * this object; the same holds for the other getters.
     */
    public ArrayList<TropicalCyclone> getCurrentTcList() {
        return currentTcList;
    }

    public ArrayList<TropicalCyclone> getForecastTCList() {
        return forecastTcList;
    }
    public HashMap<String, String> getRecord() {
        return records;
    }


}
