// Stand-in for Firebase Messaging internals (not served by the registry): a pending intent to process and its task.
package common;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class IntentRequest {
    public Intent intent;
    public final TaskCompletionSource<Void> result = new TaskCompletionSource<>();
}
