/*
 * Produces the parsed director blog list, choosing the source by mode. Mode 0 downloads the list
 * text, normalizes it, stores it under a preference key and parses it. Any other mode parses the
 * stored copy, reading an empty string when nothing was stored.
 */
package unnamed;

import hko.CalleVo_v1_0.R;
import hko.callevo.hko_blog.HKOBlogActivity;

import java.util.concurrent.Callable;

public final class BlogListCallable implements Callable {
    public final int mode;
    public final HKOBlogActivity activity;

    public BlogListCallable(HKOBlogActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.mode;
        HKOBlogActivity blogActivity = this.activity;
        switch (i) {
            case 0:
                String string = blogActivity.getString(R.string.mainApp_director_blog_data_link);
                AppText appText = blogActivity.downloader;
                String normalize = StringUtils3.normalize(appText.getText(string, true));
                // Storing the normalized text here is what the default branch later reads back
                // under the same key.
                blogActivity.settings.preferences.putString("mainAppDirectorBlogList", normalize);
                return blogActivity.parseBlogList(normalize);
            default:
                return blogActivity.parseBlogList(StringUtils3.normalize(blogActivity.settings.preferences.getString("mainAppDirectorBlogList", "")));
        }
    }
}
