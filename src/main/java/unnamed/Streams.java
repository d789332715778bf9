package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class Streams {
    /**
     * Reads the whole stream as text in the given charset, bufferSize chars at a time, and closes
     * it.
     */
    public static String readText(InputStream in, String charset, int bufferSize) throws IOException {
        StringBuilder text = new StringBuilder();
        try (Reader reader = new InputStreamReader(in, charset)) {
            char[] buffer = new char[bufferSize];
            for (int n; (n = reader.read(buffer)) > 0; ) {
                text.append(buffer, 0, n);
            }
        }
        return text.toString();
    }
}
