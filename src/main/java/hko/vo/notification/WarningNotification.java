/*
 * Splits a warning message into one notification per warning and picks the English or Chinese name
 * by language. Each one is sent only when its warning type is switched on. getInstance splits the
 * text on "@" and passes each piece to createWarningNotification. That method splits the piece on
 * "#" and returns null for any piece it can't parse. The chosen name becomes the content, and the
 * title stays null.
 */
package hko.vo.notification;

import common.WarningUtils;
import common.preference.PreferenceControl;

import java.util.ArrayList;
import java.util.List;


public final class WarningNotification extends HKONotification{
	public static final String WARNING_MESSAGE_TYPE = "Warning message";
	
	private String warningCode;
	private String action;
	private String startDatetime;
	
	public WarningNotification( final String warningCode, final String action 
			, final String content, final String startDatetime){
		super(null, content);
		this.warningCode = warningCode;
		this.action = action;
		this.startDatetime = startDatetime;
	}
	
	/**
	 * Message format: ENGLISH#CHINESE#WARNING_CODE#ACTION#START_DATETIME
	 */
	public static WarningNotification createWarningNotification( final String warningAllCaseCodeActionDatetimetext, final String language){
		WarningNotification result = null;
		
		try {
			final String[] cells = warningAllCaseCodeActionDatetimetext.split("#");
			
			// Exactly five cells are needed; any other count is thrown, caught below, and gives
			// null. String.split drops trailing empty strings, so "a#b#c#d#" splits into four
			// cells and is rejected.
			if( cells.length != 5){
				throw new Exception( "Invalid message structure: " + warningAllCaseCodeActionDatetimetext);
			}
			
			String warningName = cells[0];
			// Only "tc" and "sc" pick the Chinese name, and any other language falls back to
			// English. A null language throws here and gives null.
			if( language.equals("tc") || language.equals("sc")){
				warningName = cells[1]; //CHINESE
			}
			
			final String warningCode = cells[2];
			final String warningAction = cells[3];
			final String warningStartTime = cells[4];
			result = new WarningNotification( warningCode, warningAction, warningName, warningStartTime);
		} catch (final Exception ex) {
		}
		
		return result;
	}

	public static List<WarningNotification> getInstance(final String messageType, final String messageContent, final String language) {
		
		final List<WarningNotification> result = new ArrayList<WarningNotification>();
		
		// Any other message type returns an empty list without parsing. For example,
		// "E#C#CODE#ACT#T@bad" gives one notification, because the second piece has only one cell.
		if( messageType.equals(WARNING_MESSAGE_TYPE)){
			final String[] lines = messageContent.split("@");
			
			for( final String line : lines){
				final WarningNotification warningNotification = createWarningNotification( line, language);
				if( null != warningNotification){
					result.add(warningNotification);
				}
			}
		}
		
		return result;
	}

	public String getAction() {
		return this.action;
	}

	@Override
	public String getContent() {
		return this.content;
	}

	public String getStartDatetime() {
		return this.startDatetime;
	}

	public String getWarningCode() {
		return this.warningCode;
	}

	public void setAction(final String action) {
		this.action = action;
	}
	
	@Override
	public void setContent( final String content) {
		this.content = content;
	}

	public void setStartDatetime(final String startDatetime) {
		this.startDatetime = startDatetime;
	}

	public void setWarningCode(final String warningCode) {
		this.warningCode = warningCode;
	}

	@Override
	public boolean shouldSend(final PreferenceControl prefControl){
	    // Only warnings the user is subscribed to are sent
		return prefControl.isWarningNotificationOn() && WarningUtils.isWarningTypeOn( prefControl, this.warningCode);
	}
}
