/*
 * Shows one observatory blog post, chosen by its position in the stored "|"-separated site list.
 * onCreate reads that position from the intent and takes the page title from the second "#" field
 * of that site line. It then runs loadBlog on io. loadBlog downloads the post, falling back to the
 * stored copy. It also caches the post's images, builds caption, text and image items, and fills
 * pendingTitle. The items are then handed to BlogListAdapter on the main thread. Tapping an image
 * opens the zoom screen with the cached file path.
 */
package hko.callevo.hko_blog;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import common.MyGlideApp;
import common.StorageHelper;

import hko.CalleVo_v1_0.R;
import hko.callevo.hko_blog.model.HKOBlogWebLink;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.BlogShareMenuProvider;
import unnamed.DelegatingActivityBase2;
import unnamed.StringUtils3;

public final class HKOBlogDetailsActivity extends DelegatingActivityBase2 {

    /**
     * Position of the chosen line in the site list. It is -1 when the extras lack the key. It
     * stays 0 when the intent carries no extras at all.
     */
    public int selectedIndex;
    public BlogListAdapter adapter;
    /**
     * The share text of the blog; nothing is shared while it is empty.
     */
    public String pendingTitle;
    /**
     * Absolute path of the internal "directorBlog" folder. Images are downloaded into it, and rows
     * and the zoom screen read them back by path.
     */
    public String cacheDir;

    public HKOBlogDetailsActivity() {
        super(12);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainappdirectorblogdetails);

        setRefreshButtonMode("progress_bar_only");
        addMenuProvider(new BlogShareMenuProvider(this), this);

        cacheDir = StorageHelper.getInternalPath(this).getPath("directorBlog").getFile().getAbsolutePath();
        adapter = new BlogListAdapter(MyGlideApp.with(this).getRequestManager(), getLayoutInflater());

