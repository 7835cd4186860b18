/*
 * Activity that shows one leaflet in a tabbed pager. It reads a "data" extra of the form
 * code^lang^page into a PageInfo and finishes at once if code or lang is empty or page is
 * negative. Otherwise it attaches a PageFragmentAdapter to the pager and subscribes an observer to
 * the shared static helper stream. It then builds a second pipeline from the "leaflet_image_url"
 * setting and the storage image path. Both observers are added to disposables. The same
 * LeafletPageCallback class appears with indexes 0 to 3 at each stage of these pipelines.
 */
package hko.leaflet;

import android.content.Intent;
import android.os.Bundle;

import hko.CalleVo_v1_0.R;

import unnamed.DataBindingInflater;
import unnamed.ImageRequest;
import unnamed.Observable2;
import unnamed.g24;
import unnamed.LeafletPageCallback;
import unnamed.AppHelpers;
import unnamed.Logger2;
import unnamed.CallbackObserver;
import unnamed.TabPagerBinding;
import unnamed.ErrorLogger;
import unnamed.Flowable2;
import unnamed.ObservableMerge;
import unnamed.m9;
import unnamed.ObservableCreator;
import unnamed.StringUtils3;
import unnamed.PageFragmentAdapter;
import unnamed.FileHandle;
import unnamed.PageInfo;
import unnamed.w9;
import unnamed.DelegatingActivityBase2;
import unnamed.RxFunctions;

public final class LeafletPage extends DelegatingActivityBase2 {
    /**
     * Created once in the static initializer and shared by every LeafletPage instance; each
     * onCreate subscribes a fresh observer to it.
     */
    public static final Logger2 helper;

    public TabPagerBinding binding;

    public PageFragmentAdapter pagesAdapter;

    public FileHandle leafletCache;

    /**
     * code and lang stay null unless the extra splits into at least three parts. page keeps the
     * value set by the PageInfo constructor unless the third part parses as an int.
     */
    public PageInfo pageInfo;

    static {
        helper = new Logger2();
    }

    public LeafletPage() {
        super(16);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (TabPagerBinding) DataBindingInflater.inflate(this.getLayoutInflater(), R.layout.leaflet_page, null, false);
        this.setContentView(binding.j);
        this.progressStyle = "progress_bar_only";
        this.leafletCache = AppHelpers.getDefaultFile(this, "leaflet");
        final Intent intent = this.getIntent();
        // A null intent yields null data, which falls through to finish below.
        final String data = intent != null ? intent.getStringExtra("data") : null;
        // The data holds "code^lang^page"
        final PageInfo info = new PageInfo(7, '\0');
        // "A1^B^3" splits to ["A1","B","3"], giving code A1, lang B and page 3; extra parts beyond
        // the third are ignored. "A1^B^" splits to only two parts because split drops trailing
        // empty strings, so code and lang stay null and the activity finishes.
        final String[] parts = StringUtils3.nullToEmpty(data).split("\\^");
        info.code = parts.length >= 3 ? parts[0] : null;
        info.lang = parts.length >= 3 ? parts[1] : null;
        // A non-numeric third part leaves page at its initial value, while code and lang are
        // already set.
        try {
            if (parts.length >= 3) {
                info.page = Integer.parseInt(parts[2]);
            }
        } catch (final Exception ignore) {
        }
        this.pageInfo = info;
        // Code and lang must be non-empty and page non-negative; otherwise the else branch
        // finishes the activity.
        if (StringUtils3.isNotEmpty(StringUtils3.nullToEmpty((String) this.pageInfo.code)) &&
                StringUtils3.isNotEmpty(StringUtils3.nullToEmpty((String) this.pageInfo.lang)) &&
                this.pageInfo.page >= 0) {
            pageCode = (String) this.pageInfo.code;
            this.pagesAdapter = new PageFragmentAdapter(this);
            this.binding.pager.setAdapter(pagesAdapter);
            new w9(this.binding.tabs, this.binding.pager, new ErrorLogger(12))
                    .i();

            final CallbackObserver pageObserver = new CallbackObserver(
                    new LeafletPageCallback(this, 0),
                    new ErrorLogger(13),
                    RxFunctions.emptyAction
            );
            helper.runOn(m9.a())
                    .h(m9.a())
                    .k(pageObserver);
            disposables.a(pageObserver);

            // Any exception while reading the URL setting or building the image pipeline is
            // swallowed. The pager and the page subscription above stay active without it.
            try {
                final String url = dataHelper.config.getString("leaflet_image_url");
                final String imagePath = storageHelper.getImagePath();
                final CallbackObserver imageObserver = new CallbackObserver(
                        new LeafletPageCallback(this, 3),
                        new ErrorLogger(13),
                        RxFunctions.emptyAction
                );
                // Merges the source from LeafletPageCallback index 1 with an ImageRequest for url
                // and imagePath, applies LeafletPageCallback index 2, and delivers the result to
                // imageObserver, which uses index 3.
                new Flowable2(
                        new ObservableMerge(
                                0,
                                new ObservableCreator(new LeafletPageCallback(this, 1), 2)
                                        .subscribeOn(m9.a())
                                        .observeOn(g24.b),
                                new Observable2(new ImageRequest(this, url, imagePath), 1)
                        ),
                        new LeafletPageCallback(this, 2),
                        2
                )
                        .h(m9.a())
                        .k(imageObserver);
                disposables.a(imageObserver);
            } catch (final Exception ignore) {
            }
        } else {
            this.finish();
        }
    }
}
