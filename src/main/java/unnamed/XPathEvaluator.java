package unnamed;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ru.com.fendania.zulumobile.utils.xpath.XPathException;

/**
 * Evaluates XPath expressions against a DOM node.
 */
public interface XPathEvaluator {
    NodeList selectNodes(Node dom, String path) throws XPathException;

    Node selectNode(Node dom, String path) throws XPathException;
}
