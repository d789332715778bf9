/*
 * Returns a new DefaultXPathEngine on each call; XmlUtils holds one.
 */
package unnamed;

public final class XPathEvaluatorFactory {
    public static XPathEngine create() {
        return new DefaultXPathEngine();
    }
}
