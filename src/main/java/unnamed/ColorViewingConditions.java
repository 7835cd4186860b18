/*
 * Holds a fixed set of viewing-condition parameters for color appearance calculations. Only
 * DEFAULT is built here, entirely in the static initializer. Its inputs are the white point, cone
 * matrix and mid-gray luminance from ScaleMatrixHelper. The initializer converts the white point
 * into cone responses, derives the adaptation degree and luminance-adaptation factor, and stores
 * them together with the derived induction and achromatic values.
 */
package unnamed;

public final class ColorViewingConditions {
    public static final ColorViewingConditions DEFAULT;
    public final float backgroundLuminance;
    public final float achromaticResponse;
    public final float brightnessInduction;
    public final float colorInduction;
    public final float surroundFactor;
    public final float chromaticSurroundFactor;
    public final float[] rgbAdaptation;
    public final float luminanceAdaptationFactor;
    public final float fourthRootAdaptation;
    public final float nonlinearBackground;

    public ColorViewingConditions(float backgroundLuminance, float achromaticResponse, float brightnessInduction, float colorInduction, float surroundFactor, float chromaticSurroundFactor, float[] rgbAdaptation, float luminanceAdaptationFactor, float fourthRootAdaptation, float nonlinearBackground) {
        this.backgroundLuminance = backgroundLuminance;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.colorInduction = colorInduction;
        this.surroundFactor = surroundFactor;
        this.chromaticSurroundFactor = chromaticSurroundFactor;
        this.rgbAdaptation = rgbAdaptation;
        this.luminanceAdaptationFactor = luminanceAdaptationFactor;
        this.fourthRootAdaptation = fourthRootAdaptation;
        this.nonlinearBackground = nonlinearBackground;
    }

    static {
        float[] whitePoint = ScaleMatrixHelper.whitePoint;
        float adaptingLuminance = (float) (ScaleMatrixHelper.midGrayLuminance() * 63.66197723675813d / 100.0d);
        float[][] coneMatrix = ScaleMatrixHelper.coneMatrix;
        float whiteX = whitePoint[0];
        float[] rowR = coneMatrix[0];
        // whiteR, whiteG and whiteB are each row of the cone matrix dotted with the white point
        // (X, Y, Z).
        float partialR = (rowR[0] * whiteX) + (rowR[1] * whitePoint[1]);
        float whiteZ = whitePoint[2];
        float whiteR = partialR + (rowR[2] * whiteZ);
        float[] rowG = coneMatrix[1];
        float whiteY = whitePoint[1];
        float partialG = (rowG[0] * whiteX) + (rowG[1] * whiteY);
        float whiteG = partialG + (rowG[2] * whiteZ);
        float[] rowB = coneMatrix[2];
        float partialB = (rowB[0] * whiteX) + (rowB[1] * whiteY);
        float whiteB = (rowB[2] * whiteZ) + partialB;
        // The adaptation degree rises toward 1 as the adapting luminance grows, and it is clamped
        // to the range 0 to 1 just below.
        float degree = (1.0F - (0.2777778F * ((float) Math.exp((((-adaptingLuminance) - 42.0F) / 92.0F))))) * 1.0F;
        double degreeValue = degree;
        if (degreeValue > 1.0d) {
            degree = 1.0f;
        } else if (degreeValue < 0.0d) {
            degree = 0.0f;
        }
        // Each channel gain blends full adaptation with none. Degree 1 gives 100 divided by that
        // channel's white response, and degree 0 gives exactly 1.
        float[] rgbAdaptation = {((100.0F / whiteR) * degree) + 1.0F + (-degree), (degree * (100.0F / whiteG)) + 1.0F + (-degree), (degree * (100.0F / whiteB)) + 1.0F + (-degree)};
        // k = 1/(5L+1) shrinks toward 0 for bright adapting luminance. The first term then fades
        // and the cube-root term dominates the luminance adaptation factor.
        float k = 1.0F / ((5.0F * adaptingLuminance) + 1.0F);
        float k4 = k * k * k * k;
        float oneMinusK4 = 1.0F - k4;
        float luminanceAdaptation = (adaptingLuminance * k4) + (0.1F * oneMinusK4 * oneMinusK4 * ((float) Math.cbrt(adaptingLuminance * 5.0d)));
        // backgroundRatio is mid-gray luminance over the white point's Y. It becomes the first
        // constructor value and drives both the exponent base and the induction factor.
        float backgroundRatio = ScaleMatrixHelper.midGrayLuminance() / whitePoint[1];
        double backgroundRatioValue = backgroundRatio;
        float exponentBase = ((float) Math.sqrt(backgroundRatioValue)) + 1.48F;
        // The same induction value is passed for both brightness and color induction.
        float induction = 0.725F / ((float) Math.pow(backgroundRatioValue, 0.2d));
        // Adapted white responses are raised to 0.42 and then compressed with 400x/(x+27.13), so a
        // response of 27.13 maps to 200.
        float[] adapted = {(float) Math.pow(rgbAdaptation[0] * luminanceAdaptation * whiteR / 100.0d, 0.42d), (float) Math.pow(rgbAdaptation[1] * luminanceAdaptation * whiteG / 100.0d, 0.42d), (float) Math.pow(rgbAdaptation[2] * luminanceAdaptation * whiteB / 100.0d, 0.42d)};
        float adaptedR = adapted[0];
        float adaptedG = adapted[1];
        float adaptedB = adapted[2];
        float[] compressed = {adaptedR * 400.0F / (adaptedR + 27.13F), adaptedG * 400.0F / (adaptedG + 27.13F), 400.0F * adaptedB / (adaptedB + 27.13F)};
        float weightedSum = compressed[0] * 2.0F + compressed[1];
        // The achromatic response weights the compressed channels 2, 1 and 0.05 before scaling by
        // induction.
        float achromatic = (compressed[2] * 0.05F + weightedSum) * induction;
        // The surround values 0.69 and 1.0 are fixed. The later stored values are the fourth root
        // of the luminance factor and the exponent base.
        DEFAULT = new ColorViewingConditions(backgroundRatio, achromatic, induction, induction, 0.69F, 1.0F, rgbAdaptation, luminanceAdaptation, (float) Math.pow(luminanceAdaptation, 0.25d), exponentBase);
    }
}
