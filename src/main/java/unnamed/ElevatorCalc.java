package unnamed;

import ru.com.fendania.zulucalc.CalcException;

/**
 * Static sizing routines. PIPE_SIZES and PIPE_LIMITS are parallel nine-entry arrays read with the
 * same index.
 */
public class ElevatorCalc {

    public static final int[] PIPE_SIZES =
        {10, 15, 20, 25, 30, 35, 47, 59, 1000000};
    public static final double[] PIPE_LIMITS =
        {10, 15, 18.2, 23.2, 28.2, 33.4, 43.6, 56, 1000000};

    /**
     * sizeIndex must be 0..8 or the array lookup throws. Returns 0 when the size is not wider than
     * nozzleDiameter/1000, or when no real root exists.
     */
    public static final double calcCoefficient(
        int sizeIndex, double nozzleDiameter, double resistance)
    {
        // Same expression as k in calculate, which passes resistance here, so both values
        // match.
        final double k = resistance * 1.27094184E11 / 0.9506249999999999;
        final double throat = PIPE_SIZES[sizeIndex] / 1000.0;
        final double nozzle = nozzleDiameter / 1000.0;
        if (throat <= nozzle) {
            return 0.0;
        }
        final double n1 =
            throat * throat / (
            throat * throat - nozzle * nozzle) * 0.4;
        final double a =
            (k * 0.00064 * Math.pow(throat, 4) + 0.61) / n1;
        final double b = throat / nozzle;
        double result = 0.0;
        // Discriminant of (a-1)x² + 2x - (1 + b²/n1) = 0; when it is negative, result stays 0.
        final double delta = 4.0 - 4 * (a - 1.0) * (-1.0 - b * b / n1);
        if (delta >= 0.0) {
            result =  (-2.0 + Math.sqrt(delta)) / (2.0 * (a - 1.0)) - 1.0;
        }
        return result;
    }

    public static void calculate(
        final double hsor, final double gr,
        final double g1, final double t1,
        final double t2, final double t3,
        final Amount h, final Amount u,
        final Amount dgm, final Amount dsopm,
        final Amount numElm, final Amount dgfm,
        final Amount ufm, final Amount dgs,
        final Amount dsops, final Amount numEls,
        final Amount dgfs, final Amount ufs) throws CalcException
    {
        try {
            // These checks keep the ratio below defined: its denominator is positive and its
            // numerator is not negative.
            if ((hsor == 0) || (gr == 0) ||
                (t1 < t3) ||
                (t3 <= t2) ||
                (g1 <= 0) ||
                (gr <= 0))
            {
                throw new CalcException("Некорректные входные данные");
            }
            // Example: t1 10, t3 6, t2 4 gives (10-6)/(6-4) = 2.
            double ratio = (t1 - t3) /
                           (t3 - t2);
            u.value = ratio;
            // Clamps zero and NaN to 0 before the value feeds the powers below.
            if (!(ratio > 0)) {
                ratio = 0;
            }
            u.value = ratio;

            final double flowSquared = g1 * g1;
            dgm.value = 8.5 * Math.pow(
                (ratio + 1) * flowSquared * (ratio + 1) / hsor, .25);

            final double resistance = hsor / (gr * gr);
            final double k =
                1.27094184E11 * resistance / 0.9506249999999999;
            dgs.value = 5000.0 / Math.pow(k, 0.25);

            h.value = 1.4 * hsor * (ratio + 1) * (ratio + 1);
            dsopm.value = 9.6 * Math.pow(
                flowSquared / h.value, .25);

            final double throat = dgs.value / 1000.0;
            double nozzle = throat / 2.0;
            double nextNozzle = 0;
            while (true) {
                // Fixed-point iteration starting from half of throat. Each pass recomputes the
                // diameter from the previous one until two successive values differ by less than
                // 0.00001.
                double areaRatio = throat*throat / (throat*throat - nozzle*nozzle);
                double throatTerm = 0.00064 * k * Math.pow(throat, 4) + 0.61;
                double divisor= (ratio + 1) * Math.sqrt(
                    throatTerm - areaRatio * 0.4 * Math.pow(ratio / (ratio + 1), 2));
                nextNozzle = throat / divisor;
                if (Math.abs(nozzle - nextNozzle) < 0.00001) {
                    break;
                }
                nozzle = nextNozzle;

            }
            // Back to the scale of dgs before output.
            nozzle *= 1000.0;
            dsops.value = nozzle;
            int pipeIndex = 1;
            // Takes the first i from 2 whose PIPE_LIMITS[i] exceeds the value and uses i-1. For
            // example, 20 stops at 23.2, giving index 2 and size 20. Index 1 remains if no limit
            // matches.
            for (int i = 2; i <= 8; i++) {
                if (dgm.value < PIPE_LIMITS[i]) {
                    pipeIndex = i - 1;
                    break;
                }
            }
            dgfm.value = PIPE_SIZES[pipeIndex];
            numElm.value = pipeIndex;
            ufm.value = ElevatorCalc.calcCoefficient(
                pipeIndex, dsopm.value, resistance);
            pipeIndex = 1;
            for (int i = 2; i <= 8; i++) {
                // Sized from throat at its input scale, while the prefactor below uses the
                // iterated nozzle.
                if (throat * 1000 < PIPE_LIMITS[i]) {
                    pipeIndex = i - 1;
                    break;
                }
            }
            dgfs.value = PIPE_SIZES[pipeIndex];
            numEls.value = pipeIndex;
            ufs.value = ElevatorCalc.calcCoefficient(
                pipeIndex, nozzle, resistance);
        } catch (Throwable thrown) {
            // Whatever was thrown, CalcException among them, is passed on
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
