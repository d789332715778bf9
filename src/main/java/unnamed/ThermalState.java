package unnamed;

/**
 * Plain mutable holder; every field starts at 0.0 until assigned.
 */
public class ThermalState {
    public double outletTemp;
    public double inletTemp;
    public double flowRate;
    public double heatCapacity;
    public double area;
}
