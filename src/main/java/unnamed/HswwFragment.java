/*
 * Shows a closeable text panel whose content may contain links, built with data binding.
 * onCreateView inflates the layout and wires the close button and link handling. onViewCreated
 * then takes a view model shared with the activity and feeds its events to a data observer for
 * this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

public final class HswwFragment extends BaseHiltFragment {
    public static final Logger2 sharedHelper = new Logger2();
    public ViewDataBinding2 binding;

    public HswwFragment() {
        super(2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int bindingVersion = ViewDataBinding2.BINDING_VERSION;
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        this.binding = (ViewDataBinding2) BindingUtil.inflate(inflater, R.layout.hsww_fragment_layout, container, false);
        binding.closeButton.setOnClickListener(new NavigationClickListener3(2));
        // LinkMovementMethod makes link spans in the text respond to taps.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostActivity activity = requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelFactory2 factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = CoreHelpers.getDefaultCreationExtras(activity, store, factory);
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        // The view model comes from the activity's store, so the instance is shared with other
        // fragments of that activity.
        final KClass kClass = ClassUtils.getClassReference(HolderWithCache.class);
        String className = kClass.getQualifiedName();

        if (className != null) {
            HolderWithCache holder = (HolderWithCache) provider.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className);
            // The button label is read from the string table under "base_close_" each time the
            // view is created.
            binding.closeButton.setText(strings.get("base_close_"));
            holder.events.observe(getViewLifecycleOwner(), new HswwDataObserver(this));
        } else {
            Logger4.error("Local and anonymous classes can not be ViewModels");
        }
    }
}
