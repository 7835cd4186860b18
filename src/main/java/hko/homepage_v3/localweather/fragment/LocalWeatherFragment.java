/*
 * Home page fragment for the current location. It holds four horizontal lists (warnings, cards,
 * shortcuts and promotion shortcuts) and five child card fragments. onCreate builds the helpers
 * and adapters once per fragment instance, and onCreateView inflates the binding. onViewCreated
 * attaches each adapter to its RecyclerView and registers observers on this fragment's view
 * models, the activity's view models, the location-based view model and the chatbot view model,
 * all scoped to the view lifecycle. A static PublishSubject lets other code request a promotion
 * shortcut reload; the request is mapped and then applied on the main thread.
 */
package hko.homepage_v3.localweather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import common.DownloadHelper;
import common.MyFragmentTransaction;
import common.location.MyLocationManager;

import dagger.hilt.android.AndroidEntryPoint;

import homepageactions.HomepageChatbotClickListener;

import hko.CalleVo_v1_0.R;
import hko.chatbot.vm.ChatbotViewModel;
import hko.homepage_v3.common.fragment.NowcastCardFragment;
import hko.homepage_v3.common.fragment.WxDetailCardFragment;
import hko.homepage_v3.common.fragment.WxInfoCardFragment;
import hko.homepage_v3.common.util.HomepageHelper;
import hko.homepage_v3.localweather.adapter.CardAdapter;
import hko.homepage_v3.localweather.adapter.PromotionShortcutAdapter;
import hko.homepage_v3.localweather.adapter.ShortcutAdapter;
import hko.homepage_v3.localweather.adapter.WarningAdapter;
import hko.homepage_v3.localweather.fragment.databind.LocationWeatherBinding;
import hko.my_weather_observation.common.util.CWOSUrlHelper;

import gridobservers.WeatherPhotoVisibilityObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import sourceobservers.WeatherPhotoObserver;

import dateobservers.DateObserver;

import shortcutobservers.ShortcutObserver;
import shortcutobservers.WarningItemObserver;

import cardlisteners.LunarDateObserver;

import homepagecards.Hilt_LocalWeatherFragment;
import s7.WeatherReportClickListener;
import homepagecards.CwosClickListener;
import homepagecards.PromotionShortcutObserver;

import statusobservers.ChatbotStatusObserver;

