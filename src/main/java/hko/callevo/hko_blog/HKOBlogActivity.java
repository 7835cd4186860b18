package hko.callevo.hko_blog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.a;

import hko.CalleVo_v1_0.R;

import java.util.LinkedList;

import unnamed.ActivityResultContract;
import unnamed.AndroidSchedulers;
import unnamed.BlogCallback;
import unnamed.BlogItem;
import unnamed.BlogListCallable;
import unnamed.BlogPickerAdapter;
import unnamed.CallbackObserver;
import unnamed.CoreHelpers;
import unnamed.DelegatingActivityBase2;
import unnamed.DividerDecoration;
import unnamed.Flowable;
import unnamed.FuseableObserver;
import unnamed.IoScheduler;
import unnamed.ObservableCreator;
import unnamed.ObservableFlow;
import unnamed.ObservableMerge;
import unnamed.ResultLauncher;
import unnamed.RxFunctions;
import unnamed.SingleFromCallable;
import unnamed.StringUtils3;

public final class HKOBlogActivity extends DelegatingActivityBase2 {

    public BlogPickerAdapter adapter;
    public final ResultLauncher resultLauncher;

    /**
     * Must be registered during construction, because AndroidX rejects registerForActivityResult
     * once the activity is started.
     */
    public HKOBlogActivity() {
        super(11);
        ActivityResultContract contract = new ActivityResultContract(2);
        resultLauncher = (ResultLauncher) registerForActivityResult(
                new BlogCallback(this, 0),
                contract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainappdirectorblog);

        loadingMode = "progress_bar_only";
        title = getString(R.string.mainApp_mainMenu_director_blog);

        tracker.screenTracker.set("observatoryblog");

        RecyclerView view = this.findViewById(R.id.mainAppDirectorBlogView);
        view.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        view.setLayoutManager(layoutManager);

        DividerDecoration lineDecoration = new DividerDecoration(
                view.getContext(), layoutManager.mOrientation);
        // If the drawable cannot be loaded, the list is shown without dividers.
        try {
            Drawable drawable = getDrawable(R.drawable.divider_gray);
            lineDecoration.drawable = drawable;
            view.addItemDecoration(lineDecoration);
        } catch (Exception ignored) {
        }

        adapter = new BlogPickerAdapter(
                this,
                a.b(this)
                        .b(this),
                resultLauncher);
        view.setAdapter(adapter);

        // Merged with the one-shot site-list loader, and results reach BlogCallback 3 on the main
        // thread; BlogCallback 2 runs when the stream ends.
        ObservableFlow updates = new ObservableCreator(new BlogCallback(this, 1), 2)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(IoScheduler.IO);
        SingleFromCallable loader = new SingleFromCallable(new BlogListCallable(this, 0), 1);
        Flowable merged = new ObservableMerge(0, updates, loader)
                .observeOn(AndroidSchedulers.mainThread());
        BlogCallback onFinally = new BlogCallback(this, 2);
        BlogCallback onNext = new BlogCallback(this, 3);
        CallbackObserver observer = new CallbackObserver(
                onNext,
                RxFunctions.ON_ERROR_MISSING,
                RxFunctions.EMPTY_ACTION);
        // NullPointerException is rethrown as is; any other Throwable is wrapped in one, as the
        // message explains.
        try {
            merged.subscribe(new FuseableObserver(observer, onFinally));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw CoreHelpers.wrapInNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        disposables.add(observer);
    }

    /**
     * Entries are split by "|" and fields by "#", as index#name#region/district/location#imageId.
     * Fewer than 11 segments give an empty list. The last segment is never parsed.
     */
    public final LinkedList<BlogItem> parseSiteList(String str) {
        LinkedList<BlogItem> blogList = new LinkedList<>();

        // parse the site list,not include the last item
        String[] siteLines = str.split("\\|");
        if (siteLines.length > 10) {
            String dataPath = getString(R.string.mainApp_director_blog_site_data_link);

            // parse element in site list by "#"
            for (int i = 0; i < siteLines.length - 1; i++) {
                try {
                    // An entry with too few fields, fewer than three path parts or a non-numeric
                    // index throws and is skipped alone.
                    String[] siteData = siteLines[i].split("#");

                    String[] tempLocationPath = siteData[2].split("/");
                    String blogName = siteData[1];
                    String region = tempLocationPath[0];
                    String district = tempLocationPath[1];
                    String location = tempLocationPath[2];
                    // For example imageId "b3" gives dataPath + "img/b3_thumbnail.jpg".
                    String dirUrl =
                            dataPath + "img/" +
                                    siteData[3] + "_thumbnail.jpg";
                    int index = Integer.parseInt(siteData[0]);
                    // Selected only when the stored value trims to exactly "true"; missing keys
                    // default to "false".
                    boolean selected = StringUtils3.trimNullToEmpty(
                            settings.store.get("mainAppDirectorBlogSelected" + index, "false"))
                            .equals("true");
                    blogList.add(new BlogItem(blogName, dirUrl, selected));
                } catch (Exception ignored) {
                    // Skip processing one item at a time; so do nothing here
                }
            }
        }
        return blogList;
    }
}
