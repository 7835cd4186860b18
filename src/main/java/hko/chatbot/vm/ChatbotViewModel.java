/*
 * Holds chatbot UI state as LiveData: whether the dialog is shown, the latest status, icon clicks
 * and icon visibility. The read helpers turn unset values into defaults: the dialog counts as not
 * shown, the chatbot as not down and the icon as shown. The setters call setValue and so must run
 * on the main thread, while postChatbotStatus may be called from any thread and is applied later.
 */
package hko.chatbot.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hko.chatbot.vo.status.ChatbotStatus;

/**
 * View-model for LiveData-enabled view.
 */
public final class ChatbotViewModel extends ViewModel {

	public final MutableLiveData<Boolean> chatbotDialogShown = new MutableLiveData<>();
	public final MutableLiveData<ChatbotStatus> chatbotStatus = new MutableLiveData<>();
	public final MutableLiveData<Boolean> onChatbotIconClicked = new MutableLiveData<>();
	public final MutableLiveData<Boolean> shouldShowChatbotIcon = new MutableLiveData<>();
	public final MutableLiveData<Boolean> isChatbotIconVisible = new MutableLiveData<>();

	public MutableLiveData<Boolean> getOnChatbotIconClicked() {
		return this.onChatbotIconClicked;
	}

	public boolean isChatbotDialogShown() {
		final Boolean shown = this.chatbotDialogShown.getValue();
		// An unset value counts as not shown.
		return shown != null && shown;
	}

	public boolean isChatbotDown() {
		final ChatbotStatus chatbotStatus = this.chatbotStatus.getValue();
		if (chatbotStatus == null) {
			return false;
		}
		return chatbotStatus.isChatbotDown();
	}

	public LiveData<ChatbotStatus> onChatbotStatusChanged() {
		return this.chatbotStatus;
	}

	public LiveData<Boolean> onIsChatbotDialogShownChanged() {
		return this.chatbotDialogShown;
	}

	/**
	 * If several statuses are posted before the main thread runs, observers receive only the last
	 * one.
	 */
	public void postChatbotStatus(ChatbotStatus chatbotStatus) {
		this.chatbotStatus.postValue(chatbotStatus);
	}

	public void setChatbotDialogShown(boolean chatbotDialogShown) {
		this.chatbotDialogShown.setValue(chatbotDialogShown);
	}

	public void setChatbotStatus(ChatbotStatus chatbotStatus) {
		this.chatbotStatus.setValue(chatbotStatus);
	}

	public boolean shouldShowChatbotIcon() {
		final Boolean show = this.shouldShowChatbotIcon.getValue();
		// An unset value shows the icon; only an explicit false hides it.
		return show == null || show;
	}

}
