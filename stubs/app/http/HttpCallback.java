// Stand-in for OkHttp internals under the names the merged code uses (no OkHttp client is in the app): Callback.
package app.http;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, Throwable error);

    void onResponse(HttpCall call, HttpResponse response) throws IOException;
}
