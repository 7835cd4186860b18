/*
 * Shows a tropical-cyclone strike probability map image for one cyclone that the user picks from a
 * spinner. onCreate reads a serialized map listing and a cyclone id from the intent extras, and
 * finishes if either is missing. ConfigLoadTask then downloads the JSON config, and
 * populateSpinner matches the listing entries against cyclones parsed from saved track data and
 * preselects the requested id. Each selection runs MapImageTask, which loads the image from an
 * internal cache folder or downloads, scales and caches it, then switches the image, legend,
 * update time and empty-message notes on or off. Sharing copies the cached image to a fixed file
 * name, and onDestroy empties the cache folder.
 */
package hko._tc_track;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.CommonLogic;
import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;
import common.ResourceHelper;
import common.StorageHelper;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;

import hko.CalleVo_v1_0.GenericRemarksActivity;
import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.downloadData;
import hko.CalleVo_v1_0.readResourceConfig;
import hko.CalleVo_v1_0.readSaveData;
import hko.UIComponent.CustomSpinner;
import hko.UIComponent.OnTouchImageZoomListener;
import hko.vo.Path;
import hko.vo.TCStrikeProbDetails;
import hko.vo.TCStrikeProbMap;
import hko.vo.TCStrikeProbMapConfig;
import hko.vo.TropicalCyclone;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import unnamed.ImageFitListener;

@SuppressWarnings("Duplicates")
public class TCStrikeProbMapActivity extends CalleVoFragmentActivity {
  /**
   * Listing passed in by getIntent; each entry supplies a cyclone id, a relative image URL and a
   * timestamp.
   */
  private TCStrikeProbMap map;
  private String tcId;
  /**
   * Stays null until ConfigLoadTask finishes, and stays null if the download or parse failed; item
   * selection and MapImageTask both do nothing without it.
   */
  private TCStrikeProbMapConfig config;
  private ArrayAdapter<TropicalCycloneItem> adapter;
  private ImageView mapImage;
  private TextView mapNotes;
  private LinearLayout legendLayout;
  private LinearLayout selectLayout;
  private ImageView legendImage;
  private TextView legendText;
  private TextView updateTime;
  private CustomSpinner spinner;
  /**
   * Read by onPrepareOptionsMenu to decide whether the share item appears; MapImageTask clears it
   * while loading and sets it again when done.
   */
  private boolean shareEnabled;
  
  public final static String BUNDLE_MAP_DATA = "bundle_map_data";
  public final static String BUNDLE_TC_ID = "bundle_tc_id";
  
  /**
   * Static, so it is shared by all instances and survives activity recreation; menu item id 0
   * flips it.
   */
  public static boolean isDebug = false;

