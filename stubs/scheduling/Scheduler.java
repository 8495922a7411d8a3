// Stand-in for a scheduler internal to an SDK (not served by the registry).
package scheduling;

public class Scheduler {
}
