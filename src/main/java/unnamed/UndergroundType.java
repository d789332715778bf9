/*
 * Enum whose constants each carry a Russian display label, returned by toString in place of the
 * constant name.
 */
package unnamed;

public enum UndergroundType {

    nadzem("Надземная"),
    kanal("Подземная канальная"),
    bezkanal("Подземная бесканальная"),
    podval("Подвальная"),
    tonnel("Тоннельная");

    public final String label;

    UndergroundType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
