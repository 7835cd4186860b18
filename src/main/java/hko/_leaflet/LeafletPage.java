/*
 * Shows one leaflet as swipeable pages. It reads the index segment passed by the list screen and
 * splits it on '^'. The first field becomes the page name, and the field count minus two gives the
 * number of page images. Those images are downloaded into the shared "leaflet" cache on an IO
 * thread, then handed to the pager adapter on the main thread. The post-download step runs on both
 * success and error, and each subscription is added to compositeDisposable.
 */
package hko._leaflet;

import android.os.Bundle;

import common.MyGlideApp;
import common.MyLog;
import common.StorageHelper;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.UIComponent.interceptable.InterceptPagerAdapter;
import hko.UIComponent.interceptable.InterceptViewPager;
import hko.vo.Path;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;


import third_party.com.viewpagerindicator.CirclePageIndicator;

@AndroidEntryPoint
public final class LeafletPage extends CalleVoFragmentActivity {

    public ArrayList<String> pageNames;

    /**
     * The first page number used in image names and URLs, so pages run p0, p1 and upward.
     */
    public static final int START_INDEX;

    public InterceptViewPager pager;
    public InterceptPagerAdapter pagerAdapter;
    public CirclePageIndicator pageIndicator;

    public Path cacheDir;

    static {
        START_INDEX = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.leaflet_page);

        setRefreshButtonMode(REFRESH_BUTTON_PROGRESS_BAR_ONLY);

        cacheDir = StorageHelper.getInternalCachePath(this, "leaflet");

        String pageData = getIntent().getStringExtra("data");

        // Without data there is nothing to page through. The return stops setup from running after
        // finish.
        if (StringUtils.isEmpty(pageData)) {
            finish();
            return;
        }
        pageNames = new ArrayList(Arrays.asList(pageData.split("\\^")));

        if (pageNames.size() > 0) {
            pageName = pageNames.get(0);
        }

        pagerAdapter = new InterceptPagerAdapter(this, MyGlideApp.with(this));
        pager = findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        pageIndicator = findViewById(R.id.view_pager_indicator);

        pageIndicator.setViewPager(pager);
        // The drag subscription is kept with the other disposables held by compositeDisposable.
        compositeDisposable.add(pagerAdapter.onDragSubscribe(pager));

        try {
            String imageLink = localResReader.getResStrIgnoreLang("leaflet_image_url");

            Completable beforeDownloadTask = Completable.fromAction(this::doPreDownloadProcess);

            // For "Typhoons^T01^a^b" there are four fields, so the count is 2 and pages p0 and p1
            // are fetched. With two or fewer fields the count is at most zero and the list is
            // empty. Any error from downloadImages becomes an empty list.
            Observable downloadImageTask = Observable.just(imageLink).map(link -> pageNames.size() - 2).onErrorReturnItem(1).map(count -> downloadImages(imageLink, count)).onErrorReturnItem(new LinkedList());

            // The pre-download step runs on the main thread, the download runs on an IO thread,
            // and the result returns to the main thread for the adapter.
            compositeDisposable.add(beforeDownloadTask.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).andThen(downloadImageTask).observeOn(AndroidSchedulers.mainThread()).subscribe(files -> {
                pagerAdapter.refresh(pageName, (List<File>) files);
                doPostDownloadProcess();
            }, e -> {
                MyLog.e("MY_OB_ERROR", "", (Throwable) e);
                doPostDownloadProcess();
            }));
        } catch (Exception e) {
            MyLog.d("MY_OB_DEBUG", "", e);
        }
    }

    /**
     * Downloads the page images p0, p1, ... of this leaflet into the cache folder.
     */
    public List<File> downloadImages(String imageLink, int count) {
        // The code comes from the list screen. Files are named "<code>_p<i>.jpg", so they sit
        // beside "<code>_thumbnail.jpg" in the same folder without clashing.
        String code = getIntent().getStringExtra("code");
        String lang = preferenceControl.getLanguage();
        List<File> files = new LinkedList<>();
        for (int i = START_INDEX; i < count; i++) {
            File file = cacheDir.getFile(String.format("%s_p%d.jpg", code, i));
            // For code T01 and language en, page 0 is fetched from imageLink + "T01/en/p0.jpg"
            // into the matching cache file.
            downloadData.downloadImg(String.format("%s%s/%s/p%d.jpg", imageLink, code, lang, i), file);
            files.add(file);
        }
        return files;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setPermissions() {
    }
}
