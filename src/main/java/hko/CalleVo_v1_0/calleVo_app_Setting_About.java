/*
 * Shows one text page about the app, chosen by the document type that
 * preferenceControl.getNextDocType() returns. Most types load a JSON asset page through its
 * getInstance and pass it to showPage. showPage sets the screen title and the HTML body in the app
 * language. Some pages also make the links in their body clickable. The version page instead takes
 * its title from the app version and its text from WhatsNew.
 */
package hko.CalleVo_v1_0;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import common.CommonLogic;
import common.json.SimpleJsonAsset;

import hko.about.vo.AboutHKO;
import hko.about.vo.AboutThisProgram;
import hko.about.vo.AccessibilityStatement;
import hko.about.vo.ChatbotDisclaimer;
import hko.about.vo.Disclaimer;
import hko.about.vo.IntellectualPropertyRightsNotice;
import hko.about.vo.PrivacyPolicyStatements;
import hko.about.vo.WhatsNew;

public final class calleVo_app_Setting_About extends CalleVoFragmentActivity {

    public static final int UNSET_VALUE;

    /**
     * Left empty, so this screen requests no permissions.
     */
    @Override
    public final void setPermissions() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mainappabout);

        // Logo contentDescription
        findViewById(R.id.logo).setContentDescription(localResReader.getResString("base_hko_"));

        // Body text view
        TextView body = (TextView) findViewById(R.id.setting_about_content);

        // Get which "about" screen to render
        String which = preferenceControl.getNextDocType();

        // A type that matches no case leaves the layout's body text and the default title. A null
        // type makes the string switch throw a NullPointerException.
        switch (which) {
            case "mainApp_setting_accessibility": {
                showPage(AccessibilityStatement.getInstance(this), body);
                // LinkMovementMethod lets taps open links in the HTML body; pages without it show
                // links that can't be clicked.
                body.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
            case "mainApp_setting_about_this_program": {
                showPage(AboutThisProgram.getInstance(this), body);
                break;
            }
            case "mainApp_setting_version": {
                // The title comes from the app version instead of an asset, and the body stays
                // empty if WhatsNew can't be loaded.
                pageName = CommonLogic.getAppVersionTitle(localResReader);
                WhatsNew whatsNew = WhatsNew.getInstance(this);
                if (whatsNew != null) {
                    body.setText(whatsNew.getVersionText(preferenceControl));
                }
                break;
            }
            case "mainApp_setting_disclaimer": {
                showPage(Disclaimer.getInstance(this), body);
                break;
            }
            case "mainApp_setting_about_hko": {
                showPage(AboutHKO.getInstance(this), body);
                body.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
            case "privacy_policy": {
                showPage(PrivacyPolicyStatements.getInstance(this), body);
                body.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
            case "chatbot_disclaimer": {
                showPage(ChatbotDisclaimer.getInstance(this), body);
                body.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
            case "copyright_notice": {
                showPage(IntellectualPropertyRightsNotice.getInstance(this), body);
                body.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
        }
    }

    /**
     * Shows the title and text of an about page in the app language; a page whose asset can't be
     * read leaves both empty.
     */
    public final void showPage(SimpleJsonAsset page, TextView body) {
        // A null page, for example an asset that can't be read, leaves the title and body
        // untouched.
        if (page != null) {
            String lang = preferenceControl.getLanguage();
            pageName = page.getTitle().getText(lang);
            body.setText(page.getContent().getHtmlParagraph(lang, true));
        }
    }

    static {
        UNSET_VALUE = 0;
    }
}
