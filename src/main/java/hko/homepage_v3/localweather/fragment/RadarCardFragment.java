/*
 * Radar card that pages through radar views in a ViewPager2 with tabs and records the tag of the
 * page last viewed. The adapter and the page callback are created once in onCreate and outlive
 * view recreation. onViewCreated attaches them to each new view, and onDestroyView unregisters the
 * callback. refresh measures the pager's width on the main thread, maps it on an IO thread, and
 * passes the result to RadarHeightConsumer on the main thread.
 */
package hko.homepage_v3.localweather.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import common.ViewHelper;

import dagger.hilt.android.AndroidEntryPoint;

import hko.homepage_v3.common.viewmodel.HomepageActivityViewModel;
import hko.homepage_v3.localweather.adapter.RadarAdapter;
import hko.homepage_v3.location.fragment.databind.RadarCardBinding;

import gridobservers.RadarHeightConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import radarmappers.RadarWidthMapper;

import tabconfig.RadarTabConfigurer;

import homepagecards.BaseRadarCardFragment;

import statusobservers.ChatbotStatusObserver;

@AndroidEntryPoint
public class RadarCardFragment extends BaseRadarCardFragment {
    public RadarCardBinding binding;
    public RadarAdapter adapter;
    public final static int defaultPageIndex = 0;
    public HomepageActivityViewModel homepageActivityViewModel;

    /**
     * Kept in a field so the same instance can be unregistered in onDestroyView.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.adapter = new RadarAdapter(this);
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // Saves the tag of the selected page, not its position, through prefControl.
                    prefControl.setHomepageRadarLastRead(adapter.getPositionTag(position));
                } catch (Exception e) {
                    // do nothing
                }
            }
        };
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = RadarCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated and runs while binding still refers to the
        // old view. Each view therefore holds the shared callback at most once.
        this.binding.viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps one page on each side of the current page laid out, so neighbouring pages are
        // ready when swiping.
        this.binding.viewPager.setOffscreenPageLimit(1);
        this.binding.viewPager.setAdapter(this.adapter);

        // The mediator must be attached after setAdapter, because attaching it reads the pager's
        // adapter to build the tabs.
        new TabLayoutMediator(this.binding.tabLayout, this.binding.viewPager, RadarTabConfigurer.configurator).attach();

        this.binding.viewPager.registerOnPageChangeCallback(this.pageChangeCallback);

        // Scoped to the activity, so this card sees the same language and download sources as the
        // rest of the home page.
        this.homepageActivityViewModel = new ViewModelProvider(this.requireActivity()).get(HomepageActivityViewModel.class);
        this.homepageActivityViewModel.langSource.observe(this.getViewLifecycleOwner(), new ChatbotStatusObserver(this, 4));
        this.homepageActivityViewModel.downloadSource.observe(this.getViewLifecycleOwner(), new statusobservers.RadarDownloadObserver(this, 4));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh() {
        // Requires binding, so it must only be called while the view exists. The width is read on
        // the main thread, because it reads the ViewPager2. RadarWidthMapper runs on an IO thread,
        // and RadarHeightConsumer runs on the main thread so it can update views. The subscription
        // is held in onViewCreatedDisposable.
        onViewCreatedDisposable.add(
                ViewHelper.rxGetWidth(this.binding.viewPager)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
                        .map(new RadarWidthMapper(this, 1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RadarHeightConsumer(this, 1))
        );
    }
}