@AndroidEntryPoint
public class LocalWeatherFragment extends Hilt_LocalWeatherFragment {
	/**
	 * Static, so one subject is shared by every instance, and each fragment whose view is
	 * subscribed receives an emission. A PublishSubject keeps no value, so emissions sent while no
	 * view is subscribed are lost.
	 */
	public static PublishSubject<Long> REFRESH_PROMOTION_SHORTCUT = PublishSubject.create();
	public LocationWeatherBinding binding;
	public WarningAdapter warningAdapter;
	public CardAdapter cardAdapter;
	public ShortcutAdapter shortcutAdapter;
	public PromotionShortcutAdapter promotionShortcutAdapter;
	public HomepageHelper homepageHelper;
	public CWOSUrlHelper cwosUrlHelper;
	/**
	 * The three injected fields are set by LocalWeatherFragment_MembersInjector, together with the
	 * superclass's own injected fields.
	 */
	@Inject
	public MyLocationManager myLocationManager;
	@Inject
	public DownloadHelper downloadHelper;
	@Inject
	public CompositeDisposable onCreateHiltDisposable;
	public ChatbotViewModel chatbotViewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The callback is registered with recursive set to false, so only direct child fragments
		// trigger it. When any child card's view is destroyed, the date and time views of this
		// fragment's binding are disposed. binding is null until onCreateView has run, hence the
		// check.
		this.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
			@Override
			public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
				super.onFragmentViewDestroyed(fm, f);
				try {
					if (binding != null) {
						binding.date.dispose();
						binding.time.dispose();
					}
				} catch (Exception e) {}
			}
		}, false);
		// Adapters and helpers are built here, not in onViewCreated, so they outlive view
		// recreation and keep their data. They depend on the injected downloadHelper and on the
		// inherited prefControl and localResReader.
		this.homepageHelper = new HomepageHelper(this, this.prefControl, this.downloadHelper);
		this.cwosUrlHelper = new CWOSUrlHelper(this.localResReader);
		this.warningAdapter = new WarningAdapter(this, this.localResReader);
		this.cardAdapter = new CardAdapter(this);
		this.shortcutAdapter = new ShortcutAdapter(this);
		this.promotionShortcutAdapter = new PromotionShortcutAdapter(this, this.homepageHelper);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.binding = LocationWeatherBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onPause() {
		super.onPause();
		this.cardAdapter.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.cardAdapter.onResume();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The provider is scoped to the activity, so this fragment shares the chatbot state with
		// other fragments of the same activity.
		this.chatbotViewModel = new ViewModelProvider(this.requireActivity()).get(ChatbotViewModel.class);
		this.binding.homepageShortcutChatbot.setOnClickListener(new HomepageChatbotClickListener(this, 2));
		this.binding.homepageShortcutCwos.setOnClickListener(new CwosClickListener(this, 0));

		// Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
		// attached to two lists.
		LinearLayoutManager warningLayoutManager = new LinearLayoutManager(this.requireActivity(), RecyclerView.HORIZONTAL, false);
		this.binding.warningRecyclerview.setLayoutManager(warningLayoutManager);
		this.binding.warningRecyclerview.setAdapter(this.warningAdapter);

		LinearLayoutManager cardLayoutManager = new LinearLayoutManager(this.requireActivity(), RecyclerView.HORIZONTAL, false);
		this.binding.cardRecyclerview.setLayoutManager(cardLayoutManager);
		// PagerSnapHelper makes the card list settle on exactly one card after a scroll or fling.
		PagerSnapHelper helper = new PagerSnapHelper();
		helper.attachToRecyclerView(this.binding.cardRecyclerview);
		this.binding.cardRecyclerview.setAdapter(this.cardAdapter);

		LinearLayoutManager shortcutLayoutManager = new LinearLayoutManager(this.requireActivity(), RecyclerView.HORIZONTAL, false);
		this.binding.shortcutRecyclerview.setLayoutManager(shortcutLayoutManager);
		this.binding.shortcutRecyclerview.setAdapter(this.shortcutAdapter);

		LinearLayoutManager promotionShortcutLayoutManager = new LinearLayoutManager(this.requireActivity(), RecyclerView.HORIZONTAL, false);
		this.binding.promotionShortcutRecyclerview.setLayoutManager(promotionShortcutLayoutManager);
		this.binding.promotionShortcutRecyclerview.setAdapter(this.promotionShortcutAdapter);

		this.binding.weatherReportShortcut.setOnClickListener(new WeatherReportClickListener(this, 0));

		// Every observer uses getViewLifecycleOwner, so each is removed when the view is
		// destroyed. Using the fragment itself as owner would stack a duplicate observer on every
		// view recreation.
		this.viewModel.dateSource.observe(this.getViewLifecycleOwner(), new DateObserver(this, 2));
		this.viewModel.lunarDateSource.observe(this.getViewLifecycleOwner(), new LunarDateObserver(this, 1));
		this.viewModel.warningItemSource.observe(this.getViewLifecycleOwner(), new WarningItemObserver(this, 1));
		this.viewModel.shortcutSource.observe(this.getViewLifecycleOwner(), new ShortcutObserver(this, 1));
		this.viewModel.cardSource.observe(this.getViewLifecycleOwner(), new cardobservers.CardObserver(this, 2));
		this.viewModel.promotionShortcutSource.observe(this.getViewLifecycleOwner(), new PromotionShortcutObserver(this, 0));
		this.viewModel.cwosRedDotSource.observe(this.getViewLifecycleOwner(), new cardobservers.CwosRedDotObserver(this, 1));

		this.activityViewModel.locationSource.observe(this.getViewLifecycleOwner(), new locationobservers.LocationObserver(this, 4));
		this.activityViewModel.langSource.observe(this.getViewLifecycleOwner(), new cardlisteners.LangObserver(this, 2));
		this.activityViewModel.downloadSource.observe(this.getViewLifecycleOwner(), new cardlisteners.DownloadObserver(this, 2));
		this.activityViewModel.nowcastSource.observe(this.getViewLifecycleOwner(), new dateobservers.NowcastGridObserver(this, 2));
		this.activityViewModel.bottomSheetHeightSource.observe(this.getViewLifecycleOwner(), new sheetobservers.BottomSheetHeightObserver(this, 1));

		// Each emitted value is mapped by PromotionShortcutMapper and delivered to
		// PromotionRefreshConsumer on the main thread. The subscription is held in the inherited
		// onViewCreatedDisposable.
		onViewCreatedDisposable.add(
			REFRESH_PROMOTION_SHORTCUT.subscribeOn(Schedulers.io()).map(new homepagecards.PromotionShortcutMapper(this, 0))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new refreshconsumers.PromotionRefreshConsumer(this, 1))
		);

		this.locBasedViewModel.weatherPhotoLiveSource.observe(this.getViewLifecycleOwner(), new WeatherPhotoObserver(this, 1));
		this.locBasedViewModel.locspcCurrentWeatherSource.observe(this.getViewLifecycleOwner(), new WeatherPhotoVisibilityObserver(this, 1));

		this.chatbotViewModel.chatbotStatus.observe(this.getViewLifecycleOwner(), new ChatbotStatusObserver(this, 3));

		// Child cards are added into their fixed container ids unless already held or restored.
		if (this.getChildFragmentManager().findFragmentById(R.id.wx_info_card) == null) {
			// One check guards all five adds because they are committed together in a single
			// transaction. After a restore, the child cards are therefore either all present
			// already or all added here.
			MyFragmentTransaction.begin(this.getChildFragmentManager())
					.add(R.id.wx_info_card, WxInfoCardFragment.class)
					.add(R.id.arwf_card, ARWFCardFragment.class)
					.add(R.id.wx_detail_card, WxDetailCardFragment.class)
					.add(R.id.nowcast_card, NowcastCardFragment.class)
					.add(R.id.radar_card, RadarCardFragment.class)
					.commit();
		}
	}

	/**
	 * Returns the same constant "Current" for every instance.
	 */
	@Override
	public String getLocationId() {
		return "Current";
	}

	/**
	 * A plain holder for a success flag and an error count. Both fields are public and mutable.
	 */
	public static class Result {
		public boolean success;
		public int errCount;

		public Result(boolean success, int errCount) {
			this.success = success;
			this.errCount = errCount;
		}
	}
}
