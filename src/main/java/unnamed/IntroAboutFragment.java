/*
 * Shows an intro about screen with three parts: a background image from an image request manager,
 * an item list loaded off the main thread into an adapter, and UI updates driven by an
 * activity-scoped view model's state store. The request manager is created in onCreate and the
 * binding in onCreateView, and onViewCreated needs both of them. Both subscriptions are added to
 * the inherited disposables bag.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import hko.CalleVo_v1_0.R;

public final class IntroAboutFragment extends HiltInjectedFragmentBase {
    public IntroScreenAboutBinding binding;
    public StateHolderViewModel viewModel;
    public AdapterHolder adapterHolder;
    public ImageRequestManager glideRequests;

    public IntroAboutFragment() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.glideRequests = com.bumptech.glide.a.e(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (IntroScreenAboutBinding)DataBindingInflater.inflate(inflater, R.layout.intro_screen_about, container, false);
        return this.binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception during setup ends it silently at the step that threw, and the steps after
        // it do not run.
        try {
            HostActivity activity = this.requireHostActivity();
            // The view model comes from the host activity's store, so it is shared with anything
            // else there that uses the same default key.
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelFactory2 viewModelFactory = activity.getViewModelFactory();
            CreationExtras creationExtras = activity.getCreationExtras();
            AddressBuilder provider = new AddressBuilder(viewModelStore, viewModelFactory, creationExtras);
            ClassReference classReference = ClassUtils.reference(StateHolderViewModel.class);
            String qualifiedName = classReference.getQualifiedName();
            // Local and anonymous classes have no qualified name, so the default key cannot be
            // formed.
            if(qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            this.viewModel = (StateHolderViewModel)provider.get(classReference, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
            // The same imageDecoder goes to the image load listener and, further down, is
            // subscribed to by the view observer.
            ImageDecoder2 imageDecoder = ImageDecoder2.create(1);
            DrawableListener2 drawableListener = new DrawableListener2(imageDecoder, 0);
            this.glideRequests.load(R.drawable.intro_screen_type_2_bg).apply(((RequestOptions)new RequestOptions().skipCache(true)).cacheStrategy(CacheStrategy.DEFAULT)).addListener(drawableListener).into(this.binding.backgroundImage);
            AboutItemsAdapter adapter = new AboutItemsAdapter(activity);
            DisposableBag disposables = this.disposables;
            AboutItemsLoader loader = new AboutItemsLoader(0, this, adapter);
            // The loader runs on the background scheduler and its result reaches the adapter
            // listener on the main thread. The observer is added to the bag so it can be disposed
            // later.
            AsyncSource itemsSource = new DeferredSource(loader, 1).subscribeOn(WorkerSchedulers.BACKGROUND).observeOn(Schedulers.main());
            Listener itemsListener = new Listener(adapter, 0);
            ErrorConsumer onError = RxFunctions.ON_ERROR;
            CompletionAction onComplete = RxFunctions.ON_COMPLETE;
            CallbackObserver itemsObserver = new CallbackObserver(itemsListener, onError, onComplete);
            itemsSource.subscribe(itemsObserver);
            disposables.add(itemsObserver);
            LinearLayoutManager layoutManager = new LinearLayoutManager(1);
            this.binding.aboutList.setLayoutManager(layoutManager);
            DividerDecoration dividerDecoration = new DividerDecoration(this.hostContext, layoutManager.p);
            Drawable divider = this.hostContext.getDrawable(R.drawable.recycler_divider_gray);
            // The gray divider replaces the decoration's divider only when getDrawable returns
            // one.
            if(divider != null) {
                dividerDecoration.divider = divider;
            }
            this.binding.aboutList.i(dividerDecoration);
            this.binding.aboutList.setAdapter(adapter);
            DisposableBag viewDisposables = this.disposables;
            AlertDialogBuilder2 viewListener = new AlertDialogBuilder2(view, 0);
            CallbackObserver viewObserver = new CallbackObserver(viewListener, onError, onComplete);
            imageDecoder.subscribe(viewObserver);
            viewDisposables.add(viewObserver);
            // State changes are observed on getViewOwner() and handled by a SwitchConsumer2 bound
            // to this fragment.
            this.viewModel.stateStore.observe(this.getViewOwner(), new SwitchConsumer2(this, 1));
        }
        catch(Exception ignored) {
        }
    }
}
