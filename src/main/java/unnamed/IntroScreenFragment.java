/*
 * Shows the intro screens as tabbed pager pages and reports whether the current page has a dark
 * background. onViewCreated does the setup in order. It reads the extra JSON, resolves a view
 * model scoped to the host activity, wires the adapter, tab mediator, page callbacks and the
 * do-not-show-again button, then subscribes to view observations. When JSON is present, it also
 * processes that JSON off the main thread. onSaveInstanceState writes the JSON under the same key
 * that onViewCreated reads back. onDestroyView unregisters the adapter observer that onViewCreated
 * registered.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;
import hko.homepage.introscreen.vo.IntroScreenItem;

import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("java:S110")
public final class IntroScreenFragment extends BaseHiltFragment
{
    public IntroScreenContainerBinding binding;

    public ModuleDependencyHolder unusedState;

    public IntroScreenPagerAdapter pagerAdapter;

    public StateHolderViewModel viewModel;

    public ReminderPageCallback pageCallback;

    public String extraJson;

    public IntroScreenFragment()
    {
        super(3);
    }

    /**
     * Looks up the item for the current page. Only feature or config items use their own bgColor;
     * other items, an out-of-range position, and an empty or unparseable color all keep
     * Color.BLACK. Any other exception, such as a call before binding or pagerAdapter is set,
     * returns false.
     */
    public boolean isDarkBackground()
    {
        boolean result;
        try
        {
            int position = this.binding.viewPager.getCurrentItem();

            IntroScreenItem item = null;
            // This first check skips locking when the position is plainly out of range.
            if (position >= 0 && position < ((CopyOnWriteArrayList) this.pagerAdapter.items).size())
            {
                IntroScreenPagerAdapter adapter = this.pagerAdapter;
                CopyOnWriteArrayList items = (CopyOnWriteArrayList) adapter.items;
                synchronized (items)
                {
                    // Checked again under the lock because the list can change between the outer
                    // check and taking the monitor.
                    if (position >= 0 && position < ((CopyOnWriteArrayList) adapter.items).size())
                    {
                        item = (IntroScreenItem) ((CopyOnWriteArrayList) adapter.items).get(position);
                    }
                }
            }

            int color = Color.BLACK;

            if (item != null && (item.isFeature() || item.isConfig()))
            {
                try
                {
                    if (StringUtils3.isNotNullOrEmpty(item.getBgColor()))
                    {
                        color = Color.parseColor(item.getBgColor());
                    }
                }
                catch (Exception e)
                {
                    // ignore as we will use the default color
                }
            }
            // The threshold is inclusive: a darkness of exactly 0.5 counts as dark.
            result = ColorHelper.darkness(color) >= 0.5;
        }
        catch (Exception e)
        {
            result = false;
        }

        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Not attached to the container; the fragment framework adds the returned root itself.
        this.binding = (IntroScreenContainerBinding) DataBindingUtil.inflate(inflater, R.layout.intro_screen_container, container, false);

        return binding.root;
    }

    @Override
    public void onDestroyView()
    {
        if (this.pageCallback != null)
        {
            // pageCallback is only set in onViewCreated, so this guards against a view destroyed
            // before setup ran.
            this.pagerAdapter.unregisterObserver(this.pageCallback);
        }

        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        ActivityBase.resumeSubject.onNext(true);
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        try
        {
            if (this.extraJson != null)
            {
                // Skipped when null, so a fragment whose setup never ran saves no key and restores
                // an empty string.
                outState.putString("extra_json", this.extraJson);
            }
        }
        catch (Exception e)
        {
            // do nothing if there is exception
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        BaseBundle arguments = this.mArguments;
        // Arguments win; the saved state is read only when they give an empty value. Both sources
        // default to an empty string and are trimmed.
        this.extraJson = arguments != null ? StringUtils3.trimNullToEmpty(arguments.getString("extra_json", "")) : "";
        if (StringUtils3.isNullOrEmpty(this.extraJson))
        {
            this.extraJson = savedInstanceState != null ? StringUtils3.trimNullToEmpty(savedInstanceState.getString("extra_json", "")) : "";
        }

        HostActivity activity = requireActivity();
        // Fetched here for the ProductLoader used in the JSON branch at the end.
        FileHandle file = AppHelpers.getDefaultFile(activity, "intro_screen");

        // the view model is scoped to the host activity
        ViewModelStore store = activity.getViewModelStore();
        ViewModelFactory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = CoreHelpers.defaultCreationExtras(activity, store, factory);
        ViewModelResolver resolver = new ViewModelResolver(store, factory, extras);
        KotlinClassReference viewModelClass = ClassReferences.of(StateHolderViewModel.class);
        String className = viewModelClass.getQualifiedName();
        // A class without a qualified name cannot form the provider key, so setup stops here after
        // raising the error.
        if (className == null)
        {
            ErrorHelper.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key is the default ViewModelProvider prefix plus the class name, so this resolves
        // the same instance the activity's default provider would return for this class.
        this.viewModel = (StateHolderViewModel) resolver.resolve(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        this.pagerAdapter = new IntroScreenPagerAdapter(this);
        // Keeps one page on each side of the current one built.
        this.binding.viewPager.setOffscreenPageLimit(1);
        this.binding.viewPager.setAdapter(this.pagerAdapter);

        (new TabLayoutMediator(this.binding.tabLayout, this.binding.viewPager, new IntroScreenCallbacks(this, 0))).attach();

        this.pageCallback = new ReminderPageCallback(this);
        // Paired with the unregister in onDestroyView so the callback does not outlive this view.
        this.pagerAdapter.registerObserver(this.pageCallback);

        // react to page changes
        this.binding.viewPager.registerOnPageChangeCallback(new IntroScreenPageChangeCallback(this));

        this.binding.doNotShowAgain.setText(getString(R.string.base_do_not_show_again));
        this.binding.doNotShowAgain.setOnClickListener(new SharedClickListener(this, 19));

        CompositeDisposable disposables = this.disposables;
        // combineLatest emits only after both the tab layout and the secondary panel have emitted
        // once, then on every later emission of either.
        Observable combined = Observable.combineLatest(AppHelpers.observeView(this.binding.tabLayout), AppHelpers.observeView(this.binding.secondaryPanel), new MultiFunction(8));
        ConstantValue initialValue = new ConstantValue(0);
        CallbackObserver viewObserver = new CallbackObserver(new IntroScreenCallbacks(this, 1), RxDefaults.errorHandler, RxDefaults.emptyAction);
        try
        {
            // NullPointerException propagates as is; any other Throwable is wrapped by
            // CoreHelpers.wrapSubscribeError before rethrowing.
            combined.subscribe(new ChainedObserver(2, viewObserver, initialValue));
        }
        catch (NullPointerException e)
        {
            throw e;
        }
        catch (Throwable e)
        {
            throw CoreHelpers.wrapSubscribeError(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        // Kept in the fragment's CompositeDisposable together with the JSON subscription below.
        disposables.add(viewObserver);

        if (StringUtils3.isNotNullOrEmpty(this.extraJson))
        {
            CompositeDisposable jsonDisposables = this.disposables;
            // The JSON is emitted on the background scheduler and handled by ProductLoader, which
            // holds this fragment and the intro_screen file. Its output is delivered on the main
            // thread to IntroScreenCallbacks kind 2.
            Observable loaded = new ObservableWithHandler(Observable.just(this.extraJson).subscribeOn(RxSchedulers.background), new ProductLoader(9, this, file), RxDefaults.emptyAction)
                .observeOn(AndroidSchedulers.mainThread());
            CallbackObserver resultObserver = new CallbackObserver(new IntroScreenCallbacks(this, 2), RxDefaults.errorHandler, RxDefaults.emptyAction);
            loaded.subscribe(resultObserver);
            jsonDisposables.add(resultObserver);
        }
    }
}
