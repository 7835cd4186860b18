package hko.CalleVo_v1_0;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import unnamed.ActivityBase;
import unnamed.ActivityDelegate2;
import unnamed.ActivityHelper;
import unnamed.ActivityInjector2;
import unnamed.AbstractTextViewBinding;
import unnamed.AlertDialogBuilder;
import unnamed.DataBindingInflater;
import unnamed.DelegateOwner;
import unnamed.StringUtils3;
import unnamed.ViewModelFactory2;

public final class GenericRemarksActivity extends ActivityBase implements DelegateOwner {

    private static final String BUNDLE_PARAM_PAGE_NAME = "BUNDLE_PARAM_PAGE_NAME";
    private static final String BUNDLE_PARAM_SUB_PAGE_NAME = "BUNDLE_PARAM_SUB_PAGE_NAME";
    private static final String BUNDLE_PARAM_CONTENT = "BUNDLE_PARAM_CONTENT";
    private static final String BUNDLE_PARAM_IS_HTML = "BUNDLE_PARAM_IS_HTML";

    /**
     * The content is rendered as HTML with clickable links only when isHtml is true; otherwise it
     * is shown as plain text.
     */
    public static Intent newIntent(ActivityBase context, String pageName, String subPageName, String content, boolean isHtml) {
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

    public boolean injected = false;

    public GenericRemarksActivity() {
        // Registered in the constructor so injection is set up before onCreate runs.
        this.addInjector(new ActivityInjector2(this, 28));
    }

    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully constructed
     * delegate.
     */
    public volatile ActivityDelegate2 componentManager;

    // Lazily creates the delegate with double-checked locking.
    public final ActivityDelegate2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityDelegate2(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * The superclass onCreate must run before the delegate is created.
     */
    public final void initAndCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getComponentManager().create();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }


    @Override
    public final ViewModelFactory2 getViewModelFactory() {
        return ActivityHelper.wrapViewModelFactory(this, super.getViewModelFactory());
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initAndCreate(savedInstanceState);
        {
            LayoutInflater layoutInflater = getLayoutInflater();
            AbstractTextViewBinding binding = (AbstractTextViewBinding) DataBindingInflater.inflateInternal(layoutInflater, R.layout.generic_remarks_layout, null, false, null);
            View view = binding.getRoot();
            TextView textView = binding.textView;
            setContentView(view);
            {
                Intent intent = getIntent();
                Bundle bundle = intent != null ? intent.getExtras() : null;
                if (bundle != null) {
                    // Missing extras default to empty strings, so the content may be blank.
                    this.pageName = bundle.getString(BUNDLE_PARAM_PAGE_NAME, "");
                    this.subPageName = bundle.getString(BUNDLE_PARAM_SUB_PAGE_NAME, "");
                    String content = bundle.getString(BUNDLE_PARAM_CONTENT, "");
                    boolean isHtml = bundle.getBoolean(BUNDLE_PARAM_IS_HTML, false);
                    if (isHtml) {
                        textView.setText(AlertDialogBuilder.fromHtml(content));
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        textView.setText(content);
                    }
                }
                // Falls back to the localized remark title when no page name was supplied or the
                // intent carried no extras.
                if (StringUtils3.isEmpty(this.pageName)) {
                    this.pageName = this.localizer.get("remark_");
                }
            }
            // Runs after pageName is settled so the views and toolbar pick up the final title.
            this.initViews();
            this.initToolbar();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the delegate after the superclass teardown.
        this.getComponentManager().release();
    }

}
