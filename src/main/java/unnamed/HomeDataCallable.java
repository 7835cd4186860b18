/*
 * Runs one of two home-screen jobs, chosen by taskType. Type 0 toggles the bookmark of the current
 * page and returns the bookmarks together with the new status. Any other type gathers the startup
 * tasks to run: always a poster dialog task, and at most once an intro task.
 */
package unnamed;

import hko.common.drawer.vo.Bookmarks;
import hko.homepage_v3.BaseHomepageActivity;
import hko.callevo.app_poster.vo.AppPosters;
import hko.callevo.app_poster.vo.AppPostersHistory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HomeDataCallable implements Callable {
    public final ActivityBase fragment;
    public final int taskType;

    public HomeDataCallable(ActivityBase fragment, int taskType) {
        this.taskType = taskType;
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        boolean isLastElement;
        int i = this.taskType;
        ActivityBase fragment2 = this.fragment;
        switch (i) {
            case 0:
                Global global = fragment2.global;
                Bookmarks bookmarks = Bookmarks.getInstance(global);
                String str = (String) fragment2.bookmarkState.pageKey.getValue();
                Integer num = (Integer) fragment2.bookmarkState.bookmarkStatus.getValue();
                // A missing status counts as 0, which changes nothing; a null or empty page key
                // also skips the toggle.
                if (num == null) {
                    num = 0;
                }
                if (StringUtils.isNotNullOrEmpty(str)) {
                    // Status 2 removes the page and becomes 1, and status 1 adds it and becomes 2,
                    // so key "p" with status 1 is added and 2 is returned. The list is saved only
                    // when the add or remove reports true.
                    if (num.intValue() == 2) {
                        num = 1;
                        isLastElement = bookmarks.remove(str);
                    } else if (num.intValue() == 1) {
                        num = 2;
                        isLastElement = bookmarks.add(str);
                    } else {
                        isLastElement = false;
                    }
                    if (isLastElement) {
                        bookmarks.save(global);
                    }
                }
                return new ResultPair(bookmarks, num);
            default:
                LinkedList linkedTasks = new LinkedList();
                AppComponents appComponents = new AppComponents(fragment2);
                LinkedList linkedList = new LinkedList();
                AppPosters appPosters = AppPosters.create(appComponents.settings.getString(appComponents.notifier.localizedKey("app_poster_data_link_"), false));
                if (appPosters != null) {
                    List posters = appPosters.getPosters();
                    if (posters != null && !posters.isEmpty()) {
                        AppPostersHistory create = AppPostersHistory.create(appComponents.repository);
                        Iterator it = posters.iterator();
                        while (it.hasNext()) {
                            AppPosters.AppPoster appPoster = (AppPosters.AppPoster) it.next();
                            // Only non-null posters that may be displayed and are not yet marked
                            // read in the history are kept.
                            if (appPoster != null && appPoster.canDisplay() && !create.isRead(appPoster)) {
                                linkedList.add(appPoster);
                            }
                        }
                    }
                }
                AppPosters appPosters2 = new AppPosters(linkedList);
                // The dialog task is always added, with an empty string when no poster qualifies.
                linkedTasks.add(new AppPosterDialogTask(appPosters2.isEmpty() ? "" : appPosters2.toJson()));
                Global global2 = fragment2.global;
                // The preference and the activity flag are both cleared before the intro task is
                // added, so the intro is queued only once.
                if ((fragment2 instanceof BaseHomepageActivity) && global2.preferences.getBoolean("homepage_should_show_intro_screen", false) && fragment2.shouldShowIntro) {
                    global2.preferences.putBoolean("homepage_should_show_intro_screen", false);
                    fragment2.shouldShowIntro = false;
                    linkedTasks.add(fragment2.introTaskFactory.create(fragment2));
                }
                return linkedTasks;
        }
    }
}
