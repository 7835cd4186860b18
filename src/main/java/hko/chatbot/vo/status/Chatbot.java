/*
 * Holds two chatbot status flags, connection failure and maintenance, both false until set;
 * ChatbotStatus treats either being true as the chatbot being down.
 */
package hko.chatbot.vo.status;

import unnamed.BaseModel;

public final class Chatbot extends BaseModel {
	private boolean connectionFailed = false;
	private boolean underMaintenance = false;
	
	public boolean isConnectionFailed() {
		return connectionFailed;
	}
	
	public boolean isUnderMaintenance() {
		return underMaintenance;
	}
	
	public void setConnectionFailed(boolean connectionFailed) {
		this.connectionFailed = connectionFailed;
	}
	
	public void setUnderMaintenance(boolean underMaintenance) {
		this.underMaintenance = underMaintenance;
	}
}
