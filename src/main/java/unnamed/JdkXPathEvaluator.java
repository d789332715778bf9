/*
 * Evaluates XPath expressions against a DOM node, returning either a node set or a single node.
 * Expression errors are rethrown wrapped in XPathException. One factory is shared, and each call
 * creates a new XPath from it.
 */
package unnamed;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ru.com.fendania.zulumobile.utils.xpath.XPathException;

/**
 * XPath evaluation backed by the platform {@link XPathFactory}.
 */
public class JdkXPathEvaluator implements XPathEvaluator {

	public final XPathFactory xPathFactory = XPathFactory.newInstance();

	@Override
	public NodeList selectNodes(Node dom, String path) throws XPathException {
		try {
			return (NodeList) xPathFactory.newXPath().evaluate(path, dom, XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			throw new XPathException(e);
		}
	}

	@Override
	public Node selectNode(Node dom, String path) throws XPathException {
		try {
			return (Node) xPathFactory.newXPath().evaluate(path, dom, XPathConstants.NODE);
		} catch (XPathExpressionException e) {
			throw new XPathException(e);
		}
	}
}
