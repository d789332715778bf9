/*
 * A checked exception that only wraps a cause, taking its message from the cause's toString.
 */
package ru.com.fendania.zulumobile.utils.xpath;

public class XPathException
        extends Exception {
    public static final long serialVersionUID = -4746013594489311139L;

    public XPathException(final Throwable cause) {
        super(cause);
    }
}
