package unnamed;

/**
 * A design supply/return temperature pair for the graph spinner; NaN marks the custom entry.
 */
public class GraphPreset {
    public final double supplyTemp;
    public final double returnTemp;

    public GraphPreset(double supplyTemp, double returnTemp) {
        this.supplyTemp = supplyTemp;
        this.returnTemp = returnTemp;
    }

    @Override
    public String toString() {
        return Double.isNaN(supplyTemp) ? "Задан пользователем"
                : String.format(java.util.Locale.US, "%.0f/%.0f", supplyTemp, returnTemp);
    }
}
