/*
 * On update, emits TRUE on the nowcast activity's shared refresh event stream.
 */
package unnamed;

import hko.nowcast.NowcastActivity;

public final class NowcastRefreshAction implements Updatable {
   @Override
   public final void update() {
      MapState state = NowcastMapFragment.sharedState;
      NowcastActivity.refreshEvents.onNext(Boolean.TRUE);
   }
}
