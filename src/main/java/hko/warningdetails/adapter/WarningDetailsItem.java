/*
 * Holds one page entry for the warning pager: a Warning together with a status and a numeric item
 * id derived from the warning's id. getInstance builds the Warning from a code string and resolves
 * its icon drawable from the name "warning_" plus that code.
 */
package hko.warningdetails.adapter;

import common.LocalResourceReader;

import hko.vo.Warning;

import unnamed.BaseModel;

public final class WarningDetailsItem extends BaseModel {
    private int status;
    private long itemId;
    private Warning warning;

    public WarningDetailsItem(Warning warning, int status) {
        this.warning = warning;
        this.status = status;

        try {
            // The id is upper-cased and each character's code is appended in decimal: "ts" becomes
            // "TS", then "84" and "83", then 8483. A null id, or a string too long to fit in a
            // long, throws; the exception is caught and itemId stays 0.
            final String warningIdString = warning.getId().toUpperCase();
            final StringBuilder warningIdByteString = new StringBuilder();
            for (int i = 0, length = warningIdString.length(); i < length; ++i) {
                warningIdByteString.append((int) warningIdString.charAt(i));
            }
            itemId = Long.parseLong(warningIdByteString.toString());
        } catch (Exception e) {
        }
    }

    public static WarningDetailsItem getInstance(
            final LocalResourceReader localResReader,
            final String warningId,
            final int status) {
        Warning warning = new Warning();
        warning.setId(warningId);
        // The icon is looked up by the name "warning_" followed by the id.
        warning.setIconId(localResReader.getDrawableIdIgnoreLang("warning_" + warning.getId()));
        return new WarningDetailsItem(warning, status);
    }

    public WarningDetailsItem() {
    }

    public long getItemId() {
        return itemId;
    }

    public int getStatus() {
        return status;
    }

    public Warning getWarning() {
        return warning;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWarning(Warning warning) {
        this.warning = warning;
    }
}
