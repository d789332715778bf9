package unnamed;

/**
 * Yearly operating period of a heat network, as the heat-loss norms split them; toString yields
 * the display label.
 */
public enum HouseSize {
    LessThan5000("5000 ч в год и менее"),
    MoreThan5000("Более 5000 ч в год");

    public final String label;

    HouseSize(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
