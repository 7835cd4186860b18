package hko.CalleVo_v1_0;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import unnamed.ArgumentChecks;
import unnamed.ClassHandle;
import unnamed.ClassHandles;
import unnamed.CoreHelpers;
import unnamed.DisposableBag;
import unnamed.HomepageDataLoader;
import unnamed.HostActivity;
import unnamed.LocalViewModel;
import unnamed.LocalizedStrings;
import unnamed.ModelExtras;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.SettingsStore;

/**
 * Base class for fragments.
 */
@Deprecated
public abstract class BaseFragment extends Fragment
{
  public MenuItem shareMenuItem;

  public MenuItem refreshMenuItem;

  /**
   * Dialogs opened by this fragment; they are dismissed and the list is
   * cleared in {@link #X()}.
   */
  public final ArrayList openDialogs;

  public SettingsStore settings;

  public LocalizedStrings localizer;

  public DisposableBag stopDisposables;

  public DisposableBag pauseDisposables;

  public DisposableBag stopViewDisposables;

  public DisposableBag pauseViewDisposables;

  public DisposableBag destroyDisposables;

  public DisposableBag startDisposables;

  public DisposableBag startViewDisposables;

  public DisposableBag resumeDisposables;

  public BaseFragment()
  {
    this.openDialogs = new ArrayList();
  }

  @Override
  public final void onAttach(Context context)
  {
    super.onAttach(context);
    this.localizer = new LocalizedStrings(context);
    this.settings = new SettingsStore(context);
    new HomepageDataLoader(context);
  }

  @Override
  public void U(Bundle bundle)
  {
    super.U(bundle);

    this.stopDisposables = new DisposableBag();
    this.startDisposables = new DisposableBag();
    this.startViewDisposables = new DisposableBag();
    this.pauseDisposables = new DisposableBag();
    this.resumeDisposables = new DisposableBag();
    this.stopViewDisposables = new DisposableBag();
    this.pauseViewDisposables = new DisposableBag();
    this.destroyDisposables = new DisposableBag();
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    refreshMenuItem = menu.add(0, 90001,
        50, this.localizer.get("homepage_refresh_"));
    refreshMenuItem.setIcon(R.drawable.refresh_icon);

    refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

    shareMenuItem = menu.add(0, 90002,
        51, this.localizer.get("share_"))
        .setIcon(R.drawable.baseline_share_white);

    shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
  }

  @Override
  public final void X()
  {
    this.stopDisposables.dispose();

    this.stopViewDisposables.dispose();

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
    L = true;
  }

  @Override
  public final void Y()
  {
    this.pauseDisposables.clear();

    this.pauseViewDisposables.clear();
    L = true;
  }

  @Override
  public final void Z()
  {
    this.resumeDisposables.clear();
    L = true;
  }

  @Override
  public final void d0()
  {
    this.startDisposables.clear();
    L = true;
  }

  @Override
  public final void i0()
  {
    this.startViewDisposables.clear();

    this.destroyDisposables.clear();
    L = true;
  }

  @Override
  public final void e0(Menu menu)
  {
    refreshMenuItem.setVisible(false);
    shareMenuItem.setVisible(false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    HostActivity hostActivity = n0();
    ModelStore store = hostActivity.getViewModelStore();
    ModelFactory factory =
        hostActivity.getDefaultViewModelProviderFactory();
    ModelExtras creationExtras = CoreHelpers.createExtras(hostActivity,
        store, factory);
    ModelProvider provider = new ModelProvider(store, factory,
        creationExtras);
    ClassHandle modelClass =
        ClassHandles.toReference(LocalViewModel.class);
    String qualifiedName = modelClass.getQualifiedName();
    if (qualifiedName != null)
    {
      LocalViewModel localViewModel = (LocalViewModel) provider.get(
          modelClass,
          "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }
    else
    {
      ArgumentChecks.fail(
          "Local and anonymous classes can not be ViewModels");
    }
  }
}
