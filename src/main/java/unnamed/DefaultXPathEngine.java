package unnamed;

/**
 * The JDK's javax.xml.xpath as the shared XPath engine.
 */
public class DefaultXPathEngine extends JdkXPathEvaluator implements XPathEngine {
}
