// Stand-in for an SDK internal stream task (reads the stream to its end).
package streams;

import java.io.InputStream;

public final class StreamTasks {
    public static void handle(InputStream in) {
        try {
            while (in.read() != -1) {
            }
        } catch (Exception ignored) {
        }
    }
}
