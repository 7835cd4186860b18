/*
 * Shows the chatbot in a dialog built around a WebView that ChatbotRepository supplies and keeps
 * across dialog instances. onAttach builds the web and chrome clients. onViewCreated takes the
 * repository's WebView, moves it into this dialog's container, attaches the clients and ties the
 * progress bar to page start and finish events. The page's location requests are answered at once
 * when permission is already held or the platform is below M; otherwise the request is parked in
 * pendingOrigin and pendingCallback until the permission launcher returns. On pause and on
 * dismiss, the WebView and current language are handed back to the repository.
 */
package hko.chatbot;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import common.MyLog;
import common.WebViewUtils;
import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.CalleVoBaseDialogFragment;
import hko.CalleVo_v1_0.R;
import hko.chatbot.component.ChatbotRepository;
import hko.chatbot.component.ChatbotWebViewClient;
import hko.chatbot.util.ChatbotUtils;
import hko.chatbot.vm.ChatbotViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public final class ChatbotDialogFragment extends CalleVoBaseDialogFragment {

    public ViewGroup webViewContainer;
    public WebView webView;
    public View progressBar;
    public ChatbotWebViewClient webViewClient;
    public WebChromeClient chromeClient;
    public ChatbotViewModel chatbotViewModel;
    public ChatbotRepository chatbotRepository;

    public static final int DEFAULT_INT = 0;

    /**
     * Only the latest deferred location request is held; a new prompt before the result arrives
     * overwrites both fields, so only that newer origin is answered.
     */
    public GeolocationPermissions.Callback pendingCallback;
    public String pendingOrigin;

    // Permission Launcher
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestMultiplePermissions(),
        result -> {
            try {
                if (pendingCallback != null && pendingOrigin != null) {
                    boolean fineLocation = Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_FINE_LOCATION));
                    pendingCallback.invoke(pendingOrigin, fineLocation, false);
                }
            }
            catch(Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
    );


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.webViewClient = new ChatbotWebViewClient(context, this);
        this.chromeClient = new WebChromeClient() {
            @SuppressLint("NewApi")
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Below API 23, permissions are granted at install, so the request is allowed
                    // and retained for the origin.
                    callback.invoke(origin, true, true);
                }
                else {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        // With no host activity the permission cannot be checked or requested, so
                        // the request is refused without remembering.
                        callback.invoke(origin, false, false);
                        return;
                    }

                    int permissionState = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);

                    if (permissionState == PackageManager.PERMISSION_GRANTED) {
                        callback.invoke(origin, true, true);
                    }
                    else {
                        pendingOrigin = origin;
                        pendingCallback = callback;
                        // The callback is not answered here; permissionLauncher's result handler
                        // answers it later with the user's choice.
                        permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
                    }
                }
            }
        };
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Resize the dialog content when the soft keyboard is shown
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The chatbot layout is attached into the wrapper's container, and the wrapper, not v, is
        // returned as the dialog's root.
        View wrapper = inflater.inflate(R.layout.base_dialog_fragment_layout, container, false);
        View v = inflater.inflate(R.layout.chatbot_dialog, (ViewGroup) wrapper.findViewById(R.id.container), true);
        this.webViewContainer = v.findViewById(R.id.chatbot_webview);
        this.progressBar = v.findViewById(R.id.progress1);
        ImageView refreshBtn = v.findViewById(R.id.chatbot_dialog_refresh_btn);
        refreshBtn.setContentDescription(localResReader.getResString("base_refresh_"));
        refreshBtn.setOnClickListener(view -> {
            try {
                // Observable.just builds the link at once on the click thread, and only the page
                // load runs through the main-thread subscription. The subscription goes into
                // compositeDisposable, so the fragment's own lifecycle owns it.
                ChatbotDialogFragment.this.compositeDisposable.add(
                    Observable.just(ChatbotUtils.getChatbotLink(
                            ChatbotDialogFragment.this.prefControl,
                            ChatbotDialogFragment.this.localResReader,
                            ChatbotDialogFragment.this.prefControl.getLanguage())
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(link -> ChatbotDialogFragment.this.webView.loadUrl(link))
                );
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FirebaseAnalyticsHelper.getInstance(activity).logChatbotButton("refresh");
                }
            }
            catch(Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        });
        ImageView cancelBtn = v.findViewById(R.id.chatbot_dialog_cancel_btn);
        cancelBtn.setOnClickListener(
            cancelButton -> {
                // Clears the shared flag before dismissing, so ChatbotButtonFragment's view model
                // agrees that the dialog is gone.
                if (this.chatbotViewModel != null) {
                    this.chatbotViewModel.setChatbotDialogShown(false);
                }
                ChatbotDialogFragment.this.dismiss();
            }
        );
        cancelBtn.setContentDescription(localResReader.getResString("base_close_"));
        return wrapper;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Hands the WebView and language back before super.onDismiss, so the repository still
        // holds them after this dialog is gone.
        if (this.chatbotRepository != null) {
            this.chatbotRepository.setWebView(this.webView);
            this.chatbotRepository.setLang(prefControl.getLanguage());
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (chatbotRepository != null) {
            chatbotRepository.setWebView(this.webView);
            chatbotRepository.setLang(prefControl.getLanguage());
            // Whether to close on pause is decided by the repository's pass-by-intent flag, which
            // onViewCreated resets to false when the dialog opens.
            if (chatbotRepository.isPassByIntent(false)) {
                ChatbotDialogFragment.this.dismiss();
            }
        }
        try {
            if (this.webView != null) {
                // WebView.onPause pauses the page's processing; onResume undoes it. Both are
                // wrapped so a failing call is only logged.
                this.webView.onPause();
            }
        }
        catch(Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (this.webView != null) {
                this.webView.onResume();
            }
        }
        catch(Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.chatbotViewModel = new ViewModelProvider(activity).get(ChatbotViewModel.class);
            this.chatbotRepository = ChatbotRepository.getInstance(activity);
            // The repository supplies one WebView for the language. removeFromParent runs before
            // addView because a view may have only one parent, and addView throws
            // IllegalStateException when it already has one.
            this.webView = this.chatbotRepository.getWebViewInstance(prefControl.getLanguage());
            this.webView.setContentDescription(this.localResReader.getResString("chatbot_dialog_"));
            ChatbotUtils.removeFromParent(this.webView);
            this.webViewContainer.addView(this.webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.webView.setWebChromeClient(this.chromeClient);
            // The chrome client is set before WebViewUtils.config, which is handed this fragment's
            // webViewClient.
            WebViewUtils.config(this.webView, this.webViewClient);
            this.compositeDisposable.add(
                    webViewClient
                            .getOnPageStarted()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean pageEvent) {
                                    if (ChatbotDialogFragment.this.progressBar != null) {
                                        // The progress bar shows whenever a page starts loading.
                                        ChatbotDialogFragment.this.progressBar.setVisibility(View.VISIBLE);
                                        ChatbotDialogFragment.this.progressBar.invalidate();
                                    }
                                }
                            })
            );
            // delay runs on RxJava's computation scheduler, so observeOn moves the hide back to
            // the main thread; the 200 ms delay keeps the bar visible briefly after the page
            // reports finished.
            this.compositeDisposable.add(
                webViewClient
                    .getOnPageFinished()
                    .delay(200L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean pageEvent) {
                            if (ChatbotDialogFragment.this.progressBar != null) {
                                ChatbotDialogFragment.this.progressBar.setVisibility(View.GONE);
                                ChatbotDialogFragment.this.progressBar.invalidate();
                            }
                        }
                    })
            );
            // Resets the pass-by-intent flag and registers this WebView and language with the
            // repository, as onPause and onDismiss do again later.
            this.chatbotRepository.setIsPassByIntent(false);
            this.chatbotRepository.setWebView(this.webView);
            this.chatbotRepository.setLang(prefControl.getLanguage());
        }
    }
}
