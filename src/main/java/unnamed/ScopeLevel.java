package unnamed;

/**
 * Levels at which a Scoped type's instances are kept.
 */
public enum ScopeLevel {
    Default, Singleton
}
