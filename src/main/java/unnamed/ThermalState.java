/*
 * Mutable holder of five temperatures: return, supply, ground, outdoor and basement.
 */
package unnamed;

public class ThermalState {
    public double returnTemp;
    public double supplyTemp;
    public double groundTemp;
    public double outdoorTemp;
    public double basementTemp;
}
