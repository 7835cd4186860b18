/*
 * Pages the intro screens in a ViewPager. The constructor puts a VERSION page first, then adds one
 * IMAGE page for each intro screen of the current language whose image name resolves to a
 * drawable. instantiateItem inflates a layout per item type and loads its images with Glide,
 * skipping both caches and using this adapter's signature. Load results go to a ReplaySubject
 * whose subscription is kept in the activity's onCreateDisposable. ABOUT pages instead host an
 * IntroAboutRecyclerAdapter list. Each page view is added to the container and returned as its own
 * key object.
 */
package hko.homepage.introscreen;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import common.CommonLogic;
import common.LocalResourceReader;
import common.MyGlideApp;
import common.MyLog;
import common.preference.PreferenceControl;

import introcallbacks.VersionScreenSubscriber;
import introcallbacks.VersionImageListener;
import introcallbacks.TypeTwoScreenSubscriber;
import introcallbacks.TypeTwoImageListener;
import introcallbacks.AboutScreenSubscriber;
import introcallbacks.AboutImageListener;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.about.vo.IntroScreen;
import hko.about.vo.WhatsNew;

import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.List;

public final class IntroScreenAdapter extends PagerAdapter {
    public final LayoutInflater inflater;
    public final CalleVoFragmentActivity activity;
    public final LocalResourceReader resourceReader;
    public final PreferenceControl prefControl;
    public final MyGlideApp glideApp;
    public final List<Item> items;
    /**
     * Built from elapsedRealtime at construction, so each adapter instance gives Glide a different
     * key for the same drawables.
     */
    public final ObjectKey signature;

