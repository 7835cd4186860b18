/*
 * Click listener that builds an explicit Intent from the host activity and passes it to the drawer
 * fragment's x0. Mode 0 targets BookmarkActivity and any other mode targets AppSettingsActivity;
 * the mode is fixed at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import hko.common.drawer.bookmark.BookmarkActivity;
import hko.settings.AppSettingsActivity;

public final class NavigationClickListener2 implements View.OnClickListener
{
  public final DrawerFragment fragment;
  public final HostActivity context;
  public final int mode;
  
  public NavigationClickListener2(DrawerFragment paramDrawerFragment, HostActivity paramActivity, int paramInt)
  {
    this.mode = paramInt;
    this.fragment = paramDrawerFragment;
    this.context = paramActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    int mode = this.mode;
    HostActivity localContext = this.context;
    androidx.fragment.app.b localB = this.fragment;
    switch (mode) {
    default: 
    {
      Object localFactory = DrawerFragment.FACTORY;
      localB.x0(new Intent(localContext, AppSettingsActivity.class));
      break;
    }
    case 0: 
    {
      Object localFactory = DrawerFragment.FACTORY;
      localB.x0(new Intent(localContext, BookmarkActivity.class));
    }
    }
  }
}
