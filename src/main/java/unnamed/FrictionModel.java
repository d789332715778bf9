package unnamed;

/**
 * Friction formulas of the hydraulic calculator, in the order of its formula spinner, which shows
 * each by name.
 */
public enum FrictionModel {
    Альтшуль, Прандтль_Никурадзе, Шифринсон, Колбрук_Уайт;

    @Override
    public String toString() {
        return name().replace('_', '-');
    }
}
