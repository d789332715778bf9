/*
 * Norm standards by year or country, each carrying a Russian display label that toString returns.
 */
package unnamed;

public enum NormStandard {
	norma_1959("1959 год"),
	norma_1988("1988 год"),
	norma_1997("1997 год"),
	norma_2003("2003 год"),
	norma_Ukraine("Украина КТМ 204"),
	norma_Belarus_old("Беларусь до 1994"),
	norma_Belarus_1994("Беларусь с 1994 до 01.07.1995"),
	norma_Belarus_1995("Беларусь с 01.07.1995");

	public final String label;

	private NormStandard(String label) {
		this.label = label;
	}
	/**
	 * True only for the three Belarus constants; the Ukraine and year-based norms return false.
	 */
	public final boolean isBelarus() {
		return this == norma_Belarus_old || this == norma_Belarus_1994 || this == norma_Belarus_1995;
	}

	public String toString() {
		return label;
	}
}
