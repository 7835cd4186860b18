/*
 * Holds one warning record with text in English, traditional and simplified Chinese, filled from
 * JSON by Jackson through getInstance and the @JsonProperty key on each field. getMessage1,
 * getMessage2 and getTitle pick one language by code: "tc" and "sc" are matched explicitly, and
 * every other code falls to English. getMessage1 joins Message 1 and Message 2 into one styled
 * text, using the index and URL fields of the same language to link a slice of Message 2.
 * iconIndex alone decides both getIconId and isActive.
 */
package hko.homepage3.localweather.model;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.BaseModel;
import unnamed.StringUtils3;

public final class HSWWData extends BaseModel {
    /**
     * Values compared against iconIndex. isActive treats PENDING_CANCEL, AMBER, RED and BLACK as
     * active. CANCEL and any other value are inactive, including 0 when the JSON has no iconIndex.
     * getIconId maps only AMBER, RED and BLACK.
     */
    public static final int CANCEL = -1;
    public static final int PENDING_CANCEL = -2;
    public static final int AMBER = 30;
    public static final int RED = 32;
    public static final int BLACK = 34;
    /**
     * Boxed, so getPush returns null when the JSON has no Push key.
     */
    @JsonProperty("Push")
    private Boolean isPush;

    @JsonProperty("iconIndex")
    private int iconIndex;

    @JsonProperty("date")
    private String issueTime;

    @JsonProperty("TitleEN")
    private String titleEn;

    @JsonProperty("TitleTC")
    private String titleTc;

    @JsonProperty("TitleSC")
    private String titleSc;

    /**
     * Only getMessage1 reads each start/end pair, together with the URL and Message 2 of the same
     * language. A pair missing from the JSON keeps the int default 0 for both, fails the start <
     * end test and yields no link.
     */
    @JsonProperty("startIndexTC")
    private int startIndexTC;              // start index of the linked text in Message 2

    @JsonProperty("startIndexEN")
    private int startIndexEN;              // start index of the linked text in Message 2

    @JsonProperty("startIndexSC")
    private int startIndexSC;              // start index of the linked text in Message 2

    @JsonProperty("endIndexTC")
    private int endIndexTC;                // end index of the linked text in Message 2

    @JsonProperty("endIndexEN")
    private int endIndexEN;                // end index of the linked text in Message 2

    @JsonProperty("endIndexSC")
    private int endIndexSC;                // end index of the linked text in Message 2

    @JsonProperty("urlTC")
    private String urlTc;                  // URL of the link in Message 2

    @JsonProperty("urlEN")
    private String urlEn;                  // URL of the link in Message 2

    @JsonProperty("urlSC")
    private String urlSc;                  // URL of the link in Message 2

    @JsonProperty("MessageTC1")
    private String messageTc1;            // Message 1

    @JsonProperty("MessageEN1")
    private String messageEn1;            // Message 1

    @JsonProperty("MessageSC1")
    private String messageSc1;            // Message 1

    @JsonProperty("MessageTC2")
    private String messageTc2;            // Message 2

    @JsonProperty("MessageEN2")
    private String messageEn2;            // Message 2

    @JsonProperty("MessageSC2")
    private String messageSc2;            // Message 2

    @JsonProperty("MessageTC3")
    private String messageTc3;            // Message 3

    @JsonProperty("MessageEN3")
    private String messageEn3;            // Message 3

    @JsonProperty("MessageSC3")
    private String messageSc3;            // Message 3

    /**
     * Returns null both for input that fails StringUtils3.isNotEmpty and for any parse failure, so
     * callers must check the result. A new ObjectMapper is built on every call.
     */
    public static HSWWData getInstance(String jsonString) {
        try {
            if (StringUtils3.isNotEmpty(jsonString)) {
                ObjectMapper mapper = new ObjectMapper();
                return mapper.readValue(jsonString, HSWWData.class);
            }
        }
        catch (Exception e) {
            return null;
        }

        return null;
    }

