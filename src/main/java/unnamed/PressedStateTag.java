package unnamed;

/**
 * Tag type that picks PressedStateBase's and PressedStateRunnable's tagged constructors.
 */
public final class PressedStateTag {
}
