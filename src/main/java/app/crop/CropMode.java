package app.crop;

/**
 * Ratio modes of the crop frame, as width:height. FREE has no ratio, FIT_IMAGE takes the image's
 * own ratio and CUSTOM the ratio set by CropImageView.setCustomRatio (the ID size's).
 */
public enum CropMode {
    /**
     * 0:0 marks the modes whose ratio is not fixed here.
     */
    FREE(0, 0), FIT_IMAGE(0, 0), INSTA_1_1(1, 1), INSTA_4_5(4, 5), INSTA_9_16(9, 16), RATIO_5_4(5, 4),
    /**
     * FB_1_91 is the one non-integer ratio, so width and height are floats.
     */
    RATIO_3_4(3, 4), RATIO_4_3(4, 3), FB_1_91(1.91f, 1), FB_16_9(16, 9), PIN_2_3(2, 3), RATIO_3_2(3, 2),
    RATIO_9_16(9, 16), RATIO_16_9(16, 9), RATIO_1_2(1, 2), YTB_16_9(16, 9), TWT_3_1(3, 1), TWT_16_8(16, 8),
    SQUARE(1, 1), CIRCLE(1, 1), CIRCLE_SQUARE(1, 1), CUSTOM(0, 0);

    public final float width;
    public final float height;

    CropMode(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
