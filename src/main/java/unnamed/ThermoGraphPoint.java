package unnamed;

/**
 * One outdoor temperature of the temperature graph: a table row and a point of each plotted
 * curve. Columns: outdoor temperature (x), network supply, network return, heating-system supply,
 * relative load, and the supply of the pure quality graph before the polka and srezka limits.
 * Points order by outdoor temperature.
 */
public class ThermoGraphPoint implements Comparable<ThermoGraphPoint> {
    /** Highlight codes: a plain row, the polka break point, the srezka break point. */
    public static final int PLAIN = 0, POLKA = 1, SREZKA = 2;

    public final double x;
    public final double supply, returnTemp, systemSupply, load, graphSupply;
    public final int highlight;

    public ThermoGraphPoint(double x, double supply, double returnTemp, double systemSupply, double load,
                            double graphSupply, int highlight) {
        this.x = x;
        this.supply = supply;
        this.returnTemp = returnTemp;
        this.systemSupply = systemSupply;
        this.load = load;
        this.graphSupply = graphSupply;
        this.highlight = highlight;
    }

    @Override
    public int compareTo(ThermoGraphPoint other) {
        return Double.compare(x, other.x);
    }
}
