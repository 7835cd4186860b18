/*
 * Shows lightning positions on a map fragment with a legend, and lets the user switch between the
 * "c2c" and "c2g" data sets held by preferenceControl. updateTypeButtons stores the chosen type
 * and highlights its button. setLightingType then parses that type's stored data on the IO
 * scheduler and passes the list to the map fragment on the main thread. The options menu opens the
 * legend, opens the disclaimer in display-only mode, or shares the legend together with the map.
 */
package hko.lightning;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import common.CommonLogic;

import hko.CalleVo_v1_0.R;
import hko.lightning.vo.LightningLocationData;

import java.lang.ref.WeakReference;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.DelegatingActivityBase2;
import unnamed.ForecastLoadTask;

public final class LightningPositionActivity extends DelegatingActivityBase2
{
    public static final int DEFAULT_VALUE;
    public TextView timeslot4Text;
    public TextView timeslot5Text;
    public TextView timeslot6Text;
    public TextView updateTimeText;
    public Button c2cButton;
    public Button c2gButton;
    public LightningPositionMapFragment mapFragment;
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
        pageName = localResReader.getResString("mainApp_mainMenu_lighting_location_");
        // The page is tracked by the base (FirebaseAnalyticsHelper.setCurrentScreen in onCreate).
        timeslot1Text = findViewById(R.id.lighting_legend_timeslot1);
        timeslot2Text = findViewById(R.id.lighting_legend_timeslot2);
        timeslot3Text = findViewById(R.id.lighting_legend_timeslot3);
        timeslot4Text = findViewById(R.id.lighting_legend_timeslot4);
        timeslot5Text = findViewById(R.id.lighting_legend_timeslot5);
        timeslot6Text = findViewById(R.id.lighting_legend_timeslot6);
        updateTimeText = findViewById(R.id.txt_update_time);
        c2cButton = findViewById(R.id.btn_c2c);
        c2cButton.setText(localResReader.getResString("lighting_c_to_c_title_"));
        c2cButton.setOnClickListener(v -> setLightingType("c2c"));
        c2gButton = findViewById(R.id.btn_c2g);
        c2gButton.setText(localResReader.getResString("lighting_c_to_g_title_"));
        c2gButton.setOnClickListener(v -> setLightingType("c2g"));
        mapFragment = new LightningPositionMapFragment();
        // mapFragment is used later by showLightingData and by share, so it is created and added
        // here before either can run.
        getSupportFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();
        // Restores the saved type's highlight. It also writes the type back, so any saved value
        // other than "c2g" is stored as "c2c".
        updateTypeButtons(preferenceControl.getLightningSelectedType());
        ForecastLoadTask loadLightingTask = new ForecastLoadTask();
        // Holding the activity in a WeakReference means the task's reference alone does not keep a
        // finished activity in memory.
        loadLightingTask.activityRef = new WeakReference<>(this);
        loadLightingTask.execute(new Void[0]);
    }

    @Override public final boolean onCreateOptionsMenu(Menu menu)
    {
        // The ids 52001, 52003 and 52004 are the ones matched in onOptionsItemSelected.
        menu.add(Menu.NONE, 52001, 52, localResReader.getResString("lighting_legend_"));
        menu.add(Menu.NONE, 52003, 57, localResReader.getResString("notes_"));
        // The value 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps share in the app bar.
        menu.add(0, 52004, 58, localResReader.getResString("share_")).setIcon(R.drawable.baseline_share_white).setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // super runs first, and its result is returned whichever case handles the item.
        boolean result = super.onOptionsItemSelected(menuItem);
        Intent intent;
        switch (menuItem.getItemId())
        {
            case 52001:
                startActivity(new Intent(this, LightingLegendActivity.class));
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                break;
            case 52003:
                intent = new Intent(this, LightningAgreementActivity.class);
                // With display_only set, the agreement screen shows the disclaimer instead of
                // forwarding back to this activity.
                intent.putExtra("display_only", true);
                startActivity(intent);
                break;
            // Share captures the legend view as a bitmap and passes it to the map fragment to
            // combine with the map. Any exception quietly cancels the share.
            case 52004:
                try
                {
                    View rootView = findViewById(R.id.legend_layout);
                    Bitmap bitmap = CommonLogic.createBitmapFromVisibleView(rootView, Bitmap.Config.ARGB_8888);
                    mapFragment.shareScreenshot(bitmap);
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

    public final void setLightingType(String type)
    {
        // Choosing the type that is already selected does nothing, which avoids a redundant
        // reload.
        if (preferenceControl.getLightningSelectedType().equals(type))
        {
            return;
        }
        // This must run before loadLightingData, because it stores the new type that
        // loadLightingData reads to pick the data set.
        updateTypeButtons(type);
        Disposable subscription = Single.fromCallable(this::loadLightingData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLightingData, Functions.ON_ERROR_MISSING);
        onCreateDisposable.add(subscription);
    }

    /**
     * Any failure while updating markers is swallowed and leaves the map as it was.
     */
    public final void showLightingData(LightningLocationData data)
    {
        try {
            mapFragment.refreshALL(this, data.getLightningList());
        } catch (Exception e) {
        }
    }

    public final LightningLocationData loadLightingData()
    {
        // Any stored type other than "c2c" selects the C2G data.
        return LightningUtils.parseData(
            "c2c".equals(preferenceControl.getLightningSelectedType())
            ? preferenceControl.getLightningC2C()
            : preferenceControl.getLightningC2G(), preferenceControl);
    }

    public final void updateTypeButtons(String type)
    {
        // Any value other than "c2g", including null, is treated as "c2c".
        boolean isC2G = "c2g".equals(type);
        if (isC2G)
        {
            preferenceControl.setLightningSelectedType("c2g");
            c2gButton.setBackground(getDrawable(R.drawable.button_gray_highlight));
            c2cButton.setBackground(getDrawable(R.drawable.button_gray));
        }
        else
        {
            preferenceControl.setLightningSelectedType("c2c");
            c2cButton.setBackground(getDrawable(R.drawable.button_gray_highlight));
            c2gButton.setBackground(getDrawable(R.drawable.button_gray));
        }
    }
}
