package unnamed;

/**
 * The XPath evaluator that XmlUtils shares; XPathEvaluatorFactory makes it.
 */
public interface XPathEngine extends XPathEvaluator {
}