    public IntroScreenAdapter(CalleVoFragmentActivity activity, MyGlideApp glideApp, @NonNull String signatureKey) {
        this.activity = activity;
        this.glideApp = glideApp;

        this.inflater = LayoutInflater.from(activity);
        this.resourceReader = activity.getLocalResourceReader();
        this.prefControl = activity.getPrefControl();
        this.items = new ArrayList<>();
        this.signature = new ObjectKey(String.valueOf(SystemClock.elapsedRealtime()));

        // The version page is always position 0.
        items.add(new Item(Item.Type.VERSION));

        IntroScreen introScreen = IntroScreen.getInstance(activity);
        if (introScreen != null) {
            ArrayList<IntroScreen.Screen> screens = introScreen.get(prefControl.getLanguage());
            for (IntroScreen.Screen screen : screens) {
                int imageRes = resourceReader.getDrawableIdIgnoreLang(screen.getImg());
                // Screens whose image name does not resolve (an id of 0 or less) are dropped, so
                // the page count can be lower than the screen count plus one.
                if (imageRes > 0) {
                    items.add(new Item(imageRes, screen.getDesc()));
                }
            }
        }

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only views are removed because instantiateItem returns the page view itself as the key.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Item item = items.get(position);
        View page = null;

        if (item != null && item.type == Item.Type.VERSION) {
            page = inflater.inflate(R.layout.reminder_default_layout_v2, container, false);

            try {
                // Starts invisible. VersionScreenSubscriber receives this page along with the
                // subject that both image loads report to.
                page.setVisibility(View.INVISIBLE);

                // The 2 is a capacity hint matching the two loads (background and card) that share
                // one listener. The subscription goes into onCreateDisposable and is disposed with
                // it.
                ReplaySubject<Boolean> bgLoaded = ReplaySubject.create(2);
                activity.onCreateDisposable.add(
                        bgLoaded.subscribe(new VersionScreenSubscriber(this, page))
                );

                ImageView bg = page.findViewById(R.id.backgroundImage);
                VersionImageListener versionImageListener = new VersionImageListener(this, bgLoaded);
                // skipMemoryCache plus DiskCacheStrategy.NONE decodes the drawable afresh on every
                // load.
                glideApp.getRequestManager()
                        .load(R.drawable.friendly_reminder_bg)
                        .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).signature(signature))
                        .listener(versionImageListener)
                        .into(bg);

                ImageView card = page.findViewById(R.id.card);
                glideApp.getRequestManager()
                        .load(R.drawable.friendly_reminder_card)
                        .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).signature(signature))
                        .listener(versionImageListener)
                        .into(card);

                TextView whatsNewTitle = page.findViewById(R.id.whatsNewTitle);
                // A zero radius turns off any shadow the layout defines.
                whatsNewTitle.setShadowLayer(0, 0, 0, 0);
                whatsNewTitle.setText(CommonLogic.getAppVersionTitle(resourceReader));
                WhatsNew whatsNew = WhatsNew.getInstance(activity);
                // Without WhatsNew data, the content view keeps whatever text the layout gives it.
                if (whatsNew != null) {
                    TextView whatsNewContent = page.findViewById(R.id.whatsNewContent);
                    CharSequence text = whatsNew.getIntroScreenText(activity, resourceReader, prefControl);
                    whatsNewContent.setShadowLayer(0, 0, 0, 0);
                    whatsNewContent.setText(text);
                }
            }
            catch (Exception e) {
                // Errors are only logged; the partly set-up page is still added and returned.
                MyLog.e("MY_OB_ERROR" , "", e);
            }
        }
        else if (item != null && item.type == Item.Type.ABOUT) {
            page = inflater.inflate(R.layout.intro_screen_type3, container, false);

            try {
                // Only the background image reports here, hence a hint of 1. This page is not
                // hidden first.
                ReplaySubject<Boolean> bgLoaded = ReplaySubject.create(1);
                activity.onCreateDisposable.add(
                        bgLoaded.subscribe(new AboutScreenSubscriber(this, page))
                );

                ImageView bg = page.findViewById(R.id.backgroundImage);
                AboutImageListener aboutImageListener = new AboutImageListener(this, bgLoaded);
                glideApp.getRequestManager()
                        .load(R.drawable.intro_screen_type_2_bg)
                        .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).signature(signature))
                        .listener(aboutImageListener)
                        .into(bg);

                RecyclerView recyclerView = page.findViewById(R.id.recyclerView);
                // A new list adapter, and so a new About list, is built each time the pager
                // instantiates this page.
                IntroAboutRecyclerAdapter recycler = new IntroAboutRecyclerAdapter(activity);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(layoutManager);
                DividerItemDecoration divider = new DividerItemDecoration(activity, layoutManager.getOrientation());
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.recycler_divider_gray);
                // If the divider drawable does not resolve, the decoration keeps its default
                // divider.
                if (drawable != null) {
                    divider.setDrawable(drawable);
                }
                recyclerView.addItemDecoration(divider);
                recyclerView.setAdapter(recycler);
            }
            catch (Exception e) {
                MyLog.e("MY_OB_ERROR" , "", e);
            }
        }
        else {
            // IMAGE items, and any type other than VERSION or ABOUT, use this layout.
            page = inflater.inflate(R.layout.intro_screen_type2, container, false);

            try {
                page.setVisibility(View.INVISIBLE);

                ReplaySubject<Boolean> bgLoaded = ReplaySubject.create(2);
                activity.onCreateDisposable.add(
                        bgLoaded.subscribe(new TypeTwoScreenSubscriber(this, page))
                );

                // The background and the screen image share this listener, which matches the hint
                // of 2 above.
                TypeTwoImageListener typeTwoImageListener = new TypeTwoImageListener(this, bgLoaded);
                ImageView bg = page.findViewById(R.id.backgroundImage);
                glideApp.getRequestManager()
                        .load(R.drawable.intro_screen_type_2_bg)
                        .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).signature(signature))
                        .listener(typeTwoImageListener)
                        .into(bg);

                item = items.get(position);

                ImageView img = page.findViewById(R.id.img);
                // Set the content description to a text that is talk back friendly
                img.setContentDescription(resourceReader.getResString("accessibility_new_features_"));

                // imageRes is the drawable id resolved in the constructor.
                glideApp.getRequestManager()
                        .load(item.imageRes)
                        .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).signature(signature))
                        .listener(typeTwoImageListener)
                        .into(img);

                TextView txt = page.findViewById(R.id.txt);
                txt.setText(item.text);
            }
            catch (Exception e) {
                MyLog.e("MY_OB_ERROR" , "", e);
            }
        }

        container.addView(page);

        return page;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches by identity, since instantiateItem returns the page view as its key.
        return view == object;
    }

    /**
     * One pager entry: type picks the layout, and imageRes and text are set only for IMAGE pages.
     */
    public static class Item {

        public enum Type {
            VERSION,
            IMAGE,
            ABOUT;
        }

        // For IMAGE
        @DrawableRes
        public Integer imageRes;
        public String text;

        public Type type;

        /**
         * Used for VERSION and ABOUT; imageRes and text stay null.
         */
        public Item(Type type) {
            this.type = type;
        }

        /**
         * Always creates an IMAGE item.
         */
        public Item(@DrawableRes Integer imageRes, String text) {
            this.type = Type.IMAGE;
            this.imageRes = imageRes;
            this.text = text;
        }
    }
}
