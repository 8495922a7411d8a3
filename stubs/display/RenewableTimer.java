// Stand-in for Firebase In-App Messaging internals (not served by the registry); a plain holder.
package display;

public class RenewableTimer {
}
