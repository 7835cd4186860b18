/*
 * Serves as the abstract base activity for the app's screens: it wraps each layout passed to
 * setContentView inside a shared action-bar layout with a left navigation drawer, builds the
 * function menu and up to six shortcut icons from a per-language menu resource and user
 * preferences, and manages a refresh button that also shows download progress. onCreate creates
 * helpers, lifecycle-scoped CompositeDisposables and view models and parses the menu list, which
 * the later setContentView call uses to build the drawer. onStart requests the permissions a
 * subclass lists in setPermissions and hands the outcome to onPermissionReturn. Shortcut edits go
 * through two ActionMode callbacks that persist to preferences, rebuild the icons and notify
 * menuChangeListener, and dialogs registered with addAutoDismiss are dismissed in onDestroy.
 */
package hko.CalleVo_v1_0;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import common.AppThemeUtils;
import common.CommonLogic;
import common.DownloadHelper;
import common.LocalResourceReader;
import common.MyLog;
import common.PermissionHelper;
import common.ResourceHelper;
import common.UpgradeHelper;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;
import common.preference.PreferenceControl;
import common.text.TextSizeUtils;
import common.vm.MyObservatoryViewModel;

import hko.UIComponent.BadgeImageView;
import hko.UIComponent.controller.FunctionMenuSubHeaderListAdapter;
import hko.chatbot.util.ChatbotUtils;
import hko.chatbot.vm.ChatbotViewModel;
import hko.facebook.FacebookActivity;
import hko.homepage.HomePageParser;
import hko.homepage.Homepage2Activity;
import hko.homepage.HomepageUIBuilder2;
import hko.vo.jsonconfig.JSONMenuItem;
import hko.vo.mainmenu.MainMenuItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public abstract class CalleVoFragmentActivity extends AppCompatActivity {

    /**
     * Item ids for the options menu entries added in onCreateOptionsMenu; onOptionsItemSelected
     * compares the selected item's id against MENU_REFRESH_ID to route the refresh tap.
     */
    public static final int MENU_REFRESH_ID = 90001;
    public static final int MENU_SHARE_ID = 90002;
    // also the maximum icon number in shortcut row.
    public static final int MENU_SHORT_CUT_MAX_NUMBER = 6;
    /**
     * The three accepted values of refreshButtonMode: always_show keeps the refresh icon visible,
     * never_show hides it and blocks the progress bar entirely, progress_bar_only shows the item
     * only while a download spinner is displayed. Any other string behaves like always_show,
     * because the checks only test for the other two.
     */
    public static final String REFRESH_BUTTON_ALWAYS_SHOW = "always_show";
    public static final String REFRESH_BUTTON_NEVER_SHOW = "never_show";
    public static final String REFRESH_BUTTON_PROGRESS_BAR_ONLY = "progress_bar_only";
    /**
     * result for share intent.
     */
    public static final int RESULT_ACTION_SEND = 1;

    public static final int REQUEST_CODE_ACCESS_LOCATION = 1000; // Arbitrary value used to identify when the location related permission request is returned
    public static final int REQUEST_CODE_ACCESS_BACKGROUND_LOCATION = 2000; // Arbitrary value used to identify when the location related permission request is returned
    /**
     * Two separate PreferenceControl instances are kept; note that getPrefControl returns
     * preferenceControl while getPrefController returns this older prefControl field.
     */
    @Deprecated
    public PreferenceControl prefControl; // should use the new one preferenceControl
    @Deprecated
    public DownloadHelper downloadHelper;
    @Deprecated
    public DownloadData downloadData;
    @Deprecated
    public CompositeDisposable compositeDisposable;/*Disposable for plain subscribes*/
    @Deprecated
    public CompositeDisposable onPauseDisposable;/*Disposable for subscribes cleared on the onPause cycle*/
    @Deprecated
    public CompositeDisposable onStopDisposable;/*Disposable for subscribes cleared on the onStop cycle*/
    /**
     * All the disposables created within onCreate should be under this
     */
    public CompositeDisposable onCreateDisposable;
    /**
     * Cleared in onPause, so subscriptions added after onResume stop when the activity leaves the
     * foreground and the container can be reused on the next resume.
     */
    public CompositeDisposable onResumeDisposable;
    /**
     * Cleared in onStop, pairing subscriptions made in onStart with the matching stop callback.
     */
    public CompositeDisposable onStartDisposable;
    /**
     * Title of the page.
     */
    public String pageName = "";
    /**
     * Sub title of the page.
     */
    public String pageSubTitle = "";
    /**
     * if the refresh button should be visible
     */
    public String refreshButtonMode = REFRESH_BUTTON_NEVER_SHOW;
    /**
     * Main preference accessor; read for theme, language, shortcuts and permission reminders
     * throughout the class.
     */
    public PreferenceControl preferenceControl;
    public LocalResourceReader localResReader;
    /**
     * Menu entry this screen was opened for, parsed in onCreate from the "sourcecode" intent
     * extra; stays null when the extra is missing or cannot be parsed.
     */
    public JSONMenuItem thisFunctionMenuItem;
    /**
     * Sorted function menu built by setupMenuList; the drawer adapter, shortcut lookup and the
     * add-shortcut action all read it, so it has to be loaded before setContentView builds the
     * drawer.
     */
    public List<JSONMenuItem> menuList;
    /**
     * Last value seen per key, consulted and updated by isCacheKeyExpired and emptied in
     * onDestroy.
     */
    public HashMap<String, String> cacheMap;
    /**
     * refresh button of the action bar, also used to show the download progress bar
     */
    public MenuItem refreshMenuItem;
    /**
     * Activity-scoped view model; setupMenuList publishes each freshly parsed menu list to its
     * menuListLiveData.
     */
    public MyObservatoryViewModel calleVoViewModel;

    public ActionMode mainMenuActionMode;
    /**
     * Adapter position of the drawer item chosen by long press, or -1 when nothing is selected;
     * MainMenuActionBarCallBack reads it to know which item to add.
     */
    public Integer mainMenuSelectedPosition = -1;
    public Vibrator vibrator;
    /**
     * Contextual action mode for removing left-menu shortcuts; set when a shortcut is long-pressed
     * and reset to null when that mode is destroyed.
     */
    public ActionMode shortcutActionMode;
    public FunctionMenuSubHeaderListAdapter menuListAdapter;

    /**
     * Set only in onDestroy so asynchronous work that outlives the activity can check it before
     * touching views.
     */
    public Boolean isActivityDestoryed = false;
    /**
     * True between doPreDownloadProcess and doPostDownloadProcess; onPrepareOptionsMenu uses it to
     * put the spinner back after the menu is rebuilt mid-download.
     */
    public Boolean isDownloading = false;

    /**
     * Optional callback run after a shortcut is added or removed, letting other UI built from the
     * shortcut preference refresh itself.
     */
    public MenuChangeListener menuChangeListener;

    /**
     * The list view of the left drawer.
     */
    public View mDrawerView;
    /**
     * Root drawer layout from the base layout; looked up again in setupNavationDrawer and
     * onNewIntent.
     */
    public DrawerLayout mDrawerLayout;
    /**
     * Created in setupNavationDrawer; onPostCreate, onOptionsItemSelected and
     * onConfigurationChanged use it, so a subclass must call setContentView during onCreate before
     * those callbacks run.
     */
    public ActionBarDrawerToggle mDrawerToggle;
    /**
     * Is left drawer (Navigation Drawer) visible?
     */
    public Boolean isLeftDrawerVisible = true;
    /**
     * Shared chatbot view model; its dialog-shown state decides whether the positioning toast may
     * appear.
     */
    public ChatbotViewModel chatbotViewModel;
    /**
     * Passed to ChatbotUtils.handleChatbotButton on each resume; a subclass clears it to keep the
     * chatbot button off its screen.
     */
    public boolean isAllowChatbot = true;
    /**
     * share intent displayed or not.
     */
    public boolean isShareIntentDisplayed;
    /**
     * permission request.
     */
    public List<String> permissionRequest = new ArrayList<>();
    /**
     * If there's deny permission, display a dialog describing it.
     */
    public Boolean isShowPermissionDenyDialog = true;

    /**
     * Kept so a previous positioning toast can be cancelled before a new one is shown, and when
     * the chatbot dialog opens.
     */
    public Toast positioningToast;

    /**
     * Dialogs to dismiss when the activity is destroyed; every access is synchronized on the list
     * itself.
     */
    public final List<Dialog> autoDismissDialogs = new ArrayList<>();

    public ChatbotViewModel getChatbotViewModel() {
        return chatbotViewModel;
    }

    public DownloadHelper getDownloadHelper() {
        return downloadHelper;
    }

    public DownloadData getDownloadData() {
        return downloadData;
    }

    public PreferenceControl getPrefControl() {
        return preferenceControl;
    }

    public PreferenceControl getPrefController() {
        return prefControl;
    }

    public void setRefreshButtonMode(String mode) {
        refreshButtonMode = mode;
    }

    public LocalResourceReader getLocalResourceReader() {
        return localResReader;
    }

    public List<JSONMenuItem> getMenuList() {
        return menuList;
    }

    /**
     * to check the page cached or not.
     *
     * @param key   key
     * @param value value
     * @return true if expired
     */
    public boolean isCacheKeyExpired(String key, String value) {
        // Records the new value on every call and reports whether it differs from the previous
        // one. Example: first call ("k","1") finds nothing and returns true; a repeat ("k","1")
        // returns false; then ("k","2") returns true. A stored empty string counts as no previous
        // value, so the result is true.
        String oldValue = cacheMap.get(key);
        if (StringUtils.isEmpty(oldValue)) {
            cacheMap.put(key, value);
            return true;
        } else {
            cacheMap.put(key, value);
            return !oldValue.contentEquals(value);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme selection: the homepage always uses the black theme, other screens use the theme
        // saved in preferences.
        super.onCreate(savedInstanceState);

        localResReader = new LocalResourceReader(this);
        prefControl = new PreferenceControl(this);
        preferenceControl = new PreferenceControl(this);
        downloadHelper = new DownloadHelper(this);
        downloadData = downloadHelper.getDownloadData();
        cacheMap = new HashMap<>();

        compositeDisposable = new CompositeDisposable();
        onPauseDisposable = new CompositeDisposable();
        onStopDisposable = new CompositeDisposable();
        onCreateDisposable = new CompositeDisposable();
        onResumeDisposable = new CompositeDisposable();
        onStartDisposable = new CompositeDisposable();

        if (this instanceof Homepage2Activity) {
            setTheme(R.style.HKO_Theme_Black);
        } else {
            setTheme(AppThemeUtils.getAppTheme(preferenceControl));
        }
        // The view model must exist before setupMenuList runs further down, since that method
        // writes into its LiveData.
        calleVoViewModel = new ViewModelProvider(this).get(MyObservatoryViewModel.class);
        chatbotViewModel = new ViewModelProvider(this).get(ChatbotViewModel.class);
        // When the chatbot dialog opens, any positioning toast still on screen is cancelled so it
        // does not overlap the dialog.
        chatbotViewModel.onIsChatbotDialogShownChanged().observe(this, isShown -> {
            if (isShown != null && isShown) {
                if (positioningToast != null) {
                    positioningToast.cancel();
                }
            }
        });

        // Subclass hook that fills permissionRequest; it has to run here so the list is ready when
        // onStart checks it.
        setPermissions();

        //set the first edit mode corresponding to the user preference
        if (preferenceControl.getMainMenuShortCut() == null) {
            preferenceControl.setMainMenuShortCut(preferenceControl.getMainMenuDefaultShortCut());
        }

        UpgradeHelper.upgradeAll(this, prefControl, preferenceControl);

        // A caller opening this screen from a menu entry passes that entry serialized as JSON
        // under "sourcecode"; parsing it gives the page title and the menu item this screen
        // represents. A malformed string leaves thisFunctionMenuItem null and the title unchanged.
        final String sourcecode = getIntent().getStringExtra("sourcecode");
        if (sourcecode != null && sourcecode.length() > 0) {
            try {
                thisFunctionMenuItem = CommonLogic.JSON_MAPPER.readValue(sourcecode, JSONMenuItem.class);
                thisFunctionMenuItem.setSourceString(sourcecode);

            } catch (IOException e) {
                thisFunctionMenuItem = null;
            }
            if (thisFunctionMenuItem != null) {
                pageName = thisFunctionMenuItem.getName();
            }
        }
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        // Show the home/up button that opens the drawer; a subclass that sets isLeftDrawerVisible
        // to false before this point keeps it hidden.
        if (isLeftDrawerVisible) {
            setNavigationDrawerVisiblilty(true);
        }

        setupMenuList();

        // The splash screen skips the connectivity check; other screens show a no-connection
        // dialog at creation time when offline.
        if (!(this instanceof calleVo_app_SplashScreen)) {
            validateConnectionStatus();
        }
    }

    /**
     * configure permission request for current activity.
     */
    public abstract void setPermissions();

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isLeftDrawerVisible) {
            // Aligns the toggle's hamburger icon with the drawer's open/closed state after any
            // saved state has been restored.
            mDrawerToggle.syncState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Request code 101 ties the answer to onRequestPermissionsResult. When everything is
        // already granted, onPermissionReturn is called directly with null arrays, so subclass
        // overrides must accept nulls.
        if (!PermissionHelper.hasPermissions(this, permissionRequest)) {
            ActivityCompat.requestPermissions(
                    this, permissionRequest.toArray(new String[0]), 101);
        } else {
            onPermissionReturn(null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Title and subtitle are reapplied on each resume so changes made while the screen was in
        // the background take effect.
        setAppTitle();
        setAppSubTitle();

        // The preference holds the string "true" when the menu must be rebuilt, for example after
        // a change elsewhere; only then are the menu list and drawer recreated.
        if ("true".equals(preferenceControl.getHomePageRefreshUIInd())) {
            setupMenuList();
            setupNavationDrawer();
        }

        FirebaseAnalyticsHelper.getInstance(this).setCurrentScreen(this);

        ChatbotUtils.handleChatbotButton(this, preferenceControl, isAllowChatbot);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receiving a new intent closes its drawer, and setIntent makes later
        // getIntent calls return the new intent instead of the original one.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.closeDrawers();
        setIntent(intent);
    }

    @Override
    public void onPause() {
        // clear the subscriptions bound to the resume / pause cycle
        onResumeDisposable.clear();
        onPauseDisposable.clear();
        super.onPause();
    }

    @Override
    public void onStop() {
        // clear the subscriptions bound to the start / stop cycle
        onStartDisposable.clear();
        onStopDisposable.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // dispose() on these two makes the containers dispose anything added afterwards, which
        // fits the end of the activity's life.
        onCreateDisposable.dispose();
        compositeDisposable.dispose();

        // Dismiss registered dialogs before the window goes away so Android does not report them
        // as leaked windows.
        autoDismiss();
        isActivityDestoryed = true;
        cacheMap.clear();
        super.onDestroy();
    }

    //The parameter included to show whether the parent activity does any downloading
    public void onDownloadAnimation(@Nullable AtomicInteger atomicInteger) {
        // Shows the progress bar when the counter already reports downloads in progress; otherwise
        // checks once more after 500 ms on the main thread, covering downloads that start just
        // after this call. A null counter never turns the bar on. Exceptions are swallowed.
        try {
            if (atomicInteger != null && atomicInteger.get() > 0) {
                doPreDownloadProcess();
            } else {
                onCreateDisposable.add(Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (atomicInteger != null && atomicInteger.get() > 0) {
                            doPreDownloadProcess();
                        }
                    }
                }));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hook called after a permission request finishes, or at once from onStart when nothing needs
     * asking; both arguments are null in the latter case.
     */
    public void onPermissionReturn(String[] permissions, int[] grantResults) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 101) {
            try {
                // Only request code 101, the one used in onStart, is handled here. Results are
                // logged to analytics, then a deny dialog may be shown.
                PermissionHelper.onPermissionNotGrant(this, permissions, grantResults);
                if (grantResults.length > 0) {
                    List<Integer> resultList = Arrays.asList(ArrayUtils.toObject(grantResults));
                    List<String> permissionList = Arrays.asList(permissions);
                    FirebaseAnalyticsHelper.getInstance(this).logPermission(permissionList, resultList);

                    // The deny dialog appears at most once per activity instance because the flag
                    // is cleared here. The location message is added only while its reminder
                    // preference is still on and that preference is switched off, so the location
                    // text is shown once across launches. With no message gathered no dialog is
                    // shown.
                    if (resultList.contains(PackageManager.PERMISSION_DENIED) && isShowPermissionDenyDialog) {
                        isShowPermissionDenyDialog = false;
                        String errorMsg = "";
                        if (permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (preferenceControl.getPermissionLocationReminder()) {
                                preferenceControl.setPermissionLocationReminder(false);
                                errorMsg += localResReader.getResString("location_deny_msg_") + "\n\n";
                            }
                        }

                        if (!"".equals(errorMsg)) {
                            errorMsg += localResReader.getResString("permission_deny_msg_footer_");
                            createReminderDialog(this, errorMsg);
                        }
                    }
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            } finally {
                // Inside finally so the subclass hook still runs when logging or the dialog
                // throws.
                try {
                    onPermissionReturn(permissions, grantResults);
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
            }
        }
    }

    public void onHomePageClick(View v) {
        FirebaseAnalyticsHelper.getInstance(this).logLeftMenu(Homepage2Activity.class);
        // CLEAR_TOP brings an existing homepage back and removes activities above it; finishing
        // this one leaves the homepage on top.
        Intent intent = new Intent(this, Homepage2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String menuString = "";

        //refresh button
        menuString = localResReader.getResString("homepage_refresh_");
        // Order 50 places the refresh item among other items by that weight; SHOW_AS_ACTION_ALWAYS
        // keeps it in the action bar instead of the overflow menu.
        refreshMenuItem = menu.add(0, MENU_REFRESH_ID, 50, menuString);
        refreshMenuItem
                .setIcon(R.drawable.refresh_icon)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Called whenever the menu is invalidated. Example: in progress_bar_only mode the item
        // starts hidden, but when isDownloading is true setProgressBarOn makes it visible again
        // with the spinner, so a menu rebuild during a download keeps showing progress.
        if (REFRESH_BUTTON_NEVER_SHOW.equals(refreshButtonMode)) {
            refreshMenuItem.setVisible(false);
        } else {
            refreshMenuItem.setVisible(!REFRESH_BUTTON_PROGRESS_BAR_ONLY.equals(refreshButtonMode));
            if (isDownloading) {
                setProgressBarOn();
            }
        }
        // call super so the menu gets drawn
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // With the drawer enabled, the toggle consumes the home icon tap to open or close the
        // drawer; without the drawer the home icon behaves as back.
        if (isLeftDrawerVisible) {
            // Pass the event to ActionBarDrawerToggle, if it returns
            // true, then it has handled the app icon
            if (mDrawerToggle.onOptionsItemSelected(item)) {
                CommonLogic.vibrate(vibrator, preferenceControl);
                return true;
            }
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }



        // Keep the live menu item so the spinner is attached to it, then run the subclass refresh
        // hook; the homepage also logs the tap.
        if (item.getItemId() == MENU_REFRESH_ID) {
            refreshMenuItem = item;
            refresh();
            CommonLogic.vibrate(vibrator, preferenceControl);
            if (this instanceof Homepage2Activity) {
                FirebaseAnalyticsHelper.getInstance(this).logHomepageAction("refresh");
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Subclass hook run when the refresh item is tapped; does nothing by default.
     */
    public void refresh() {
    }

    public void doPreDownloadProcess() {
        // Posted to the UI thread so background download code may call it; the isDownloading guard
        // means repeated calls attach the spinner only once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isDownloading) {
                    isDownloading = true;
                    setProgressBarOn();
                }

            }
        });
    }

    /**
     * Defers the progress-bar switch until the Completable is subscribed, letting it be chained in
     * front of a download stream.
     */
    public Completable preDownload() {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                doPreDownloadProcess();
            }
        });
    }


    public void doPostDownloadProcess() {
        // Removes the spinner and resets the flag on the UI thread; the flag is cleared even when
        // the button mode hides the bar.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setProgressBarOff();
                isDownloading = false;
            }
        });
    }

    public void setProgressBarOn() {
        // Replaces the refresh icon with the inflated progress layout; nothing happens in
        // never_show mode or before onCreateOptionsMenu has created the item.
        if (!REFRESH_BUTTON_NEVER_SHOW.equals(refreshButtonMode)) {
            if (refreshMenuItem != null) {
                refreshMenuItem.setVisible(true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshMenuItem.setActionView(LayoutInflater.from(CalleVoFragmentActivity.this).inflate(R.layout.default_progress_bar, null));
                    }
                });
            }
        }
    }

    public void setProgressBarOff() {
        if (!REFRESH_BUTTON_NEVER_SHOW.equals(refreshButtonMode)) {
            if (refreshMenuItem != null) {
                // In progress_bar_only mode the item exists only to host the spinner, so it is
                // hidden once loading ends; in always_show mode the plain icon returns.
                if (REFRESH_BUTTON_PROGRESS_BAR_ONLY.equals(refreshButtonMode)) {
                    refreshMenuItem.setVisible(false);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshMenuItem.setActionView(null);
                    }
                });
            }
        }
    }

    /**
     * Build the shortcut icons into the given group.
     *
     * @param root       container of the icons
     * @param layoutId   layout of a single icon
     * @param isEditable editable
     * @param type       type of current page
     */
    public void buildShortcutIconGroup(ViewGroup root, int layoutId, boolean isEditable, ShortCutType type) {
        // Clears the container, then adds one view per saved shortcut up to
        // MENU_SHORT_CUT_MAX_NUMBER. Each real view is tagged with its JSONMenuItem;
        // ShortcutActionBarCallBack later rebuilds the saved list from those tags.
        root.removeAllViews();
        int currentViewSize = 0;
        ArrayList<JSONMenuItem> shortCut = (ArrayList<JSONMenuItem>) preferenceControl.getMainMenuShortcut(menuList);
        if (shortCut != null && shortCut.size() > 0) {
            for (int i = 0; i < MENU_SHORT_CUT_MAX_NUMBER && i < shortCut.size(); i++) {
                View view;
                // The facebook entry gets its own layout depending on where the row sits; a type
                // other than the two listed would give layout id 0.
                if (shortCut.get(i).getId().equals("facebook")) {
                    // the facebook shortcut acts as a badge
                    JSONMenuItem lastClickMenuItem = shortCut.get(i);
                    int facebookLayoutId;
                    switch (type) {
                        case LEFT_MENU:
                            facebookLayoutId = R.layout.main_menu_icon;
                            break;
                        case LOWER_BAR:
                            facebookLayoutId = R.layout.homepage_menu_shortcut_facebook_icon;
                            break;
                        default:
                            facebookLayoutId = 0;
                            break;
                    }
                    ViewGroup menuIcon = (ViewGroup) LayoutInflater.from(this).inflate(facebookLayoutId, null);
                    view = menuIcon;
                    // Zero width with weight 1 makes every icon take an equal share of the row's
                    // width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.weight = 1.0F;
                    menuIcon.setLayoutParams(params);
                    ImageView menuIconImg = menuIcon.findViewById(R.id.menu_icon);
                    switch (type) {
                        case LEFT_MENU:
                            menuIconImg.setImageResource(localResReader.getDrawableIdIgnoreLang(lastClickMenuItem.getIconAliasId2()));
                            if (isEditable) {
                                menuIcon.setOnLongClickListener(getShortcutOnLongClickEvent(this));
                            }
                            break;
                        case LOWER_BAR:
                            // In the lower bar, the homepage builder wraps the inflated view into
                            // a facebook badge and the returned view replaces it in the row.
                            menuIcon = new HomepageUIBuilder2(prefControl, localResReader).buildFacebookBadge(menuIcon);
                            view = menuIcon;
                            break;
                        default:
                            break;
                    }
                    if (lastClickMenuItem != null) {
                        Class<?> theClass = null;
                        if (!StringUtils.isEmpty(lastClickMenuItem.getTargetClassName())) {
                            try {
                                // The target activity is resolved by class name at runtime; when
                                // it cannot be found the error is logged and the icon gets no
                                // click listener.
                                theClass = Class.forName(lastClickMenuItem.getTargetClassName());
                            } catch (ClassNotFoundException e) {
                                MyLog.e("MY_OB_ERROR", "No Class Found", e);
                            }
                        }

                        menuIconImg.setContentDescription(lastClickMenuItem.getName());

                        if (theClass != null) {
                            Intent viewIntent = new Intent(this, theClass);
                            viewIntent.putExtra("sourcecode", lastClickMenuItem.getSourceString());
                            viewIntent.putExtra("fragment_index", lastClickMenuItem.getFragmentIndex());
                            viewIntent.putExtra("app_menu_id", lastClickMenuItem.getId());
                            menuIcon.setOnClickListener(getShortcutOnClickListener(viewIntent, lastClickMenuItem));
                        }
                    }
                } else {
                    view = createShortcutView(shortCut.get(i), layoutId, isEditable, type);
                }
                view.setTag(shortCut.get(i)); //label the view with corresponding menu item
                root.addView(view);
                currentViewSize++;
            }
        }

        //filling up the remaining to make the layout looks symmetry
        for (int i = MENU_SHORT_CUT_MAX_NUMBER - currentViewSize; i > 0; i--) {
            View view = createShortcutView(null, layoutId, isEditable, type);
            root.addView(view);
        }

        root.refreshDrawableState();
        // Only the left menu has the hint text that depends on how many shortcuts exist.
        if (type == ShortCutType.LEFT_MENU) {
            resetShortcutChildVisibility();
        }
    }

    /**
     * Build the left menu Shortcuts.
     *
     */
    public final void buildLeftMenuShortcuts() {
        // Fills the hint label with the bookmark title, then builds an editable icon row in the
        // left drawer's shortcut table.
        final TextView shortcutHint = findViewById(R.id.text);

        String title = localResReader.getResString("homepage_bookmark_");
        shortcutHint.setText(title);

        final ViewGroup menuGroup = findViewById(R.id.shortcut_icon_table);
        buildShortcutIconGroup(menuGroup, R.layout.main_menu_icon, true, ShortCutType.LEFT_MENU);
    }

    /**
     * Put the corresponding UI icon setting for shortcut row.
     *
     * @param lastClickMenuItem last click (optional)
     * @param menuIcon          menu icon
     * @param isEditable        editable
     * @param type              type of current page
     */
    public final void bindShortcutView(@Nullable JSONMenuItem lastClickMenuItem, BadgeImageView menuIcon, boolean isEditable, ShortCutType type) {
        // Rebinds an existing BadgeImageView instead of inflating a new one, as
        // configLowerBarShortcut does for fixed slots. The tag is reset first so a "facebook"
        // marker from an earlier binding does not stay on a plain shortcut.
        Class<?> theClass = null;
        menuIcon.setTag(null);
        if (lastClickMenuItem != null) {
            //Setup the shortcut menuItem icon
            menuIcon.setImageResource(localResReader.getDrawableIdIgnoreLang(lastClickMenuItem.getIconAliasId2()));
            menuIcon.setContentDescription(lastClickMenuItem.getName());
            // check the class is still valid as the version is updating

            if (!StringUtils.isEmpty(lastClickMenuItem.getTargetClassName())) {
                try {
                    // Also catches NoClassDefFoundError, which Class.forName can throw when a
                    // class is present but cannot be linked.
                    theClass = Class.forName(lastClickMenuItem.getTargetClassName());
                } catch (ClassNotFoundException | NoClassDefFoundError e) {
                    MyLog.e("MY_OB_ERROR", "No Class Found", e);
                }
            }

            if (theClass != null) {
                Intent viewIntent = new Intent(this, theClass);
                viewIntent.putExtra("sourcecode",
                        lastClickMenuItem.getSourceString()); // give the targeted class the source code for finding which record the user intends to view
                viewIntent.putExtra("fragment_index", lastClickMenuItem.getFragmentIndex());
                viewIntent.putExtra("app_menu_id", lastClickMenuItem.getId());

                menuIcon.setOnClickListener(getShortcutOnClickListener(viewIntent, lastClickMenuItem));
            }
            if (isEditable) {
                menuIcon.setOnLongClickListener(getShortcutOnLongClickEvent(this));
            }
            menuIcon.setVisibility(View.VISIBLE);
        } else {
            menuIcon.setImageDrawable(null);
            // An empty slot is INVISIBLE rather than GONE so it still occupies its place in the
            // row.
            menuIcon.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Inflates a fresh icon from layoutId and configures it like bindShortcutView does. A null
     * item gives a blank placeholder with only layout params, used to pad rows in
     * buildShortcutIconGroup.
     */
    public final View createShortcutView(JSONMenuItem lastClickMenuItem, int layoutId, boolean isEditable, ShortCutType type) {
        ViewGroup menuIcon = (ViewGroup) LayoutInflater.from(this).inflate(layoutId, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        // Evaluates to a weight of 1.0, giving each icon an equal share of the row.
        params.weight = Float.parseFloat("1");
        menuIcon.setLayoutParams(params);

        Class<?> theClass = null;

        if (lastClickMenuItem != null) {
            ImageView menuIconImg = menuIcon.findViewById(R.id.menu_icon);

            //Setup the shortcut menuItem icon
            menuIconImg.setImageResource(localResReader.getDrawableIdIgnoreLang(lastClickMenuItem.getIconAliasId2()));
            menuIconImg.setContentDescription(lastClickMenuItem.getName());



            // check the class is still valid as the version is updating

            if (!StringUtils.isEmpty(lastClickMenuItem.getTargetClassName())) {
                try {
                    theClass = Class.forName(lastClickMenuItem.getTargetClassName());
                } catch (NoClassDefFoundError | ClassNotFoundException e) {
                    MyLog.e("MY_OB_ERROR", "No Class Found", e);
                }
            }

            if (theClass != null) {
                Intent viewIntent = new Intent(this, theClass);
                viewIntent.putExtra("sourcecode", lastClickMenuItem.getSourceString()); // give the targeted class the source code for finding which record the user intends to view
                viewIntent.putExtra("fragment_index", lastClickMenuItem.getFragmentIndex());
                viewIntent.putExtra("app_menu_id", lastClickMenuItem.getId());
                menuIcon.setOnClickListener(getShortcutOnClickListener(viewIntent, lastClickMenuItem));
            }
            if (isEditable) {
                menuIcon.setOnLongClickListener(getShortcutOnLongClickEvent(this));
            }
        }

        return menuIcon;
    }

    /**
     * Configure lower bar shortcut.
     *
     * @param view shortcut view
     * @param isEditable if the short is editable.
     */
    public void configLowerBarShortcut(ViewGroup view, boolean isEditable) {
        // Returns quietly when the given view does not contain the bottom shortcut panel, so
        // screens without it may call this too.
        if (view == null) return;
        ViewGroup panel = view.findViewById(R.id.fix_bottom_shortcut_panel);
        if (panel == null) return;
        List<JSONMenuItem> shortCut = preferenceControl.getMainMenuShortcut(menuList);

        // When the user has turned the homepage shortcut bar on, each of the six fixed slots is
        // rebound; otherwise the panel is hidden.
        if (preferenceControl.getHomePageWidgetShortcut()) {
            /// Set Shortcut on Homepage Bottom Menu
            for (int i = 0; i < MENU_SHORT_CUT_MAX_NUMBER; i++) {
                // Slot views are found by resource name built from the index, e.g. i = 2 gives
                // "shortcut2"; Locale.ENGLISH keeps the digits ASCII regardless of the device
                // locale.
                BadgeImageView shortcutImg = panel.findViewById(localResReader.getLayoutIdIgnoreLang(String.format(Locale.ENGLISH, "shortcut%d", i)));
                shortcutImg.configAsImageView();
                if (i < shortCut.size()) {
                    if (shortCut.get(i).getId().equals("facebook")) {
                        //tell the badge that now it acts as facebook badge
                        JSONMenuItem lastClickMenuItem = shortCut.get(i);
                        ShortCutType type = ShortCutType.LOWER_BAR;

                        Class<?> theClass = null;
                        // Marks this slot as the facebook badge so code reading the tag can
                        // recognise it.
                        shortcutImg.setTag("facebook");

                        if (lastClickMenuItem != null) {
                            //Setup the shortcut menuItem icon
                            switch (type) {
                                case LEFT_MENU:
                                    shortcutImg.setImageResource(localResReader.getDrawableIdIgnoreLang(lastClickMenuItem.getIconAliasId2()));
                                    if (isEditable) {
                                        shortcutImg.setOnLongClickListener(getShortcutOnLongClickEvent(this));
                                    }
                                    break;
                                case LOWER_BAR:
                                    // The homepage builder turns the slot into the facebook badge.
                                    new HomepageUIBuilder2(prefControl, localResReader).configFacebookBadge(shortcutImg);
                                    break;
                            }
                            // check the class is still valid as the version is updating

                            if (!StringUtils.isEmpty(lastClickMenuItem.getTargetClassName())) {
                                try {
                                    theClass = Class.forName(lastClickMenuItem.getTargetClassName());
                                } catch (ClassNotFoundException e) {
                                    MyLog.e("MY_OB_ERROR", "No Class Found", e);
                                }
                            }

                            shortcutImg.setContentDescription(lastClickMenuItem.getName());

                            if (theClass != null) {
                                Intent viewIntent = new Intent(this, theClass);
                                viewIntent.putExtra("sourcecode", lastClickMenuItem.getSourceString()); // give the targeted class the source code for finding which record the user intends to view
                                viewIntent.putExtra("fragment_index", lastClickMenuItem.getFragmentIndex());
                                viewIntent.putExtra("app_menu_id", lastClickMenuItem.getId());

                                shortcutImg.setOnClickListener(getShortcutOnClickListener(viewIntent, lastClickMenuItem));
                            }
                        }
                        shortcutImg.setVisibility(View.VISIBLE);
                    } else {
                        bindShortcutView(shortCut.get(i), shortcutImg, isEditable, ShortCutType.LOWER_BAR);
                    }
                } else {
                    // Slots beyond the saved shortcuts are cleared and made invisible.
                    bindShortcutView(null, shortcutImg, isEditable, ShortCutType.LOWER_BAR);
                }
            }

            panel.setVisibility(View.VISIBLE);
        } else {
            //not visible at all
            panel.setVisibility(View.INVISIBLE);
        }

        panel.invalidate();
    }


    /**
     * reset the shortcut child visibility.
     */
    public void resetShortcutChildVisibility() {

        // The hint is hidden only when all six shortcut slots are filled; with fewer, the hint
        // text is shown above the still-visible icon row.
        final List<JSONMenuItem> shortCut = preferenceControl.getMainMenuShortcut(menuList);
        final TextView shortcutHint = findViewById(R.id.shortcut_hints);
        final ViewGroup menuGroup = findViewById(R.id.shortcut_icon_table);
        if (shortCut != null && shortCut.size() == MENU_SHORT_CUT_MAX_NUMBER) {
            shortcutHint.setVisibility(View.GONE);
            menuGroup.setVisibility(View.VISIBLE);
        } else {
            shortcutHint.setVisibility(View.VISIBLE);
            menuGroup.setVisibility(View.VISIBLE);
            String title = localResReader.getResString("homepage_bookmark_hints_");
            shortcutHint.setText(title);
        }
    }

    public void setupNavationDrawer() {
        // Builds a new toggle bound to the drawer layout; the zero string ids mean no
        // accessibility description is given for open and close.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, 0, 0) {
            @Override
            public void onDrawerClosed(View view) {
                // Closing the drawer ends any pending add-shortcut selection and clears
                // highlighted list items.
                if (mainMenuActionMode != null) {
                    mainMenuActionMode.finish();
                    mainMenuSelectedPosition = -1;
                }
                clearMenuSelection();
            }

            @Override
            public void onDrawerOpened(View view) {
            }
        };
        if (isLeftDrawerVisible) {
            mDrawerToggle.syncState();
        }
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        ListView mDrawerList = findViewById(R.id.left_drawer);
        mDrawerView = mDrawerList;
        // The adapter is built from menuList, so setupMenuList must have run before this; onCreate
        // does so before any subclass calls setContentView.
        menuListAdapter = new FunctionMenuSubHeaderListAdapter(this, menuList);
        mDrawerList.setAdapter(menuListAdapter);
        mDrawerList.setOnItemClickListener(getNavationDrawerOnClickEvent(this));
        mDrawerList.setOnItemLongClickListener(getNavigationDrawerOnLongClickEvent(this));

        final TextView homePage = findViewById(R.id.home_page);
        homePage.setText(localResReader.getResString("homepage_"));
        // The shortcut row inside the drawer is rebuilt together with the list.
        buildLeftMenuShortcuts();
    }

    public void setupMenuList() {
        String lang = preferenceControl.getLanguage();
        // The menu definition is a text resource chosen by the current language, e.g. the path
        // "text/front_page/menu_" followed by the language code; the same text also supplies the
        // order of the sub-header groups.
        String menuAddress = ResourceHelper.GetAllText(this, "text/front_page/menu_" + lang);
        menuList = HomePageParser.parseMenuList(menuAddress, this);
        if (menuList != null) {
            FunctionMenuSubHeaderListAdapter.setGroupOrderList(HomePageParser.parseSubHeaderOrder(menuAddress));
            // Sorting uses JSONMenuItem's comparator, reached through a throwaway instance because
            // it is an inner class.
            Collections.sort(menuList, (new JSONMenuItem()).new MenuItemCompare());
        }

        // setValue posts synchronously, so this must run on the main thread, as it does from
        // onCreate and onResume.
        calleVoViewModel.menuListLiveData.setValue(menuList);
    }

    public AdapterView.OnItemClickListener getNavationDrawerOnClickEvent(final CalleVoFragmentActivity parent) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
                try {
                    // Position indexes the adapter's display list, which is what the drawer shows.
                    // The click is recorded in preferences and analytics before the target
                    // activity starts with the item's JSON, fragment index and menu id. Any
                    // exception is logged and the tap is ignored.
                    CommonLogic.vibrate(vibrator, preferenceControl);
                    /*
                     * Retrieve the selected menu item object and thus have get
                     * the data such as actual Activity class for starting
                     */
                    JSONMenuItem selectedMenuItem = (JSONMenuItem) menuListAdapter
                            .getDisplayList().get(position);
                    // Retrieve the activity class associated with the menu element

                    Class<?> theClass = null;
                    if (!StringUtils.isEmpty(selectedMenuItem.getTargetClassName())) {
                        try {
                            theClass = Class.forName(selectedMenuItem
                                    .getTargetClassName());
                        } catch (ClassNotFoundException e) {
                            MyLog.e("MY_OB_ERROR", "No Class Found", e);
                        }
                    }

                    if (theClass != null) {
                        //Store in cache
                        MainMenuItem.onClickMainMenuItem(new PreferenceControl(parent), selectedMenuItem.getId());
                        FirebaseAnalyticsHelper.getInstance(parent).logLeftMenu(theClass, selectedMenuItem);

                        Intent viewIntent = new Intent(CalleVoFragmentActivity.this,
                                theClass);
                        viewIntent.putExtra("sourcecode", selectedMenuItem.getSourceString()); // give the targeted class the source code for finding which record the user intends to view
                        viewIntent.putExtra("fragment_index", selectedMenuItem.getFragmentIndex());
                        viewIntent.putExtra("app_menu_id", selectedMenuItem.getId());
                        startActivity(viewIntent);
                        // Opening the facebook screen also starts a background fetch of new posts.
                        if (FacebookActivity.class.isAssignableFrom(theClass)) {//if the target is facebookActivity, get new facebook post from the web.
                            new Homepage2Activity.DownloadFacebookPostsAsyncTask(parent).execute(true);
                        }
                    }

                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }

            }
        };
    }

    public AdapterView.OnItemLongClickListener getNavigationDrawerOnLongClickEvent(final AppCompatActivity parent) {
        return new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> viewParent, View view,
                                           int position,
                                           long id) {
                // Clears any shortcut selection first so a main-menu selection and a shortcut
                // selection are never active together.
                ViewGroup menuGroup = findViewById(R.id.shortcut_icon_table);
                for (int i = 0; i < menuGroup.getChildCount(); i++) {
                    menuGroup.getChildAt(i).setSelected(false);
                }
                menuGroup.refreshDrawableState();

                ListView mDrawerList = findViewById(R.id.left_drawer);

                // Long-pressing the already selected item deselects it and ends the action mode;
                // pressing another item starts the add-shortcut action mode and selects only that
                // item.
                if (mainMenuSelectedPosition == position) {
                    ((FunctionMenuSubHeaderListAdapter) mDrawerList.getAdapter()).deselectItem(position, view);
                    mainMenuSelectedPosition = -1;
                    if (mainMenuActionMode != null) {
                        mainMenuActionMode.finish();
                    }
                    mainMenuActionMode = null;
                } else {
                    mainMenuActionMode = parent.startSupportActionMode(new MainMenuActionBarCallBack());
                    // Only support single selection
                    ((FunctionMenuSubHeaderListAdapter) mDrawerList.getAdapter()).selectItem(position, view);
                    mainMenuSelectedPosition = position;
                }

                return true;
            }


        };
    }

    public View.OnClickListener getShortcutOnClickListener(final Intent viewIntent, final JSONMenuItem menuItem) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click for the menu's click tracking, then opens the target;
                // failures, such as a missing activity, are swallowed.
                try {
                    MainMenuItem.onClickMainMenuItem(preferenceControl, menuItem.getId());
                    startActivity(viewIntent);
                } catch (Exception e) {
                }
            }
        };
    }

    public View.OnLongClickListener getShortcutOnLongClickEvent(final AppCompatActivity parent) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Toggles the pressed shortcut's selected state. Several shortcuts can end up
                // selected, and ShortcutActionBarCallBack removes every selected child.
                // Unselecting finishes the action mode.
                CommonLogic.vibrate(vibrator, preferenceControl);
                if (!v.isSelected()) {
                    shortcutActionMode = parent.startSupportActionMode(new ShortcutActionBarCallBack());
                    v.setSelected(true);
                } else {
                    v.setSelected(false);

                    if (shortcutActionMode != null) {
                        shortcutActionMode.finish();
                    }
                }
                return true;
            }
        };
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Forwarded so the drawer toggle updates its icon for the new configuration.
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Set navigation icon visibility.
     *
     * @param visibilty visibility
     */
    public void setNavigationDrawerVisiblilty(final boolean visibilty) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Both the home button and the up indicator follow the same flag, so the drawer icon
            // is either fully usable or absent.
            actionBar.setHomeButtonEnabled(visibilty);// setting this to true allow onOptionItemSelected() to receive events from left navigation drawer icon (R.id.home), otherwise events from this icon will be ignored
            actionBar.setDisplayHomeAsUpEnabled(visibilty);
        }
    }

    @Override
    public void setContentView(int layoutId) {
        // Inflated without a parent and routed through setContentView(View) so every layout is
        // wrapped in the drawer base layout.
        final View rootView = LayoutInflater.from(this).inflate(layoutId, null);
        setContentView(rootView);
    }

    /**
     * Implemented by screens that need to hear about shortcut additions and removals.
     */
    public interface MenuChangeListener {
        void onMenuChange();
    }

    /**
     * Where a shortcut row lives: LEFT_MENU is the editable row in the drawer, LOWER_BAR the
     * homepage bottom panel; it selects layouts and facebook badge handling.
     */
    public enum ShortCutType {
        /**
         * Left menu.
         */
        LEFT_MENU,



        /**
         * Lower bar.
         */
        LOWER_BAR,
    }

    /**
     * Action mode for removing left-menu shortcuts. The menu item id add_shorcut is reused here,
     * but its content description is the remove text.
     */
    public class ShortcutActionBarCallBack implements ActionMode.Callback {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            CommonLogic.vibrate(vibrator, preferenceControl);
            switch (itemId) {
                case R.id.add_shorcut: {
                    ViewGroup menuGroup = findViewById(R.id.shortcut_icon_table);

                    // Selected views are gathered first and removed afterwards, since removing
                    // while iterating by index would skip children.
                    ArrayList<View> childView2Remove = new ArrayList<>();
                    for (int i = 0; i < menuGroup.getChildCount(); i++) {
                        View view = menuGroup.getChildAt(i);
                        if (view.isSelected()) {
                            childView2Remove.add(view);
                            // Log remove shortcut
                            FirebaseAnalyticsHelper.getInstance(CalleVoFragmentActivity.this).logShortCut(Event.Shortcut.REMOVE, (JSONMenuItem) view.getTag(), ShortCutType.LEFT_MENU);
                        }
                    }

                    for (View v : childView2Remove) {
                        menuGroup.removeView(v);
                    }

                    // Store all currents menu item to preference
                    ArrayList<JSONMenuItem> jsonList = new ArrayList<>();
                    // Rebuilds the saved list from the remaining children's tags in display order;
                    // untagged placeholders are skipped. The row is then rebuilt, padding back up
                    // to six.
                    for (int i = 0; i < menuGroup.getChildCount(); i++) {
                        View view = menuGroup.getChildAt(i);
                        if (((JSONMenuItem) view.getTag()) != null) {
                            jsonList.add((JSONMenuItem) view.getTag());
                        }
                    }

                    preferenceControl.setMainMenuShortcut(jsonList);
                    buildLeftMenuShortcuts();
                    resetShortcutChildVisibility();

                    // Finishing triggers onDestroyActionMode, which clears the stored mode and the
                    // main-menu selection.
                    shortcutActionMode.finish();

                    if (menuChangeListener != null) {
                        menuChangeListener.onMenuChange();
                    }
                    return true;
                }
                default:
                    return false;
            }
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater menuInflater = mode.getMenuInflater();
            menuInflater.inflate(R.menu.mainmenu_shorcut_actionmode_contextual_menu, menu);

            MenuItem item = menu.findItem(R.id.add_shorcut);
            if (item != null) {
                MenuItemCompat.setContentDescription(item, localResReader.getResString("base_remove_"));
            }

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resets state shared with the main-menu action mode so a new selection starts clean.
            shortcutActionMode = null;
            mainMenuSelectedPosition = -1;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed in this callback.
            return false;
        }
    }

    /**
     * Action mode for adding the drawer item at mainMenuSelectedPosition to the saved shortcuts.
     */
    public class MainMenuActionBarCallBack implements ActionMode.Callback {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            CommonLogic.vibrate(vibrator, preferenceControl);
            switch (itemId) {
                case R.id.add_shorcut: {
                    ArrayList<JSONMenuItem> shorcutList = (ArrayList<JSONMenuItem>) preferenceControl.getMainMenuShortcut(menuList);
                    JSONMenuItem addItem = (JSONMenuItem) menuListAdapter.getDisplayList().get(mainMenuSelectedPosition);

                    // A duplicate shows a toast and returns false, leaving the action mode open.
                    // When six shortcuts already exist, the toast text is formatted with the
                    // limit, e.g. 6, and nothing is saved.
                    if (JSONMenuItem.containInList(shorcutList, addItem)) {
                        Toast.makeText(CalleVoFragmentActivity.this, localResReader.getResString("homepage_menu_already_added_string_desc_"), Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        int size = shorcutList.size();
                        int allowSize = MENU_SHORT_CUT_MAX_NUMBER;
                        if (size < allowSize) {
                            // The stored item is taken from menuList by matching id, rather than
                            // from the adapter's display list.
                            for (JSONMenuItem listedItem : menuList) {
                                if (addItem.getId().equals(listedItem.getId())) {
                                    shorcutList.add(listedItem);
                                    // Logging add shortcut
                                    FirebaseAnalyticsHelper.getInstance(CalleVoFragmentActivity.this).logShortCut(Event.Shortcut.ADD, listedItem , ShortCutType.LEFT_MENU);
                                }
                            }
                        } else {
                            Toast.makeText(CalleVoFragmentActivity.this, String.format(localResReader.getResString("homepage_menu_at_most_n_string_desc_"), allowSize), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }

                    // Persist first, then clear the highlight, end the mode and rebuild the drawer
                    // row so it shows the new icon.
                    preferenceControl.setMainMenuShortcut(shorcutList);
                    clearMenuSelection();
                    mainMenuActionMode.finish();
                    mainMenuSelectedPosition = -1;
                    buildLeftMenuShortcuts();
                    if (menuChangeListener != null) {
                        menuChangeListener.onMenuChange();
                    }
                    return true;
                }
                default:
                    return false;
            }
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater menuInflater = mode.getMenuInflater();
            menuInflater.inflate(R.menu.mainmenu_actionmode_contextual_menu, menu);

            MenuItem item = menu.findItem(R.id.add_shorcut);

            if (item != null) {
                MenuItemCompat.setContentDescription(item, localResReader.getResString("base_add_"));
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends, including the back key, so the selection never outlives
            // the mode.
            mainMenuActionMode = null;
            mainMenuSelectedPosition = -1;
            clearMenuSelection();
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    }

    public void clearMenuSelection() {
        // Clears both the adapter's selection state and the rows on screen.
        ListView mDrawerList = findViewById(R.id.left_drawer);
        ((FunctionMenuSubHeaderListAdapter) mDrawerList.getAdapter()).clearListSelection();
        menuListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setContentView(View view) {

        // Every screen's content goes into main_content_container of the shared base layout, and
        // the drawer is set up right after, so all subclasses get it.
        final View rootView = LayoutInflater.from(this).inflate(R.layout.action_bar_base_layout, null);
        final ViewGroup contentContainer = rootView.findViewById(R.id.main_content_container);
        contentContainer.addView(view);
        super.setContentView(rootView);

        setupNavationDrawer();
    }

    /**
     * pop up a web view with content.
     * this operations will cancel previous behavior.
     *
     * @param webView webview
     * @param prefix  half html prefix
     * @param texts   array content
     * @param suffix  half html suffix
     */
    public void popUpWebView(@NonNull final WebView webView, @Nullable String prefix, @NonNull String[] texts, @NonNull String suffix) {
        popUpWebView(webView, prefix, Arrays.asList(texts), suffix);
    }

    /**
     * pop up a web view with content.
     * this operations will cancel previous behavior.
     *
     * @param webView webview
     * @param prefix  half html prefix
     * @param texts   array content
     * @param suffix  half html suffix
     */
    public void popUpWebView(@NonNull WebView webView, @Nullable String prefix, @NonNull List<String> texts, @NonNull String suffix) {
        // Blanks the WebView first so earlier content is not shown while the new text loads. With
        // several subscribeOn calls the one nearest the source wins, so the blanking runs on the
        // main thread. The texts are resource paths read and concatenated on an io thread, wrapped
        // with prefix (null becomes empty) and suffix, then loaded on the main thread.
        compositeDisposable.add(Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                webView.loadUrl("about:blank");
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .andThen(Observable.<String>create(emitter -> {
                            // join the content of all the given texts
                            StringBuilder text = new StringBuilder();
                            for (String file : texts) {
                                text.append(ResourceHelper.GetAllText(this, file));
                            }
                            emitter.onNext(text.toString());
                            emitter.onComplete();
                        })
                        .subscribeOn(Schedulers.io())
                        .map(html -> StringUtils.defaultString(prefix) + html + suffix))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // A null base URL loads the HTML as an opaque document; relative links in
                        // the text do not resolve against any site.
                        webView.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
                        webView.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * pop up a web view with content.
     * this operations will cancel previous behavior.
     *
     * @param webView webview
     * @param text    content
     */
    public void popUpWebView(@NonNull WebView webView, @Nullable String prefix, @NonNull String text, @NonNull String suffix) {
        // Single text resource wrapped in a one-item list.
        popUpWebView(webView, prefix, Collections.singletonList(text), suffix);
    }

    /**
     * pop up a web view with content.
     * this operations will cancel previous behavior.
     *
     * @param webView webview
     * @param text    content
     * @param suffix  half html suffix
     */
    public void popUpWebView(@NonNull WebView webView, @NonNull String text, @NonNull String suffix) {
        popUpWebView(webView, null, Collections.singletonList(text), suffix);
    }

    /**
     * pop up a web view with content.
     * this operations will cancel previous behavior.
     *
     * @param webView webview
     * @param texts   file list *
     */
    public void popUpWebView(@NonNull WebView webView, @NonNull String[] texts, @NonNull String suffix) {
        popUpWebView(webView, null, Arrays.asList(texts), suffix);
    }

    /**
     * switch fragment in this activity.
     *
     * @param container containerID
     * @param fragment  fragment
     * @param tag       tag
     * @param undo      push into stack or not.
     */
    public void switchFragment(int container, Fragment fragment, String tag, boolean undo) {
        // Replaces whatever is in the container; with undo true the transaction joins the back
        // stack so back restores the previous fragment. commit() throws IllegalStateException if
        // called after the activity state has been saved.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction tran = fragmentManager.beginTransaction();
        tran.replace(container, fragment, tag);
        tran.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (undo) {
            tran.addToBackStack(null);
        }
        tran.commit();
    }

    /**
     * configure the app title.
     *
     * @param title title
     */
    public void setAppTitle(@NonNull String title) {
        // Stores the title before applying it so later resumes reapply the same value.
        this.pageName = title;
        setAppTitle();
    }

    public void setAppTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // An empty page name falls back to a default localized title.
            if (StringUtils.isEmpty(pageName)) {
                actionBar.setTitle(localResReader.getResString("widget_NoWarning_Title_"));
            } else {
                actionBar.setTitle(pageName);
            }
        }
    }

    /**
     * configure the sub title.
     *
     * @param title title
     */
    public void setAppSubTitle(@NonNull String title) {
        this.pageSubTitle = title;
        setAppSubTitle();
    }

    public void setAppSubTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The subtitle is only applied when a title exists, avoiding a subtitle under the
            // fallback title.
            if (!StringUtils.isEmpty(pageName)) {
                actionBar.setSubtitle(pageSubTitle);
            }
        }
    }

    /**
     * open the url in a browser, then finish this activity.
     *
     * @param browserUrl url to open.
     */
    public void startBrowserIntentFinish(@Nullable String browserUrl) {
        try {
            // An empty URL just finishes the activity. If no app can open the URL, startActivity
            // throws before finish() runs and the exception is swallowed, so the activity stays
            // open.
            if (StringUtils.isNotEmpty(browserUrl)) {
                Intent actionIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl));
                startActivity(actionIntent);
            }
            finish();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // if return from share intent, reset the status to false.
        if (requestCode == RESULT_ACTION_SEND) {
            isShareIntentDisplayed = false;
        }
    }

    /**
     * configure the chatbot button
     */
    public void handleChatbot() {
        // Same chatbot setup as in onResume, for screens that change isAllowChatbot afterwards.
        ChatbotUtils.handleChatbotButton(this, preferenceControl, isAllowChatbot);
    }


    /**
     * display positon hints
     */
    public void showPositioningToast() {
        // Defaults to not showing, so without a chatbot view model no toast appears. The previous
        // toast is always cancelled, and a new one is shown only while the chatbot dialog is
        // closed.
        boolean isShowToast = false;
        if (chatbotViewModel != null) {
            isShowToast = !chatbotViewModel.isChatbotDialogShown();
        }
        if (positioningToast != null) {
            positioningToast.cancel();
        }
        if (isShowToast) {
            positioningToast = Toast.makeText(this, localResReader.getResString("homepage_location_service_ongoing_"), Toast.LENGTH_SHORT);
            positioningToast.show();
        }
    }


    /**
     * If there is no internet connection, display an error dialog.
     */
    public void validateConnectionStatus() {
        // The connection status is saved to preferences for other code to read; when offline an
        // error dialog appears and is registered for dismissal in onDestroy.
        boolean isconnected = CommonLogic.isNetworkConnected(this);
        preferenceControl.setConnectionStatus(isconnected);
        if (!isconnected) {
            Dialog dialog = CommonLogic.getSingleResponseAlertDialog(this, "", localResReader.getResString("mainApp_connection_err_"));
            addAutoDismiss(dialog);
            dialog.show();
        }
    }

    /**
     * add a dialog to auto dismiss list.
     *
     * @param dialog dialog
     */
    public void addAutoDismiss(Dialog dialog) {
        synchronized (autoDismissDialogs) {
            autoDismissDialogs.add(dialog);
        }
    }

    /**
     * auto dismiss all the dialogs.
     */

    public void autoDismiss() {
        synchronized (autoDismissDialogs) {
            // Dismisses only dialogs that are still showing, then empties the list so they are not
            // kept after the activity is gone.
            for (Dialog dialog : autoDismissDialogs) if (dialog != null && dialog.isShowing()) dialog.dismiss();
            autoDismissDialogs.clear();
        }
    }

    /**
     * create a reminder dialog for reminder item.
     *
     * @param activity activity.
     * @param message  message string.
     */
    public void createReminderDialog(FragmentActivity activity, String message) {
        AppCompatTextView tv = new AppCompatTextView(activity);

        // URLs in the message are turned into link spans; the dialog shows this spannable as its
        // message.
        SpannableString s = new SpannableString(message);
        Linkify.addLinks(s, Linkify.WEB_URLS);
        tv.setText(s);

        // get body text size from preference
        float bodySize = TextSizeUtils.getBodyTextSize(activity);
        tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, bodySize);

        tv.setMovementMethod(LinkMovementMethod.getInstance());
        final AlertDialog alert = new AlertDialog.Builder(activity)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.icon).setMessage(s).create();
        addAutoDismiss(alert);

        // Makes links in the dialog message clickable when the message view can be found; without
        // a movement method the spans would not react to taps.
        TextView messageTextView = (TextView) alert.findViewById(android.R.id.message);
        if (messageTextView != null) {
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        alert.show();
    }

    /**
     * create the error dialog shown when the device does not support the TLS version the servers need.
     *
     * @return the dialog (not shown yet).
     */
    public Dialog getErrorDialogTls() {
        // Built and registered for auto dismissal but not shown; the caller decides when to show
        // it.
        Dialog alert = CommonLogic.getSingleResponseAlertDialog(this, getString(R.string.base_alert_title),
                localResReader.getResString("tls_not_support_error_msg_"));
        addAutoDismiss(alert);
        return alert;
    }

    /**
     * reload the menu list and rebuild the left menu
     */
    public void refreshLeftMenu() {
        // Reloads the menu resource and rebuilds the drawer list and shortcut row, e.g. after a
        // language change.
        setupMenuList();
        setupNavationDrawer();
    }


}
