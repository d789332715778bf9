/*
 * Rates a heat exchanger by scaling from one rated operating point. computeTemperatures derives
 * capacity rates and a transfer factor from the rated point, scales them by flow ratios and
 * applies an effectiveness formula, returning heat and both outlets through Amount holders.
 * solveFlowRatio repeats that calculation to find the hot flow ratio that brings the cold outlet
 * to a target, and computeHeatLoad uses one of the two, then adds a pressure loss growing with the
 * square of the hot flow.
 */
package unnamed;

public class HeatExchangerCalc {
    public static final void computeTemperatures(double ratedHeat, double ratedHotIn, double ratedHotOut,
            double ratedColdIn, double ratedColdOut, double hotIn, double coldIn, double hotFlowRatio,
            double coldFlowRatio, Amount heat, Amount hotOut, Amount coldOut, boolean reducedHotExponent) {
        // Rated capacity rates as heat per degree on each side; e.g. 100 heat over a 20-degree
        // cold rise gives 5.
        double coldCapacity = ratedHeat / (ratedColdOut - ratedColdIn);
        double hotCapacity = ratedHeat / (ratedHotIn - ratedHotOut);
        double hotExponent = reducedHotExponent ? 0.2 : 0.35;
        double hotEndDiff = ratedHotIn - ratedColdOut;
        double coldEndDiff = ratedHotOut - ratedColdIn;
        double diffRatio = hotEndDiff / coldEndDiff;
        // rated transfer factor from the log-mean temperature difference
        double transferFactor = ratedHeat / Math.abs(diffRatio != 1.0
                ? (hotEndDiff - coldEndDiff) / Math.log(Math.abs(diffRatio))
                : hotEndDiff) / coldCapacity;
        double inletDiff = hotIn - coldIn;
        double coldRise;
        if (hotFlowRatio > 0.0 && coldFlowRatio > 0.0) {
            double coldEquivalent = coldCapacity * coldFlowRatio;
            double hotEquivalent = hotCapacity * hotFlowRatio;
            // Transfer units scale with the hot ratio raised to hotExponent and the cold ratio
            // raised to 0.35, then are divided by the cold ratio; with both ratios at 1 this
            // equals transferFactor.
            double transferUnits = transferFactor * Math.pow(hotFlowRatio, hotExponent)
                    * Math.pow(coldFlowRatio, 0.35) / coldFlowRatio;
            double equivalentRatio = coldEquivalent / hotEquivalent;
            double exponentArg = (equivalentRatio - 1.0) * transferUnits;
            double effectiveness;
            // Above 10 the exponential dominates, so effectiveness takes its limit, the
            // hot-to-cold capacity ratio, instead of evaluating exp.
            if (exponentArg <= 10.0) {
                double exp = Math.exp(exponentArg);
                // exp is 1 when its argument is 0, mostly at equal capacity rates, where the
                // general formula becomes 0/0 and the balanced form NTU/(NTU+1) is used.
                effectiveness = exp != 1.0
                        ? (1.0 - exp) / (1.0 - equivalentRatio * exp)
                        : transferUnits / (transferUnits + 1.0);
            } else {
                effectiveness = hotEquivalent / coldEquivalent;
            }
            // Heat is effectiveness times inlet difference times the cold capacity rate, assigned
            // inside the expression; the hot side then drops by heat over the hot capacity rate.
            hotOut.value = hotIn - (heat.value = effectiveness * (inletDiff * coldEquivalent)) / hotEquivalent;
            coldRise = heat.value / coldEquivalent;
        } else {
            // With no flow on either side nothing is transferred and the hot outlet is set to the
            // cold inlet.
            heat.value = 0.0;
            hotOut.value = coldIn;
            coldRise = 0.0;
        }
        coldOut.value = coldIn + coldRise;
        // Clamped after the outlets are set, so negative heat from a hot inlet below the cold
        // inlet still shifts both outlet temperatures.
        if (heat.value < 0.0) {
            heat.value = 0.0;
        }
    }

