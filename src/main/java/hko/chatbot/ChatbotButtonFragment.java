/*
 * Hosts the floating chatbot button, places it on screen and opens the chatbot dialog when it is
 * tapped. onCreate caches the child fragment manager, and onViewCreated binds the views and the
 * activity-scoped ChatbotViewModel. onStart needs the button and view model set in onViewCreated:
 * it hides the icon, positions the button after the next layout pass, and fetches the chatbot
 * status. A tap sets the view model's click flag, and an observer on that flag opens the dialog.
 * Move and diminish events from the button are relayed through two static subjects that every
 * instance of this fragment shares.
 */
package hko.chatbot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import common.CommonLogic;
import common.MyLog;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;
import hko.chatbot.vm.ChatbotViewModel;
import hko.chatbot.vo.status.ChatbotStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public final class ChatbotButtonFragment extends CalleVoBaseFragment {

    /**
     * Static, so these streams outlive any one fragment; every instance's button forwards into the
     * same subject, and a subscriber keeps receiving until it disposes itself.
     */
    public static PublishSubject<Boolean> onActionMoved = PublishSubject.create();
    public static PublishSubject<Boolean> onDiminished = PublishSubject.create();

    public FragmentManager childFragmentManager;
    public MovableChatbotButton chatbotButton;
    public ChatbotViewModel chatbotViewModel;
    public View removeButton;

    // Restores the saved position (default: right edge, 30% down) and keeps the button inside its parent
    public static void positionButton(ChatbotButtonFragment chatbotButtonFragment) {
        View container = (View) chatbotButtonFragment.chatbotButton.getParent();
        int x = chatbotButtonFragment.prefControl.getChatbotDrTinPositionX();
        int y = chatbotButtonFragment.prefControl.getChatbotDrTinPositionY();
        // A -1 in either coordinate replaces both with the default; e.g. container 1080x1920 and
        // button 150x150 give x = 930 and y = (int)(1920 * 0.30) = 576.
        if ((x == -1) || (y == -1)) {
            x = (container.getWidth() - chatbotButtonFragment.chatbotButton.getWidth());
            y = (int)((double) container.getHeight() * 0.30);
        }

        // Clamps to 0..(container - button) per axis; e.g. a saved x of 2000 becomes 930 and a y
        // of -20 becomes 0. If the button is wider than the container, the upper bound is negative
        // and, because it is checked last, it wins over 0.
        if (x < 0) {
            x = 0;
        }
        if (x > (container.getWidth() - chatbotButtonFragment.chatbotButton.getWidth())) {
            x = (container.getWidth() - chatbotButtonFragment.chatbotButton.getWidth());
        }
        if (y < 0) {
            y = 0;
        }
        if (y > (container.getHeight() - chatbotButtonFragment.chatbotButton.getHeight())) {
            y = (container.getHeight() - chatbotButtonFragment.chatbotButton.getHeight());
        }
        // A duration of 0 makes the jump immediate, yet the animator still calls onAnimationEnd,
        // so the listener runs once the button is in place.
        chatbotButtonFragment.chatbotButton.animate()
                .x(x)
                .y(y)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The icon shows again once it stands at its place.
                        chatbotButtonFragment.chatbotViewModel.isChatbotIconVisible.setValue(true);
                    }
                })
                .setDuration(0)
                .start();
    }

    /**
     * Looks the dialog up by its canonical class name so a second copy is not created; if it is
     * already added, only the view model flag is set. chatbotViewModel is null until
     * onViewCreated, hence the check.
     */
    public final void showChatbotDialog() {
        ChatbotDialogFragment fragment = (ChatbotDialogFragment) childFragmentManager.findFragmentByTag(ChatbotDialogFragment.class.getCanonicalName());
        if (fragment == null) {
            fragment = new ChatbotDialogFragment();
        }
        if (!fragment.isAdded()) {
            fragment.show(childFragmentManager, ChatbotDialogFragment.class.getCanonicalName());
        }
        if (chatbotViewModel != null) {
            chatbotViewModel.setChatbotDialogShown(true);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here for showChatbotDialog, which may run from the click observer.
        this.childFragmentManager = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.chatbot_btn, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start resets the image and the scale to 1, and hides the icon until
        // positionButton's animation ends.
        this.chatbotButton.setImageResource(R.drawable.chatbot_dr_tin_smiling);
        this.chatbotViewModel.isChatbotIconVisible.setValue(false);
        this.chatbotButton.setScaleX(1);
        this.chatbotButton.setScaleY(1);
        // Positioning waits for a layout pass because widths and heights read 0 before layout. The
        // listener removes itself in finally, so it positions once per start even when
        // positionButton throws.
        this.chatbotButton.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        positionButton(ChatbotButtonFragment.this);
                    }
                    catch(Exception e) {}
                    finally {
                        CommonLogic.removeOnGlobalLayoutListener(ChatbotButtonFragment.this.chatbotButton.getViewTreeObserver(), this);
                    }
                }
            }
        );
        this.chatbotButton.invalidate();
        // subscribe() takes no consumer; the status reaches the view model through fetchStatus's
        // doOnNext. The subscription is held in the base class's onStartDisposable.
        onStartDisposable.add(fetchStatus(requireContext()).subscribe());
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Scoped to the activity, so this is the same instance ChatbotDialogFragment obtains, and
        // both fragments share the dialog-shown flag and status.
        this.chatbotViewModel = new ViewModelProvider(requireActivity()).get(ChatbotViewModel.class);

        chatbotViewModel.getOnChatbotIconClicked().observe(getViewLifecycleOwner(), clicked -> {
            if (clicked != null && clicked) {
                showChatbotDialog();
            }
        });
        // These views are found only here, so chatbotButton stays null until onViewCreated has
        // run.
        this.chatbotButton = v.findViewById(R.id.fab);
        this.removeButton = v.findViewById(R.id.removeBtn);
        this.chatbotButton.setContentDescription(localResReader.getResString("base_chatbot_"));
        this.chatbotButton.setOnClickListener(view -> chatbotViewModel.getOnChatbotIconClicked().setValue(true));
        this.chatbotButton.bind(getViewLifecycleOwner(), this.chatbotViewModel);
        // The icon keeps its layout space while hidden; it shows only when it is visible and
        // allowed to show.
        this.chatbotViewModel.isChatbotIconVisible.observe(getViewLifecycleOwner(), visible ->
                this.chatbotButton.setVisibility(visible != null && visible && chatbotViewModel.shouldShowChatbotIcon() ? View.VISIBLE : View.INVISIBLE));
        compositeDisposable.add(this.chatbotButton.getOnActionMoved().subscribe(isMoved -> {
            ChatbotButtonFragment.onActionMoved.onNext(isMoved);
        }));
        compositeDisposable.add(this.chatbotButton.getOnDiminished().subscribe(e -> onDiminished.onNext(e)));
    }

    /**
     * Cold observable: each subscription downloads again. The work runs on the io scheduler, and
     * its single item is delivered on the main thread, where doOnNext stores it in the view model
     * before any subscriber sees it.
     */
    public final Observable<ChatbotStatus> fetchStatus(@NonNull Context context) {
        return Observable.<ChatbotStatus>create(emitter -> {
                    ChatbotStatus status = null;
                    try {
                        // The status link is read without language, so every language uses the
                        // same address.
                        String json = downloadData.downloadText(localResReader.getResStrIgnoreLang("chatbot_status_link"));
                        status = CommonLogic.JSON_MAPPER.readValue(json, ChatbotStatus.class);
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }
                    // A default status replaces a failed download, so observers never get null.
                    emitter.onNext(status == null ? new ChatbotStatus() : status);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(status -> chatbotViewModel.setChatbotStatus(status));
    }
}
