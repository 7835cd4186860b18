/*
 * Hosts a WebView inside a fragment that uses the data-binding layout gba_fragment_notes_layout.
 * It passes the WebView to WebViewHelper on resume, pause and view destruction. It installs a
 * WebViewClient built from a WebClientBuilder with back navigation turned on. It registers two
 * back-press callbacks tied to the view lifecycle and starts a background task whose result goes
 * to a ResultConsumer.
 */
package hko.callevo.gba.notes.fragment;

import a1.BackPressedCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import c.HostActivity;

import co.ConsumerObserver;

import ej.BaseFragment;

import gj.GbaFragmentNotesLayoutBinding;

import hc.WebViewClientFactory;

import hc.WebViewHelper;

import hko.CalleVo_v1_0.R;

import ho.ObservableCreate;

import mj.NotesBackPressedCallback;

import androidx.databinding.DataBindingUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import ao.Callbacks;

import md.ResultConsumer;

import ch.Mapper;

import gb.WebClientBuilder;

import io.reactivex.schedulers.Schedulers;

import wn.DisposableContainer;

public final class NotesFragment extends BaseFragment {
    public GbaFragmentNotesLayoutBinding binding;

    public NotesFragment() {
        super(3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because every later lifecycle method reaches the WebView
        // through it, so onCreateView must have run first. attachToParent is false because the
        // fragment framework adds the returned root to the container itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.gba_fragment_notes_layout, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // WebViewHelper.destroy runs before super.onDestroyView, while the binding and its WebView
        // are still in place.
        WebViewHelper.destroy(this.binding.webView);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebViewHelper.resume(this.binding.webView);
    }

    @Override
    public final void onPause() {
        super.onPause();
        WebViewHelper.pause(this.binding.webView);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostActivity hostActivity = getHostActivity();
        // One callback instance is handed to the builder and is also registered with the
        // dispatcher below, so the WebViewClient and the dispatcher work on the same object.
        BackPressedCallback backPressedCallback = new BackPressedCallback(9, this, false);
        WebClientBuilder builder = new WebClientBuilder(hostActivity);
        builder.handleBackNavigation = true;
        builder.backPressedCallback = backPressedCallback;
        WebViewClient client = WebViewClientFactory.create(builder);
        WebViewHelper.setWebViewClient(this.binding.webView, client);
        // Both callbacks are bound to the view lifecycle owner, so they are removed when the view
        // is destroyed. The dispatcher tries the most recently added enabled callback first, so an
        // enabled NotesBackPressedCallback runs before the one added here.
        hostActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        hostActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new NotesBackPressedCallback(this));
        DisposableContainer disposables = this.disposables;
        // Run the task on the IO scheduler and handle its result on the main thread
        Observable observable = new ObservableCreate(new Mapper(this, 17), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ConsumerObserver observer = new ConsumerObserver(new ResultConsumer(this, 1), Callbacks.onError, Callbacks.onComplete);
        observable.subscribe(observer);
        // The observer is added to the fragment's disposable container, so the subscription can be
        // disposed along with the container's other entries.
        disposables.add(observer);
    }
}
