// Stand-in for Firebase Messaging internals (not served by the registry): binding to the messaging service; with no service here the bind completes at once.
package app.dispatch;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ServiceBinder {
    public static Task bind(Context context, Intent intent, boolean highPriority) {
        return Tasks.forResult(null);
    }
}
