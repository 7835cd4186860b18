/*
 * Fragment showing three extended-outlook charts: maximum temperature, minimum temperature and
 * MSLP. When the view is created it binds the three layouts and images and sets their
 * accessibility text from config strings. It then fetches an activity-scoped SubjectHolder, sets a
 * click listener on each layout and observes the model's thirdSubject. Finally it starts three
 * image loads. Each load runs a ChanceImageLoader on the IO scheduler and hands the result to its
 * partner loader on the main thread.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import hko.CalleVo_v1_0.R;

public class ExtendedOutlookFragment3 extends HiltInjectedFragmentBase {

    /**
     * Activity-scoped, so it is shared with the host activity; assigned in onViewCreated.
     */
    public SubjectHolder viewModel;

    public View maxTempLayout;
    public View minTempLayout;
    public View mslpLayout;

    public ImageView maxTempImage;
    public ImageView minTempImage;
    public ImageView mslpImage;

    public ExtendedOutlookFragment3() {
        super(13);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the fragment manager adds the returned view.
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    /**
     * Runs before any listener is set; a layout without the expected ids makes the child lookups
     * below throw.
     */
    public final void bindViews(View view) {
        maxTempLayout = view.findViewById(R.id.extended_outlook_max_temp_layout);
        minTempLayout = view.findViewById(R.id.extended_outlook_min_temp_layout);
        mslpLayout = view.findViewById(R.id.extended_outlook_mslp_layout);

        // Each layout holds a child with id image, so searching inside each layout finds that
        // layout's own image.
        maxTempImage = maxTempLayout.findViewById(R.id.image);
        minTempImage = minTempLayout.findViewById(R.id.image);
        mslpImage = mslpLayout.findViewById(R.id.image);

        String altBase = config.getString("base_image_");
        String altImage = config.getString("accessibility_image_alt_ask_");

        // Each description is label, space, base text, newline, alt text, e.g. "MSLP base\nalt".
        mslpImage.setContentDescription(config.getString("accessibility_extended_outlook_mslp_") + " " + altBase + "\n" + altImage);
        minTempImage.setContentDescription(config.getString("accessibility_extended_outlook_temp_min_") + " " + altBase + "\n" + altImage);
        maxTempImage.setContentDescription(config.getString("accessibility_extended_outlook_temp_max_") + " " + altBase + "\n" + altImage);
    }

    /**
     * Not final, so a subclass can supply another layout with the same ids.
     */
    public int getLayoutId() {
        return R.layout.extended_outlook_layout;
    }

    /**
     * Three independent loads: loader modes 0, 2 and 4 run on the IO scheduler, and modes 1, 3 and
     * 5 receive their results on the main thread.
     */
    public final void loadExtendedData() {
        try {
            Observable2 firstSource = new CallableObservable(new ChanceImageLoader(this, 0), 0)
                    .subscribeOn(IoScheduler.io)
                    .observeOn(AndroidSchedulers.mainThread());
            CallbackObserver firstObserver = new CallbackObserver(new ChanceImageLoader(this, 1), RingtoneHelper.onErrorMissing, RingtoneHelper.emptyAction);
            firstSource.subscribe(firstObserver);
            // Kept in disposables so the load is dropped with the fragment.
            disposables.add(firstObserver);

            Observable2 secondSource = new CallableObservable(new ChanceImageLoader(this, 2), 0)
                    .subscribeOn(IoScheduler.io)
                    .observeOn(AndroidSchedulers.mainThread());
            CallbackObserver secondObserver = new CallbackObserver(new ChanceImageLoader(this, 3), RingtoneHelper.onErrorMissing, RingtoneHelper.emptyAction);
            secondSource.subscribe(secondObserver);
            disposables.add(secondObserver);

            Observable2 thirdSource = new CallableObservable(new ChanceImageLoader(this, 4), 0)
                    .subscribeOn(IoScheduler.io)
                    .observeOn(AndroidSchedulers.mainThread());
            CallbackObserver thirdObserver = new CallbackObserver(new ChanceImageLoader(this, 5), RingtoneHelper.onErrorMissing, RingtoneHelper.emptyAction);
            thirdSource.subscribe(thirdObserver);
            disposables.add(thirdObserver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);

        HostActivity2 activity = requireActivity();
        ViewModelStore2 store = activity.getViewModelStore();
        ViewModelFactory2 factory = activity.getDefaultViewModelProviderFactory();
        // Builds a ViewModelProvider from the activity's store and factory, so the model outlives
        // this fragment's view.
        CreationExtras2 extras = CoreHelpers.getTransition(activity, store, factory);
        ComponentContainer provider = new ComponentContainer(store, factory, extras);
        ClassReference2 modelClass = Reflection2.getOrCreateKotlinClass(SubjectHolder.class);
        String className = modelClass.getQualifiedName();
        // A local or anonymous class has no qualified name, which ends in the failure below.
        if (className != null) {
            // The key is the default provider key prefix followed by the class's qualified name.
            viewModel = (SubjectHolder) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

            maxTempLayout.setOnClickListener(new ExtendedClickListener(this, 0));
            minTempLayout.setOnClickListener(new ExtendedClickListener(this, 1));
            mslpLayout.setOnClickListener(new ExtendedClickListener(this, 2));

            // Observing with the view lifecycle owner stops updates when the view is destroyed.
            viewModel.thirdSubject.observe(
                    getViewLifecycleOwner(),
                    new SwitchConsumer2(this, 15));

            // Loading starts only after the listeners and observer are in place.
            loadExtendedData();
            return;
        }
        Preconditions2.fail("Local and anonymous classes can not be ViewModels");
    }
}
