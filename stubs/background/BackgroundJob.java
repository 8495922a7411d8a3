// Stand-in for an SDK internal background job.
package background;

public abstract class BackgroundJob {
    public abstract void execute();
}
