package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

/**
 * Activity showing the agreement text; subclasses decide what happens after the user agrees.
 */
public abstract class AgreementActivity extends CalleVoFragmentActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public boolean displayOnly;
    public boolean mapsDisclaimer;
    public boolean mapsCopyright;
    public AgreementBinding binding;
    public final Object lock = new Object();

    /**
     * Runs after the user agrees; a subclass overrides it when it has something to do then.
     */
    public void onAgreed() {
    }

    /**
     * The header of the page: it is shown as the page title; an empty header leaves the page its name.
     */
    public void setHeaderText(String text) {
        if (!text.isEmpty()) {
            setAppTitle(text);
        }
    }

    public AgreementActivity() {
        // Injection waits until a context is available, before onCreate runs. The component's
        // injectors of the agreement screens inject nothing, so onInjected() is the whole step.
        addOnContextAvailableListener(context -> onInjected());
    }

    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        onCreateBase(bundle);
        AgreementBinding agreementBinding = AgreementBinding.inflate(getLayoutInflater());
        this.binding = agreementBinding;
        setContentView(agreementBinding.getRoot());
        this.binding.disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.agreeButton.setOnClickListener(new DialogButtonClickListener(this, 0));
        this.binding.disagreeButton.setOnClickListener(new DialogButtonClickListener(this, 1));
        Intent intent = getIntent();
        if (intent != null) {
            // Extras default to false, so a missing intent or extra shows the full agree/disagree
            // form.
            this.displayOnly = intent.getBooleanExtra("display_only", false);
            this.mapsDisclaimer = intent.getBooleanExtra("maps_disclaimer", false);
            this.mapsCopyright = intent.getBooleanExtra("maps_copyright", false);
        }
        if (this.displayOnly) {
            // In display-only mode the buttons are hidden, leaving only the text.
            this.binding.buttonsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public void onAgreeClick(View view) {
    }

    /**
     * Disagreeing just closes the screen without calling onAgreed.
     */
    public void onDisagreeClick(View view) {
        finish();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked lock on a volatile field, so concurrent callers share one manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void onInjected() {
    }

    /**
     * The agreement screens ask for no permissions when they start.
     */
    @Override
    public void setPermissions() {
    }
}
