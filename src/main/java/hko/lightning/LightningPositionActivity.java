package hko.lightning;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import java.lang.ref.WeakReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppUtils;
import unnamed.AsyncStream;
import unnamed.BaseMapFragment;
import unnamed.ButtonClickListener;
import unnamed.CallbackObserver;
import unnamed.ContentLoadTask;
import unnamed.DataHolder;
import unnamed.DelegatingActivityBase2;
import unnamed.FragmentShell;
import unnamed.FragmentTx;
import unnamed.LightingDataFactory;
import unnamed.LightningViewUpdater;
import unnamed.Listener;
import unnamed.LoadLightingTask;
import unnamed.MapLayerManager;
import unnamed.Observable2;
import unnamed.Observable3;
import unnamed.RxFunctions;
import io.reactivex.schedulers.Schedulers;
import unnamed.TaskDispatcher;
import unnamed.WeatherMapFragment2;

/**
 * Lightning location map with a legend of six time slots and two lightning type buttons, "c2c" and
 * "c2g"; the chosen type is kept in settings.prefs under "LightingType".
 */
public final class LightningPositionActivity extends DelegatingActivityBase2
{
    public static final int DEFAULT_VALUE;
    public TextView timeslot4Text;
    public TextView timeslot5Text;
    public TextView timeslot6Text;
    public TextView updateTimeText;
    public Button c2cButton;
    public Button c2gButton;
    public WeatherMapFragment2 mapFragment;
    public TextView timeslot1Text;
    public TextView timeslot2Text;
    public TextView timeslot3Text;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public LightningPositionActivity()
    {
        super(18);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.maplightning_v2);
        customTitle = strings.get("mainApp_mainMenu_lighting_location_");
        analytics.tracker.logScreen("lightning");
        timeslot1Text = findViewById(R.id.lighting_legend_timeslot1);
        timeslot2Text = findViewById(R.id.lighting_legend_timeslot2);
        timeslot3Text = findViewById(R.id.lighting_legend_timeslot3);
        timeslot4Text = findViewById(R.id.lighting_legend_timeslot4);
        timeslot5Text = findViewById(R.id.lighting_legend_timeslot5);
        timeslot6Text = findViewById(R.id.lighting_legend_timeslot6);
        updateTimeText = findViewById(R.id.txt_update_time);
        c2cButton = findViewById(R.id.btn_c2c);
        c2cButton.setText(strings.get("lighting_c_to_c_title_"));
        c2cButton.setOnClickListener(new ButtonClickListener(this, 0));
        c2gButton = findViewById(R.id.btn_c2g);
        c2gButton.setText(strings.get("lighting_c_to_g_title_"));
        c2gButton.setOnClickListener(new ButtonClickListener(this, 1));
        // The map fragment must be created before the share menu item can read its mapController.
        mapFragment = new WeatherMapFragment2();
        FragmentShell fragmentShell = getFragmentShell();
        FragmentTx transaction = new FragmentTx(fragmentShell);
        transaction.add(R.id.map, mapFragment, null, 1);
        transaction.commit();
        disposables.add(new Observable2(new LightningViewUpdater(this), 0)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe()
        );
        // This applies the stored type, or "c2g" when none is stored, before the first load so the
        // buttons match the data being loaded.
        updateTypeButtons(settings.prefs.getString("LightingType", "c2g"));
        LoadLightingTask loadLightingTask = new LoadLightingTask();
        // Only a weak reference is handed to the task, so a pending load does not hold a finished
        // activity in memory.
        loadLightingTask.activityRef = new WeakReference<>(this);
        loadLightingTask.execute(new Void[0]);
    }

    @Override public final boolean onCreateOptionsMenu(Menu menu)
    {
        menu.add(Menu.NONE, 52001, 52, strings.get("lighting_legend_"));
        menu.add(Menu.NONE, 52003, 57, strings.get("notes_"));
        // The value 2 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the share item may appear in the
        // action bar.
        menu.add(0, 52004, 58, strings.get("share_")).setIcon(R.drawable.baseline_share_white).setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // The super call runs for every item, and its result is returned even when this method
        // handles the item.
        boolean result = super.onOptionsItemSelected(menuItem);
        Intent intent;
        BaseMapFragment share;
        switch (menuItem.getItemId())
        {
            case 52001:
                startActivity(new Intent(this, LightingLegendActivity.class));
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                break;
            case 52003:
                intent = new Intent(this, LightningAgreementActivity.class);
                // display_only forces the disclaimer to show as notes, even when the user has
                // already agreed.
                intent.putExtra("display_only", true);
                startActivity(intent);
                break;
            // Share captures the legend view as a bitmap and passes it to the map controller to
            // combine with the map. Any exception quietly cancels the share.
            case 52004:
                try
                {
                    View rootView = findViewById(R.id.legend_layout);
                    Bitmap bitmap = AppUtils.captureView(rootView);
                    share = mapFragment;
                    MapLayerManager mapLayer = share.mapController;
                    // mapController stays null until the map is ready; in that case the share does
                    // nothing.
                    if (mapLayer != null)
                    {
                        mapLayer.fetchData(new TaskDispatcher(11, share, bitmap));
                    }
                } catch (Exception unused)
                {
                    break;
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Switching types reloads data only on a real change; selecting the type that is already
     * active does nothing.
     */
    public final void setLightingType(String str)
    {
        if (settings.prefs.getString("LightingType", "c2g").equals(str))
        {
            return;
        }
        // updateTypeButtons writes the new type to prefs before the reload starts, so the reload
        // reads the new type.
        updateTypeButtons(str);
        AsyncStream stream = new Observable3(new ContentLoadTask(this, 11), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(
                new Listener(this, 27),
                RxFunctions.ERROR_CONSUMER,
                RxFunctions.EMPTY_ACTION
        );
        stream.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Reads the cached payload for the current type, c2c or c2g; the payload is null if nothing
     * has been cached yet.
     */
    public final DataHolder loadLightingData()
    {
        return LightingDataFactory.create(settings, 
            "c2c".equals(settings.prefs.getString("LightingType", "c2g"))
            ? settings.prefs.getString("Lightingc2cData", null)
            : settings.prefs.getString("Lightingc2gData", null));
    }

    /**
     * Any value other than "c2g" is treated and stored as "c2c".
     */
    public final void updateTypeButtons(String str)
    {
        boolean isC2G = "c2g".equals(str);
        if (isC2G)
        {
            settings.prefs.putString("LightingType", "c2g");
            c2gButton.setBackground(getDrawable(R.drawable.button_gray_highlight));
            c2cButton.setBackground(getDrawable(R.drawable.button_gray));
        }
        else
        {
            settings.prefs.putString("LightingType", "c2c");
            c2cButton.setBackground(getDrawable(R.drawable.button_gray_highlight));
            c2gButton.setBackground(getDrawable(R.drawable.button_gray));
        }
    }
}
