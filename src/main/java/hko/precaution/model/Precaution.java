/*
 * Builds precautionary-advice records and converts them to and from JSON with Moshi. Each record
 * has an id, a localized title and subtitle, an icon resource and a list of tips. The list-taking
 * factory does the core work. The single-content and headline factories first build tips from
 * non-empty normalized text, return null when none survive, and then delegate to it. That factory
 * picks the title, subtitle and icon by id: the three constants name fixed categories, and every
 * other id is read as a warning code.
 */
package hko.precaution.model;

import com.squareup.moshi.Moshi;

import hko.CalleVo_v1_0.R;
import hko.homepage3.common.model.Headline;

import java.util.ArrayList;
import java.util.List;

import common.LocalResourceReader;
import unnamed.StringUtils3;

public final class Precaution {

    /**
     * These ids are matched literally by the switch in the list factory, and HEADLINE is also the
     * id given to each tip built from a headline.
     */
    public static final String HEADLINE = "headline";
    public static final String N_DAYS_FORECAST = "ndaysforecast";
    public static final String RAINSTORM = "rainstorm";

    private String id;

    private String title;

    private String subtitle;

    private int iconId;

    /**
     * Final and created empty in the constructor, so the list factory fills it with addAll, and
     * getTips hands callers this same mutable list.
     */
    private final List<Tip> tips;

    public Precaution(String id) {
        this.id = id;
        tips = new ArrayList<>();
    }

    public int getIconId() {
        return iconId;
    }

    public String getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<Tip> getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Any serialization error is swallowed here and yields an empty string instead of an
     * exception.
     */
    public String toJson() {
        try {
            Moshi moshi = new Moshi.Builder().build();
            return moshi.adapter(Precaution.class).toJson(this);
        }
        catch (Exception e) {
            return "";
        }
    }

    /**
     * Create a precaution with a single tip from the given content.
     */
    public static Precaution create(LocalResourceReader localizedStrings, String id, String content) {
        List<Tip> localTips = new ArrayList<>();
        // The content is normalized before the emptiness test, so the tip holds the normalized
        // text; empty content returns null rather than a precaution without tips.
        content = StringUtils3.normalize(content);
        if (StringUtils3.isNotEmpty(content)) {
            localTips.add(new Tip(id, content));
        }
        if (localTips.isEmpty()) {
            return null;
        }
        return create(localizedStrings, id, localTips);
    }

    public static <T extends Tip> Precaution create(LocalResourceReader localizedStrings, String id, List<T> tips) {
        Precaution precaution = new Precaution(id);
        String name = null;
        String footer = null;
        int icon = 0;
        // A null id makes this String switch throw NullPointerException, which this method does
        // not catch.
        switch (id) {
            case "headline": {
                name = localizedStrings.getResString("precaution_headlines_name_");
                icon = R.drawable.precaution_headline_btn;
                break;
            }
            case "rainstorm": {
                name = localizedStrings.getResString("base_attention_");
                icon = R.drawable.precaution_flood;
                break;
            }
            case "ndaysforecast": {
                name = localizedStrings.getResString("base_gensit_");
                icon = R.drawable.precaution_gensitbtn;
                break;
            }
            default: {
                // Any other id is treated as a warning code
                try {
                    // For an id such as "X", the keys read are "warning_X_name_" and
                    // "precaution_title_", and the drawable is "warning_X". If any lookup throws,
                    // the later assignments are skipped and name, footer or icon stay null or 0,
                    // but the precaution is still returned.
                    name = localizedStrings.getResString("warning_" + id + "_name_");
                    // The subtitle is the title template with each "@@" replaced by the warning
                    // name; only this branch sets a footer, so the fixed categories get a
                    // normalized null subtitle.
                    footer = localizedStrings.getResString("precaution_title_").replace("@@", name);
                    icon = localizedStrings.getDrawableIdIgnoreLang("warning_".concat(id));
                } catch (Exception e) {
                }
                break;
            }
        }
        precaution.title = StringUtils3.normalize(name);
        precaution.subtitle = StringUtils3.normalize(footer);
        precaution.iconId = icon;
        precaution.tips.addAll(tips);
        return precaution;
    }

    /**
     * Create a precaution due to weather headlines.
     */
    public static Precaution create(LocalResourceReader localizedStrings, List<Headline> headlines) {
        List<Tip> localTips = new ArrayList<>();
        for (Headline headline : headlines) {
            // Both values are normalized, but only the content decides whether the headline is
            // kept, so a headline with an update time but empty content is dropped.
            String content = StringUtils3.normalize(headline.getContent());
            String updateTime = StringUtils3.normalize(headline.getUpdateTime());
            if (StringUtils3.isNotEmpty(content)) {
                // The tip text is the content, a blank line, then the time, e.g. "Heavy rain" and
                // "10:00" give "Heavy rain\n\n10:00"; the headline's code is carried into the tip.
                localTips.add(new Tip(HEADLINE, String.format("%1$s\n\n%2$s", content, updateTime), headline.getCode()));
            }
        }
        if (localTips.isEmpty()) {
            return null;
        }
        return create(localizedStrings, HEADLINE, localTips);
    }

    /**
     * Returns null both for empty input and when parsing throws, so callers must null-check the
     * result.
     */
    public static Precaution create(String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                Moshi moshi = new Moshi.Builder().build();
                return moshi.adapter(Precaution.class).fromJson(json);
            }
            return null;
        }
        catch (Exception e) {
            return null;
        }
    }

}
