/*
 * Wraps text in Unicode direction marks and embeddings so that it displays in the right order
 * inside a left-to-right or right-to-left context. unicodeWrap judges the text's overall direction
 * with a first-strong heuristic, then puts an LRM or RLM before the text when its start could
 * clash with the context, and wraps it in an LRE or RLE ... PDF embedding when its direction
 * differs from the context. It adds a closing mark after the text based on the exit direction.
 * getEntryDirection and getExitDirection scan the characters forward and backward through a
 * DirectionalityEstimator, and both count embedding depth. Both return -1 for left-to-right, 1 for
 * right-to-left and 0 when no direction is found.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    /**
     * Shared formatters for the two contexts; each one differs only in mIsRtlContext.
     */
    public static final BidiFormatter DEFAULT_LTR_INSTANCE;
    public static final BidiFormatter DEFAULT_RTL_INSTANCE;
    /**
     * U+200E and U+200F are the Unicode left-to-right and right-to-left marks.
     */
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    public final boolean mIsRtlContext;

    static {
        DirectionHeuristic firstStrong = DirectionHeuristics.firstStrongLtr;
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(boolean rtlContext) {
        DirectionHeuristic ltr = DirectionHeuristics.ltr;
        mIsRtlContext = rtlContext;
    }

    /**
     * Walks forward and counts embedding depth in textEndDirection. A strong character at depth 0
     * decides the result at once: for "abc", 'a' has type 0 and the method returns -1. Any other
     * non-neutral character ends the loop by copying the current depth into textStartDirection,
     * and a nonzero depth leads into the fallback steps below.
     */
    public static int getEntryDirection(CharSequence str) {
        DirectionalityEstimator estimator = new DirectionalityEstimator(str);
        estimator.charIndex = 0;
        int textStartDirection = 0;
        int embeddingDirection = 0;
        int textEndDirection = 0;

        while(estimator.charIndex < estimator.textLength && textStartDirection == 0) {
            CharSequence text = estimator.text;
            char lastChar = text.charAt(estimator.charIndex);
            estimator.lastChar = lastChar;
            byte dirType;
            // A high surrogate starts a pair, so the full code point is read and the index
            // advances by its char count, usually 2.
            if(Character.isHighSurrogate(lastChar)) {
                int codePoint = Character.codePointAt(text, estimator.charIndex);
                estimator.charIndex += Character.charCount(codePoint);
                dirType = Character.getDirectionality(codePoint);
            } else {
                estimator.charIndex++;
                // Characters below U+0700 use the estimator's precomputed table instead of
                // Character.getDirectionality.
                if(lastChar < '\u0700') {
                    dirType = DirectionalityEstimator.DIR_TYPE_CACHE[lastChar];
                } else {
                    dirType = Character.getDirectionality(lastChar);
                }
            }
            if(dirType != 0) {
                if(dirType != 1 && dirType != 2) {
                    // Type 9, boundary neutral, is skipped without ending the scan.
                    if(dirType == 9) {
                        continue;
                    }
                    // Types 14 and 15 (LRE and LRO) open a left-to-right level, 16 and 17 (RLE and
                    // RLO) open a right-to-left level, and 18 (PDF) closes one.
                    switch(dirType) {
                        case 14:
                        case 15:
                            ++textEndDirection;
                            embeddingDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            ++textEndDirection;
                            embeddingDirection = 1;
                            continue;
                        case 18:
                            --textEndDirection;
                            embeddingDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if(textEndDirection == 0) {
                    return 1;
                }
            } else if(textEndDirection == 0) {
                return -1;
            }

            textStartDirection = textEndDirection;
        }

        if(textStartDirection == 0) {
            return 0;
        } else if(embeddingDirection != 0) {
            return embeddingDirection;
        } else {
            // Walks back from where the scan stopped to find the embedding that was opened at the
            // starting depth, and returns 0 if none matches.
            while(estimator.charIndex > 0) {
                int dir;
                switch(estimator.previousDirectionality()) {
                    case 14:
                    case 15:
                        if(textStartDirection == textEndDirection) {
                            return -1;
                        }

                        dir = textEndDirection - 1;
                        break;
                    case 16:
                    case 17:
                        if(textStartDirection == textEndDirection) {
                            return 1;
                        }

                        dir = textEndDirection - 1;
                        break;
                    case 18:
                        ++textEndDirection;
                        continue;
                    default:
                        continue;
                }

                textEndDirection = dir;
            }

            return 0;
        }
    }

    /**
     * Returns null for null input. For example, in a right-to-left context "abc" has var6 and var4
     * false, so RLM is put first, the text is wrapped as U+202A abc U+202C, and var5 is false, so
     * a trailing RLM is added.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence str) {
        DirectionHeuristic dir = DirectionHeuristics.firstStrongLtr;
        if(str == null) {
            return null;
        }
        boolean var6 = dir.isRtl(str, str.length());

        SpannableStringBuilder result = new SpannableStringBuilder();
        boolean var4 = (var6 ? DirectionHeuristics.rtl : DirectionHeuristics.ltr).isRtl(str, str.length());
        String mark = "";
        boolean textDir = this.mIsRtlContext;
        result.append(!textDir && (var4 || getEntryDirection(str) == 1) ? LRM_STRING
                : textDir && (!var4 || getEntryDirection(str) == -1) ? RLM_STRING : "");

        // Embedding is used only when the text's direction differs from the context: U+202B is
        // RLE, U+202A is LRE, and U+202C closes it with PDF.
        if(var6 != textDir) {
            result.append(var6 ? '\u202b' : '\u202a');
            result.append(str);
            result.append('\u202c');
        } else {
            result.append(str);
        }

        boolean var5 = (var6 ? DirectionHeuristics.rtl : DirectionHeuristics.ltr).isRtl(str, str.length());
        if(!textDir && (var5 || getExitDirection(str) == 1)) {
            mark = LRM_STRING;
        } else if(textDir && (!var5 || getExitDirection(str) == -1)) {
            mark = RLM_STRING;
        }

        result.append(mark);
        return result;
    }

    /**
     * Scans backward from the end. remainingUnmatchedLrc counts depth and rises on each PDF met
     * backward. lastNonEmptyLevel keeps the depth of the non-neutral character nearest the end, so
     * an opening embedding at that depth decides the result. For "abc" the last character, 'c', is
     * a strong left-to-right character at depth 0, so the method returns -1.
     */
    public static int getExitDirection(CharSequence str) {
        DirectionalityEstimator estimator = new DirectionalityEstimator(str);
        estimator.charIndex = estimator.textLength;
        int remainingUnmatchedLrc = 0;
        int lastNonEmptyLevel = 0;

        while(estimator.charIndex > 0) {
            byte dirType = estimator.previousDirectionality();
            if(dirType != 0) {
                if(dirType != 1 && dirType != 2) {
                    if(dirType != 9) {
                        switch(dirType) {
                            case 14:
                            case 15:
                                if(lastNonEmptyLevel == remainingUnmatchedLrc) {
                                    return -1;
                                }

                                --remainingUnmatchedLrc;
                                break;
                            case 16:
                            case 17:
                                if(lastNonEmptyLevel == remainingUnmatchedLrc) {
                                    return 1;
                                }

                                --remainingUnmatchedLrc;
                                break;
                            case 18:
                                ++remainingUnmatchedLrc;
                                break;
                            default:
                                if(lastNonEmptyLevel == 0) {
                                    lastNonEmptyLevel = remainingUnmatchedLrc;
                                }
                                break;
                        }
                    }
                    continue;
                }
                if(remainingUnmatchedLrc == 0) {
                    return 1;
                }
                if(lastNonEmptyLevel == 0) {
                    lastNonEmptyLevel = remainingUnmatchedLrc;
                }
                continue;
            }
            if(remainingUnmatchedLrc == 0) {
                return -1;
            }
            if(lastNonEmptyLevel == 0) {
                lastNonEmptyLevel = remainingUnmatchedLrc;
            }
        }

        return 0;
    }
}
