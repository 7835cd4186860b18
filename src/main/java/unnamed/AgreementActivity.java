package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

/**
 * Activity showing the agreement text; subclasses decide what happens after the user agrees.
 */
public abstract class AgreementActivity extends ActivityBase implements DelegateOwner {
    public volatile ActivityDelegate2 componentManager;
    public boolean displayOnly;
    public boolean mapsDisclaimer;
    public boolean mapsCopyright;
    public AgreementBinding binding;
    public final Object lock = new Object();

    public abstract void onAgreed();

    public AgreementActivity() {
        // Injection waits until a context is available, before onCreate runs.
        addOnContextAvailableListener(new ActivityInjector2(this, 27));
    }

    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        // The component manager is initialized after the framework's onCreate; onDestroy releases
        // it.
        getComponentManager().initialize();
    }

    @Override
    public void onCreate(Bundle bundle) {
        onCreateBase(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        int i = AgreementBinding.initMarker;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingInflater.binderMapper;
        AgreementBinding agreementBinding = (AgreementBinding) DataBindingInflater.inflate(layoutInflater, R.layout.agreement, null, false);
        this.binding = agreementBinding;
        setContentView(agreementBinding.root);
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
            // In display-only mode the buttons are hidden (8 is View.GONE), leaving only the text.
            this.binding.buttonsLayout.setVisibility(8);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().release();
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
    public final ViewModelFactory2 getDefaultViewModelProviderFactory() {
        return ActivityHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityDelegate2 getComponentManager() {
        // Double-checked lock on a volatile field, so concurrent callers share one manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityDelegate2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onInjected() {
    }
}
