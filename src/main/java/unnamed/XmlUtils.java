package unnamed;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ru.com.fendania.zulumobile.utils.xpath.XPathException;

/**
 * Static helpers over one shared XPath engine. XPath errors are swallowed and come back as null,
 * empty or default results.
 */
public final class XmlUtils {
    public static final XPathEngine evaluator = XPathEvaluatorFactory.create();

    /**
     * Returns null both when the expression fails and when it matches nothing.
     */
    public static String selectText(Node node, String str) {
        Node selectNode = null;
        try {
            selectNode = evaluator.selectNode(node, str);
        } catch (XPathException unused) {
        }
        if (selectNode != null) {
            return selectNode.getTextContent();
        }
        return null;
    }

    /**
     * Long.parseLong throws NumberFormatException when the attribute text is empty or not a
     * number.
     */
    public static long getAttributeLong(Element element, String str) {
        return Long.parseLong(getAttribute(element, str));
    }

    public static String getAttribute(Element element, String str) {
        if (Emptiness.isEmpty(str)) {
            return null;
        }
        // A leading '@' is stripped, so "@id" and "id" read the same attribute.
        return element.getAttribute(str.charAt(0) == '@' ? str.substring(1) : str);
    }

    /**
     * On an XPath error the wrapped list stays null instead of throwing.
     */
    public static Iterable selectNodes(Node node, String str) {
        NodeList selectNodes = null;
        try {
            selectNodes = evaluator.selectNodes(node, str);
        } catch (XPathException unused) {
        }
        return new NodeListIterable(selectNodes);
    }

    public static Node selectNode(Node node, String str) {
        try {
            return evaluator.selectNode(node, str);
        } catch (XPathException unused) {
            return null;
        }
    }

    public static String selectTextOrDefault(Node node, String str, String str2) {
        return Emptiness.defaultIfEmpty(selectText(node, str), str2);
    }

    /**
     * No names gives all descendant elements. One name gives descendants with that tag at any
     * depth. A null or non-element node gives an iterable over a null list.
     */
    public static Iterable findElements(Node node, String... strArr) {
        if (node != null && (node instanceof Element)) {
            Element element = (Element) node;
            if (strArr.length == 0) {
                return new NodeListIterator(element.getElementsByTagName("*"));
            }
            if (strArr.length == 1) {
                return new NodeListIterator(element.getElementsByTagName(strArr[0]));
            }
            return new ElementPathIterator(element, strArr);
        }

            NodeListIterator nodeListIterator;
            nodeListIterator = new NodeListIterator((NodeList) null);
            return nodeListIterator;

    }

    public static Iterable selectNodesAlt(Node node, String str) {
        NodeList selectNodes = null;
        try {
            selectNodes = evaluator.selectNodes(node, str);
        } catch (XPathException unused) {
        }
        return new ChildNodeIterable(selectNodes);
    }

    public static boolean selectBoolean(Node node, String str, boolean z) {
        String selectText = selectText(node, str);
        // Any non-empty text other than "true" (case-insensitive) gives false, not the default.
        return Emptiness.hasLength(selectText) ? Boolean.parseBoolean(selectText) : z;
    }

    /**
     * Any failure, including a number out of int range, returns the default.
     */
    public static int selectInt(Node node, String str, int i) {
        try {
            String selectText = selectText(node, str);
            return Emptiness.hasLength(selectText) ? Integer.parseInt(selectText) : i;
        } catch (Exception unused) {
            return i;
        }
    }

    public static long selectLong(Node node, String str, long j) {
        try {
            String selectText = selectText(node, str);
            return Emptiness.hasLength(selectText) ? Long.parseLong(selectText) : j;
        } catch (Exception unused) {
            return j;
        }
    }

    public static String getAttributeOrDefault(Element element, String str, String str2) {
        return Emptiness.defaultIfEmpty(getAttribute(element, str), str2);
    }

    public static boolean getAttributeBoolean(Element element, String str, boolean z) {
        String attribute = getAttribute(element, str);
        return Emptiness.hasLength(attribute) ? Boolean.parseBoolean(attribute) : z;
    }

    public static int getAttributeInt(Element element, String str) {
        return Integer.parseInt(getAttribute(element, str));
    }

    public static int getAttributeIntOrDefault(Element element, String str, int i) {
        try {
            String attribute = getAttribute(element, str);
            return Emptiness.hasLength(attribute) ? Integer.parseInt(attribute) : i;
        } catch (Exception unused) {
            return i;
        }
    }

    /**
     * The boxed default may be null, and null is then returned.
     */
    public static Long getAttributeLongOrDefault(Element element, String str, Long l) {
        try {
            String attribute = getAttribute(element, str);
            return Emptiness.hasLength(attribute) ? Long.parseLong(attribute) : l;
        } catch (Exception unused) {
            return l;
        }
    }

    public static Iterable childNodes(Node node) {
        return new ChildNodeIterable(node.getChildNodes());
    }

    /**
     * Returns null when nothing matches. The cast assumes findElements yields Elements.
     */
    public static Element findFirstElement(Node node, String... strArr) {
        Iterator it = findElements(node, strArr).iterator();
        if (it.hasNext()) {
            return (Element) it.next();
        }
        return null;
    }
}