  /**
   * Builds the launching intent; the map travels as a Serializable extra, and onCreate finishes
   * unless both the map and the id come back non-null.
   */
  public static Intent getIntent(Context context, TCStrikeProbMap map, String tcId) {
    Intent intent = new Intent(context, TCStrikeProbMapActivity.class);
    Bundle data = new Bundle();
    data.putSerializable(BUNDLE_MAP_DATA, map);
    data.putString(BUNDLE_TC_ID, tcId);
    intent.putExtras(data);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    pageName = localResReader.getResString("mainApp_mainMenu_storm_track_title_");
    setContentView(R.layout.tc_strike_prob_map_layout);
    setRefreshButtonMode("progress_bar_only");

    if (getIntent() != null && getIntent().getExtras() != null) {
      Bundle bundle = getIntent().getExtras();
      map = (TCStrikeProbMap) bundle.getSerializable(BUNDLE_MAP_DATA);
      tcId = bundle.getString(BUNDLE_TC_ID, null);
    }
    
    // Returning right after finish skips all view setup, so none of the later code runs without
    // data to show.
    if (map == null || tcId == null) {
      finish();
      return;
    }
    
    TextView tcName = (TextView) findViewById(R.id.tc_name);
    tcName.setText(localResReader.getResString("tc_strike_prob_map_tc_").concat(":"));
    selectLayout = (LinearLayout) findViewById(R.id.tc_select_layout);
    spinner = (CustomSpinner) findViewById(R.id.tc_spinner);
    mapImage = (ImageView) findViewById(R.id.tc_strike_prob_image);
    mapImage.setContentDescription(localResReader.getResString("base_tc_strike_prob_map_"));
    mapNotes = (TextView) findViewById(R.id.tc_strike_prob_image_notes);
    legendLayout = (LinearLayout) findViewById(R.id.legend_layout);
    legendImage = (ImageView) findViewById(R.id.legend_image);
    legendImage.setContentDescription(localResReader.getResString("base_legend_"));
    legendText = (TextView) findViewById(R.id.legend_text);
    updateTime = (TextView) findViewById(R.id.update_time);
    TextView pageTitle = (TextView) findViewById(R.id.page_title);
    pageTitle.setText(localResReader.getResString("tc_strike_prob_map_title_"));
    
    // Everything stays hidden until loading completes; populateSpinner reveals the selector or the
    // notes, and MapImageTask reveals the image, legend and update time.
    selectLayout.setVisibility(View.INVISIBLE);
    mapNotes.setVisibility(View.INVISIBLE);
    legendLayout.setVisibility(View.INVISIBLE);
    updateTime.setVisibility(View.INVISIBLE);
    
    mapImage.setVisibility(View.INVISIBLE);
    mapImage.setOnTouchListener(new OnTouchImageZoomListener());
    
    legendText.setText(localResReader.getResString("tc_strike_prob_map_legend_"));

    // The adapter starts empty and the spinner disabled; populateSpinner fills it after the config
    // arrives and then enables the spinner.
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<TropicalCycloneItem>());
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner.setAdapter(adapter);
    spinner.invalidate();
    spinner.setEnabled(false);
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TropicalCycloneItem tcItem = adapter.getItem(position);
        // Fires both for user picks and for the programmatic setSelection in populateSpinner; the
        // guard keeps a task from starting before the config has loaded.
        if (tcItem != null && tcItem.cyclone != null && tcItem.cyclone.getCode() != null && map != null
            && config != null) {
          new MapImageTask(TCStrikeProbMapActivity.this).execute(tcItem);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    
    // Its onPostExecute fills the spinner, which in turn starts the first image load.
    new ConfigLoadTask(this).execute();
  }
  
