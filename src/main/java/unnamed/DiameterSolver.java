package unnamed;

public class DiameterSolver
{
    /**
     * Non-positive pressure yields zeros. Otherwise calculatedPressure receives a diameter,
     * 10·(flow²/pressure)^¼: flow 10 at pressure 1 gives about 31.6. It is retried with reduced
     * pressure while below pipeSize.
     */
    public static void solveDiameter (
        final double initialFlowRate, final double initialPressure,
        final double pipeSize, final Amount iterationCount,
        final Amount calculatedPressure)
    {
        double flowRate = initialFlowRate;
        double pressure = initialPressure;
        if (pressure <= 0)
        {
            calculatedPressure.value = 0;
            iterationCount.value = 0;
            return;
        }

        int iteration = 0;
        double diameter;
        while (true)
        {
            final double flowSquared = flowRate * flowRate;
            diameter = Math.pow(flowSquared / pressure, 0.25) * 10;
            if (!(diameter < pipeSize))
            {
                iteration ++;
                break;
            }
            pressure -= flowSquared / Math.pow(pipeSize / 10.0, 4);
            iteration ++;
            // Pressure used up, or more than 100 rounds, pins the result to pipeSize.
            if ((pressure <= 0) || (iteration > 100))
            {
                diameter = pipeSize;
                break;
            }
        }
        calculatedPressure.value = diameter;
        iterationCount.value = iteration;
    }
}
