// Stand-in for Firebase Messaging internals (not served by the registry): the continuation that answers 403 once a bound service took the intent.
package app.dispatch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ConsentFailureListener implements Continuation<Object, Integer> {
    public final int kind;

    public ConsentFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer then(Task<Object> task) {
        return 403;
    }
}
