package unnamed;

import java.util.Comparator;

/**
 * Puts the user-entry row (no preset temperature) first, then orders cities by name.
 */
public class CityTemperatureComparator implements Comparator<CityTemperature> {
    public final CollatorComparator names = new CollatorComparator();

    @Override
    public int compare(CityTemperature a, CityTemperature b) {
        boolean userA = Double.isNaN(a.temperature), userB = Double.isNaN(b.temperature);
        if (userA != userB) return userA ? -1 : 1;
        return names.compareStrings(a.name, b.name);
    }
}
