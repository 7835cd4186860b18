/*
 * Serves the blog details screen in two roles. As a consumer it replaces the list adapter's items
 * with the received posts and stores the metadata; as a runnable it shows the navigator's progress
 * indicator when kind is 0 and hides it for any other kind.
 */
package unnamed;

import hko.callevo.hko_blog.HKOBlogDetailsActivity;

import java.util.LinkedList;

public final class BlogDetailsCallback implements Task2, Consumer3 {
    public final int kind;
    public final HKOBlogDetailsActivity activity;

    public BlogDetailsCallback(HKOBlogDetailsActivity hKOBlogDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = hKOBlogDetailsActivity;
    }

    @Override
    public void accept(Object object) {
        HKOBlogDetailsActivity hKOBlogDetailsActivity = this.activity;
        BlogDetailsData data = (BlogDetailsData) object;
        BlogListAdapter adapter = hKOBlogDetailsActivity.blogListAdapter;
        LinkedList posts = data.posts;
        // The clear and refill happen under the list's monitor, so code that also locks it never
        // sees the list half replaced.
        synchronized (adapter.items) {
            adapter.items.clear();
            adapter.items.addAll(posts);
        }
        // Notification comes only after the lock is released.
        hKOBlogDetailsActivity.blogListAdapter.notifyDataChanged();
        hKOBlogDetailsActivity.blogMeta = data.meta;
    }

    @Override
    public void run() {
        int kind = this.kind;
        ActivityBase activity = this.activity;
        switch (kind) {
            case 0: {
                int flag = HKOBlogDetailsActivity.INIT_FLAG;
                activity.navigator.showProgress();
                return;
            }
            default: {
                int flag = HKOBlogDetailsActivity.INIT_FLAG;
                activity.navigator.hideProgress();
                return;
            }
        }
    }
}
