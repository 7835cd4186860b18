package hko.callevo.glossary.model;

import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.StringUtils3;

/**
 * Glossary terms parsed from a JSON string.
 */

@SuppressWarnings({"NullableProblems", "unused"})
public final class DescriptiveTerms {

    /**
     * A descriptive term with its keywords, description, interpretation and links.
     */
    public static final class DescriptiveTerm {
        public DescriptiveTerm() {
        }

        /**
         * Returns a fresh empty term, never null, when the string is null, empty or fails to
         * parse; the receiver's own fields are not used.
         */
        public DescriptiveTerm create(String rawString) {
            DescriptiveTerm ret = null;
            try {
                if (StringUtils3.isNotNullOrEmpty(rawString)) {
                    ret = (DescriptiveTerm) new Moshi.Builder().build().adapter(DescriptiveTerm.class)
                            .fromJson(rawString);
                }
            } catch (Exception ignored) {
                // In case the raw string cannot be properly parsed
            }
            return ret == null ? new DescriptiveTerm() : ret;
        }

        /**
         * May be null when the JSON has no keywords.
         */
        public List<String> keywords;

        public String getDeeplink() {
            return deeplink;
        }

        public String getInterpr() {
            return interpr;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getLink() {
            return link;
        }

        public String getDesc() {
            return desc;
        }

        public String desc;

        public String deeplink;

        public String interpr;

        public String link;
    }

    // The entire metadata are represented by a list of metadata items
    public List<DescriptiveTerm> list;

    public DescriptiveTerms() {
    }

    // Never returns null, but on null, empty or unparseable input the result's list stays null, so
    // callers must check list before iterating.
    public static DescriptiveTerms create(String rawString) {
        DescriptiveTerms ret = null;
        try {
            if (StringUtils3.isNotNullOrEmpty(rawString)) {
                ret = (DescriptiveTerms) new Moshi.Builder().build().adapter(DescriptiveTerms.class)
                        .fromJson(rawString);
            }
        } catch (Exception ignored) {
            // In case the raw string cannot be properly parsed
        }
        return ret == null ? new DescriptiveTerms() : ret;
    }

}
