package unnamed;

/**
 * Tag type that picks ElementIterator's tagged constructor.
 */
public final class ElementIteratorTag {
}
