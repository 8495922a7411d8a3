// Stand-in for OkHttp internals under the names the merged code uses (no OkHttp client is in the app): Util.closeQuietly.
package util;

import java.net.Socket;

public final class IoUtil {
    public static void closeQuietly(Socket socket) {
        if (socket == null) return;
        // Swallows every exception. OkHttp rethrows runtime exceptions.
        try {
            socket.close();
        } catch (Exception ignored) {
        }
    }
}
