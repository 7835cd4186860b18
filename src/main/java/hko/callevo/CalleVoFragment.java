/*
 * Base fragment that builds preference, resource and download helpers on attach, keeps four RxJava
 * disposable sets emptied at matching lifecycle points, and manages an optional refresh action in
 * the options menu. refreshButtonMode decides whether onPrepareOptionsMenu adds that item and
 * whether it starts visible. doPreDownloadProcess and doPostDownloadProcess are meant to wrap a
 * download, swapping the item's icon for a progress spinner and back.
 */
package hko.callevo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.R;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

public class CalleVoFragment extends Fragment {

    public Context context;
    public PreferenceControl prefControl;
    public LocalResourceReader localResReader;

    public CompositeDisposable onCreateDisposable;
    public CompositeDisposable onViewCreatedDisposable;
    public CompositeDisposable onStartDisposable;
    public CompositeDisposable onPauseDisposable;

    @Deprecated
    public DownloadHelper downloadHelper;
    @Deprecated
    public DownloadData downloadData;

    /**
     * Null until the menu is prepared in a mode other than "never_show"; both download hooks skip
     * their work while it is null.
     */
    public MenuItem refreshMenuItem;
    /**
     * "never_show" adds no item, "progress_bar_only" adds it hidden until a download starts, and
     * any other value shows it all the time.
     */
    public String refreshButtonMode = "never_show";

    public LocalResourceReader getLocalResReader() {
        return localResReader;
    }

    public PreferenceControl getPrefControl() {
        return prefControl;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;

        prefControl = new PreferenceControl(context);
        localResReader = new LocalResourceReader(context);
        // Built after prefControl because prefControl is passed into it.
        downloadHelper = new DownloadHelper(context, prefControl);
        downloadData = downloadHelper.getDownloadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onCreateDisposable = new CompositeDisposable();
        onViewCreatedDisposable = new CompositeDisposable();
        onStartDisposable = new CompositeDisposable();
        onPauseDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // Final teardown, so dispose makes the set refuse later additions; the other sets use
        // clear and can be refilled.
        onCreateDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        onViewCreatedDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        onPauseDisposable.clear();
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clears the whole shared options menu, including items the activity or other fragments
        // added, before the refresh item goes in.
        menu.clear();

        if (!"never_show".equals(refreshButtonMode)) {
            // Item ID 90001 and order 50; the title is read from the "homepage_refresh_" resource
            // key.
            MenuItem refreshMenuItem = menu.add(Menu.NONE, 90001, 50, localResReader.getResString("homepage_refresh_"));
            refreshMenuItem.setIcon(R.drawable.refresh_icon);
            refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            if ("progress_bar_only".equals(refreshButtonMode)) {
                refreshMenuItem.setVisible(false);
            } else {
                refreshMenuItem.setVisible(true);
            }
            this.refreshMenuItem = refreshMenuItem;
        }
    }

    @Override
    public void onStop() {
        onStartDisposable.clear();
        super.onStop();
    }

    public Completable doPreDownloadProcess() {
        // Deferred, so nothing happens until it is subscribed and it can be chained ahead of a
        // download; it shows the item and replaces its icon with the default_progress_bar layout.
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                if (refreshMenuItem != null) {
                    refreshMenuItem.setVisible(true);
                    View actionView = LayoutInflater.from(getContext()).inflate(R.layout.default_progress_bar, null);
                    refreshMenuItem.setActionView(actionView);
                }
            }
        });
    }

    /**
     * Returned as an Action so it can be run when a download ends; clearing the action view brings
     * back the item's icon.
     */
    public Action doPostDownloadProcess() {
        return new Action() {
            @Override
            public void run() {
                if (refreshMenuItem != null) {
                    refreshMenuItem.setActionView(null);
                    if ("progress_bar_only".equals(refreshButtonMode)) {
                        refreshMenuItem.setVisible(true);
                    }
                }
            }
        };
    }


    /**
     * Takes effect the next time onPrepareOptionsMenu runs.
     */
    public void setRefreshButtonMode(String refreshButtonMode) {
        this.refreshButtonMode = refreshButtonMode;
    }
}
