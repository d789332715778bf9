package unnamed;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a list of elements once; a null list is empty. It is its own Iterable.
 */
public class NodeListIterator implements Iterable<Element>, Iterator<Element> {
    public NodeList list;
    public int index;

    public NodeListIterator(NodeList list) {
        reset(list);
    }

    /** Starts over on another list. */
    public void reset(NodeList list) {
        this.list = list;
        index = 0;
    }

    @Override
    public boolean hasNext() {
        return list != null && index < list.getLength();
    }

    @Override
    public Element next() {
        if (!hasNext()) throw new NoSuchElementException();
        return (Element) list.item(index++);
    }

    @Override
    public Iterator<Element> iterator() {
        return this;
    }
}
