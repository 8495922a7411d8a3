// Stand-in for Firebase datatransport internals (not served by the registry): the store's critical-section lambdas (kind 14: persist and schedule one event; kind 3: schedule every stored context).
package app.dispatch;

import app.providers.WorkInitializer;
import app.scheduling.EventScheduler;
import app.transport.EventTarget;
import app.transport.TransportEvent;

public class DispatchTask {
    public final Object owner;
    public final Object target;
    public final Object event;
    public final int kind;

    public DispatchTask(Object owner, Object target, Object event, int kind) {
        this.owner = owner;
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    public DispatchTask(Object owner, int kind) {
        this(owner, null, null, kind);
    }

    public Object run() {
        if (kind == 14) {
            EventScheduler scheduler = (EventScheduler) owner;
            scheduler.eventStore.persist((EventTarget) target, (TransportEvent) event);
            scheduler.workScheduler.schedule((EventTarget) target, 1);
        } else {
            WorkInitializer initializer = (WorkInitializer) owner;
            for (EventTarget context : initializer.store.contexts) {
                initializer.scheduler.schedule(context, 1);
            }
        }
        return null;
    }
}
