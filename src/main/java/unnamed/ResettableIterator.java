/*
 * Iterator that is also Iterable and can be rewound by reset.
 */
package unnamed;

import java.util.Iterator;

public interface ResettableIterator extends Iterator, Iterable {

    void reset();
}
