/*
 * Runs the homepage's draggable bottom sheet. onCreateView inflates the homepage3 layout and
 * stores the binding, which setExpanded, updateTabSelection and onViewCreated all read, so it must
 * run first. onViewCreated resolves four view models scoped to the host activity. It then attaches
 * tab and arrow click listeners, a two-page pager, sheet-behaviour callbacks, a back-press
 * callback and observers on the view-model streams. It puts a child ListFragment into the sheet
 * and collects its Rx subscriptions in the inherited disposables container.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.CalleVo_v1_0.R;
import hko.homepage3.bottomsheet.view.CustomDraggableBottomSheetBehaviour;

public final class HomepageBottomSheetFragment extends HiltInjectedFragmentBase {
    /**
     * Static, so one instance is shared by every fragment instance. Each onViewCreated subscribes
     * another observer to it.
     */
    public static final Logger2 EMPTY_SIGNAL = new Logger2();
    public LocationWrapperViewModel homepageViewModel;
    public DistrictViewModel districtViewModel;
    public PanelState weatherViewModel;
    public HolderWithCache warningViewModel;
    /**
     * Created in onViewCreated with the sheet behaviour and registered with the activity's
     * back-press dispatcher.
     */
    public BottomSheetBackCallback backPressCallback;
    public Homepage3Binding binding;
    public CompositeDisposable sheetState;
    public HomepageLayoutHelper layoutHelper;

    public HomepageBottomSheetFragment() {
        super(20);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int bindingId = Homepage3Binding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = DataBindingInflater.binderMapper;
        // Inflates without attaching to the container (false), keeps the binding in a field for
        // the other methods and returns its root view.
        return (binding = (Homepage3Binding) DataBindingInflater.inflate(inflater, R.layout.homepage3, container, false)).root;
    }

    /**
     * Only swaps the arrow button's drawable and its localized content description between the up
     * pair (expanded true) and the down pair.
     */
    public final void setExpanded(boolean expanded) {
        if (expanded) {
            binding.bottomSheet.arrowButton.setImageResource(R.drawable.homepage_bottomsheet_arrow_up);
            binding.bottomSheet.arrowButton.setContentDescription(strings.get("base_expand_"));
        } else {
            binding.bottomSheet.arrowButton.setImageResource(R.drawable.homepage_bottomsheet_arrow_down);
            binding.bottomSheet.arrowButton.setContentDescription(strings.get("base_collapse_"));
        }
    }

    /**
     * Styles one tab as selected and the other as unselected: index 1 selects the district tab,
     * and any other value selects the local weather tab. The selected tab gets the "on" drawable
     * and text-colour attributes, typeface style 1 and the base_selected marker in its
     * description. The other tab gets the "off" attributes, style 0 and base_unselected.
     */
    public final void updateTabSelection(int tabIndex) {
        // Any exception while styling is caught and dropped, so the tabs can end up partly styled
        // without the caller seeing an error.
        try {
            // Both labels are looked up once and used for the visible text and for the
            // accessibility description.
            String localWeatherLabel = strings.get("homepage_local_weather_btn_");
            String districtLabel = strings.get("homepage_district_btn_");
            Homepage3Binding currentBinding = binding;
            if (tabIndex == 1) {
                View activeTab = currentBinding.districtTab;
                Context context = this.context;
                activeTab.setBackground(LocalizedStrings.getDrawableAttr(context, R.attr.homepageTabOnDrawable));
                TextView activeText = binding.districtTab;
                Context context2 = this.context;
                activeText.setTextColor(LocalizedStrings.getColorAttr(context2, R.attr.homepageTabOnTextColor, -16777216));
                binding.districtTab.setTypeface(null, 1);
                binding.districtTab.setText(districtLabel);
                // The description joins the selection marker and the label through the
                // two-argument accessibility_newline_format2 resource.
                binding.districtTab.setContentDescription(G(new Object[]{F(R.string.base_selected), districtLabel},
                        R.string.accessibility_newline_format2));
                View inactiveTab = binding.localWeatherTab;
                Context context3 = this.context;
                inactiveTab.setBackground(LocalizedStrings.getDrawableAttr(context3, R.attr.homepageTabOffDrawable));
                TextView inactiveText = binding.localWeatherTab;
                Context context4 = this.context;
                inactiveText.setTextColor(LocalizedStrings.getColorAttr(context4, R.attr.homepageTabOffTextColor, -16777216));
                binding.localWeatherTab.setTypeface(null, 0);
                binding.localWeatherTab.setText(localWeatherLabel);
                binding.localWeatherTab.setContentDescription(G(new Object[]{F(R.string.base_unselected), localWeatherLabel},
                        R.string.accessibility_newline_format2));
            } else {
                currentBinding.localWeatherTab.setBackground(LocalizedStrings.getDrawableAttr(context, R.attr.homepageTabOnDrawable));
                binding.localWeatherTab.setTextColor(LocalizedStrings.getColorAttr(context, R.attr.homepageTabOnTextColor, -16777216));
                binding.localWeatherTab.setTypeface(null, 1);
                binding.localWeatherTab.setText(localWeatherLabel);
                binding.localWeatherTab.setContentDescription(G(new Object[]{F(R.string.base_selected), localWeatherLabel},
                        R.string.accessibility_newline_format2));
                binding.districtTab.setBackground(LocalizedStrings.getDrawableAttr(context, R.attr.homepageTabOffDrawable));
                binding.districtTab.setTextColor(LocalizedStrings.getColorAttr(context, R.attr.homepageTabOffTextColor, -16777216));
                binding.districtTab.setTypeface(null, 0);
                binding.districtTab.setText(districtLabel);
                binding.districtTab.setContentDescription(G(new Object[]{F(R.string.base_unselected), districtLabel},
                        R.string.accessibility_newline_format2));
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Each view-model lookup builds a ViewModelProvider from the activity's store, default factory
     * and creation extras. The key is the default-key prefix plus the class's qualified name, so
     * other callers on the same activity that use the default key get the same instance. A class
     * with no qualified name reaches Logger4.fail, and the rest of setup is skipped.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostActivity activity = n0();
        ViewModelStore homepageStore = activity.getViewModelStore();
        ViewModelFactory2 homepageFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras homepageExtras = CoreHelpers.creationExtrasFor(activity, homepageStore, homepageFactory);
        ViewModelProvider homepageProvider = new ViewModelProvider(homepageStore, homepageFactory, homepageExtras);
        ClassReference homepageClass = ClassUtils.classOf(LocationWrapperViewModel.class);
        String homepageName = homepageClass.getQualifiedName();
        if (homepageName != null) {
            // The key string must match the default ViewModelProvider key format for the instance
            // to be shared.
            homepageViewModel = (LocationWrapperViewModel) homepageProvider.get(homepageClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + homepageName);
            ViewModelStore districtStore = activity.getViewModelStore();
            ViewModelFactory2 districtFactory = activity.getDefaultViewModelProviderFactory();
            CreationExtras districtExtras = CoreHelpers.creationExtrasFor(activity, districtStore, districtFactory);
            ViewModelProvider districtProvider = new ViewModelProvider(districtStore, districtFactory, districtExtras);
            ClassReference districtClass = ClassUtils.classOf(DistrictViewModel.class);
            String districtName = districtClass.getQualifiedName();
            if (districtName != null) {
                districtViewModel = (DistrictViewModel) districtProvider.get(districtClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + districtName);
                ViewModelStore weatherStore = activity.getViewModelStore();
                ViewModelFactory2 weatherFactory = activity.getDefaultViewModelProviderFactory();
                CreationExtras weatherExtras = CoreHelpers.creationExtrasFor(activity, weatherStore, weatherFactory);
                ViewModelProvider weatherProvider = new ViewModelProvider(weatherStore, weatherFactory, weatherExtras);
                ClassReference weatherClass = ClassUtils.classOf(PanelState.class);
                String weatherName = weatherClass.getQualifiedName();
                if (weatherName != null) {
                    weatherViewModel = (PanelState) weatherProvider.get(weatherClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + weatherName);
                    ViewModelStore warningStore = activity.getViewModelStore();
                    ViewModelFactory2 warningFactory = activity.getDefaultViewModelProviderFactory();
                    CreationExtras warningExtras = CoreHelpers.creationExtrasFor(activity, warningStore, warningFactory);
                    ViewModelProvider warningProvider = new ViewModelProvider(warningStore, warningFactory, warningExtras);
                    ClassReference warningClass = ClassUtils.classOf(HolderWithCache.class);
                    String warningName = warningClass.getQualifiedName();
                    if (warningName != null) {
                        warningViewModel = (HolderWithCache) warningProvider.get(warningClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + warningName);
                        // The two tab listeners differ only in the int passed with the fragment: 0
                        // for district, 1 for local weather.
                        binding.districtTab.setOnClickListener(new TabClickListener(this, 0));
                        binding.localWeatherTab.setOnClickListener(new TabClickListener(this, 1));
                        // Adapter type 1 gives two pages. Position 1 is a LocationWrapperFragment,
                        // and position 0 is a LocalWeatherFragment2.
                        UserGuidePagerAdapter adapter = new UserGuidePagerAdapter(z(), W, 1);
                        // With only two pages, an offscreen limit of 1 keeps both created. Swiping
                        // is turned off, so the page changes only through adapter or pager calls.
                        binding.pager.setOffscreenPageLimit(1);
                        binding.pager.setAdapter(adapter);
                        binding.pager.setUserInputEnabled(false);
                        // The cast expects the layout to give the sheet root a
                        // CustomDraggableBottomSheetBehaviour; any other behaviour type throws
                        // ClassCastException here.
                        CustomDraggableBottomSheetBehaviour behaviour = (CustomDraggableBottomSheetBehaviour) BottomSheetBehavior.from(binding.bottomSheet.root);
                        behaviour.L = true;
                        behaviour.o = true;
                        binding.bottomSheet.arrowButton.setOnClickListener(new ActionClickListener(9, this, behaviour));
                        behaviour.x(new StateChangeListener(this, 1));
                        FragmentManager fragmentManager = z();
                        // Calling getClass() here only makes a null manager throw
                        // NullPointerException before the transaction is built.
                        fragmentManager.getClass();
                        BackStackTransaction transaction = new BackStackTransaction(fragmentManager);
                        // Puts a new ListFragment, with no tag, into the bottom_sheet_fragment
                        // container.
                        transaction.replace(R.id.bottom_sheet_fragment, new ListFragment(), null);
                        transaction.commit();
                        backPressCallback = new BottomSheetBackCallback(this, behaviour);
                        // The callback holds the behaviour so that back presses can act on the
                        // sheet.
                        activity.getOnBackPressedDispatcher().addCallback(I(), backPressCallback);
                        // sheetState is given 4 before its observer is registered on the next
                        // line.
                        homepageViewModel.sheetState.k(4);
                        // Each HomepageStateObserver variant (0 to 3) handles one view-model
                        // stream, and sheetCommand goes to a SwitchConsumer holding the behaviour.
                        homepageViewModel.sheetState.e(I(), new HomepageStateObserver(this, 0));
                        homepageViewModel.sheetCommand.e(I(), new SwitchConsumer(behaviour, 7));
                        homepageViewModel.tabState.e(I(), new HomepageStateObserver(this, 1));
                        homepageViewModel.districtState.e(I(), new HomepageStateObserver(this, 2));
                        // Unlike the other streams, locationState is observed with the activity as
                        // owner, so it follows the activity's lifecycle.
                        homepageViewModel.locationState.e(activity, new HomepageStateObserver(this, 3));
                        // sharedState updates go to a handler that holds both the fragment and the
                        // activity.
                        sharedState.updates.e(I(), new ActivityBoundObserver(3, this, activity));
                        CompositeDisposable disposables = this.disposables;
                        // Each EMPTY_SIGNAL emission runs this task with the fragment and the
                        // behaviour. Errors go to the shared ERROR_HANDLER, and completion goes to
                        // EMPTY_ACTION.
                        TaskDispatcher expandTask = new TaskDispatcher(16, this, behaviour);
                        Action onError = RxFunctions.ERROR_HANDLER;
                        Action2 onComplete = RxFunctions.EMPTY_ACTION;
                        EMPTY_SIGNAL.getClass();
                        CallbackObserver signalObserver = new CallbackObserver(expandTask, onError, onComplete);
                        EMPTY_SIGNAL.subscribe(signalObserver);
                        // Adding the observer to disposables lets it be disposed together with the
                        // header subscription.
                        disposables.add(signalObserver);
                        CompositeDisposable headerDisposables = this.disposables;
                        // Layout events from the sheet header are moved to the main thread before
                        // HeaderClickConsumer mode 3 handles them.
                        Flowable headerEvents = AppHelpers.observeLayoutFirst(binding.bottomSheet.header).observeOn(AndroidSchedulers.mainThread());
                        HeaderClickConsumer headerConsumer = new HeaderClickConsumer(this, 3);
                        CallbackObserver headerObserver = new CallbackObserver(headerConsumer, onError, onComplete);
                        headerEvents.subscribe(headerObserver);
                        headerDisposables.add(headerObserver);
                    } else {
                        Logger4.fail("Local and anonymous classes can not be ViewModels");
                    }
                } else {
                    Logger4.fail("Local and anonymous classes can not be ViewModels");
                }
            } else {
                Logger4.fail("Local and anonymous classes can not be ViewModels");
            }
        } else {
            // Reached when LocationWrapperViewModel has no qualified name; the same check guards
            // each later view model.
            Logger4.fail("Local and anonymous classes can not be ViewModels");
        }

    }
}
