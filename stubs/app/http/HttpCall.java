// Stand-in for OkHttp internals under the names the merged code uses (no OkHttp client is in the app): RealCall.
package app.http;

public class HttpCall {
    public final Engine engine = new Engine();

    public static class Engine {
        public volatile boolean canceled;

        public boolean isCanceled() {
            return canceled;
        }
    }
}
