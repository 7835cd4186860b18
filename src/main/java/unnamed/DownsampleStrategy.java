package unnamed;

/**
 * Chooses how a decoded bitmap is scaled from its source size to the requested size.
 */
public final class DownsampleStrategy {
    /** Scales so that the whole image fits inside the requested size. */
    public static final DownsampleStrategy FIT_INSIDE =
            new DownsampleStrategy(2);

    /** Like {@link #FIT_INSIDE}, but never scales up. */
    public static final DownsampleStrategy PRECISE =
            new DownsampleStrategy(0);

    /** Scales so that the image covers the requested size. */
    public static final DownsampleStrategy FILL =
            new DownsampleStrategy(1);

    /** Keeps the original size. */
    public static final DownsampleStrategy NO_SCALE =
            new DownsampleStrategy(3);

    /** Default value of {@link #DEFAULT_KEY}. */
    public static final DownsampleStrategy DEFAULT = DownsampleStrategy.FILL;

    /**
     * The key string is the lookup name for this option, so changing it stops earlier stored
     * options from matching.
     */
    public static final OptionKey DEFAULT_KEY =
            OptionKey.of(
                    DownsampleStrategy.DEFAULT, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");

    public static final boolean ROUND_UP_SCALE;

    static {
        ROUND_UP_SCALE = true;
    }

    public final int mKind;

    public DownsampleStrategy(int kind) {
        mKind = kind;
    }

    /**
     * Returns the sample size rounding mode (1 or 2) for the given source and requested sizes.
     */
    public final int sampleSize(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        switch (mKind) {
            case 0:
                // Exact float comparison: only an unscaled result takes the early return.
                if (scaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight)
                        != 1.0F) {
                    return FIT_INSIDE
                            .sampleSize(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
                } else {
                    return 2;
                }
            case 1:
                return 2;
            case 2:
                return ROUND_UP_SCALE ? 2 : 1;
            default:
                return 2;
        }
    }

    /**
     * Returns the factor by which the source size is scaled towards the requested size.
     */
    public final float scaleFactor(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        float sourceWidthToRequestedWidthRatio;
        switch (mKind) {
            case 0:
                return Math.min(
                        1.0F, FIT_INSIDE.scaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
            case 1:
                // Fill uses the larger ratio, so both sides cover the request: 200x100 to 100x100
                // gives max(0.5, 1.0) = 1.0.
                return Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
            case 2:
                if (ROUND_UP_SCALE) {
                    sourceWidthToRequestedWidthRatio = requestedWidth / (float) sourceWidth;
                    float sourceHeightToRequestedHeightRatio = requestedHeight / (float) sourceHeight;
                    // Fit uses the smaller ratio: 200x100 to 100x100 gives min(0.5, 1.0) = 0.5.
                    return Math.min(sourceWidthToRequestedWidthRatio, sourceHeightToRequestedHeightRatio);
                } else {
                    // Inverse of the largest power of two not above the integer shrink ratio
                    int result = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
                    // Example: 1000x500 to 300x200 gives max(2, 3) = 3, highest power of two 2,
                    // factor 0.5. A result of 0 means the source is smaller, so there is no
                    // shrink.
                    return result == 0 ? 1 : 1 / (float) Integer.highestOneBit(result);
                }
            default:
                return 1.0f;
        }
    }
}
