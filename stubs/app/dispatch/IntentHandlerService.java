// Stand-in for Firebase Messaging internals (not served by the registry): EnhancedIntentService.
package app.dispatch;

import android.content.Intent;

public abstract class IntentHandlerService {
    public abstract void handleIntent(Intent intent);
}
