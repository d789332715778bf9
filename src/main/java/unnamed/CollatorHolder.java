package unnamed;

import java.text.Collator;

/**
 * Keeps one collator a thread, since a Collator is not safe to share between threads.
 */
public final class CollatorHolder {
    private static final ThreadLocal<Collator> COLLATOR = new ThreadLocal<>();

    public static ThreadLocal<Collator> threadCollator() {
        return COLLATOR;
    }

    public static int compare(String first, String second, Collator collator) {
        return collator.compare(first, second);
    }
}
