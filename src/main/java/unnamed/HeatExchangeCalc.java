package unnamed;

import ru.com.fendania.zulucalc.CalcException;

/**
 * Static sizing routines. PIPE_SIZES and PIPE_LIMITS are parallel nine-entry arrays read with the
 * same index.
 */
public class HeatExchangeCalc {

    public static final int[] PIPE_SIZES =
        {10, 15, 20, 25, 30, 35, 47, 59, 1000000};
    public static final double[] PIPE_LIMITS =
        {10, 15, 18.2, 23.2, 28.2, 33.4, 43.6, 56, 1000000};

    /**
     * sizeIndex must be 0..8 or the array lookup throws. Returns 0 when the size is not wider than
     * number/1000, or when no real root exists.
     */
    public static final double calcCoefficient(
        int sizeIndex, double number, double temperature)
    {
        // Same expression as k in calculate, which passes relativeCoefficient here, so both values
        // match.
        final double reynolds = temperature * 1.27094184E11 / 0.9506249999999999;
        final double diameterExt = PIPE_SIZES[sizeIndex] / 1000.0;
        final double diameterInt = number / 1000.0;
        if (diameterExt <= diameterInt) {
            return 0.0;
        }
        final double n1 =
            diameterExt * diameterExt / (
            diameterExt * diameterExt - diameterInt * diameterInt) * 0.4;
        final double a =
            (reynolds * 0.00064 * Math.pow(diameterExt, 4) + 0.61) / n1;
        final double b = diameterExt / diameterInt;
        double result = 0.0;
        // Discriminant of (a-1)x² + 2x - (1 + b²/n1) = 0; when it is negative, result stays 0.
        final double delta = 4.0 - 4 * (a - 1.0) * (-1.0 - b * b / n1);
        if (delta >= 0.0) {
            result =  (-2.0 + Math.sqrt(delta)) / (2.0 * (a - 1.0)) - 1.0;
        }
        return result;
    }

    public static void calculate(
        final double heatCoefficient, final double viscosity,
        final double secondaryPressure, final double inletPressure,
        final double nominalPressure, final double primaryPressure,
        final Amount gasMix, final Amount pressureRatio,
        final Amount initialSecondarySpeed, final Amount primarySpeed,
        final Amount primaryPipeSizeIndex, final Amount primaryPipeSize,
        final Amount primaryPipePrefactor, final Amount primaryPipeDiameter,
        final Amount secondaryPipeDiameter, final Amount secondaryPipeSizeIndex,
        final Amount secondaryPipeSize, final Amount secondaryPipePrefactor) throws CalcException
    {
        try {
            // These checks keep the ratio below defined: its denominator is positive and its
            // numerator is not negative.
            if ((heatCoefficient == 0) || (viscosity == 0) ||
                (inletPressure < primaryPressure) ||
                (primaryPressure <= nominalPressure) ||
                (secondaryPressure <= 0) ||
                (viscosity <= 0))
            {
                throw new CalcException("Некорректные входные данные");
            }
            // Example: inlet 10, primary 6, nominal 4 gives (10-6)/(6-4) = 2.
            double temp1 = (inletPressure - primaryPressure) /
                           (primaryPressure - nominalPressure);
            pressureRatio.value = temp1;
            // Clamps zero and NaN to 0 before the value feeds the powers below.
            if (!(temp1 > 0)) {
                temp1 = 0;
            }
            pressureRatio.value = temp1;

            final double pressureSquared = secondaryPressure * secondaryPressure;
            initialSecondarySpeed.value = 8.5 * Math.pow(
                (temp1 + 1) * pressureSquared * (temp1 + 1) / heatCoefficient, .25);

            final double relativeCoefficient = heatCoefficient / (viscosity * viscosity);
            final double k =
                1.27094184E11 * relativeCoefficient / 0.9506249999999999;
            primaryPipeDiameter.value = 5000.0 / Math.pow(k, 0.25);

            gasMix.value = 1.4 * heatCoefficient * (temp1 + 1) * (temp1 + 1);
            primarySpeed.value = 9.6 * Math.pow(
                pressureSquared / gasMix.value, .25);

            final double diaRaw = primaryPipeDiameter.value / 1000.0;
            double dia1 = diaRaw / 2.0;
            double dia2 = 0;
            while (true) {
                // Fixed-point iteration starting from half of diaRaw. Each pass recomputes the
                // diameter from the previous one until two successive values differ by less than
                // 0.00001.
                double temp3 = diaRaw*diaRaw / (diaRaw*diaRaw - dia1*dia1);
                double temp4 = 0.00064 * k * Math.pow(diaRaw, 4) + 0.61;
                double temp5= (temp1 + 1) * Math.sqrt(
                    temp4 - temp3 * 0.4 * Math.pow(temp1 / (temp1 + 1), 2));
                dia2 = diaRaw / temp5;
                if (Math.abs(dia1 - dia2) < 0.00001) {
                    break;
                }
                dia1 = dia2;

            }
            // Back to the scale of primaryPipeDiameter before output.
            dia1 *= 1000.0;
            secondaryPipeDiameter.value = dia1;
            int pipeIndex = 1;
            // Takes the first i from 2 whose PIPE_LIMITS[i] exceeds the value and uses i-1. For
            // example, 20 stops at 23.2, giving index 2 and size 20. Index 1 remains if no limit
            // matches.
            for (int i = 2; i <= 8; i++) {
                if (initialSecondarySpeed.value < PIPE_LIMITS[i]) {
                    pipeIndex = i - 1;
                    break;
                }
            }
            primaryPipeSize.value = PIPE_SIZES[pipeIndex];
            primaryPipeSizeIndex.value = pipeIndex;
            primaryPipePrefactor.value = HeatExchangeCalc.calcCoefficient(
                pipeIndex, primarySpeed.value, relativeCoefficient);
            pipeIndex = 1;
            for (int i = 2; i <= 8; i++) {
                // Sized from diaRaw at its input scale, while the prefactor below uses the
                // iterated dia1.
                if (diaRaw * 1000 < (double) PIPE_LIMITS[i]) {
                    pipeIndex = i - 1;
                    break;
                }
            }
            secondaryPipeSize.value = PIPE_SIZES[pipeIndex];
            secondaryPipeSizeIndex.value = pipeIndex;
            secondaryPipePrefactor.value = HeatExchangeCalc.calcCoefficient(
                pipeIndex, dia1, relativeCoefficient);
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
