/*
 * Hosts a draggable chatbot button. Creating the view binds a PanelState view model shared with
 * the host activity and wires the button to it. Starting subscribes to the button's shared
 * position and dismiss event streams. Resuming resets the button's image and scale and registers a
 * global layout listener. positionChatbotButton restores a saved position from preferences, or
 * falls back to the parent's right edge at 30% of its height, and clamps it inside the parent.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;
import hko.chatbot.MovableChatbotButton;

public final class ChatbotButtonFragment extends HiltInjectedFragmentBase {
    public View removeButton;
    public static final Logger2 moveEventSignal = new Logger2();
    public static final Logger2 clickEventSignal = new Logger2();
    public PanelState viewModel;
    public MovableChatbotButton chatbotButton;
    public HomepageDataLoader chatbotState;

    /**
     * The button must already be laid out in its parent, because both sizes feed the default spot
     * and the clamp. Example: with a 1000x2000 parent, a 100x100 button and nothing saved, x =
     * 1000 - 100 = 900 and y = 2000 * 0.3 = 600.
     */
    public static void positionChatbotButton(final ChatbotButtonFragment fragment) {
        final View parent = (View) fragment.chatbotButton.getParent();
        // -1 is the default for a missing key. If either coordinate is missing, both are replaced
        // by the default spot, so a half-saved position is never used.
        int posX = fragment.prefsHelper.prefs.getInt(-1, "chatbot_dr_tin_position_x");
        int posY = fragment.prefsHelper.prefs.getInt(-1, "chatbot_dr_tin_position_y");
        if (posX == -1 || posY == -1) {
            posX = parent.getWidth() - fragment.chatbotButton.getWidth();
            posY = (int) ((double) parent.getHeight() * 0.3);
        }

        // The clamps keep a saved spot inside the parent's current size. If the button is wider
        // than the parent, the upper clamp runs last and wins: a 50 px parent and a 100 px button
        // end at x = -50.
        if (posX < 0)
            posX = 0;
        if (posX > parent.getWidth() - fragment.chatbotButton.getWidth())
            posX = parent.getWidth() - fragment.chatbotButton.getWidth();
        if (posY < 0)
            posY = 0;
        if (posY > parent.getHeight() - fragment.chatbotButton.getHeight())
            posY = parent.getHeight() - fragment.chatbotButton.getHeight();
        // A zero-length animation moves the button at once while still passing through the
        // attached listener.
        fragment.chatbotButton.animate().x(posX).y(posY).setListener(new ViewAnimatorListener(fragment, 3)).setDuration(0).start();
    }

    public ChatbotButtonFragment() {
        super(6);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedState) {
        return inflater.inflate(R.layout.chatbot_btn, container, false);
    }

    @Override
    public final void onStart() {
        this.superCalled = true;
        // Both subscriptions go into the fragment's disposables. Each stream gets its own
        // ChatbotNoticeHandler, told apart by the second argument, and errors go to the shared
        // default consumer.
        this.disposables.add(MovableChatbotButton.positionEvents.subscribe(new ChatbotNoticeHandler(this, 0), RxDefaults.errorConsumer, RxDefaults.emptyAction));
        this.disposables.add(MovableChatbotButton.dismissEvents.subscribe(new ChatbotNoticeHandler(this, 1), RxDefaults.errorConsumer, RxDefaults.emptyAction));
    }

    @Override
    public final void onResume() {
        this.superCalled = true;
        // Any exception is swallowed so resume still completes. An example is a null button when
        // onViewCreated did not bind the views.
        try {
            this.chatbotButton.setImageResource(R.drawable.chatbot_dr_tin_smiling);
            // The observer registered in onViewCreated sees this reset to false.
            this.viewModel.fourthSet.setValue(Boolean.FALSE);
            this.chatbotButton.setScaleX(1.0f);
            this.chatbotButton.setScaleY(1.0f);

            // The rest of the work waits for the next global layout pass, when the button and
            // parent sizes are known.
            this.chatbotButton.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(this, 3));
            this.chatbotButton.invalidate();
        } catch (Exception e) {
        }

    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is built from the host activity's store, factory and default extras, so the
        // PanelState it returns is the one kept for the activity rather than a fragment-only
        // instance.
        final HostActivity ownerActivity = this.requireHostActivity();
        final ModelStore viewModelStore = ownerActivity.getModelStore();
        final ViewModelFactory2 defaultNavigationActions = ownerActivity.getDefaultFactory();
        final ViewModelExtras defaultValues = CoreHelpers.defaultExtras(ownerActivity, viewModelStore, defaultNavigationActions);
        ComponentBundle provider = new ComponentBundle(viewModelStore, defaultNavigationActions, defaultValues);
        final KClassRef referenceTemp = ClassUtils.kotlinClass(PanelState.class);
        final String identifier = referenceTemp.getQualifiedName();
        // A class with no qualified name, such as a local or anonymous class, cannot form the
        // default key. In that case no views are bound and an illegal argument is reported
        // instead.
        if (identifier != null) {
            // The key follows the ViewModelProvider default-key format, so other lookups by the
            // same class get the same instance.
            this.viewModel = (PanelState) provider.get(referenceTemp, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(identifier));
            this.chatbotButton = (MovableChatbotButton) view.findViewById(R.id.fab);
            this.removeButton = view.findViewById(R.id.removeBtn);
            this.chatbotButton.setContentDescription(this.textResources.getString("base_chatbot_"));
            this.chatbotButton.setOnClickListener(new NavigationClickListener3(0));
            final MovableChatbotButton button = this.chatbotButton;
            final LifecycleOwnerRef owner = this.getViewOwner();
            // The button receives the view model before the observers are attached. Both observers
            // use the view's lifecycle owner, so they stop with the view rather than with the
            // fragment.
            button.panelState = this.viewModel;
            this.viewModel.buttonState.observe(owner, new ButtonStateObserver(button, 10));
            this.viewModel.fourthSet.observe(this.getViewOwner(), new SwitchConsumer2(this, 9));
        } else {
            Logger4.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        }
    }
}
