/*
 * A single Runnable type that carries one of many small deferred actions, chosen by kind and
 * applied to target when it runs. The actions cover toolbar and menu refreshes, pager and
 * scroll-state resets, view-holder reattachment, chart and rainfall-map downloads, sign-out and
 * connection-failure notices, a forced wake-lock release, request timeouts and resource release.
 * run() switches on kind and casts target to the type that kind expects, so a mismatched pair
 * fails with ClassCastException only when it runs. The two download actions hold this instance's
 * monitor for their whole run and report progress to the UI through Handler messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;

import hko.CalleVo_v1_0.calleVo_app_ImageZoom;
import hko.CalleVo_v1_0.calleVo_app_RainfallMap;

import j$.util.Objects;

import java.io.IOException;
import java.lang.ref.Reference;

public final class TaskRunnable4 implements Runnable {
    /**
     * Selects which action run() performs and the type target is cast to.
     */
    public final int kind;
    public final Object target;

    /**
     * Dedicated constructor for the connection-failure action; a null manager throws here at
     * construction rather than later when the task runs.
     */
    public TaskRunnable4(ConnectionManager connectionManager) {
        this.kind = 9;
        Objects.requireNonNull(connectionManager);
        this.target = connectionManager;
    }

    public TaskRunnable4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Marks the holder unbound, drains the shared reference queue, then either calls onAttached at
     * once or waits for the item view to attach.
     */
    private final void refreshAttachment() {
        // The lock taken is this runnable's monitor, not the holder's.
        synchronized (this) {
            ((BaseViewHolder) this.target).bound = false;
        }
        // Drain the queued references
        while (true) {
            // poll() does not block, so the loop ends as soon as the queue is empty; references
            // that are not CleanupReference are only removed.
            Reference poll = BaseViewHolder.referenceQueue.poll();
            if (poll == null) {
                break;
            }
            if (poll instanceof CleanupReference) {
                ((CleanupReference) poll).cleanup();
            }
        }
        boolean isAttachedToWindow = ((BaseViewHolder) this.target).itemView.isAttachedToWindow();
        BaseViewHolder baseViewHolder = (BaseViewHolder) this.target;
        if (isAttachedToWindow) {
            baseViewHolder.onAttached();
        } else {
            View view = baseViewHolder.itemView;
            // Removing before adding keeps the shared listener registered once, even if this runs
            // several times for the same view.
            View.OnAttachStateChangeListener listener = BaseViewHolder.attachListener;
            view.removeOnAttachStateChangeListener(listener);
            ((BaseViewHolder) this.target).itemView.addOnAttachStateChangeListener(listener);
        }
    }

    /**
     * Downloads the chart for the stored RadiationAws choice, records the file path, then notifies
     * the UI handler with message 2.
     */
    private final void downloadRadiationChart() {
        synchronized (this) {
            HttpClientHelper httpClientHelper = ((calleVo_app_ImageZoom) this.target).httpClient;
            AppConfig appConfig = ((calleVo_app_ImageZoom) this.target).appConfig;
            // The choice is read again at each use. A value of ABC gives the link key
            // radiation_ABC_link and the file ABC.jpg, and a missing value puts the text null into
            // both.
            String linkKey = "radiation_" + ((calleVo_app_ImageZoom) this.target).settings.store.getString("RadiationAws", null) + "_link";
            httpClientHelper.downloadFile(appConfig.links.getString(linkKey), ((calleVo_app_ImageZoom) this.target).radiationPath, ((calleVo_app_ImageZoom) this.target).settings.store.getString("RadiationAws", null) + ".jpg");
            PrefsUtil prefsUtil = ((calleVo_app_ImageZoom) this.target).prefs;
            String chartPath = ((calleVo_app_ImageZoom) this.target).radiationPath + "/" + ((calleVo_app_ImageZoom) this.target).settings.store.getString("RadiationAws", null) + ".jpg";
            prefsUtil.getClass();
            // The path is stored before the message is sent, so it is already in place when
            // message 2 is handled.
            PrefsUtil.putValue("radiationChart", chartPath);
            Handler handler = ((calleVo_app_ImageZoom) this.target).uiHandler;
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        }
    }

    /**
     * Posts 1 at the start and 4 at the end. In between, download type 0 fetches text data and
     * posts 2, while any other type downloads the map image and posts 3.
     */
    private final void downloadRainfallMap() {
        synchronized (this) {
            ((calleVo_app_RainfallMap) this.target).postMessage(1);
            ((calleVo_app_RainfallMap) this.target).prefs.getClass();
            if (PrefsUtil.getValue("rainfallMapDownloadType").equals("0")) {
                ConfigReader configReader = ((calleVo_app_RainfallMap) this.target).resourceHelper;
                ((calleVo_app_RainfallMap) this.target).prefs.getClass();
                // The link list is chosen by language and indexed by rainfallMapChart: lang en
                // with chart 2 reads element 2 of rainfall_map_select_type_option_data_link_en. A
                // non-numeric chart value throws NumberFormatException, and an out-of-range one
                // throws ArrayIndexOutOfBoundsException.
                String[] links = configReader.getStringArray("rainfall_map_select_type_option_data_link_" + PrefsUtil.getValue("lang"));
                ((calleVo_app_RainfallMap) this.target).prefs.getClass();
                String link = StringHelper.trimNullToEmpty(links[Integer.parseInt(PrefsUtil.getValue("rainfallMapChart"))]);
                calleVo_app_RainfallMap rainfallMap = (calleVo_app_RainfallMap) this.target;
                PrefsUtil prefsUtil = rainfallMap.prefs;
                String data = rainfallMap.httpClient.fetchContent(link, true);
                prefsUtil.getClass();
                PrefsUtil.putValue("rainFallMapData", data);
                ((calleVo_app_RainfallMap) this.target).postMessage(2);
            } else {
                ((calleVo_app_RainfallMap) this.target).prefs.getClass();
                // Chart 3 uses the stored link as the full address; every other chart appends the
                // stored link to the base image link.
                if (!PrefsUtil.getValue("rainfallMapChart").equals("3")) {
                    String baseLink = ((calleVo_app_RainfallMap) this.target).resourceHelper.getString("rainfall_map_image_data_link");
                    ((calleVo_app_RainfallMap) this.target).prefs.getClass();
                    String link = (baseLink + PrefsUtil.getValue("rainfallMapDateTimeListLink")).trim();
                    calleVo_app_RainfallMap rainfallMap = (calleVo_app_RainfallMap) this.target;
                    // Both image branches save under the same file name in the resolver's
                    // directory.
                    rainfallMap.httpClient.downloadFile(link, rainfallMap.imageFileResolver.directory.getAbsolutePath(), "rainfall_distribution_map.png");
                } else {
                    ((calleVo_app_RainfallMap) this.target).prefs.getClass();
                    String link = StringHelper.trimNullToEmpty(PrefsUtil.getValue("rainfallMapDateTimeListLink"));
                    calleVo_app_RainfallMap rainfallMap = (calleVo_app_RainfallMap) this.target;
                    rainfallMap.httpClient.downloadFile(link, rainfallMap.imageFileResolver.directory.getAbsolutePath(), "rainfall_distribution_map.png");
                }
                ((calleVo_app_RainfallMap) this.target).postMessage(3);
            }
            ((calleVo_app_RainfallMap) this.target).postMessage(4);
        }
    }

    /**
     * Under the manager's lock, a held lock has clearHolds called on it. If it is still held
     * afterwards, the count is forced to 1 so that a single release() frees it.
     */
    private final void forceReleaseOnTimeout() {
        WakeLockManager wakeLockManager = (WakeLockManager) this.target;
        synchronized (wakeLockManager.lock) {
            if (wakeLockManager.isHeld()) {
                String.valueOf(wakeLockManager.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                wakeLockManager.clearHolds();
                if (wakeLockManager.isHeld()) {
                    wakeLockManager.holdCount = 1;
                    wakeLockManager.release();
                }
            }
        }
    }

    /**
     * Dispatches on kind and returns after one action. Any kind outside 0 to 11 falls through to
     * resource release.
     */
    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Toolbar) obj).u();
                return;
            case 1:
                // Rebuilds the options menu. startDispatch and endDispatch bracket the rebuild,
                // and endDispatch is reached on both normal and exceptional exit.
                ToolbarMenuController toolbarMenuController = (ToolbarMenuController) obj;
                Window.Callback callback = toolbarMenuController.windowCallback;
                Menu menu = toolbarMenuController.ensureMenu();
                DispatchingMenu dispatchingMenu = null;
                if (menu instanceof DispatchingMenu) {
                    dispatchingMenu = (DispatchingMenu) menu;
                }
                if (dispatchingMenu != null) {
                    dispatchingMenu.startDispatch();
                }
                try {
                    menu.clear();
                    // If the callback declines to create or prepare panel 0, the menu is left
                    // empty rather than partly filled.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, (View) null, menu)) {
                        menu.clear();
                    }
                    if (dispatchingMenu != null) {
                        dispatchingMenu.endDispatch();
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    if (dispatchingMenu != null) {
                        dispatchingMenu.endDispatch();
                    }
                    throw th;
                }
            case 2:
                refreshAttachment();
                return;
            case 3:
                ((ScrollStateController) obj).setScrollState(0);
                return;
            case 4:
                ViewPager viewPager = (ViewPager) obj;
                // The pager's scroll state is reset to 0 before p() is called.
                viewPager.setScrollState(0);
                viewPager.p();
                return;
            case 5:
                downloadRadiationChart();
                return;
            case 6:
                downloadRainfallMap();
                return;
            case 7:
                ((SignOutClient) obj).signOut();
                return;
            case 8:
                // The task's payload is the sign-out client, and the log line gives its service
                // client's class name followed by a disconnect note.
                SignOutClient signOutClient = (SignOutClient) ((TaskListener) obj).payload;
                String name = signOutClient.gmsClient.getClass().getName();
                ServiceClient client = signOutClient.gmsClient;
                String concat = name.concat(" disconnecting because it was signed out.");
                ((RemoteServiceClient) client).logMessage(concat);
                return;
            case 9:
                ((ConnectionManager) obj).connectionListener.onConnectionFailed(new ConnectionResult(4, null, null));
                return;
            case 10:
                forceReleaseOnTimeout();
                return;
            case 11:
                ((RequestCallback) obj).onError(new IOException("TIMEOUT"));
                return;
            default:
                ResourceHolder resourceHolder = (ResourceHolder) obj;
                // The release happens under the holder's lock and does nothing when no releasable
                // is set.
                synchronized (resourceHolder.lock) {
                    Releasable releasable = (Releasable) resourceHolder.releasable;
                    if (releasable != null) {
                        releasable.release();
                    }
                }
                return;
        }
    }
}
