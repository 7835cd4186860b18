/*
 * Blends two ARGB colour ints in linear light. Each red, green and blue byte is scaled to 0..1 and
 * raised to 2.2, the two linear values are mixed by fraction, and the mix is raised to 1/2.2 and
 * scaled back to 0..255. Alpha is mixed directly with no curve. For example, halfway from
 * 0xFF000000 to 0xFFFFFFFF the linear mix is 0.5, 0.5^0.4545 is about 0.7297, times 255 gives 186,
 * so the result is 0xFFBABABA, not 0xFF808080.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class GammaColorEvaluator implements TypeEvaluator
{
    /**
     * Holds no state, so one instance serves every animation.
     */
    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue)
    {
        float alpha0 = (((Integer)startValue).intValue() >> 24 & 255) / 255.0f;
        float red0 = (float)Math.pow((((Integer)startValue).intValue() >> 16 & 255) / 255.0f, 2.2);
        float green0 = (float)Math.pow((((Integer)startValue).intValue() >> 8 & 255) / 255.0f, 2.2);
        float blue0 = (float)Math.pow((((Integer)startValue).intValue() & 255) / 255.0f, 2.2);
        float alpha1 = (((Integer)endValue).intValue() >> 24 & 255) / 255.0f;
        float red1 = (float)Math.pow((((Integer)endValue).intValue() >> 16 & 255) / 255.0f, 2.2);
        float green1 = (float)Math.pow((((Integer)endValue).intValue() >> 8 & 255) / 255.0f, 2.2);
        float blue1 = (float)Math.pow((((Integer)endValue).intValue() & 255) / 255.0f, 2.2);
        float alpha = ((alpha1 - alpha0) * fraction + alpha0) * 255.0f;
        float red = (float)Math.pow(((red1 - red0) * fraction + red0), 0.45454545454545453) * 255.0f;
        float green = (float)Math.pow(((green1 - green0) * fraction + green0), 0.45454545454545453) * 255.0f;
        float blue = (float)Math.pow(((blue1 - blue0) * fraction + blue0), 0.45454545454545453) * 255.0f;
        // Math.round on a float gives an int; an alpha of 255 shifted by 24 sets the sign bit,
        // which is still the right ARGB value.
        return Math.round(alpha) << 24 | Math.round(red) << 16 | Math.round(green) << 8 | Math.round(blue);
    }
}
