// Stand-in for OkHttp internals under the names the merged code uses (no OkHttp client is in the app): ConnectionPool.
package pool;

import java.util.ArrayDeque;

public class ConnectionPool {
    public final ArrayDeque<Connection> connections = new ArrayDeque<>();
    public long keepAliveNanos;
    public int maxIdle;
    public boolean cleanupRunning;

    public int allocationCount(Connection connection, long now) {
        return 0;
    }
}
