/*
 * Builder contract yielding ColorSpec values, directly or after a transform, pattern or alpha.
 */
package unnamed;

public interface ColorBuilder {

    boolean isEnabled();

    ColorSpec withTransform(st3 automatonTransform);

    ColorSpec build();

    ColorSpec withPattern(final int[] automataTimestamp);

    ColorSpec withAlpha(final float automataAlpha);
}