  @Override
  public void setPermissions() {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes every cached per-cyclone image and the shared copy, so the next visit downloads
    // images again.
    StorageHelper.getInternalCachePath(this, "tc_strike_prob_map").removeAll();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Ids match those added in onPrepareOptionsMenu: 1 opens usage notes and 2 shares.
    switch (item.getItemId()) {
      case 0:
        // debug purpose
        isDebug = !isDebug;
        break;
      case 1:
        CommonLogic.vibrate(vibrator, prefControl);
        // Usage notes come from the downloaded config, so they are unavailable until it loads;
        // paragraphs are joined with a blank line between them.
        if (config != null) {
          startActivity(GenericRemarksActivity.getIntent(this, config.getUsageNotes().getTitle(),
              TextUtils.join("\n\n", config.getUsageNotes().getContent())));
        }
        break;
      case 2:
        CommonLogic.vibrate(vibrator, prefControl);
        shareMap();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // The menu is rebuilt on every invalidation, so the share icon tracks the current value of
    // shareEnabled.
    menu.clear();
    menu.add(0, 1, 10, localResReader.getResString("usage_notes_"))
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    if (shareEnabled) {
      menu.add(0, 2, 60, localResReader.getResString("share_"))
          .setIcon(R.drawable.ic_menu_share)
          .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
    // Request code 1: a grant retries the share, and a denial shows the reminder dialog instead.
    switch (requestCode) {
      case 1: {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          shareMap();
        } else {
          String statement = localResReader.getResString("permission_deny_msg_");
          createReminderDialog(this, statement);
        }
        return;
      }
    }
  }
  
  /**
   * isShareIntentDisplayed blocks a second chooser from opening on repeated taps; it stays set
   * once a chooser is started and is cleared here only when nothing was launched.
   */
  private synchronized void shareMap() {
    if (isShareIntentDisplayed) {
      return;
    }
    isShareIntentDisplayed = true;
    
    Uri uri = null;
    TropicalCycloneItem selected = null;
    try {
      // With an empty adapter the selected position is Spinner's invalid position (-1), and
      // ArrayAdapter.getItem then throws; catching it leaves selected null.
      selected = adapter.getItem(spinner.getSelectedItemPosition());
    } catch (Exception e) {
      // ignore
    }
    
    if (selected != null) {
      Intent sendIntent = new Intent(Intent.ACTION_SEND);
      StringBuilder sb = new StringBuilder();
      sb.append(localResReader.getResString("tc_strike_prob_map_title_") + "\n");
      // Text body: page title, cyclone label with the spinner's display name, then the update-time
      // line as currently shown.
      sb.append(localResReader.getResString("tc_strike_prob_map_tc_").concat(":") + selected.toString() + "\n");
      sb.append(updateTime.getText());
      String shareMessage = sb.toString();
  
      // copy file path for sharing
      Path imagePath = StorageHelper.getInternalCachePath(this, "tc_strike_prob_map", "tropical_cyclone_strike_probabilities.png");
      imagePath.remove();
      StorageHelper.getInternalCachePath(this, "tc_strike_prob_map", getMapImageName(selected)).copy(imagePath);
      if (imagePath.getFile() != null && imagePath.getFile().exists()) {
        uri = imagePath.getUri();
      }
  
      if (uri != null) {
        FirebaseAnalyticsHelper.getInstance(this).logShare(Event.Share.TC_STRIKE_PROBABILITY);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
  
        startActivityForResult(Intent.createChooser(sendIntent, localResReader.getResString("share_to_")), 1);
      }
    }
    
    // Resetting the flag lets a later tap try again when there was no selection or no file to
    // send.
    if (selected == null || uri == null) {
      isShareIntentDisplayed = false;
    }
  }
  
  /**
   * Holds the activity only weakly, so a destroyed activity can be collected during the download;
   * each callback checks for null before touching it.
   */
  private static class ConfigLoadTask extends AsyncTask<Void, Void, Object[]> {
    private WeakReference<TCStrikeProbMapActivity> activityRef;

    public ConfigLoadTask(TCStrikeProbMapActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void onPreExecute() {
      TCStrikeProbMapActivity activity = activityRef.get();
      if (activity != null) {
        activity.doPreDownloadProcess();
      }
    }

    @Override
    protected Object[] doInBackground(Void... params) {
      downloadData download = new downloadData();
      TCStrikeProbMapConfig config = null;
      TCStrikeProbMapActivity activity = activityRef.get();
      if (activity != null) {
        try {
          // Any exception in the download or the JSON parse is swallowed and yields a null config.
          String json = download.downloadTextTimeout(
              getResReader(activity).getResString("tc_strike_prob_map_config_link_"));
          config = TCStrikeProbMapConfig.getInstance(json);
        } catch (Exception e) {
          // ignore
        }
      }
      return new Object[] { config };
    }
    
    @Override
    protected void onPostExecute(Object[] result) {
      TCStrikeProbMapActivity activity = activityRef.get();
      if (activity != null) {
        activity.config = (TCStrikeProbMapConfig) result[0];
        if (activity.config != null) {
          if (activity.mapNotes != null) {
            // The config's empty message is what the notes view shows when there are no cyclones
            // or no image could be loaded.
            activity.mapNotes.setText(activity.config.getEmptyMessage());
          }
        }
  
        // Called even with a null config; populateSpinner then only enables the spinner and leaves
        // the list empty.
        activity.populateSpinner(TCStrikeProbMapActivity.getMap(activity), activity.config);
        activity.doPostDownloadProcess();
      }
    }
  }
  
  /**
   * Loads one cyclone's image off the main thread, again holding the activity weakly.
   */
  private static class MapImageTask extends AsyncTask<TropicalCycloneItem, Void, Object[]> {
    private WeakReference<TCStrikeProbMapActivity> activityRef;

    public MapImageTask(TCStrikeProbMapActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void onPreExecute() {
      TCStrikeProbMapActivity activity = activityRef.get();
      if (activity != null) {
        activity.doPreDownloadProcess();
        // Share is disabled and the menu refreshed during loading, so a share cannot copy an image
        // that is still being replaced.
        activity.shareEnabled = false;
        activity.supportInvalidateOptionsMenu();
      }
    }

    @Override
    protected Object[] doInBackground(TropicalCycloneItem... params) {
      TropicalCycloneItem item = params[0];
      Bitmap mapImage = null;
      TCStrikeProbMapActivity activity = activityRef.get();
      Date date = null;
      // The cache is checked first; because the file name depends only on the cyclone code, each
      // cyclone is downloaded at most once until onDestroy clears the folder.
      if (activity != null && item != null && activity.config != null) {
        String url = null;
        url = item.imageUrl;
        date = item.date;

        String mapImageName = activity.getMapImageName(item);
        Path cachePath = StorageHelper.getInternalCachePath(activity, "tc_strike_prob_map", mapImageName);
        mapImage = cachePath.loadAsBitmap();
        if (mapImage == null && url != null) {
          try {
            // The full URL is the config's image path prefix followed by the item's relative URL;
            // a failure is only logged and leaves the bitmap null.
            mapImage = (new downloadData()).downloadImage(activity.config.getImagePath() + url);
          } catch (Exception e) {
            MyLog.d("MY_OB_DEBUG", "", e);
          }
          if (mapImage != null) {
            // scale the downloaded image to the screen width, keeping its aspect ratio
            double width = Resources.getSystem().getDisplayMetrics().widthPixels;
            // For example, on a 1080 px wide screen an 800x600 image gets height 600*1080/800 =
            // 810 and is scaled to 1080x810, and that scaled copy is what gets cached.
            int height = (int) ((double) mapImage.getHeight() * width / (double) mapImage.getWidth());
            
            mapImage = Bitmap.createScaledBitmap(mapImage, (int) width, height, true);
            cachePath.saveBitmap(mapImage);
          }
        }
      }
      // The date is returned whether or not an image was obtained, but onPostExecute uses it only
      // when there is an image.
      return new Object[] { mapImage, date };
    }

    @Override
    protected void onPostExecute(Object[] result) {
      Bitmap mapImage = (Bitmap) result[0];
      Date date = (Date) result[1];
      TCStrikeProbMapActivity activity = activityRef.get();
      if (activity != null) {
        // Success shows the image, legend and update time and hides the notes; failure does the
        // reverse.
        if (mapImage != null) {
          ImageView imageView = activity.mapImage;
          imageView.setImageBitmap(mapImage);
          imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageFitListener(this, mapImage, imageView));
  
          if (date != null) {
            TextView updateTime = activity.updateTime;
            SimpleDateFormat format;
            // The format follows the app language: English gets an "Updated on" day/month/year
            // text, and the Chinese codes and any other value get the Chinese year-month-day
            // pattern.
            switch (activity.prefControl.getLanguage()) {
              case "en":
                format = new SimpleDateFormat("'Updated on' dd/MM/yyyy", Locale.getDefault());
                break;
              case "tc":
              case "sc":
                format = new SimpleDateFormat("yyyy年MM月dd日更新", Locale.getDefault());
                break;
              default:
                format = new SimpleDateFormat("yyyy年MM月dd日更新", Locale.getDefault());
            }
            String date_text = format.format(date);
            updateTime.setText(date_text);
            activity.updateTime.setVisibility(View.VISIBLE);
          } else {
            activity.updateTime.setVisibility(View.INVISIBLE);
          }
          
          activity.mapImage.setVisibility(View.VISIBLE);
          
          LinearLayout legendLayout = TCStrikeProbMapActivity.getLegendLayout(activity);
          legendLayout.setVisibility(View.VISIBLE);
          activity.mapNotes.setVisibility(View.INVISIBLE);
        } else {
          activity.updateTime.setVisibility(View.INVISIBLE);
          activity.mapImage.setVisibility(View.INVISIBLE);
          LinearLayout legendLayout = TCStrikeProbMapActivity.getLegendLayout(activity);
          legendLayout.setVisibility(View.INVISIBLE);
          activity.mapNotes.setVisibility(View.VISIBLE);
        }
        // Share is re-enabled whether or not an image was loaded.
        setShareEnabled(activity, true);
        activity.supportInvalidateOptionsMenu();
        activity.doPostDownloadProcess();
      }
    }
  }

  /**
   * Builds the spinner items and preselects the cyclone whose code matches tcId; setSelection
   * triggers onItemSelected, which starts MapImageTask.
   */
  private void populateSpinner(TCStrikeProbMap map, TCStrikeProbMapConfig config) {
    if (map != null && config != null) {
      List<TropicalCyclone> tcList = new ArrayList<>();
      try {
        // Any exception while parsing the saved track data leaves the list empty, so no items are
        // built and the notes view is shown.
        tcList = loadTropicalCyclones(this);
      } catch (Exception e) {
        // ignore
      }
      
      List<TropicalCycloneItem> items = new ArrayList<>();
      Map<String, TropicalCyclone> tcMap = new HashMap<>();
      for (TropicalCyclone tc : tcList) {
        if (tc != null && !isBlank(tc.getCode())) {
          // Keys are trimmed codes; if two cyclones share a code, the later one replaces the
          // earlier.
          tcMap.put(tc.getCode().trim(), tc);
        }
      }
      
      if (map.getCurrentTC() != null) {
        for (TCStrikeProbDetails details : map.getCurrentTC()) {
          // Only entries with a non-blank id and URL whose trimmed id names a known cyclone become
          // items, kept in listing order.
          if (!isBlank(details.getId()) && !isBlank(details.getUrl())) {
            String tcCode = details.getId().trim();
            if (tcMap.containsKey(tcCode)) {
              TropicalCycloneItem item = new TropicalCycloneItem(tcMap.get(tcCode),
                  details.getUrl(), details.getTimestampInDate());
              items.add(item);
            }
          }
        }
      }

      adapter.clear();
      adapter.addAll(items);
      adapter.notifyDataSetChanged();
      
      if (adapter != null && adapter.getCount() > 0) {
        int adapterPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
          TropicalCycloneItem item = adapter.getItem(i);
          if (item != null && item.cyclone != null) {
            String itemCode = item.cyclone.getCode();
            // Exact match against tcId after trimming the item code only; tcId itself is compared
            // as given.
            if (!isBlank(itemCode.trim()) && item.cyclone.getCode().trim().contentEquals(tcId)) {
              adapterPosition = i;
              break;
            }
          }
        }
        if (adapterPosition > -1) {
          spinner.setSelection(adapterPosition, true);
        }
      }
      
      // No items means the notes view (holding the config's empty message) appears; otherwise the
      // selector row appears.
      if (items.size() == 0) {
        mapNotes.setVisibility(View.VISIBLE);
      } else {
        selectLayout.setVisibility(View.VISIBLE);
      }
    }
    
    // Runs even when the map or config is null, so the spinner is always enabled once config
    // loading ends.
    if (spinner != null) {
      spinner.setEnabled(true);
    }
  }

  /**
   * True for null and for strings holding only whitespace.
   */
  private boolean isBlank(String code) {
    return code == null || code.trim().length() == 0;
  }

  /**
   * Shared by MapImageTask and shareMap so that both refer to the same cache file for a cyclone.
   */
  private String getMapImageName(TropicalCycloneItem item) {
    return "tc_spm_" + item.cyclone.getCode() + ".png";
  }
  
  /**
   * Parses the saved cyclone list into TropicalCyclone objects, then enriches each one from its
   * own saved track record. A saved list of "NIL", ignoring line breaks, means no cyclones and
   * returns an empty list. Otherwise script-style wrappers are stripped, so a line like
   * tc[0]="AB,Name,Other"; becomes AB,Name,Other, whose fields are code, English name and Chinese
   * name.
   */
  private ArrayList<TropicalCyclone> loadTropicalCyclones(Context context) {

    ArrayList<TropicalCyclone> tcList = new ArrayList<>();

    TropicalCyclone tc;

    readSaveData saveData = new readSaveData(context);

    if (saveData.readData("TCTrackListData").replace("\n", "").replace("\r", "").equals("NIL")) {
      return tcList;
    } else {
      String tcListDataString = saveData.readData("TCTrackListData").replace("var tc=[];\r\n", "");
      tcListDataString = tcListDataString.replace("var tc=[];\n", "");
      // The number of pieces split on ]=" bounds k, so every tc[k]=" prefix present in the text is
      // removed.
      int arraySize = tcListDataString.split("]=\"").length;
      for (int k = 0; k < arraySize; k++) {
        String toReplace = "tc[" + k + "]=\"";
        tcListDataString = tcListDataString.replace(toReplace, "");
        tcListDataString = tcListDataString.replace("\";", "");
        tcListDataString = tcListDataString.replace("\r", "");
      }
      // The stripped text is saved back, so on later reads the replacements find nothing to remove
      // and the lines are already plain.
      saveData.saveData("TCTrackListData", tcListDataString);
      String tcListData[] = tcListDataString.split("\n");

      for (int i = 0; i < tcListData.length; i++) {
        tc = new TropicalCyclone();
        // Each line needs at least three comma fields; a shorter line throws here and the caller
        // catches it.
        String tcPro[] = tcListData[i].split(",");
        tc.setCode(tcPro[0]);
        tc.setEnglishName(tcPro[1]);
        tc.setChineseName(tcPro[2]);
        tc.setSimpleChineseName(tcPro[2]);
        tcList.add(tc);
      }

    }

    String tc_track = "text/tc_track/tc_track";
    // Movement words and phrases come from text resources in the language stored in shared
    // preferences, defaulting to en.
    HashMap<String, String> resource = ResourceHelper.GetText(this, tc_track, getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE).getString("lang", "en"));

    readResourceConfig rKey = new readResourceConfig(this);

    for (int i = 0; i < tcList.size(); i++) {

      String tcRecordCode = tcList.get(i).getCode();

      if (!tcRecordCode.equals("")) {
        // Each cyclone's record is stored under TCTrackRecord_ plus its code, one comma-separated
        // row per line, with field 0 giving the row kind.
        String tcListHttp[] = saveData.readData("TCTrackRecord_" + tcRecordCode).split("\n");

        for (int j = 0; j < tcListHttp.length; j++) {

          String tcRcd[] = tcListHttp[j].split(",");

          // F rows with a type code in field 2 other than empty or -99 produce forecast values:
          // time from field 4 as yyyyMMddHH, latitude 6, longitude 7, and speed 8, shown as --
          // when the type is TL and the speed is 999.
          if ("F".equals(tcRcd[0])) {
            if (!StringUtils.isEmpty(tcRcd[2]) && !"-99".equals(tcRcd[2])) {
              tc = new TropicalCyclone();
              tc.setCode(tcRecordCode);
              try {
                tc.setForecastTime(new SimpleDateFormat("yyyyMMddHH").parse(tcRcd[4]));
              } catch (ParseException e) {
                tc.setForecastTime(null);
              }
              tc.setForecastLatitude(tcRcd[6]);
              tc.setForecastLongitude(tcRcd[7]);
              tc.setForecastSpeed((tcRcd[2].equals("TL") && tcRcd[8].equals("999")) ? "--": tcRcd[8]);
              tc.setForecasttcTypeCode(tcRcd[2]);
              String key = "tcTrack_" + tcRcd[2] + "_" + saveData.readData("lang");
              tc.setForecastType(rKey
                  .getString("string", key));

            }
          }
          // A rows update the listed cyclone itself: type names per language from keys
          // tcTrack_<type>_tc, _en and _sc, position, centre speed and date.
          if (tcRcd[0].equals("A")) {
            tcList.get(i).setChineseTCType(
                rKey.getString("string",
                    "tcTrack_" + tcRcd[2] + "_tc"));
            tcList.get(i).setEnglishTCType(
                rKey.getString("string",
                    "tcTrack_" + tcRcd[2] + "_en"));
            tcList.get(i).setSimpleChineseTCType(
                rKey.getString("string",
                    "tcTrack_" + tcRcd[2] + "_sc"));
            tcList.get(i).setLatitude(tcRcd[6]);
            tcList.get(i).setLongitude(tcRcd[7]);
            tcList.get(i).setTcCetnerSpeed(tcRcd[8]);

            try {
              tcList.get(i).setDate(
                  new SimpleDateFormat("yyyyMMddHH").parse(tcRcd[4]));
            } catch (ParseException e) {
              tcList.get(i).setDate(null);
            }
            // Because && binds tighter than ||, this skips when both direction fields are -99 or
            // when the speed field is -99, so movement stays unset.
            if (tcRcd[15].contains("-99") && tcRcd[16].contains("-99") || tcRcd[14].contains("-99")) {
              continue;
            }
            String tc_movement_statement = resource.get("tc_movement_statement");
            tc_movement_statement = tc_movement_statement.replace("[new_line]", "\n");
            String tc_movement_syntax = resource.get("tc_movement_syntax");
            String direction = "";

            // fields 15 and 16 hold the movement directions, field 14 the movement speed
            if (!tcRcd[15].contains("-99") && !tcRcd[16].contains("-99")) {
              // Two valid directions become "<dir> <or> <dir>" in resource words; otherwise the
              // single valid one is used, since the case of both missing was skipped above.
              direction = String.format("%s %s %s", resource.get(tcRcd[15]), resource.get("or"), resource.get(tcRcd[16]));
            } else {
              direction = resource.get(!tcRcd[15].contains("-99") ? tcRcd[15] : tcRcd[16]);
            }
            tcList.get(i).setDirection(direction);
            tcList.get(i).setSpeed(tcRcd[14]);
          }
        }
      }
    }
    return tcList;
  }
  
