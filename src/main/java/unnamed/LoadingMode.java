/*
 * Two loading modes, PROGRESS and ENDLESS; no behaviour is attached here.
 */
package unnamed;

public enum LoadingMode {
    PROGRESS,

    ENDLESS
}
