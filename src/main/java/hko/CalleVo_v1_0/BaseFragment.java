/*
 * Base for fragments that gives each instance a localized string reader and a settings store on
 * attach, a set of RxJava disposable containers each emptied in one lifecycle callback, and a
 * refresh and share item pair in the options menu. Subclasses add each subscription to the
 * container whose callback should end it. Most lifecycle overrides are final, so that clearing
 * order cannot be changed by a subclass. Containers emptied with clear() stay usable, while the
 * two disposed in onDestroy dispose anything added to them afterwards. Dialogs placed in
 * openDialogs are dismissed when the fragment is destroyed.
 */
package hko.CalleVo_v1_0;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import common.DownloadHelper;
import common.LocalResourceReader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import unnamed.LocalViewModel;
import unnamed.SettingsStore;

/**
 * Base class for fragments.
 */
@Deprecated
public abstract class BaseFragment extends Fragment
{
  /**
   * Set in onCreateOptionsMenu with item id 90002; null until the menu is first created.
   */
  public MenuItem shareMenuItem;

  public MenuItem refreshMenuItem;

  /**
   * Dialogs opened by this fragment; they are dismissed and the list is
   * cleared in {@link #onDestroy()}.
   */
  public final ArrayList openDialogs;

  /**
   * Built in onAttach from the attaching context, so it is null before the fragment is attached.
   */
  public SettingsStore settings;

  public LocalResourceReader localizer;

  /**
   * Mapping of containers to callbacks: stop and stopView are disposed in onDestroy, pause and
   * pauseView are cleared in onDestroyView, resume in onDetach, start in onPause, and startView
   * and destroy in onStop.
   */
  public CompositeDisposable stopDisposables;

  public CompositeDisposable pauseDisposables;

  public CompositeDisposable stopViewDisposables;

  public CompositeDisposable pauseViewDisposables;

  public CompositeDisposable destroyDisposables;

  public CompositeDisposable startDisposables;

  public CompositeDisposable startViewDisposables;

  public CompositeDisposable resumeDisposables;

  public BaseFragment()
  {
    this.openDialogs = new ArrayList();
  }

  @Override
  public final void onAttach(Context context)
  {
    super.onAttach(context);
    this.localizer = new LocalResourceReader(context);
    this.settings = new SettingsStore(context);
    new DownloadHelper(context);
  }

  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);

    this.stopDisposables = new CompositeDisposable();
    this.startDisposables = new CompositeDisposable();
    this.startViewDisposables = new CompositeDisposable();
    this.pauseDisposables = new CompositeDisposable();
    this.resumeDisposables = new CompositeDisposable();
    this.stopViewDisposables = new CompositeDisposable();
    this.pauseViewDisposables = new CompositeDisposable();
    this.destroyDisposables = new CompositeDisposable();
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    // Ids 90001 and 90002 with orders 50 and 51 place refresh before share, both as always-shown
    // icons, although onPrepareOptionsMenu hides them again.
    refreshMenuItem = menu.add(0, 90001,
        50, this.localizer.getResString("homepage_refresh_"));
    refreshMenuItem.setIcon(R.drawable.refresh_icon);

    refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

    shareMenuItem = menu.add(0, 90002,
        51, this.localizer.getResString("share_"))
        .setIcon(R.drawable.baseline_share_white);

    shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
  }

  @Override
  public final void onDestroy()
  {
    // Dispose rather than clear, so a subscription added to these two after destruction is
    // disposed at once instead of being held.
    this.stopDisposables.dispose();

    this.stopViewDisposables.dispose();

    // The lock keeps the list from changing mid-loop for any code that also locks it; every entry
    // is cast to Dialog, and null or already hidden entries are skipped.
    synchronized (this.openDialogs)
    {
      ArrayList dialogs = this.openDialogs;
      final int n = dialogs.size();
      for (int i = 0; i < n; i++)
      {
        Dialog dialog = (Dialog) dialogs.get(i);
        if (dialog != null && dialog.isShowing())
        {
          dialog.dismiss();
        }
      }
      this.openDialogs.clear();
    }
    super.onDestroy();
  }

  @Override
  public final void onDestroyView()
  {
    this.pauseDisposables.clear();

    this.pauseViewDisposables.clear();
    super.onDestroyView();
  }

  @Override
  public final void onDetach()
  {
    this.resumeDisposables.clear();
    super.onDetach();
  }

  @Override
  public final void onPause()
  {
    this.startDisposables.clear();
    super.onPause();
  }

  @Override
  public final void onStop()
  {
    this.startViewDisposables.clear();

    this.destroyDisposables.clear();
    super.onStop();
  }

  @Override
  public final void onPrepareOptionsMenu(Menu menu)
  {
    // Needs the items from onCreateOptionsMenu, so it throws if called before the menu is created;
    // both items are hidden every time the menu is prepared.
    refreshMenuItem.setVisible(false);
    shareMenuItem.setVisible(false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    FragmentActivity hostActivity = requireActivity();
    ViewModelStore store = hostActivity.getViewModelStore();
    // Store, factory and extras all come from the host activity, so the LocalViewModel is the
    // activity-scoped instance shared with the activity and its other fragments, not one tied to
    // this fragment's lifetime.
    ViewModelProvider.Factory factory =
        hostActivity.getDefaultViewModelProviderFactory();
    CreationExtras creationExtras = hostActivity.getDefaultViewModelCreationExtras();
    ViewModelProvider provider = new ViewModelProvider(store, factory,
        creationExtras);
    // get(Class) fails for local and anonymous classes ("Local and anonymous classes can not be ViewModels").
    LocalViewModel localViewModel = provider.get(LocalViewModel.class);
  }
}
