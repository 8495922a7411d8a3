package app.filters;

/**
 * Contrast level per step 0..100 for the colour-matrix contrast block (steeper towards 100).
 */
public final class ContrastTable {
    public static final double[] deltas = new double[101];

    static {
        for (int i = 0; i <= 100; i++) {
            // Step 50 gives 0.5 * 6 = 3.0 and step 100 gives 11.0.
            deltas[i] = i / 100.0 * (1 + i / 10.0);
        }
    }
}
