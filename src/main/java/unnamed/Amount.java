/*
 * Mutable holder for one double, zero unless given to the constructor.
 */
package unnamed;

public final class Amount {
	public double value;

	public Amount() {
	}

	public Amount(double value) {
		this.value = value;
	}
}
