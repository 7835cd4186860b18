package hko.callevo.glossary.model;

import unnamed.StringUtils3;

/**
 * Represents a keyword match in a string.
 */

@SuppressWarnings("NullableProblems")
public final class TermMatch {

    /**
     * The matched keyword.
     */
    public final String keyword;

    /**
     * The interpretation of this keyword.
     */
    public final String interpretation;

    /**
     * The "link" field value.
     */
    public final String link;

    /**
     * The deeplink field value.
     */
    public final String deeplink;

    /**
     * Indicates the position of the matched keyword in the input string.
     * <p>
     * Starting index of the first matched character (inclusive).
     */
    public final int start;

    /**
     * Ending index of the last matched character (exclusive).
     */
    public final int end;

    /**
     * interpretation, link and deeplink are trimmed with null mapped to empty, so they are never
     * null; keyword is stored as given. start and end are not checked here.
     */
    public TermMatch(String keyword,
                     DescriptiveTerms.DescriptiveTerm term,
                     int start,
                     int end) {
        this.keyword = keyword;
        interpretation = StringUtils3.trimNullToEmpty(term.getInterpr());
        link = StringUtils3.trimNullToEmpty(term.getLink());
        deeplink = StringUtils3.trimNullToEmpty(term.getDeeplink());
        this.start = start;
        this.end = end;
    }

}
