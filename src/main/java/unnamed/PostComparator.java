/*
 * Orders crowdsourced post data for sorting with the like and time rules in the class comment.
 */
package unnamed;

import java.util.Comparator;

import calleVo.ProtobufMyObsCrowdsourcing;

/**
 * Sort by like count (highest first), then by post time (most recent first)
 */
public final class PostComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        ProtobufMyObsCrowdsourcing.DATA t1 = (ProtobufMyObsCrowdsourcing.DATA) o1;
        ProtobufMyObsCrowdsourcing.DATA t2 = (ProtobufMyObsCrowdsourcing.DATA) o2;
        // Example: with 3 likes on o1 and 5 on o2, diff is 2, so o2 sorts first.
        int diff = t2.getFbMeta().getFbLikeCount() - t1.getFbMeta().getFbLikeCount();
        if (diff == 0) {
            long postTime2 = t2.getPostTime();
            long postTime1 = t1.getPostTime();
            // Post times are compared explicitly, giving -1, 0 or 1.
            return postTime2 < postTime1 ? -1 : (postTime2 == postTime1 ? 0 : 1);
        }
        return diff;
    }
}
