/*
 * Click listener whose behaviour is chosen by mode: mode 0 treats the target as a ListFragment and
 * publishes the clicked position, any other mode treats it as a WebServiceListAdapter and opens
 * the item's action target in an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import hko.vo.jsoncontent.JSONWebServiceListItem;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;

    public final Object target;

    public final int position;

    public ClickHandler(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int viewMode = mode;
        int position = this.position;
        Object ref = target;
        // Emits 0 to the bottom sheet signal, then the position to positionSubject, before the
        // view model selects the same position.
        if (viewMode == 0) {
            ListFragment fragment = (ListFragment) ref;
            Logger2 unused = ListFragment.LOGGER;
            HomepageBottomSheetFragment.EMPTY_SIGNAL.onNext((long) 0);
            ListFragment.positionSubject.onNext(position);
            fragment.viewModel.selector.select(position);
            return;
        }
        WebServiceListAdapter src = (WebServiceListAdapter) ref;
        // Any exception, such as an unparsable target or no activity to handle the intent, is
        // swallowed; a null activity reference means nothing is started.
        try {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(((JSONWebServiceListItem) src.displayList.get(position)).getActionTarget()));
            Activity current = (Activity) src.contextRef.get();
            if (current != null) {
                current.startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }
}
