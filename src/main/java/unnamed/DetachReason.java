/*
 * Detach reasons, used as the required value of the ViewDetachBinding method annotation.
 */
package unnamed;

public enum DetachReason {
    DETACHED, VIEW_DESTROYED,
}
