/*
 * Abstract intro-screen fragment that wraps its context in a FragmentContextWrapper, injects its
 * dependencies once and keeps one IntroScreenItem. On attach, the wrapper is created before inject
 * runs. onCreate restores the item from JSON stored under "bundle_item" in the arguments or the
 * saved state. onSaveInstanceState writes it back under the same key. openDeepLink uses the item's
 * presence as a gate and launches either a resolved deep-link intent or a browser view of an
 * http(s) URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import hko.homepage.introscreen.vo.IntroScreenItem;

public abstract class IntroScreenBaseFragment extends BaseFragment2 {
    public FragmentContextWrapper componentManager;
    public IntroScreenItem introItem;
    public rv3 glideRequests;
    public FileHandle tracker;
    public DeepLinkResolver deepLinkResolver;

    public boolean usesHilt = false;
    public boolean hiltInjected = false;

    @Override
    public android.content.Context getContext() {
        // Returns null only while there is no base context and usesHilt is false. Otherwise it
        // builds the wrapper if needed and hands it out in place of the raw context.
        if (super.getContext() == null && !usesHilt) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public void inject() {
        // The flag makes injection run once even though both onAttach overloads call it.
        if (!hiltInjected) {
            hiltInjected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) (IntroScreenBaseFragment_GeneratedInjector) generatedComponent();
            ApplicationComponent appComponent = component.applicationComponent;
            settingsStore = (SettingsStore) appComponent.settingsStore.get();
            localizedStrings = (LocalizedStrings) appComponent.localizedStrings.get();
            homepageDataLoader = (HomepageDataLoader) appComponent.provideHomepageDataLoaderProvider.get();
            httpClientHelper = (HttpClientHelper) appComponent.httpClientHelper.get();
            NetworkComponent networkComponent = component.networkComponent;
            compositeDisposable = (CompositeDisposable) networkComponent.provideCompositeDisposableProvider.get();
            uniqueIdGenerator = (UniqueIdGenerator) appComponent.uniqueIdGenerator.get();
            sourceHolder = (SourceHolder) appComponent.sourceHolder.get();
            deepLinkResolver = (DeepLinkResolver) networkComponent.deepLinkResolver.get();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            // usesHilt is computed only when the wrapper is first built, so later calls keep the
            // first result.
            usesHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Swallows every exception, so a failed launch leaves the screen unchanged with no error.
     */
    public final void openDeepLink(String deepLink, String url) {
        try {
            deepLink = StringUtils3.trimNullToEmpty(deepLink);
            url = StringUtils3.trimNullToEmpty(url);
            Context hostActivity = this.y();
            // Does nothing until onCreate has parsed an item and y() returns a context.
            if (introItem != null && hostActivity != null) {
                Intent intent = deepLinkResolver.createIntent(deepLink);
                // The resolver's intent takes priority, and the URL is tried only when it returns
                // null.
                if (intent != null) {
                    hostActivity.startActivity(intent);
                } else {
                    // A case-insensitive prefix check lets both http and https through, but an
                    // empty or non-web URL opens nothing.
                    if (url.toLowerCase().startsWith("http")) {
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK.
                        viewIntent.setFlags(0x10000000);
                        hostActivity.startActivity(viewIntent);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final FragmentContextWrapper target = this.componentManager;

        // Fails if an existing wrapper belongs to a different activity, for example when the
        // fragment is re-attached after being retained.
        StringUtils3.checkState(target == null || FragmentComponentManager.findActivity(target) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public void onAttach(final android.content.Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.glideRequests = com.bumptech.glide.a.e(this);
        this.tracker = AppHelpers.getDefaultFile(this.context, "intro_screen");
        try {
            Bundle arguments = this.mArguments;
            if (arguments != null) {
                // If parsing the arguments throws, the saved-state fallback below is skipped too,
                // because both share this try. introItem then stays null.
                this.introItem = IntroScreenItem.fromJson(arguments.getString("bundle_item"));
            }

            // Saved state is consulted only when the arguments gave no item.
            if (savedInstanceState != null && this.introItem == null) {
                String savedItem = savedInstanceState.getString("bundle_item");
                this.introItem = IntroScreenItem.fromJson(savedItem);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater((Bundle) savedInstanceState);
        // Inflated views get a wrapper context tied to this fragment instead of the plain inflater
        // context.
        return inflater.cloneInContext((android.content.Context) (new FragmentContextWrapper((LayoutInflater) inflater, this)));
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        try {
            if (this.introItem != null) {
                // Uses the same key that onCreate reads, so the item survives recreation.
                // Serialization errors just drop it.
                outState.putString("bundle_item", this.introItem.toJson());
            }
        } catch (Exception ignored) {
        }
    }
}
