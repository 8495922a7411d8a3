// Stand-in for OkHttp internals under the names the merged code uses (no OkHttp client is in the app): Response.
package app.http;

public class HttpResponse {
}
