package hko.callevo.hko_blog;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.a;

import hko.CalleVo_v1_0.R;

import java.io.File;

import unnamed.ActivityMainappdirectorblogdetailsBinding;
import unnamed.AndroidSchedulers;
import unnamed.AppHelpers;
import unnamed.BlogDetailsCallback;
import unnamed.BlogListAdapter;
import unnamed.BlogShareMenuProvider;
import unnamed.CallbackObserver;
import unnamed.ContentLoadTask;
import unnamed.CoreHelpers;
import unnamed.DataBindingInflater;
import unnamed.DelegatingActivityBase2;
import unnamed.Flowable;
import unnamed.FuseableObserver;
import unnamed.ImageRequestManager;
import unnamed.IoScheduler;
import unnamed.ObservableCreator;
import unnamed.ObservableFlow;
import unnamed.ObservableMerge;
import unnamed.RxFunctions;
import unnamed.SingleFromCallable;
import unnamed.SpacingItemDecoration;
import unnamed.StringUtils3;

public final class HKOBlogDetailsActivity extends DelegatingActivityBase2 {

    /**
     * Stays 0 when the intent has no extras; becomes -1 only when extras lack the key.
     */
    public int selectedIndex;
    public BlogListAdapter adapter;
    public String pendingTitle;
    public String cacheDir;

    public HKOBlogDetailsActivity() {
        super(12);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainappdirectorblogdetailsBinding binding =
                (ActivityMainappdirectorblogdetailsBinding) DataBindingInflater.inflate(
                        getLayoutInflater(), R.layout.mainappdirectorblogdetails, null, false);
        setContentView(binding.root);

        loadingMode = "progress_bar_only";
        // Bound to this activity's lifecycle.
        addMenuProvider(new BlogShareMenuProvider(this), this);

        ImageRequestManager requestManager =
                a.b(this)
                        .b(this);
        // Per-app storage subdirectory "directorBlog".
        cacheDir = new File(AppHelpers.getStorageHelper().getDirectory(this), "directorBlog")
                .getAbsolutePath();
        adapter = new BlogListAdapter(this, requestManager, getLayoutInflater());

        // The dimension is truncated to whole pixels.
        int padding = (int) getResources().getDimension(R.dimen.dp_8);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.addItemDecoration(new SpacingItemDecoration(padding));

        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(adapter);

        // get the intent selected index for some blog page
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extraBundle = intent.getExtras();
            if (extraBundle != null)
                selectedIndex = extraBundle.getInt("mainAppDirectorBlogSelected", -1);
        }

        // read the stored site list
        String siteListAllStr =
                StringUtils3.trimNullToEmpty(
                        settings.store.get("mainAppDirectorBlogList", ""));

        // Stored entries are "|"-separated with "#"-separated fields.
        String[] siteLines = siteListAllStr.split("\\|");

        // fail to parse the site list
        if (siteLines.length == 0 || selectedIndex == -1) {
            // A missing index closes the screen without loading.
            finish();
        } else {
            // The title is the second "#" field of the entry at selectedIndex.
            title = (siteLines[selectedIndex].split("#"))[1];

            // Merged with the one-shot content loader; BlogDetailsCallback 2 gets each result on
            // the main thread and BlogDetailsCallback 1 runs when the stream ends.
            ObservableFlow updates = new ObservableCreator(new BlogDetailsCallback(this, 0), 2)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(IoScheduler.IO);
            SingleFromCallable loader = new SingleFromCallable(new ContentLoadTask(this, 8), 1);
            Flowable merged = new ObservableMerge(0, updates, loader)
                    .observeOn(AndroidSchedulers.mainThread());
            BlogDetailsCallback onFinally = new BlogDetailsCallback(this, 1);
            BlogDetailsCallback onNext = new BlogDetailsCallback(this, 2);
            CallbackObserver observer = new CallbackObserver(
                    onNext,
                    RxFunctions.ON_ERROR_MISSING,
                    RxFunctions.EMPTY_ACTION);
            // Same rethrow-or-wrap handling as the list screen.
            try {
                merged.subscribe(new FuseableObserver(observer, onFinally));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw CoreHelpers.wrapInNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e);
            }
            disposables.add(observer);
        }

        // Reached on both branches, including right after finish().
        setResult(RESULT_OK);
    }
}
