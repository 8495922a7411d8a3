// Stand-in for Firebase In-App Messaging internals (not served by the registry); a plain holder.
package presentation;

public class MessageDisplay {

    public MessageDisplay(inappmessaging.MessagingClient client, java.util.Map layouts, display.ImageLoader imageLoader, display.RenewableTimer impressionTimer, display.RenewableTimer autoDismissTimer, display.DisplayWindowManager windowManager, android.app.Application application, display.BindingFactory bindingFactory, display.DisplayAnimator animator) {
    }
}
