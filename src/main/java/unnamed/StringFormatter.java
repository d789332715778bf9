package unnamed;

/**
 * format takes any Object, so implementations must accept values that are not strings.
 */
public interface StringFormatter {

  /**
   * Formats the given value as a string.
   */
  public String format(Object text);
}