    public static final double solveFlowRatio(double ratedHeat, double ratedHotIn, double ratedHotOut,
            double ratedColdIn, double ratedColdOut, double hotIn, double targetColdOut, double coldIn,
            Amount hotOut, Amount coldOut, double coldFlowRatio) {
        Amount trialHotOut = new Amount();
        Amount trialColdOut = new Amount();
        // Clamps the inputs to keep the hot inlet at least 10 degrees above the cold inlet and 3
        // above the target; e.g. hot 70 with cold 65 makes cold 60.
        if (hotIn - coldIn < 10.0) {
            coldIn = hotIn - 10.0;
        }
        if (hotIn - targetColdOut < 3.0) {
            targetColdOut = hotIn - 3.0;
        }
        // No cold flow: both outlets at the cold inlet and a zero ratio.
        if (coldFlowRatio <= 0.0) {
            hotOut.value = coldIn;
            coldOut.value = coldIn;
            return 0.0;
        }
        // Starts at the rated ratio 1 with step 0.1, halving the step on each reversal: too cold
        // at 1.0 moves to 1.1, then too hot there moves to 1.05.
        double hotFlowRatio = 1.0;
        double step = 0.1;
        int iteration = 0;
        int lastDirection = 0;
        // bisection-like search of the hot flow ratio giving the target cold outlet temperature
        while (true) {
            computeTemperatures(ratedHeat, ratedHotIn, ratedHotOut, ratedColdIn, ratedColdOut, hotIn, coldIn,
                    hotFlowRatio, coldFlowRatio, new Amount(), trialHotOut, trialColdOut, false);
            // Stops within 1e-8 of the target or after about 1000 iterations, returning the last
            // trial values either way.
            if (Math.abs(trialColdOut.value - targetColdOut) < 1e-08) {
                break;
            }
            if (iteration++ > 1000) {
                break;
            }
            // A cold outlet above target means too much hot flow, so the ratio is lowered; below
            // target raises it.
            if (trialColdOut.value - targetColdOut > 0.0) {
                if (lastDirection < 0) {
                    step /= 2.0;
                }
                hotFlowRatio -= step;
                lastDirection = 1;
            } else {
                if (lastDirection > 0) {
                    step /= 2.0;
                }
                hotFlowRatio += step;
                lastDirection = -1;
            }
        }
        hotOut.value = trialHotOut.value;
        coldOut.value = trialColdOut.value;
        return hotFlowRatio;
    }

    public static void computeHeatLoad(boolean solveForHotFlow, double ratedHeat, Amount heat, double ratedHotIn,
            double ratedColdIn, double hotIn, double coldIn, double ratedHotOut, double ratedColdOut,
            Amount hotOut, Amount coldOut, double ratedHotFlow, double ratedColdFlow, Amount hotFlow,
            double coldFlow, double ratedPressureLoss, Amount pressureLoss, double targetColdOut) {
        if (solveForHotFlow) {
            hotFlow.value = solveFlowRatio(ratedHeat, ratedHotIn, ratedHotOut, ratedColdIn, ratedColdOut, hotIn,
                    targetColdOut, coldIn, hotOut, coldOut, coldFlow / ratedColdFlow) * ratedHotFlow;
            // Heat is recomputed from the cold side as temperature rise times cold flow, scaled by
            // 1/1000.
            heat.value = (coldOut.value - coldIn) * coldFlow / 1000.0;
        } else {
            // Both flows are passed as ratios to their rated values.
            computeTemperatures(ratedHeat, ratedHotIn, ratedHotOut, ratedColdIn, ratedColdOut, hotIn, coldIn,
                    hotFlow.value / ratedHotFlow, coldFlow / ratedColdFlow, heat, hotOut, coldOut, false);
        }
        // Loss scales with the square of the hot flow from the rated point; e.g. half the rated
        // flow gives a quarter of the rated loss.
        double lossFactor = ratedPressureLoss / (ratedHotFlow * ratedHotFlow);
        double flow = hotFlow.value;
        pressureLoss.value = lossFactor * flow * flow;
    }
}
