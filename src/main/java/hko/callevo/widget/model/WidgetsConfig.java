/*
 * Keeps the list of per-widget settings, which is stored as one JSON string and looked up by
 * widget id. create and toJson convert the whole list with Moshi and fall back to an empty config
 * or an empty string on any failure. update replaces or appends one entry, and findWidgetConfig
 * returns the first entry with a matching id. clear drops entries whose ids belong to no widget
 * currently placed. update and clear change the list only while holding its lock.
 */
package hko.callevo.widget.model;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import common.CommonLogic;

import org.apache.commons.lang3.StringUtils;

public final class WidgetsConfig {
    private final List<WidgetConfig> widgets = new ArrayList();

    public WidgetsConfig() {
    }

    /**
     * Null, empty or malformed JSON, or a JSON null, all yield a new empty config, so callers
     * never get null.
     */
    public static WidgetsConfig create(String json) {
        WidgetsConfig config = null;
        try {
            if (StringUtils.isNotEmpty(json)) {
                config = new Moshi.Builder().build().adapter(WidgetsConfig.class).fromJson(json);
            }
        } catch (Exception e) {
        }
        return config == null ? new WidgetsConfig() : config;
    }

    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(WidgetsConfig.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The first entry with this id is replaced in place and keeps its position; if no entry
     * matches, the widget is appended at the end. Errors are swallowed.
     */
    public void update(int widgetId, WidgetConfig widget) {
        int index = -1;
        try {
            synchronized (this.widgets) {
                int i = 0;
                while (true) {
                    if (i >= this.widgets.size()) {
                        break;
                    }
                    WidgetConfig w = this.widgets.get(i);
                    if (w != null && w.id == widgetId) {
                        this.widgets.set(i, widget);
                        index = i;
                        break;
                    }
                    i++;
                }
                if (index == -1) {
                    this.widgets.add(widget);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when no entry matches or when the scan throws.
     */
    public WidgetConfig findWidgetConfig(int widgetId) {
        try {
            for (WidgetConfig w : this.widgets) {
                if (w != null && w.id == widgetId) {
                    return w;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public void clear(Context context) {
        try {
            AppWidgetManager man = AppWidgetManager.getInstance(context);
            String[] widgetClasses = CommonLogic.WIDGET_NAME_LIST;
            HashSet<Integer> widgetIds = new HashSet<>();
            // Only the first ten entries of WIDGET_NAME_LIST are queried.
            for (int i = 0; i < 10; i++) {
                int[] ids = man.getAppWidgetIds(new ComponentName(context, widgetClasses[i]));
                if (ids != null) {
                    for (int appWidgetId : ids) {
                        widgetIds.add(Integer.valueOf(appWidgetId));
                    }
                }
            }
            // Kept entries are gathered first, so the shared list is emptied and refilled in one
            // locked step.
            LinkedList<WidgetConfig> retained = new LinkedList<>();
            for (WidgetConfig c : this.widgets) {
                if (c != null && widgetIds.contains(Integer.valueOf(c.id))) {
                    retained.add(c);
                }
            }
            synchronized (this.widgets) {
                this.widgets.clear();
                this.widgets.addAll(retained);
            }
            retained.clear();
        } catch (Exception e) {
        }
    }
}
