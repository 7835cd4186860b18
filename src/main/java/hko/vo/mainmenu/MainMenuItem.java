/*
 * Keeps each main-menu entry's new and highlight flags in PreferenceControl as a Moshi JSON string
 * keyed by the entry id. getInstance and toJson convert between that string and an item.
 * onClickMainMenuItem clears the flags when an entry is opened and marks its shortcut history as
 * read. setFromMainMenuItem copies stored flags onto a JSONMenuItem only when they were saved
 * under the running app version. Each static method swallows its own exceptions.
 */
package hko.vo.mainmenu;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import common.CommonLogic;
import common.preference.PreferenceControl;

import hko.homepage_v3.common.model.shortcut.history.AbstractShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.FacebookShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.ForecasterBlogShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.ObservatoryBlogShortcutHistory;
import hko.homepage_v3.common.model.shortcut.history.WeatherVideoShortcutHistory;
import hko.vo.jsonconfig.JSONMenuItem;

import unnamed.StringUtils;

public final class MainMenuItem {

    @Json(name = "status")
    private MenuStatus status2;

    @Json(name = "id")
    String id;

    /**
     * The status every method reads and writes; it is serialized under the JSON key "isNew", so
     * getInstance rejects stored JSON that lacks that key.
     */
    @Json(name = "isNew")
    private MenuStatus status;

    public MainMenuItem(){
        this("","",false,false);
    }

    /**
     * Stamps the status with the running app version, which setFromMainMenuItem requires before it
     * uses the flags.
     */
    public MainMenuItem(String id,boolean isNew,boolean isHighlight){
        this(CommonLogic.getAppVersion(),id,isNew,isHighlight);
    }
    public MainMenuItem(String version,String id,boolean isNew,boolean isHighlight){
        this.id = id;
        this.status = new MenuStatus(version,isNew,isHighlight);
    }

    /**
     * Returns null for input that StringUtils treats as empty, for unparsable JSON, and for a
     * parse with an empty id or no status; otherwise returns the parsed item.
     */
    public static MainMenuItem getInstance(String json) {

        MainMenuItem r = null;

        try {

            if(StringUtils.isNotEmpty(json)) {
                Moshi.Builder mb = new Moshi.Builder();
                Moshi moshi = mb.build();
                JsonAdapter<MainMenuItem> a = moshi.adapter(MainMenuItem.class);
                r = a.fromJson(json);
            }

            if(r!=null){
                if (StringUtils.isEmpty(r.getId()) || r.getStatus() == null) {
                    return null;
                }
            }

            return r;
        } catch (Exception e) {

        }

        return r;
    }


    public static void onClickMainMenuItem(PreferenceControl prefControl,String id){

        try {
            if (StringUtils.isNotEmpty(id)) {

                MainMenuItem menuItem = MainMenuItem.getInstance(prefControl.getMainMenuItem(id));
                MenuStatus ms = null;
                // The stored item must carry the requested id, otherwise its flags are left alone.
                if(menuItem!=null && id.equals(menuItem.getId())){
                    ms = menuItem.getStatus();
                }

                if(ms!=null) {

                    // Writes back only when a flag is set, so repeat clicks do not rewrite
                    // preferences; the version and timestamp stay as stored.
                    if (ms.isNew() || ms.isHighlight()) {
                        ms.setNew(false);
                        ms.setHighlight(false);
                        menuItem.setStatus(ms);
                        prefControl.setMainMenuItem(id, menuItem.toJson());
                    }

                }

                // Only these four ids have shortcut histories; any other id skips the history step.
                AbstractShortcutHistory sh = null;
                switch (id) {
                    case "facebook":
                        sh = FacebookShortcutHistory.load(prefControl);
                        break;
                    case "forecastersblog":
                        sh = ForecasterBlogShortcutHistory.load(prefControl);
                        break;
                    case "observatoryblog":
                        sh = ObservatoryBlogShortcutHistory.load(prefControl);
                        break;
                    case "youtube":
                        sh = WeatherVideoShortcutHistory.load(prefControl);
                        break;
                    default:
                        break;
                }

                if (sh != null) {
                    // Only a history whose id equals DATA_ID_FACEBOOK_POST also has its count
                    // reset to zero; the others only lose the unread mark.
                    if(AbstractShortcutHistory.DATA_ID_FACEBOOK_POST.equals(sh.getId())){
                        sh.setCount(0);
                    }
                    sh.setUnread(false);
                    sh.save(prefControl.context);
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * If nothing parsable is stored for the item's id, or the status was saved under another app
     * version, jsonMenuItem keeps the flags it already had.
     */
    public static void setFromMainMenuItem(PreferenceControl prefControl,JSONMenuItem jsonMenuItem){

        try {

            MainMenuItem mainMenuItem = getInstance(prefControl.getMainMenuItem(jsonMenuItem.getId()));
            if(mainMenuItem!=null){
                MenuStatus ms = mainMenuItem.getStatus();

                if(ms!=null && ms.isValid()){

                    jsonMenuItem.setIsNew(ms.isNew());
                    jsonMenuItem.setHighlight(ms.isHighlight());

                }

            }
        } catch (Exception e) {

        }

    }

    public String getId() {
        return id;
    }

    public MenuStatus getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(MenuStatus status) {
        this.status = status;
    }



    /**
     * Returns an empty string if serialization fails, for example when status is null and the copy
     * constructor throws.
     */
    public String toJson(){
        try {
            // Also write a copy of the status under the "status" key
            status2  = new MenuStatus(status);


            Moshi.Builder mb = new Moshi.Builder();
            Moshi moshi = mb.build();

            JsonAdapter<MainMenuItem> a = moshi.adapter(MainMenuItem.class);
            String json = a.toJson(this);

            return json;
        } catch (Exception e) {

        }
        return "";
    }

}
