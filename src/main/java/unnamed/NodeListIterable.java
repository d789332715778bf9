package unnamed;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The nodes of a list, for for-each loops; a null list is empty. Each iterator starts afresh.
 */
public class NodeListIterable implements Iterable<Node> {
    public final NodeList list;

    public NodeListIterable(NodeList list) {
        this.list = list;
    }

    @Override
    public Iterator<Node> iterator() {
        return new Iterator<Node>() {
            int index;

            @Override
            public boolean hasNext() {
                return list != null && index < list.getLength();
            }

            @Override
            public Node next() {
                if (!hasNext()) throw new NoSuchElementException();
                return list.item(index++);
            }
        };
    }
}
