/*
 * Contract for sending strings, sending a command with arguments, and flushing.
 */
package unnamed;

public interface Notifier {

    void sendAll(String... strings);

    void sendWithArgs(String command, String... args);

    void flush();
}
