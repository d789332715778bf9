/*
 * Immutable description of a source: a name, a byte type and an external flag, with the name also
 * copied into a char array. toString gives the name.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SourceInfo {
    /**
     * Shared placeholder with type 0, not external.
     */
    public static final SourceInfo UNKNOWN = new SourceInfo("<unknown>", (byte) 0, false);
    public final byte type;
    @NonNull
    public final String name;
    @NonNull
    public final char[] nameChars;
    public final boolean external;

    public SourceInfo(@NonNull String name, byte type, boolean external) {
        this.type = type;
        this.name = name;
        nameChars = name.toCharArray();
        this.external = external;
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
