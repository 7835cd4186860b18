/*
 * Shows one block of remarks text, plain or HTML, passed in through the extras that newIntent
 * builds, under a page title and subtitle. Hilt injection runs once when the context first becomes
 * available, through a component manager that is created lazily. onCreate reads the extras and
 * renders the text. It falls back to the localized remark_ title when no page name was given, then
 * applies the title and subtitle.
 */
package hko.CalleVo_v1_0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import common.CommonLogic;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import unnamed.StringUtils3;

public final class GenericRemarksActivity extends CalleVoFragmentActivity implements GeneratedComponentManager<Object> {

    private static final String BUNDLE_PARAM_PAGE_NAME = "BUNDLE_PARAM_PAGE_NAME";
    private static final String BUNDLE_PARAM_SUB_PAGE_NAME = "BUNDLE_PARAM_SUB_PAGE_NAME";
    private static final String BUNDLE_PARAM_CONTENT = "BUNDLE_PARAM_CONTENT";
    private static final String BUNDLE_PARAM_IS_HTML = "BUNDLE_PARAM_IS_HTML";

    /**
     * All four values go into one Bundle under the private keys that onCreate reads back. A null
     * string is read back there as an empty string, because getString with a default returns the
     * default for null.
     */
    public static Intent newIntent(Context context, String pageName, String subPageName, String content, boolean isHtml) {
        Intent intent = new Intent(context, GenericRemarksActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PARAM_PAGE_NAME, pageName);
        bundle.putString(BUNDLE_PARAM_SUB_PAGE_NAME, subPageName);
        bundle.putString(BUNDLE_PARAM_CONTENT, content);
        bundle.putBoolean(BUNDLE_PARAM_IS_HTML, isHtml);
        intent.putExtras(bundle);
        return intent;
    }

    public final Object componentLock = new Object();

    /**
     * Stops repeated context-available callbacks from injecting twice.
     */
    public boolean injected = false;

    public GenericRemarksActivity() {
        this.addOnContextAvailableListener(context -> inject());
    }

    /**
     * Declared volatile so the unsynchronized first check in getComponentManager sees a fully
     * built instance.
     */
    public volatile ActivityComponentManager componentManager;

    // Lazily creates the delegate with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Runs the superclass onCreate.
     */
    public final void initAndCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The flag is set before the injector call, so a failed injection is not tried again.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            ((GenericRemarksActivity_GeneratedInjector) generatedComponent()).injectGenericRemarksActivity(this);
        }
    }

    @Override
    public void setPermissions() {
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply view models to this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initAndCreate(savedInstanceState);
        {
            setContentView(R.layout.generic_remarks_layout);
            TextView textView = findViewById(R.id.txt_content);
            {
                Intent intent = getIntent();
                Bundle bundle = intent != null ? intent.getExtras() : null;
                // Without extras the text view is left as laid out, and only the page-name
                // fallback below applies.
                if (bundle != null) {
                    this.pageName = bundle.getString(BUNDLE_PARAM_PAGE_NAME, "");
                    this.pageSubTitle = bundle.getString(BUNDLE_PARAM_SUB_PAGE_NAME, "");
                    String content = bundle.getString(BUNDLE_PARAM_CONTENT, "");
                    boolean isHtml = bundle.getBoolean(BUNDLE_PARAM_IS_HTML, false);
                    if (isHtml) {
                        // HTML content gets LinkMovementMethod so its links respond to taps.
                        textView.setText(CommonLogic.fromHtml(content));
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        textView.setText(content);
                    }
                }
                // Covers both missing extras and a page name passed as empty.
                if (StringUtils3.isEmpty(this.pageName)) {
                    this.pageName = this.localResReader.getResString("remark_");
                }
            }
            this.setAppTitle();
            this.setAppSubTitle();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