        // The dp_8 dimension in pixels, truncated to an int and applied to all four sides of every
        // row.
        int padding = (int) getResources().getDimension(R.dimen.dp_8);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(padding, padding, padding, padding);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // get the intent selected index for some blog page
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extraBundle = intent.getExtras();
            if (extraBundle != null)
                selectedIndex = extraBundle.getInt("mainAppDirectorBlogSelected", -1);
        }

        // read the stored site list
        String siteListAllStr = StringUtils3.trimNullToEmpty(preferenceControl.getObservatoryBlogList());

        String[] siteLines = siteListAllStr.split("\\|");

        // fail to parse the site list
        if (siteLines.length == 0 || selectedIndex == -1) {
            finish();
        } else {
            // The title comes from the line at the chosen position, not from its index field. For
            // a line "12#Name#…" the title is "Name".
            pageName = (siteLines[selectedIndex].split("#"))[1];

            // The progress bar is shown on the main thread, the blog is loaded on io, and the
            // items reach the adapter on the main thread; the progress bar is hidden at the end.
            Completable updates = Completable.fromAction(this::doPreDownloadProcess)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io());
            // loadBlog runs on io because updates switches to Schedulers.io before andThen
            // subscribes to it.
            Single<List<BlogItem>> loader = Single.fromCallable(this::loadBlog);
            Disposable subscription = updates.andThen(loader)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::doPostDownloadProcess)
                    .subscribe(items -> adapter.refresh(items), Functions.emptyConsumer());
            onCreateDisposable.add(subscription);
        }

        // RESULT_OK is set on both paths, including the early finish. The launching screen
        // refreshes its rows on any result.
        setResult(RESULT_OK);
    }

    /**
     * Downloads the selected blog: a title block "title#weekday#day#month#year", then text blocks
     * and image blocks "…#I#path". Images are cached in cacheDir. Also prepares the share text.
     */
    public final List<BlogItem> loadBlog() {
        // Pads the post id to eight digits. Post 37 becomes "00000037", so the URL ends in
        // "00000037.xml".
        DecimalFormat fmt = new DecimalFormat("00000000");
        String[] parts = StringUtils3.nullToEmpty(preferenceControl.getObservatoryBlogList()).split("\\|");
        // The id counts back from the end of the list. With 12 segments and selectedIndex 2,
        // postId is 10.
        int postId = parts.length - selectedIndex;
        // Marks this post as read before its details are fetched.
        preferenceControl.setObservatoryBlogSelected(postId);

        String url = getString(R.string.mainApp_director_blog_site_data_link) + fmt.format(postId) + ".xml";
        String details = StringUtils3.nullToEmpty(downloadData.downloadText(url));
        // A blank download falls back to the details stored by an earlier successful download.
        if (StringUtils3.isNotBlank(details)) {
            preferenceControl.setObservatoryBlogDetails(details);
        } else {
            details = StringUtils3.nullToEmpty(preferenceControl.getObservatoryBlogDetails());
        }

        String[] blogCont = details.split("\\|");
        String imgPre = getString(R.string.mainApp_director_blog_mainsite_data_link);

        // Too few title parts throw and abort the load.
        String[] metaParts = blogCont[0].split("#");
        // The weekday array is indexed by the number in the title's second field.
        String[] weekdaysFull = getResources().getStringArray(R.array.sevenday_weekday_long);

        List<BlogItem> items = new LinkedList<>();
        // For a title block "A#3#b#c#e" the caption is "A", a newline, then "(W b/c/e)", where W
        // is entry 3 of the weekday array.
        items.add(BlogItem.caption(String.format("%1$s\n(%2$s %3$s/%4$s/%5$s)", metaParts[0], weekdaysFull[Integer.parseInt(metaParts[1])], metaParts[2], metaParts[3], metaParts[4])));

        // Resources.getSystem gives the whole screen's pixel size, not this window's.
        int maxWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int maxHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The options object is reused for every image. Each decode only fills outWidth and
        // outHeight.
        opts.inJustDecodeBounds = true;
        // A third of the screen area, compared below with an image area.
        int maxArea = maxWidth * maxHeight / 3;
        for (int i = 1; i < blogCont.length; i++) {
            String[] arr = blogCont[i].split("#");
            // Blocks without "I" as their second field are text; image blocks take the path from
            // the third field.
            if (arr.length <= 1 || !arr[1].equals("I")) {
                // The whole block, including any "#" fields, is kept as the text of the row.
                items.add(BlogItem.text(blogCont[i]));
            } else {
                String[] arrData = arr[2].split("/");
                // The file name is the last "/" segment of the path, so "x/y/pic.jpg" is cached as
                // cacheDir + "/pic.jpg".
                String fNm = arrData[arrData.length - 1];
                String fPath = cacheDir + "/" + fNm;
                downloadData.downloadImg(imgPre + arr[2], cacheDir, fNm);

                BlogItem image = BlogItem.image(fPath);
                // An exception before hasSize is set leaves hasSize false, and onBindViewHolder
                // then shows nothing for that row.
                try {
                    // Only the size is read, so no pixels are held in memory.
                    BitmapFactory.decodeFile(fPath, opts);
                    int width = opts.outWidth;
                    int height = opts.outHeight;
                    // Scales by the smaller ratio so both sides fit the screen.
                    if (width > maxWidth || height > maxHeight) {
                        // A 2160 by 1080 image on a 1080 by 1920 screen gives ratios 0.5 and about
                        // 1.78. The smaller one, 0.5, yields 1080 by 540.
                        float ratio = Math.min(maxWidth / (float) width, maxHeight / (float) height);
                        width = (int) ((float) width * ratio);
                        height = (int) ((float) height * ratio);
                    }
                    image.width = width;
                    image.height = height;
                    image.hasSize = true;
                    // For the 1080 by 540 example, the area 583200 is below 691200, so the image
                    // is fitted with fitCenter. Larger areas are shown with centerCrop.
                    image.fitToWidth = width * height < maxArea;
                } catch (Exception e) {
                }
                items.add(image);
            }
        }

        // The share text stays empty when the mapping lacks this post or any step throws.
        String quote = "";
        try {
            // The share text needs a separate download of the post-to-web-link mapping, looked up
            // by the same postId.
            String linkUrl = getString(R.string.mainApp_director_blog_web_mapping_link);
            Map<String, HKOBlogWebLink> map = HKOBlogWebLink.create(downloadData.downloadText(linkUrl));
            HKOBlogWebLink link = map == null ? null : map.get(String.valueOf(postId));
            if (link != null) {
                // The share string resource takes the post title and the mapped link's entry for
                // the current lang_short code.
                quote = getString(R.string.mainApp_director_blog_share_content, metaParts[0], link.get(getString(R.string.lang_short)));
            }
        } catch (Exception e) {
        }
        // Written on the io thread after all items are built.
        pendingTitle = quote;
        return items;
    }

    /**
     * One block of a blog: caption, text or a cached image.
     */
    public static final class BlogItem {
        /**
         * Type codes stored in type and checked in order by onBindViewHolder. Any type other than
         * caption or text is treated as an image.
         */
        public static final int CAPTION = 0;
        public static final int TEXT = 1;
        public static final int IMAGE = 2;

        public final int type;
        /**
         * Holds the text for caption and text items, and the cached file path for image items.
         */
        public final String content;
        /**
         * Set only after the image size was read. Image rows are shown only when it is true.
         */
        public boolean hasSize;
        /**
         * Width and height are the possibly scaled pixel size passed to Glide's override.
         */
        public int width;
        public int height;
        /**
         * True picks the fitCenter view; false picks the centerCrop view.
         */
        public boolean fitToWidth;

        public BlogItem(int type, String content) {
            this.type = type;
            this.content = content;
        }

        public static BlogItem caption(String text) {
            return new BlogItem(CAPTION, text);
        }

        public static BlogItem text(String text) {
            return new BlogItem(TEXT, text);
        }

        public static BlogItem image(String path) {
            return new BlogItem(IMAGE, path);
        }
    }

    /**
     * Each row layout holds all four views, and binding shows at most one of them.
     */
    public static final class BlogItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView bodyText;
        public final TextView captionText;
        public final ImageView fittedImage;
        public final ImageView croppedImage;

        public BlogItemViewHolder(View view) {
            super(view);
            bodyText = view.findViewById(R.id.body_text);
            captionText = view.findViewById(R.id.caption_text);
            fittedImage = view.findViewById(R.id.fitted_image);
            croppedImage = view.findViewById(R.id.cropped_image);
        }
    }

    /**
     * Rows of the blog; images open in the zoom screen when tapped.
     */
    public final class BlogListAdapter extends RecyclerView.Adapter<BlogItemViewHolder> {
        /**
         * Owned by the adapter and replaced only through refresh on the main thread.
         */
        public final List<BlogItem> items = new ArrayList<>();
        public final RequestManager glide;
        public final LayoutInflater inflater;
        /**
         * Fixed at construction, so cached images from an older adapter miss the cache.
         */
        public final ObjectKey lastUpdated = new ObjectKey(System.currentTimeMillis());

        public BlogListAdapter(RequestManager glide, LayoutInflater inflater) {
            this.glide = glide;
            this.inflater = inflater;
        }

        /**
         * Clears and re-adds rather than keeping the caller's list, then redraws every row.
         */
        public void refresh(List<BlogItem> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public BlogItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated with attachToRoot false, as RecyclerView attaches rows itself.
            BlogItemViewHolder holder = new BlogItemViewHolder(inflater.inflate(R.layout.mainappdirectorblogdetails_item, parent, false));
            // Web URLs in the text become clickable links.
            holder.bodyText.setAutoLinkMask(android.text.util.Linkify.WEB_URLS);
            holder.bodyText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.captionText.setAutoLinkMask(android.text.util.Linkify.WEB_URLS);
            holder.captionText.setMovementMethod(LinkMovementMethod.getInstance());
            // The adapter position is checked because it can be -1 during layout changes. The
            // extra is the row's content, which for an image row is the cached file path.
            View.OnClickListener listener = view -> {
                int position = holder.getAdapterPosition();
                if (position >= 0 && position < items.size()) {
                    Intent intent = new Intent(HKOBlogDetailsActivity.this, HKOBlogZoomingActivity.class);
                    intent.putExtra("mainApp_director_blog_imageZoom", items.get(position).content);
                    startActivity(intent);
                }
            };
            // Only the two image views get the listener, so tapping text opens nothing.
            holder.fittedImage.setOnClickListener(listener);
            holder.croppedImage.setOnClickListener(listener);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull BlogItemViewHolder holder, int position) {
            // Holders are reused, so every view is hidden and pending Glide loads are cancelled
            // first. Without this, a recycled row could show an older row's image or text.
            holder.bodyText.setVisibility(View.GONE);
            holder.captionText.setVisibility(View.GONE);
            holder.fittedImage.setVisibility(View.GONE);
            holder.croppedImage.setVisibility(View.GONE);
            glide.clear(holder.fittedImage);
            glide.clear(holder.croppedImage);

            BlogItem item = items.get(position);
            if (item.type == BlogItem.CAPTION) {
                holder.captionText.setText(item.content);
                holder.captionText.setVisibility(View.VISIBLE);
            } else if (item.type == BlogItem.TEXT) {
                holder.bodyText.setText(item.content);
                holder.bodyText.setVisibility(View.VISIBLE);
            } else if (item.hasSize) {
                if (item.fitToWidth) {
                    holder.fittedImage.setVisibility(View.VISIBLE);
                    // DiskCacheStrategy.DATA caches the source data. The lastUpdated signature
                    // keys the cache entry to this adapter instance.
                    glide.load(item.content).override(item.width, item.height).diskCacheStrategy(DiskCacheStrategy.DATA).signature(lastUpdated).fitCenter().into(holder.fittedImage);
                } else {
                    holder.croppedImage.setVisibility(View.VISIBLE);
                    glide.load(item.content).override(item.width, item.height).diskCacheStrategy(DiskCacheStrategy.DATA).signature(lastUpdated).centerCrop().into(holder.croppedImage);
                }
            }
        }

        @Override
        public void onViewRecycled(@NonNull BlogItemViewHolder holder) {
            // Cancels loads when a row leaves the screen so its images are released.
            glide.clear(holder.fittedImage);
            glide.clear(holder.croppedImage);
        }
    }
}
