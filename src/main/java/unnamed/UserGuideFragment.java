/*
 * Shows one user-guide page, made of a fixed background image, a page-specific guide image and
 * notes text, all taken from a UserGuidePageItem. onCreate parses the item from the "bundle_item"
 * JSON string in the arguments or, failing that, in the saved state. onSaveInstanceState writes it
 * back under the same key so it survives recreation. onViewCreated loads both images through the
 * request manager created in onCreate, and onDestroyView clears those loads before the view goes
 * away.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.main.viewmodel.UserGuidePageItem;

public final class UserGuideFragment extends BaseFragment {
    public GuideBinding binding;
    public ImageRequestManager requestManager;
    public UserGuidePageItem pageItem;

    public UserGuideFragment() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestManager = com.bumptech.glide.a.e(this);
        try {
            if (this.arguments != null) {
                this.pageItem = UserGuidePageItem.create(this.arguments.getString("bundle_item"));
            }
            // An exception from either parse exits the whole block, so a failing arguments parse
            // skips this fallback as well.
            if (savedInstanceState != null && this.pageItem == null) {
                this.pageItem = UserGuidePageItem.create(savedInstanceState.getString("bundle_item"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int sdkInt = GuideBinding.sdkInt;
        DataBinderMapperImpl mapper = BindingUtils.mapper;
        this.binding = (GuideBinding) BindingUtils.inflate(inflater, R.layout.cwos_guide_screen, null, false);
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        try {
            // Each clear has its own try, so a failure on the background image still lets the
            // guide image be cleared.
            this.requestManager.clear(this.binding.backgroundImage);
        } catch (Exception e) {
        }
        try {
            this.requestManager.clear(this.binding.guideImage);
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            outState.putString("bundle_item", this.pageItem.toJson());
        } catch (Exception e) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CacheStrategy cacheStrategy = CacheStrategy.NONE;
        super.onViewCreated(view, savedInstanceState);
        try {
            // Each load skips the memory cache, uses the NONE disk strategy and is signed with the
            // item's timestamp, so images are decoded afresh rather than reused from a cache.
            this.requestManager.load(R.drawable.intro_screen_type_2_bg)
                    .apply(((RequestOptions) ((RequestOptions) new RequestOptions().skipMemoryCache(true)).diskCacheStrategy(cacheStrategy)).signature(new ObjectKey(this.pageItem.timestamp)))
                    .into(this.binding.backgroundImage);
        } catch (Exception e) {
        }
        try {
            this.requestManager.load(this.pageItem.getDrawable(this.context))
                    .apply(((RequestOptions) ((RequestOptions) new RequestOptions().skipMemoryCache(true)).diskCacheStrategy(cacheStrategy)).signature(new ObjectKey(this.pageItem.timestamp)))
                    .into(this.binding.guideImage);
        } catch (Exception e) {
        }
        this.binding.notesText.setText(this.pageItem.getNotes(this.context));
    }
}
