// Stand-in for OkHttp internals under the names the merged code uses (no OkHttp client is in the app): RealConnection.
package pool;

import java.net.Socket;

public class Connection {
    public long idleAtNanos;
    public Socket socket;
}
