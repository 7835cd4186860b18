/*
 * Wraps a Status and reports from its flags whether the chatbot is down.
 */
package hko.chatbot.vo.status;

import com.fasterxml.jackson.annotation.JsonIgnore;

import unnamed.BaseModel;

public final class ChatbotStatus extends BaseModel {
	public Status status = new Status();
	
	public Status getStatus() {
		return status;
	}
	
	/**
	 * Jackson skips this derived value; a null status or chatbot throws inside the try, so the
	 * result is false.
	 */
	@JsonIgnore
	public boolean isChatbotDown() {
		try {
			return
					status.getChatbot().isConnectionFailed() ||
							status.getChatbot().isUnderMaintenance()
					;
		} catch (Exception e) {
			return false;
		}
	}
	
	public void setStatus(Status status) {
		this.status = status;
	}
}
