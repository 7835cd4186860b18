/*
 * Fragment that shows three tappable image panels, the max-temp, min-temp and mslp layouts.
 * onViewCreated fetches the SubjectHolder view model from the host activity, finds each panel's
 * image, and sets its accessibility text and click listener. It then observes the view model's
 * thirdSubject, subscribes to the activity-wide refreshSubject and finally calls loadOutlookData.
 * loadOutlookData chains a main-thread action, an io-thread callable and a main-thread result
 * delivery into one subscription. Both subscriptions are added to inherited disposable sets so
 * they can be released together.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.WeatherForecastActivity;

public class ExtendedOutlookFragment extends HiltInjectedFragmentBase {

    public SubjectHolder viewModel;
    public View maxTempLayout;
    public View minTempLayout;
    public View mslpLayout;
    public ImageView maxTempImage;
    public ImageView minTempImage;
    public ImageView mslpImage;

    public ExtendedOutlookFragment() {
        super(14);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the views are looked up later, in
        // onViewCreated.
        View view = inflater.inflate(R.layout.extended_outlook_layout, container, false);
        return view;
    }

    public final void loadOutlookData() {
        DisposableSet disposables = this.loadDisposables;
        OutlookCallback loadCallback = new OutlookCallback(this, 6);
        // The first callback runs on the main thread; observeOn then moves the following stage
        // onto the io scheduler.
        CompletableTask completable = new ActionCompletable(loadCallback, 2).subscribeOn(MainSchedulers.mainThread());
        SharedScheduler io = IoSchedulers.io;
        ObservedCompletable observed = completable.observeOn(io);
        TaskCallable callable = new TaskCallable(this, 7);
        SingleTask single = new CallableSingle(callable, 1).subscribeOn(io);
        // Joins the completable with the io-thread single and delivers the result on the main
        // thread.
        SingleSource source = new AndThenSingle(0, observed, single).observeOn(MainSchedulers.mainThread());
        OutlookCallback outerCallback = new OutlookCallback(this, 7);
        OutlookCallback innerCallback = new OutlookCallback(this, 8);
        ErrorConsumer onError = DefaultCallbacks.errorNotImplemented;
        ActionCallback onComplete = DefaultCallbacks.emptyAction;
        // Values pass through SuccessCallbackObserver, which also holds outerCallback, before
        // reaching this observer; errors go to the default errorNotImplemented consumer.
        ConsumerObserver observer = new ConsumerObserver(innerCallback, onError, onComplete);
        try {
            source.subscribe(new SuccessCallbackObserver(observer, outerCallback));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ActivityExtensionsKt.wrapThrowable(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        // Added so that this subscription is released together with the rest of loadDisposables.
        disposables.add(observer);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostActivity activity = requireHostActivity();
        ModelStore store = activity.getModelStore();
        ViewModelFactory2 factory = activity.getModelFactory();
        ModelExtras extras = ActivityExtensionsKt.creationExtras(activity, store, factory);
        ModelProvider provider = new ModelProvider(store, factory, extras);
        ClassRef modelClass = ClassUtils.classOf(SubjectHolder.class);
        String className = modelClass.getQualifiedName();
        if (className != null) {
            // The key prefix follows the androidx ViewModelProvider default-key scheme, so any
            // default lookup of this class on the activity's store returns the same instance.
            viewModel = (SubjectHolder) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

            this.maxTempLayout = view.findViewById(R.id.extended_outlook_max_temp_layout);
            this.minTempLayout = view.findViewById(R.id.extended_outlook_min_temp_layout);
            this.mslpLayout = view.findViewById(R.id.extended_outlook_mslp_layout);
            // All three panels use the same child id, so each image is looked up inside its own
            // layout.
            this.maxTempImage = (ImageView) this.maxTempLayout.findViewById(R.id.image);
            this.minTempImage = (ImageView) this.minTempLayout.findViewById(R.id.image);
            this.mslpImage = (ImageView) this.mslpLayout.findViewById(R.id.image);
            String imageText = resourceReader.getString("base_image_");
            String askText = resourceReader.getString("accessibility_image_alt_ask_");
            // Each description is the panel-specific text, a space, the generic image text, a
            // newline and the ask text.
            this.mslpImage.setContentDescription(resourceReader.getString("accessibility_extended_outlook_mslp_") + " " + imageText + "\n" + askText);
            this.minTempImage.setContentDescription(resourceReader.getString("accessibility_extended_outlook_temp_min_") + " " + imageText + "\n" + askText);
            this.maxTempImage.setContentDescription(resourceReader.getString("accessibility_extended_outlook_temp_max_") + " " + imageText + "\n" + askText);

            this.maxTempLayout.setOnClickListener(new OutlookClickListener(this, 0));
            this.minTempLayout.setOnClickListener(new OutlookClickListener(this, 1));
            this.mslpLayout.setOnClickListener(new OutlookClickListener(this, 2));
            this.viewModel.thirdSubject.observe(getViewLifecycleOwner(), new FragmentObserver(this, 16));

            DisposableSet updates = this.updateDisposables;
            // Subscribed and observed on the main thread, so refreshCallback runs there.
            SingleSource refresh = WeatherForecastActivity.refreshSubject.subscribeOn(MainSchedulers.mainThread()).observeOn(MainSchedulers.mainThread());
            OutlookCallback refreshCallback = new OutlookCallback(this, 5);
            ErrorConsumer onError = DefaultCallbacks.errorNotImplemented;
            ActionCallback onComplete = DefaultCallbacks.emptyAction;
            ConsumerObserver observer = new ConsumerObserver(refreshCallback, onError, onComplete);
            refresh.subscribe(observer);
            updates.add(observer);

            // Runs last, after the view model and every view field have been assigned.
            this.loadOutlookData();
            return;
        }
        // Reached only when the qualified class name is null; in that case no view is wired and
        // nothing loads.
        Logger4.fail("Local and anonymous classes can not be ViewModels");
    }
}
