/*
 * Shows one precaution tip. onCreate takes the tip JSON from the arguments, or from saved state
 * when the arguments lack it, and parses it. onSaveInstanceState writes it back as JSON.
 * onCreateView inflates the binding that onViewCreated later uses. onViewCreated gets a view model
 * scoped to the activity, makes links in the tip text clickable, and starts a load that runs on
 * the IO scheduler. The result comes back on the main thread and the subscription is kept in the
 * fragment's disposables.
 */
package unnamed;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;
import hko.precaution.model.Tip;

public final class PrecautionTipFragment extends BaseFragment
{
    public PrecautionTipBinding binding;
    public PrecautionTipViewModel viewModel;
    public Tip tip;

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        try {
            String bundleTip;
            // Arguments take priority; the saved bundle is read only when the argument is missing
            // or empty.
            if (this.arguments != null) {
                bundleTip = this.arguments.getString("bundle_tip");
            } else {
                bundleTip = null;
            }
            if (bundle != null && StringUtils3.isEmpty(bundleTip)) {
                bundleTip = bundle.getString("bundle_tip");
            }

            // Any failure while reading or parsing is swallowed, and tip keeps its previous value,
            // null on first creation.
            this.tip = Tip.create(bundleTip);
        } catch (Exception ignored) {}
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        int noId = PrecautionTipBinding.NO_ID;
        DataBinderMapperImpl mapper = DataBindingInflater.binderMapper;
        // False for attach-to-parent, since the fragment host adds the returned root to the
        // container itself.
        this.binding = (PrecautionTipBinding) DataBindingInflater.inflate(inflater, R.layout.precaution_tip_fragment_layout, container, false);
        return this.binding.root;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        try {
            // With no tip, nothing is saved, so a restore then falls back to the arguments alone.
            if (this.tip != null) {
                outState.putString("bundle_tip", this.tip.toJson());
            }
        } catch (Exception ignored) {}
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        HostActivity activity = this.requireActivity();
        // Using the activity's store means fragments of the same activity asking for this class
        // with the same key share one view model.
        ViewModelStore store = activity.getViewModelStore();
        ViewModelFactory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = CoreHelpers.defaultExtras(activity, store, factory);
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        ClassReference viewModelClass = ClassUtils.kotlinClass(PrecautionTipViewModel.class);
        String viewModelClassName = viewModelClass.getQualifiedName();
        if (viewModelClassName != null) {
            // The key joins the default-key prefix with the class name, so every lookup of this
            // class through the default key finds the same entry.
            this.viewModel = (PrecautionTipViewModel) provider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(viewModelClassName));
            // Without LinkMovementMethod, links in the tip text would show but not respond to
            // taps.
            this.binding.tipText.setMovementMethod(LinkMovementMethod.getInstance());
            CompositeDisposable disposables = this.disposables;
            // Load the content in the background and deliver it on the main thread.
            Flowable task = new CallableSource(new PrecautionTipLoadTask(this), 1).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread());
            DispatchingConsumer viewSetter = new DispatchingConsumer(this, 15);
            CallbackObserver subscription = new CallbackObserver(viewSetter, RxFunctions.errorConsumer, RxFunctions.emptyAction);
            // Subscribing starts the load; errors go to the shared error consumer and completion
            // to an empty action.
            task.subscribe(subscription);
            // Keeping the subscription in the fragment's composite lets it be disposed together
            // with the fragment's other subscriptions.
            disposables.add(subscription);
        } else {
            // Local and anonymous classes have no qualified name, so no key can be built for them.
            Logger4.fail("Local and anonymous classes can not be ViewModels");
        }
    }

    public PrecautionTipFragment()
    {
        super(1);
    }
}
