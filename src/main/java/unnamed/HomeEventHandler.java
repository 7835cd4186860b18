/*
 * Callback bound to an ActivityBase whose work is picked by an event code given at construction;
 * one instance can serve any of the four callback interfaces it implements. accept uses the code
 * to update the home view model's menu and bookmark data, refresh or rebuild the drawer, expand or
 * collapse, or drive the chatbot controller. run triggers menu or bookmark reloads or expansion,
 * apply builds one c73 from menu and bookmark loads, and e clears the host's waiting flag. A code
 * means something only inside the method that reads it, so the same number in accept and run
 * selects unrelated work.
 */
package unnamed;

import android.widget.Toast;

import hko.CalleVo_v1_0.R;
import hko.chatbot.vo.status.ChatbotStatus;
import hko.common.drawer.vo.AppMenuList;
import hko.common.drawer.vo.Bookmarks;

import java.util.List;

public final class HomeEventHandler implements t5, u80, rf1, d7 {
    public final int eventType;
    public final ActivityBase host;

    /**
     * type selects the branch in accept and run; any code not listed in a switch falls to that
     * switch's default branch.
     */
    public HomeEventHandler(ActivityBase activityBase, int type) {
        this.eventType = type;
        this.host = activityBase;
    }

    @Override
    public void accept(Object param1) {
        int eventType;
        t92 state;
        ChatbotVisibilityController chatbotVisibilityController1;
        Integer i;
        ActivityBase homeActivity;
        ActivityBase activityBase1;
        h21 pair;
        eventType = this.eventType;
        // RESUMED is the reference state: the chatbot controller acts only when its lifecycle
        // state compares at or above it.
        state = t92.RESUMED;
        homeActivity = this.host;
        switch (eventType) {
            case 1:
                homeActivity.homeViewModel.setMenuList((List) param1);
                homeActivity.refreshDrawer();
                break;
            case 2:
                chatbotVisibilityController1 = homeActivity.chatbotController;
                // The flag is set before the check so the request stays recorded when the activity
                // is not yet resumed; when it is already at least RESUMED, the flag is cleared and
                // the activity is recreated at once.
                chatbotVisibilityController1.recreateRequested = true;
                if (chatbotVisibilityController1.lifecycle.c.compareTo(state) >= 0 && chatbotVisibilityController1.recreateRequested) {
                    chatbotVisibilityController1.recreateRequested = false;
                    chatbotVisibilityController1.activity.recreate();
                }
                break;
            case 3:
                // 1 asks to show the chatbot and 2 asks to open the location fragment; null or any
                // other value does nothing.
                i = (Integer) param1;
                if (i != null) {
                    if (i.intValue() == 1) {
                        chatbotVisibilityController1 = homeActivity.chatbotController;
                        // showRequested is recorded even when not resumed, but showChatbot runs
                        // here only once the state is at least RESUMED.
                        chatbotVisibilityController1.showRequested = true;
                        if (chatbotVisibilityController1.lifecycle.c.compareTo(state) >= 0) {
                            chatbotVisibilityController1.showChatbot();
                        }
                    } else if (i.intValue() == 2) {
                        chatbotVisibilityController1 = homeActivity.chatbotController;
                        if (chatbotVisibilityController1.lifecycle.c.compareTo(state) >= 0) {
                            activityBase1 = chatbotVisibilityController1.activity;
                            // The fragment is added only when the activity is both resumed and
                            // marked foreground; otherwise the request is dropped.
                            if (activityBase1.isForeground) {
                                new LocationHostFragment().E0(activityBase1.o(), LocationHostFragment.class.getCanonicalName());
                            }
                        }
                    }
                }
                break;
            case 5:
                // Expects an h21 pair whose a holds the AppMenuList and whose b holds the
                // Bookmarks.
                pair = (h21) param1;
                homeActivity.updateDrawer((AppMenuList) pair.a, (Bookmarks) pair.b);
                break;
            case 7:
                // Applies the expanded state stored in the view model to the activity.
                if (homeActivity.homeViewModel.isExpanded()) {
                    homeActivity.expand();
                } else {
                    homeActivity.collapse();
                }
                break;
            case 8:
                homeActivity.onHomePageClick(null);
                break;
            case 9:
                homeActivity.refreshDrawer();
                break;
            case 10:
                homeActivity.homeViewModel.menuListData.k((List) param1);
                break;
            case 11:
                homeActivity.homeViewModel.bookmarkIndexData.k((Integer) param1);
                break;
            case 14:
                homeActivity.homeViewModel.reloadMenu();
                break;
            case 15:
                homeActivity.onTimerTick();
                break;
            case 16:
                // A null status or a status that is not down emits 2 on the warning subject; a
                // down chatbot shows the maintenance toast instead. Any exception in this branch
                // is swallowed.
                try {
                    ChatbotStatus chatbotStatus = (ChatbotStatus) homeActivity.chatbotViewModel.statusData.d();
                    if (chatbotStatus != null && chatbotStatus.isChatbotDown()) {
                        Toast.makeText(homeActivity, homeActivity.getString(R.string.chatbot_system_is_under_maintenance_text), 0).show();
                    } else {
                        ActivityBase.warningSubject.onNext(2);
                    }
                } catch (Exception exception) {
                }
                break;
            default:
                // Every code not listed above, including 0, 4 and 6, lands here and expects an h21
                // pair with the Bookmarks in a and the bookmark index in b.
                pair = (h21) param1;
                homeActivity.homeViewModel.bookmarksData.k((Bookmarks) pair.a);
                homeActivity.homeViewModel.bookmarkIndexData.k((Integer) pair.b);
                break;
        }
    }

    @Override
    public Object apply(Object param1) {
        ActivityBase homeActivity = this.host;
        return c73.p(homeActivity.homeViewModel.loadMenu(homeActivity, true), homeActivity.homeViewModel.loadBookmarks(homeActivity), new ErrorLogger(28));
    }

    @Override
    public void e(Object param1) {
        this.host.isWaitingForResult = false;
    }

    @Override
    public void run() {
        int eventType;
        ActivityBase homeActivity;
        eventType = this.eventType;
        homeActivity = this.host;
        switch (eventType) {
            case 0:
                homeActivity.homeViewModel.reloadMenu();
                break;
            case 12:
                homeActivity.expand();
                break;
            case 13:
                homeActivity.homeViewModel.reloadBookmarks();
                break;
            default:
                homeActivity.homeViewModel.reloadBookmarks();
                break;
        }
    }
}
