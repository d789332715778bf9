package unnamed;

public class DiameterSolver
{
    /**
     * Non-positive pressure yields zeros. Otherwise orificeDiameter receives a diameter,
     * 10·(flow²/pressure)^¼: flow 10 at pressure 1 gives about 31.6. It is retried with reduced
     * pressure while below minDiameter.
     */
    public static void solveDiameter (
        final double flowRate, final double initialPressure,
        final double minDiameter, final Amount orificeCount,
        final Amount orificeDiameter)
    {
        double pressure = initialPressure;
        if (pressure <= 0)
        {
            orificeDiameter.value = 0;
            orificeCount.value = 0;
            return;
        }

        int iteration = 0;
        double diameter;
        while (true)
        {
            final double flowSquared = flowRate * flowRate;
            diameter = Math.pow(flowSquared / pressure, 0.25) * 10;
            if (!(diameter < minDiameter))
            {
                iteration ++;
                break;
            }
            pressure -= flowSquared / Math.pow(minDiameter / 10.0, 4);
            iteration ++;
            // Pressure used up, or more than 100 rounds, pins the result to minDiameter.
            if ((pressure <= 0) || (iteration > 100))
            {
                diameter = minDiameter;
                break;
            }
        }
        orificeDiameter.value = diameter;
        orificeCount.value = iteration;
    }
}
