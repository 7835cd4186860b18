/*
 * Holds the Chatbot flags and starts with a fresh all-false Chatbot.
 */
package hko.chatbot.vo.status;

import unnamed.BaseModel;

public final class Status extends BaseModel {
	public Chatbot chatbot = new Chatbot();
	
	public Chatbot getChatbot() {
		return chatbot;
	}
	
	public void setChatbot(Chatbot chatbot) {
		this.chatbot = chatbot;
	}
}
