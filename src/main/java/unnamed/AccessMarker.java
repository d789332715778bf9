package unnamed;

/**
 * Tag type that picks the tagged constructors of the two-way list's runnables.
 */
public final class AccessMarker {
}
