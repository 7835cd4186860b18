/*
 * Plain holder of the aerodrome warnings: update time, whether to notify, and the message lines,
 * reachable through public fields or matching getters and setters.
 */
package hko.vo;

import java.util.Date;
import java.util.List;

/**
 * The aerodrome warnings: update time, whether to notify, and the messages.
 */
public final class AviationAerodromeWarning {
    public Date updateTime;
    /**
     * False until set, so an unset holder asks for no notification.
     */
    public boolean notifyFlag;
    public List<String> messageList;
    public Date getUpdateTime() {
        return updateTime;
    }
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
    public boolean isNotifyFlag() {
        return notifyFlag;
    }
    public void setNotifyFlag(boolean notifyFlag) {
        this.notifyFlag = notifyFlag;
    }
    public List<String> getMessageList() {
        return messageList;
    }
    public void setMessageList(List<String> messageList) {
        this.messageList = messageList;
    }
}
