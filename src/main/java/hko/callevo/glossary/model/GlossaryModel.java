package hko.callevo.glossary.model;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import hko.CalleVo_v1_0.R;

import java.util.BitSet;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AbstractConfigFragment;
import unnamed.GlossaryLinkSpan;
import unnamed.StringUtils3;

/**
 * Turns glossary keywords found in a text into clickable link spans.
 */
public final class GlossaryModel {

    public final DescriptiveTerms terms;
    public final String lang;

    public GlossaryModel(
            Context context, String raw) {
        terms = DescriptiveTerms.create(raw);
        // Decides the matching mode in highlight: "tc" and "sc" use plain substring matching, all
        // others whole-word matching.
        lang = context.getString(R.string.lang_short);
    }

    /**
     * This method looks through the text for all keywords specified in the
     * metadata and converts them into clickable links
     * <p>
     * Case insensitive except for Traditional and Simplified Chinese: one
     * keyword is matched with the text regardless of different cases.
     * <p>
     * If two matches overlap, only the first one found in the iteration of
     * all metadata items is kept.
     */
    public final SpannableString highlight(String input, AbstractConfigFragment config) {
        String text = StringUtils3.trimNullToEmpty(input);
        // List is null when the raw metadata was empty or unparseable; the trimmed text comes back
        // with no links.
        if (terms.list == null) {
            return new SpannableString(text);
        }

        SpannableStringBuilder span = new SpannableStringBuilder(text);
        try {
            // Step 1: collect ALL matches
            LinkedList<TermMatch> matches = new LinkedList<>();
            // To prevent duplicated keywords
            HashSet<String> keywords = new HashSet<>();
            for (DescriptiveTerms.DescriptiveTerm term : terms.list) {
                // Cleared per term, so duplicates are dropped only within one term. A keyword
                // shared by two terms yields two matches, and step 2 drops the later one as an
                // overlap.
                keywords.clear();
                if (StringUtils3.isNotNullOrEmpty(term.getDesc())) {
                    // The description also counts as a keyword.
                    keywords.add(term.getDesc());
                }
                if (term.getKeywords() != null) {
                    keywords.addAll(term.getKeywords());
                }
                for (String k : keywords) {
                    Pattern pattern;
                    try {
                        pattern = null;
                        // Keyword lists may contain null entries.
                        if (k != null) {
                            String quoted = Pattern.quote(k);
                            // Traditional Chinese and Simplified Chinese
                            // We need to match the substring anywhere
                            pattern = lang.equals("tc") || lang.equals("sc")
                                    ? Pattern.compile(quoted)
                                    : Pattern.compile(
                                    String.format("\\b%1$s\\b", quoted),
                                    Pattern.CASE_INSENSITIVE);
                        }
                    } catch (Exception ignored) {
                        // A keyword whose pattern cannot be built is skipped.
                        pattern = null;
                    }
                    if (pattern == null) {
                        continue;
                    }
                    Matcher m = pattern.matcher(text);
                    while (m.find()) {
                        // Does not matter if k.length() == 0 here
                        int start = m.start();
                        int end = m.end();
                        // Zero-length matches are skipped, since an empty keyword matches at every
                        // position.
                        if (start < end) {
                            matches.add(new TermMatch(
                                    k,
                                    term,
                                    start,
                                    end));
                        }
                    }
                }
            }
            keywords.clear();

            /* Step 2: remove unwanted matches
            This set contains indexes of ALL non-overlapping ranges of
            keywords matched with the text. */
            BitSet bits = new BitSet();
            for (TermMatch m : matches) {
                // Any claimed index inside [start, end) means overlap. With 3..7 claimed, 5..9
                // finds 5 and is dropped; 0..3 finds 3, which is not below 3, so it is kept.
                int nextIndex = bits.nextSetBit(m.start);
                if (nextIndex != -1 && nextIndex < m.end) {
                    // Overlap
                    continue;
                }
                // Precedence follows the order of terms.list, then HashSet iteration order within
                // a term, not the order of the keyword list.
                GlossaryLinkSpan link = new GlossaryLinkSpan(m, config);
                span.setSpan(link,
                        m.start,
                        m.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Claims the range so later matches cannot overlap it.
                bits.set(m.start, m.end);
            }
            bits.clear();
            matches.clear();
        } catch (Exception ignored) {
        }
        // If an exception occurs midway, the spans set so far are kept.
        return new SpannableString(span);
    }

}
