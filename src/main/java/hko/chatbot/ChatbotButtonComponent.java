/*
 * Empty interface that only extends the button's ButtonComponent marker type.
 */
package hko.chatbot;

public interface ChatbotButtonComponent extends MovableChatbotButton.ButtonComponent {}
