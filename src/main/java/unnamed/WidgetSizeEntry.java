/*
 * Pairs a widget size with the RemoteViews to show at that size, storing both as passed.
 */
package unnamed;

import android.util.SizeF;
import android.widget.RemoteViews;

public final class WidgetSizeEntry {

  public final SizeF size;
  public final RemoteViews views;

  public WidgetSizeEntry(SizeF size, RemoteViews views) {
    this.size = size;
    this.views = views;
  }
}
