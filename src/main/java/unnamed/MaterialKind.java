/*
 * Material choices, each carrying a Russian display label that toString returns.
 */
package unnamed;

public enum MaterialKind {
	DefaultIzol("По умолчанию"), Penopolimerbeton("Пенополимербетон"), Penopolyuretan("Пенополиуретан"), Fenolporoplast("Фенольный поропласт ФЛ");
	public final String label;

	private MaterialKind(String label) {
		this.label = label;
	}

	public String toString() {
		return label;
	}
}
