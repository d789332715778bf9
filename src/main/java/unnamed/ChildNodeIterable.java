package unnamed;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The element nodes of a list, skipping text, comments and the rest; a null list is empty.
 */
public class ChildNodeIterable implements Iterable<Node> {
    public final NodeList list;

    public ChildNodeIterable(NodeList list) {
        this.list = list;
    }

    @Override
    public Iterator<Node> iterator() {
        List<Node> elements = new ArrayList<>();
        for (Node node : new NodeListIterable(list)) {
            if (node.getNodeType() == Node.ELEMENT_NODE) elements.add(node);
        }
        return elements.iterator();
    }
}