  /**
   * Spinner entry pairing a cyclone with its image URL and timestamp; it is an inner class so
   * toString can read the activity's language setting.
   */
  private class TropicalCycloneItem {
    public Date date;
    private TropicalCyclone cyclone;
    private String fallbackName;
    private String imageUrl;

    public TropicalCycloneItem(TropicalCyclone cyclone, String imageUrl, Date date) {
      this.cyclone = cyclone;
      this.imageUrl = imageUrl;
      this.date = date;
    }

    @Override
    public String toString() {
      // The spinner displays this text, namely the cyclone's name in the current app language;
      // without a cyclone it falls back to fallbackName.
      if (cyclone != null) {
        return cyclone.getSimpleName(getPreferenceController(TCStrikeProbMapActivity.this).getLanguage());
      }
      return fallbackName;
    }
  }
  
  /**
   * Static accessors through which the nested tasks reach fields of the activity they hold.
   */
  static PreferenceControl getPreferenceController(TCStrikeProbMapActivity activity) {
    return activity.prefControl;
  }

  static LocalResourceReader getResReader(TCStrikeProbMapActivity activity) {
    return activity.localResReader;
  }

  static TCStrikeProbMap getMap(TCStrikeProbMapActivity activity) {
    return activity.map;
  }

  static LinearLayout getLegendLayout(TCStrikeProbMapActivity activity) {
    return activity.legendLayout;
  }

  /**
   * Returns the value just assigned.
   */
  static boolean setShareEnabled(TCStrikeProbMapActivity activity, boolean enabled) {
    return activity.shareEnabled = enabled;
  }
}
