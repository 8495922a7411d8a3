// Stand-in for Firebase datatransport internals (not served by the registry): WorkScheduler (JobScheduler / AlarmManager uploads); here it only records what was scheduled.
package app.providers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.transport.EventTarget;
import storage.EventStore;

public class WorkScheduler {
    public final List<EventTarget> scheduled = new ArrayList<>();

    public WorkScheduler(Context context, EventStore store, SchedulerConfig config) {
    }

    public void schedule(EventTarget target, int attempt) {
        scheduled.add(target);
    }
}
