package hko.callevo.hko_blog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.MyGlideApp;
import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.R;
import hko.observatory_blog.HKOBlogAdapter;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import unnamed.DelegatingActivityBase2;
import unnamed.StringUtils3;

public final class HKOBlogActivity extends DelegatingActivityBase2 {

    /**
     * Row keys read by HKOBlogAdapter: 0 the title, 2 the thumbnail URL, 3 the index.
     */
    public static final String[] ROW_KEYS = {"blogName", "location", "dirUrl", "index"};

    public HKOBlogAdapter adapter;
    public final PublishSubject<Integer> blogClicks = PublishSubject.create();
    public final ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Must be registered during construction, because AndroidX rejects registerForActivityResult
     * once the activity is started.
     */
    public HKOBlogActivity() {
        super(11);
        // Coming back from a blog shows it as read.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> adapter.notifyDataSetChanged());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainappdirectorblog);

        setRefreshButtonMode("progress_bar_only");
        pageName = getString(R.string.mainApp_mainMenu_director_blog);

        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("observatoryblog");

        RecyclerView view = this.findViewById(R.id.mainAppDirectorBlogView);
        view.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        view.setLayoutManager(layoutManager);

        DividerItemDecoration lineDecoration = new DividerItemDecoration(
                view.getContext(), layoutManager.getOrientation());
        // If the drawable cannot be loaded, the list is shown without dividers.
        try {
            Drawable drawable = getDrawable(R.drawable.divider_gray);
            lineDecoration.setDrawable(drawable);
            view.addItemDecoration(lineDecoration);
        } catch (Exception ignored) {
        }

        adapter = new HKOBlogAdapter(this, MyGlideApp.with(this), blogClicks, ROW_KEYS);
        view.setAdapter(adapter);
        onCreateDisposable.add(blogClicks.subscribe(position -> {
            // A click during a layout change reports NO_POSITION (-1).
            if (position >= 0) {
                Intent intent = new Intent(this, HKOBlogDetailsActivity.class);
                intent.putExtra("mainAppDirectorBlogSelected", position);
                resultLauncher.launch(intent);
            }
        }));

        // The progress bar is shown on the main thread, the site list is downloaded on io, and the
        // rows reach the adapter on the main thread; the progress bar is hidden when it ends.
        Completable updates = Completable.fromAction(this::doPreDownloadProcess)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io());
        Single<LinkedList<Map<String, Object>>> loader = Single.fromCallable(() -> {
            String list = StringUtils3.normalize(downloadData.downloadText(getString(R.string.mainApp_director_blog_data_link)));
            preferenceControl.setObservatoryBlogList(list);
            return parseSiteList(list);
        });
        Disposable subscription = updates.andThen(loader)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::doPostDownloadProcess)
                .subscribe(rows -> adapter.refresh(rows), Functions.ON_ERROR_MISSING);
        onCreateDisposable.add(subscription);
    }

    /**
     * Entries are split by "|" and fields by "#", as index#name#region/district/location#imageId. Rows carry the ROW_KEYS fields.
     * Fewer than 11 segments give an empty list. The last segment is never parsed.
     */
    public final LinkedList<Map<String, Object>> parseSiteList(String siteList) {
        LinkedList<Map<String, Object>> blogList = new LinkedList<>();

        // parse the site list,not include the last item
        String[] siteLines = siteList.split("\\|");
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
                    // Whether the blog was read is looked up by the adapter from the index.
                    Map<String, Object> row = new HashMap<>();
                    row.put(ROW_KEYS[0], blogName);
                    row.put(ROW_KEYS[1], region + "/" + district + "/" + location);
                    row.put(ROW_KEYS[2], dirUrl);
                    row.put(ROW_KEYS[3], String.valueOf(index));
                    blogList.add(row);
                } catch (Exception ignored) {
                    // Skip processing one item at a time; so do nothing here
                }
            }
        }
        return blogList;
    }
}
