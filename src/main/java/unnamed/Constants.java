/*
 * Shared sentinel -1, the default value of ResourceMember's value element.
 */
package unnamed;

public abstract class Constants {
    public static final int none = -1;
}
