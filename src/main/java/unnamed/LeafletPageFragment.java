/*
 * Shows one leaflet page image, read from the local leaflet directory, in a zoomable view. The
 * attach hooks build a wrapped context once, then fill settings and helpers from the component
 * once. U reads the page info as JSON, from the arguments or else from saved state. j0 loads the
 * page's file at screen size, Y passes the photo view to glideRequests.j before the parent's Y,
 * and g0 writes the page info back as JSON.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;
import hko.leaflet.model.LeafletPageInfo;

import third_party.RxTouchImageView;

public final class LeafletPageFragment extends HiltFragment {

    /**
     * Created on first need by initializeComponentContext and then reused, so every caller of A()
     * gets the same instance.
     */
    public dx4 componentContext;

    public LeafletItemBinding binding;

    public rv3 glideRequests;

    public CacheFile leafletDirectory;

    public LeafletPageInfo pageInfo;

    /**
     * Set from dd5.u when the wrapped context is built. While it is true, A() keeps returning the
     * wrapped context even after the parent reports none.
     */
    public boolean keepContextAfterDetach = false;

    public boolean injected = false;

    @Override
    public Context A() {
        // With no parent context and keepContextAfterDetach false, A() returns null and no wrapped
        // context is created.
        if (super.A() == null && !keepContextAfterDetach) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        // The injected flag turns repeated attach calls into no-ops, so the fields are filled from
        // the component providers only once.
        if (!injected) {
            injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) (LeafletPageFragmentInjector) c();
            SingletonComponentImpl singletonComponent = component.singletonComponent;
            userSettings = singletonComponent.userSettingsProvider.get();
            appConfig = singletonComponent.appConfigProvider.get();
            resourceManager = singletonComponent.resourceManagerProvider.get();
            resourceReader = singletonComponent.resourceReaderProvider.get();
            activityHelper = component.activityComponent.activityHelperProvider.get();
            dataHelper = singletonComponent.dataHelperProvider.get();
            taskHelper = singletonComponent.taskHelperProvider.get();
        }
    }

    public void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.A();
            componentContext = new dx4(context, this);
            keepContextAfterDetach = dd5.u(super.A());
        }
    }

    @Override
    public void S(Activity activity) {
        super.S(activity);
        dx4 currentContext = componentContext;
        // A repeat attach is checked by nr.c: the wrapped context must be unset, or sg.d of it
        // must be this same activity.
        nr.c(currentContext == null || sg.d(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void T(Context context) {
        super.T(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);
        this.glideRequests = com.bumptech.glide.a.e(this);

        this.leafletDirectory = FileLocator.getDefaultFile(this.context, "leaflet");

        try {
            BaseBundle arguments = this.k;
            if (arguments != null) {
                // Arguments take priority, and saved state is read only when they gave no page
                // info. An exception while parsing the arguments also skips the saved-state
                // fallback, which leaves pageInfo null so that j0 shows nothing.
                this.pageInfo = LeafletPageInfo.create(arguments.getString("bundle_item"));
            }

            if (savedInstanceState != null && this.pageInfo == null) {
                this.pageInfo = LeafletPageInfo.create(savedInstanceState.getString("bundle_item"));
            }
        } catch (Exception ignored) {
            //do nothing
        }
    }

    @Override
    public View W(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        this.binding = (LeafletItemBinding) de0.a(inflater, R.layout.leaflet_item, null, false);
        return this.binding.j;
    }

    @Override
    public LayoutInflater a0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.a0(savedInstanceState);
        // The inflater is cloned onto a new dx4 that wraps it, so views it inflates get that
        // context.
        return layoutInflater.cloneInContext(new dx4(layoutInflater, this));
    }

    @Override
    public void Y() {
        try{
            // Exceptions are swallowed so that super.Y() always runs.
            this.glideRequests.j(this.binding.photoView);
        } catch (Exception ignored) {
            //do nothing
        }
        super.Y();
    }

    @Override
    public void g0(Bundle outState) {
        try{
            // A missing pageInfo is skipped here; j0 then leaves the page empty.
            outState.putString("bundle_item", this.pageInfo.toJson());
        }catch (Exception ignored) {
            //do nothing
        }
    }

    @Override
    public void j0(View view, Bundle savedInstanceState) {
        super.j0(view, savedInstanceState);
        if (this.pageInfo == null) {
            return;
        }
        this.binding.photoView.setMaxZoom(5.0f);
        RxTouchImageView imageView = this.binding.photoView;
        // imgAlt is preferred. pageName is used only when imgAlt is null; an empty imgAlt is kept
        // as is.
        String contentDescription = this.pageInfo.imgAlt;

        if (contentDescription == null) {
            contentDescription = this.pageInfo.pageName;
        }

        imageView.setContentDescription(contentDescription);

        // Load the page at screen size
        try {
            iv3 builder = this.glideRequests.p(this.leafletDirectory.getFile(this.pageInfo.getPath()));
            // The requested size is the whole display from system resources, independent of the
            // view's size: a 1080 by 2340 pixel screen asks for 1080 by 2340.
            iv3 requestBuilder = (iv3) builder.j(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);

            uv3 options = (uv3) ((uv3) ((uv3) new uv3().q(true)).e(ir0.c)).f();
            // The page timestamp is wrapped in a z63 and applied through the options' p before the
            // request starts.
            iv3 requestBuilder2 = requestBuilder.a(options.p(new z63(pageInfo.timestamp)));
            requestBuilder2.B(
                    new PageLoadListener(this, 1), null, requestBuilder2, dk1.a
            );
        } catch (Exception ignored) {
            //do nothing
        }
    }

}
