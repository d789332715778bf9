/*
 * Reads values from a DOM tree through one shared XPathEngine or through plain element attributes.
 * XPath errors are swallowed: single-node lookups return null, and list queries pass null into
 * their iterable wrappers. The select and OrDefault helpers fall back to the given default when
 * the text is missing or empty, and the int and long ones also do so when parsing fails.
 * getAttributeInt and getAttributeLong parse without that guard.
 */
package unnamed;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ru.com.fendania.zulumobile.utils.xpath.XPathException;

public final class XmlUtils {
    /**
     * Created once when the class loads and used by every XPath helper here.
     */
    public static final XPathEngine evaluator = XPathEvaluatorFactory.create();

    public static String selectText(Node node, String xpath) {
        Node found = null;
        try {
            // An XPathException leaves found null, so a bad expression and a missing node both
            // give null; for a match, getTextContent joins the text of all descendants.
            found = evaluator.selectNode(node, xpath);
        } catch (XPathException ignored) {
        }
        if (found != null) {
            return found.getTextContent();
        }
        return null;
    }

    public static long getAttributeLong(Element element, String name) {
        return Long.parseLong(getAttribute(element, name));
    }

    public static String getAttribute(Element element, String name) {
        if (Emptiness.isEmpty(name)) {
            return null;
        }
        // A leading '@' is stripped, so "@id" reads attribute "id"; by the DOM rules, an absent
        // attribute comes back as an empty string, not null.
        return element.getAttribute(name.charAt(0) == '@' ? name.substring(1) : name);
    }

    public static Iterable selectNodes(Node node, String xpath) {
        NodeList nodes = null;
        try {
            nodes = evaluator.selectNodes(node, xpath);
        } catch (XPathException ignored) {
        }
        // A failed query passes null into NodeListIterable, whereas selectElements wraps its
        // result in ChildNodeIterable instead.
        return new NodeListIterable(nodes);
    }

    public static Node selectNode(Node node, String xpath) {
        try {
            return evaluator.selectNode(node, xpath);
        } catch (XPathException ignored) {
            return null;
        }
    }

    public static String selectTextOrDefault(Node node, String xpath, String defaultValue) {
        return Emptiness.defaultIfEmpty(selectText(node, xpath), defaultValue);
    }

    /**
     * With no tag names, every descendant element is returned; with one, the matches from
     * getElementsByTagName; with two or more, the work goes to ElementPathIterator. A node that is
     * not an Element, such as a Document, falls through to an iterator over null.
     */
    public static Iterable findElements(Node node, String... tagNames) {
        if (node instanceof Element) {
            Element element = (Element) node;
            if (tagNames.length == 0) {
                return new NodeListIterator(element.getElementsByTagName("*"));
            }
            if (tagNames.length == 1) {
                return new NodeListIterator(element.getElementsByTagName(tagNames[0]));
            }
            return new ElementPathIterator(element, tagNames);
        }
        return new NodeListIterator(null);
    }

    public static Iterable selectElements(Node node, String xpath) {
        NodeList nodes = null;
        try {
            nodes = evaluator.selectNodes(node, xpath);
        } catch (XPathException ignored) {
        }
        return new ChildNodeIterable(nodes);
    }

    public static boolean selectBoolean(Node node, String xpath, boolean defaultValue) {
        String text = selectText(node, xpath);
        // Missing or empty text gives the default; any other text except a case-insensitive "true"
        // gives false, so "yes" reads as false.
        return Emptiness.hasLength(text) ? Boolean.parseBoolean(text) : defaultValue;
    }

    public static int selectInt(Node node, String xpath, int defaultValue) {
        try {
            String text = selectText(node, xpath);
            // A parse error such as "12a" is caught below and also returns the default.
            return Emptiness.hasLength(text) ? Integer.parseInt(text) : defaultValue;
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    public static long selectLong(Node node, String xpath, long defaultValue) {
        try {
            String text = selectText(node, xpath);
            return Emptiness.hasLength(text) ? Long.parseLong(text) : defaultValue;
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    public static String getAttributeOrDefault(Element element, String name, String defaultValue) {
        return Emptiness.defaultIfEmpty(getAttribute(element, name), defaultValue);
    }

    public static boolean getAttributeBoolean(Element element, String name, boolean defaultValue) {
        String attribute = getAttribute(element, name);
        return Emptiness.hasLength(attribute) ? Boolean.parseBoolean(attribute) : defaultValue;
    }

    public static int getAttributeInt(Element element, String name) {
        // A missing attribute reaches parseInt as an empty string or null, and either one throws
        // NumberFormatException.
        return Integer.parseInt(getAttribute(element, name));
    }

    public static int getAttributeIntOrDefault(Element element, String name, int defaultValue) {
        try {
            String attribute = getAttribute(element, name);
            return Emptiness.hasLength(attribute) ? Integer.parseInt(attribute) : defaultValue;
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    public static Long getAttributeLongOrDefault(Element element, String name, Long defaultValue) {
        try {
            String attribute = getAttribute(element, name);
            return Emptiness.hasLength(attribute) ? Long.parseLong(attribute) : defaultValue;
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    public static Iterable childNodes(Node node) {
        return new ChildNodeIterable(node.getChildNodes());
    }

    public static Element findFirstElement(Node node, String... tagNames) {
        Iterator it = findElements(node, tagNames).iterator();
        if (it.hasNext()) {
            // Takes the first match from findElements and casts it to Element, returning null when
            // there is none.
            return (Element) it.next();
        }
        return null;
    }
}