    public int getEndIndexEN() {
        return endIndexEN;
    }

    public int getEndIndexSC() {
        return endIndexSC;
    }

    public int getEndIndexTC() {
        return endIndexTC;
    }

    @JsonIgnore
    public String getIconId() {
        // Stays empty for any iconIndex other than the three colour constants, for example CANCEL
        // or PENDING_CANCEL.
        String id = "";

        if (iconIndex == AMBER) {
            id = "hswwa";
        }
        else if (iconIndex == RED) {
            id = "hswwr";
        }
        else if (iconIndex == BLACK) {
            id = "hswwb";
        }

        return id;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    public String getIssueTime() {
        return issueTime;
    }

    @JsonIgnore
    public Spannable getMessage1(String lang) {
        final SpannableStringBuilder message = new SpannableStringBuilder();

        try {
            String m1 = null;
            String m2 = null;
            String url = null;
            int startIndex = 0;
            int endIndex = 0;

            // Switching on a null lang throws NullPointerException. The catch below absorbs it, so
            // a null code gives an empty result rather than English.
            switch(lang)
            {
                case "en":
                default:
                    m1 = messageEn1;
                    m2 = messageEn2;
                    startIndex = startIndexEN;
                    endIndex = endIndexEN;
                    url = urlEn;
                    break;

                case "tc":
                    m1 = messageTc1;
                    m2 = messageTc2;
                    startIndex = startIndexTC;
                    endIndex = endIndexTC;
                    url = urlTc;
                    break;

                case "sc":
                    m1 = messageSc1;
                    m2 = messageSc2;
                    startIndex = startIndexSC;
                    endIndex = endIndexSC;
                    url = urlSc;
                    break;
            }

            // Message 1, and below it Message 2 and the URL, pass through StringUtils3.orEmpty
            // before length and substring are used on them.
            m1 = StringUtils3.orEmpty(m1);

            final SpannableString title = new SpannableString(m1);
            // The bold span covers the whole of Message 1 and nothing appended after it.
            title.setSpan(new StyleSpan(Typeface.BOLD), 0, m1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Chinese texts are joined directly, while English gets a space between the bold
            // Message 1 and Message 2.
            if ("sc".equals(lang) || "tc".equals(lang)) {
                message.append(title);
            }
            else {
                message.append(title).append(" ");
            }

            m2 = StringUtils3.orEmpty(m2); //$NON-NLS-1$
            url = StringUtils3.orEmpty(url); //$NON-NLS-1$

            // Only a slice lying strictly inside Message 2 is linked. Example: m2 "Dial 123 now"
            // (length 12) with start 5 and end 8 gives p1 "Dial ", link "123" and p2 " now".
            // Because endIndex must be less than the length, a slice ending at the last character
            // (end 12 here) is not linked, and the whole text goes through the else branch. A
            // negative start or start >= end also goes there.
            if (startIndex >= 0 && endIndex < m2.length() && startIndex < endIndex) {
                final String p1 = m2.substring(0, startIndex);
                final SpannableString hotlineNo = new SpannableString(m2.substring(startIndex, endIndex));
                final String p2 = m2.substring(endIndex);

                // The link uses the URL of the same language, which may be empty when none was
                // given.
                hotlineNo.setSpan(new URLSpan(url), 0, hotlineNo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Both branches end with two newlines, so the caller always gets a blank line
                // after the text.
                message.append(p1).append(hotlineNo).append(p2).append("\n\n"); //$NON-NLS-1$

            }
            else {
                message.append(new SpannableString(m2)).append("\n\n"); //$NON-NLS-1$
            }
        }
        catch (Exception e) {
            // nothing
        }

        // If an exception occurred, the builder is returned holding whatever was appended before
        // it, possibly nothing.
        return message;
    }

    /**
     * Returns Message 3, not Message 2, of the chosen language, unstyled and possibly null. There
     * is no catch here, unlike getMessage1, so a null lang throws NullPointerException.
     */
    @JsonIgnore
    public String getMessage2(String lang) {
        switch(lang)
        {
            case "en":
            default:
                return messageEn3;

            case "tc":
                return messageTc3;

            case "sc":
                return messageSc3;
        }
    }

    public String getMessageEn1() {
        return messageEn1;
    }

    public String getMessageEn2() {
        return messageEn2;
    }

    public String getMessageEn3() {
        return messageEn3;
    }

    public String getMessageSc1() {
        return messageSc1;
    }

    public String getMessageSc2() {
        return messageSc2;
    }

    public String getMessageSc3() {
        return messageSc3;
    }

    public String getMessageTc1() {
        return messageTc1;
    }

    public String getMessageTc2() {
        return messageTc2;
    }

    public String getMessageTc3() {
        return messageTc3;
    }

    public Boolean getPush() {
        return isPush;
    }

    public int getStartIndexEN() {
        return startIndexEN;
    }

    public int getStartIndexSC() {
        return startIndexSC;
    }

    public int getStartIndexTC() {
        return startIndexTC;
    }

    /**
     * Uses the same language choice as getMessage2 and returns the raw title, possibly null. A
     * null lang throws here as well.
     */
    @JsonIgnore
    public String getTitle(String lang) {
        switch(lang)
        {
            case "en":
            default:
                return titleEn;

            case "tc":
                return titleTc;

            case "sc":
                return titleSc;
        }
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleSc() {
        return titleSc;
    }

    public String getTitleTc() {
        return titleTc;
    }

    public String getUrlEn() {
        return urlEn;
    }

    public String getUrlSc() {
        return urlSc;
    }

    public String getUrlTc() {
        return urlTc;
    }

    @JsonIgnore
    public boolean isActive() {
        return iconIndex == PENDING_CANCEL ||
               iconIndex == AMBER ||
               iconIndex == RED ||
               iconIndex == BLACK;
    }

    public void setEndIndexEN(int endIndexEN) {
        this.endIndexEN = endIndexEN;
    }

    public void setEndIndexSC(int endIndexSC) {
        this.endIndexSC = endIndexSC;
    }

    public void setEndIndexTC(int endIndexTC) {
        this.endIndexTC = endIndexTC;
    }

    public void setIconIndex(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public void setMessageEn1(String messageEn1) {
        this.messageEn1 = messageEn1;
    }

    public void setMessageEn2(String messageEn2) {
        this.messageEn2 = messageEn2;
    }

    public void setMessageEn3(String messageEn3) {
        this.messageEn3 = messageEn3;
    }

    public void setMessageSc1(String messageSc1) {
        this.messageSc1 = messageSc1;
    }

    public void setMessageSc2(String messageSc2) {
        this.messageSc2 = messageSc2;
    }

    public void setMessageSc3(String messageSc3) {
        this.messageSc3 = messageSc3;
    }

    public void setMessageTc1(String messageTc1) {
        this.messageTc1 = messageTc1;
    }

    public void setMessageTc2(String messageTc2) {
        this.messageTc2 = messageTc2;
    }

    public void setMessageTc3(String messageTc3) {
        this.messageTc3 = messageTc3;
    }

    public void setPush(Boolean push) {
        isPush = push;
    }

    public void setStartIndexEN(int startIndexEN) {
        this.startIndexEN = startIndexEN;
    }

    public void setStartIndexSC(int startIndexSC) {
        this.startIndexSC = startIndexSC;
    }

    public void setStartIndexTC(int startIndexTC) {
        this.startIndexTC = startIndexTC;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTitleSc(String titleSc) {
        this.titleSc = titleSc;
    }

    public void setTitleTc(String titleTc) {
        this.titleTc = titleTc;
    }

    public void setUrlEn(String urlEn) {
        this.urlEn = urlEn;
    }

    public void setUrlSc(String urlSc) {
        this.urlSc = urlSc;
    }

    public void setUrlTc(String urlTc) {
        this.urlTc = urlTc;
    }
}
