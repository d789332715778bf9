/*
 * Walks a DOM tree depth-first and yields each element reached by following the tag names in path,
 * one name per level, starting below root. Each level keeps its own NodeListIterator, which is
 * reused and reset whenever its parent element changes. The constructor prefetches the first
 * match, so hasNext only checks for a pending element.
 */
package unnamed;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ElementPathIterator implements Iterable<Element>, Iterator<Element> {
    public final Element root;
    public final String[] path;
    public final NodeListIterator[] iterators;
    public int depth;
    public Element nextElement;

    public ElementPathIterator(Element root, String[] path) {
        this.root = root;
        this.path = path;
        iterators = new NodeListIterator[path.length];
        depth = 0;
        nextElement = advance();
    }

    // depth-first walk over elements matching the tag path
    private Element advance() {
        // This runs only on the first call, when level 0 searches the descendants of root; later
        // calls come back to depth 0 with that iterator already set.
        if (depth==0 && iterators[0]==null) {
            NodeList list = root.getElementsByTagName(path[0]);
            iterators[0] = new NodeListIterator(list);
        }
        while (depth>=0) {
            if (iterators[depth].hasNext()) {
                Element next = iterators[depth].next();
                if (depth==iterators.length-1) {
                    return next;
                } else {
                    NodeList list;
                    // Descend one level and list the descendants of next that carry the next tag;
                    // with path {a,b}, every b under one a is yielded before the next a is
                    // visited.
                    list = next.getElementsByTagName(path[++depth]);
                    if (iterators[depth]==null)
                        iterators[depth] = new NodeListIterator(list);
                    else
                        (iterators[depth]).reset(list);
                }
            } else {
                // When a level is exhausted, back up to its parent; reaching depth -1 ends the
                // walk, and every later call returns null.
                depth--;
            }
        }
        return null;
    }

    public boolean hasNext() {
        return nextElement!=null;
    }

    public Element next() {
        Element ret = nextElement;
        nextElement = advance();
        return ret;
    }

    public void remove() {
    }

    /**
     * Returns itself, so the elements can be iterated only once.
     */
    public Iterator<Element> iterator() {
        return this;
    }
}
