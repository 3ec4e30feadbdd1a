/*
 * Computes the fixed viewing-condition values of a colour appearance model from a white point, an
 * adapting luminance, a background lightness, a surround value and a discounting flag. create
 * derives all of them once, and the private constructor stores them in immutable fields that the
 * getters return. Field names do not always match what is stored: backgroundLuminance holds the
 * background-to-white luminance ratio, impact holds the interpolated factor c, surround holds f,
 * and backgroundFactor holds z.
 */
package app.core;

final class ColorAppearance
{
    private final float backgroundLuminance;

    private final float achromaticResponse;

    private final float brightnessInduction;

    private final float chromaticInduction;

    private final float impact;

    private final float surround;

    /**
     * Array from create, returned as is by getRgbFactors, so callers share one array.
     */
    private final float[] rgbFactors;

    private final float luminanceAdaptation;

    private final float fourthRootAdaptation;

    private final float backgroundFactor;
    /**
     * Shared default: background lightness 50, surround 2.0 giving f = 1.0, and no discounting.
     */
    static final ColorAppearance DEFAULT_APPEARANCE = create(ColorMath.WHITE_POINT, (float) ((63.66197723675813d * ColorMath.yFromLightness(50.0f)) / 100.0d), 50.0f, 2.0f, false);

    private ColorAppearance(
            float backgroundLuminance,
            float achromaticResponse,
            float brightnessInduction,
            float chromaticInduction,
            float impact,
            float surround,
            float[] rgbFactors,
            float luminanceAdaptation,
            float fourthRootAdaptation,
            float backgroundFactor
    )
    {
        this.backgroundLuminance = backgroundLuminance;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.chromaticInduction = chromaticInduction;
        this.impact = impact;
        this.surround = surround;
        this.rgbFactors = rgbFactors;
        this.luminanceAdaptation = luminanceAdaptation;
        this.fourthRootAdaptation = fourthRootAdaptation;
        this.backgroundFactor = backgroundFactor;
    }

    static ColorAppearance create(
            float[] whitePoint,
            float adaptingLuminance,
            float backgroundLuminance,
            float surroundValue,
            boolean discounting
    )
    {
        float[][] mh = ColorMath.XYZ_TO_CAM_RGB;

        // White point transformed by the conversion matrix
        float whiteR = mh[0][0] * whitePoint[0] + mh[0][1] * whitePoint[1] + mh[0][2] * whitePoint[2];
        float whiteG = mh[1][0] * whitePoint[0] + mh[1][1] * whitePoint[1] + mh[1][2] * whitePoint[2];
        float whiteB = whitePoint[0] * mh[2][0] + whitePoint[1] * mh[2][1] + whitePoint[2] * mh[2][2];

        // Surround 2.0 gives f = 1.0, which takes the first branch with weight (1.0 - 0.9) * 10 =
        // 1.0 between 0.59 and 0.69; f below 0.9 uses the 0.525 to 0.59 pair.
        float f = surroundValue / 10.0f + 0.8f;
        float c = f >= 0.9d ? ColorMath.lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f) : ColorMath.lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);

        // Degree of adaptation, clamped to [0, 1]
        float d;
        if (discounting)
        {
            d = 1.0f;
        }
        else
        {
            // Without discounting, adaptation falls as adapting luminance drops, scaled by f; the
            // clamp below keeps the result in range.
            d = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * f;
        }
        if (d > 1.0d)
        {
            d = 1.0f;
        }
        else if (d < 0.0d)
        {
            d = 0.0f;
        }

        // Blends full adaptation (100 over each white channel) with none (1) by d: d = 0 gives
        // factors of 1, d = 1 gives 100 / white.
        float[] rgbD = {
                100.0f / whiteR * d + 1.0f - d,
                100.0f / whiteG * d + 1.0f - d,
                100.0f / whiteB * d + 1.0f - d
        };

        // With k = 1 / (5L + 1), fl mixes k^4 * L with 0.1 * (1 - k^4)^2 * cbrt(5L); at L = 0, k =
        // 1 and fl = 0.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0d);

        // Background Y relative to white Y; z and nbb both follow from this ratio.
        float n = ColorMath.yFromLightness(backgroundLuminance) / whitePoint[1];
        float z = (float) Math.sqrt(n) + 1.48f;
        float nbb = 0.725f / (float) Math.pow(n, 0.2d);

        float rA = (float) Math.pow(rgbD[0] * fl * whiteR / 100.0d, 0.42d);
        float gA = (float) Math.pow(rgbD[1] * fl * whiteG / 100.0d, 0.42d);
        float bA = (float) Math.pow(rgbD[2] * fl * whiteB / 100.0d, 0.42d);

        // Adapted white responses weighted 2, 1 and 0.05 for red, green and blue, then scaled by
        // nbb.
        float aw = (rA * 400.0f / (rA + 27.13f) * 2.0f + gA * 400.0f / (gA + 27.13f) + 400.0f * bA / (bA + 27.13f) * 0.05f) * nbb;

        // nbb is passed twice, so brightness and chromatic induction are always equal.
        return new ColorAppearance(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25d), z);
    }

    float getBackgroundLuminance()
    {
        return this.backgroundLuminance;
    }

    float getBrightnessInduction()
    {
        return this.brightnessInduction;
    }

    float[] getRgbFactors()
    {
        return this.rgbFactors;
    }

    float getLuminanceAdaptation()
    {
        return this.luminanceAdaptation;
    }

    float getBackgroundFactor()
    {
        return this.backgroundFactor;
    }

    float getFourthRootAdaptation()
    {
        return this.fourthRootAdaptation;
    }

    float getSurround()
    {
        return this.surround;
    }

    float getChromaticInduction()
    {
        return this.chromaticInduction;
    }

    float getAchromaticResponse()
    {
        return this.achromaticResponse;
    }

    float getImpact()
    {
        return this.impact;
    }
}
